// Stand-in for cocos2d-x's engine activity (the engine is not rebuilt): it only makes the frame
// layout that the game's views go into.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class Cocos2dxActivity extends Activity {
    protected ResizeLayout mFrameLayout;
    private boolean enableVirtualButton = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        mFrameLayout = new ResizeLayout(this);
        if (!enableVirtualButton) {
            mFrameLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(mFrameLayout);
    }

    public void setEnableVirtualButton(boolean value) {
        enableVirtualButton = value;
    }
}
