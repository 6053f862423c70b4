/*
 * Robolectric tests of the ad flow through AppActivity's static entry points. Each test starts the
 * activity, runs initAdSdk and drains the main looper so the posted initialization and ad loads
 * finish. Assertions count log lines from AdBase and AdSDK, so a doubled display would show up as
 * a wrong count.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.game.candyfalling.AppActivity;
import com.game.candyfalling.Launcher;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {
    private AppActivity activity;

    @Before
    public void launchAndInit() throws Exception {
        // The manifest's content providers must exist before the activity is built.
        Launcher.createContentProviders();
        // Resets AdSDK's statics so each test starts with no instance and no recorded show time.
        AdSDK.instance = null;
        AdSDK.lastShowTime = 0;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivity.initAdSdk();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches by substring, so the count covers every log line that contains the text.
            if (item.msg.contains(text)) count++;
        }
        return count;
    }

    @Test
    public void initMakesSdkAndFullScreenAdsReady() {
        assertTrue(AppActivity.isAdSdkReady());
        assertTrue(AdSDK.isInterstitialReady());
        assertTrue(AdSDK.isRewardedReady());
        assertTrue(AdSDK.loadingIsReady());
        // Started again, the SDK is already initialized and reports inside initializeSdk.
        AdSDK.instance = null;
        AppActivity.initAdSdk();
        idle();
        assertTrue(AdSDK.isRewardedReady());
    }

    @Test
    public void bannerShowsAndNoAdsHidesIt() {
        AppActivity.showBanner();
        idle();
        View banner = activity.getFrameLayOut().getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // No idle is needed: on the UI thread runOnUiThread runs the hide at once.
        activity.noAdBuySuccessCallFunc();
        assertEquals(View.GONE, banner.getVisibility());
        AppActivity.showBanner();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        // A single child shows that the later show, refused for no-ads, did not add the banner a
        // second time.
        assertEquals(1, activity.getFrameLayOut().getChildCount());
    }

    @Test
    public void backgroundAdShowsAnInterstitial() {
        AppActivity.showBackgroundAd();
        // The display is logged during the call, so the test needs no idle.
        assertEquals(1, logged("AdInterstitial onAdDisplayed"));
    }

    @Test
    public void rewardedReachesTheGamesCallback() {
        AppActivity.showRewarded();
        idle();
        assertEquals(1, logged("AdRewarded onAdHidden"));
        // The format that showRewarded passes reaches the game's callback as 1.
        assertEquals(1, logged("rewardedClosed adFormat=1"));
        assertTrue(AdSDK.isRewardedReady());
    }

    @Test
    public void cooldownHoldsBackInterstitials() {
        AppActivity.showPauseAd();
        idle();
        // The first ad closed and reloaded during idle, so this second show is refused by the
        // cooldown.
        AppActivity.showPauseAd();
        assertEquals(1, logged("AdInterstitial onAdDisplayed"));

        // Moving lastShowTime back 4 s stands for 4 seconds passing; the interstitial cooldown
        // still holds.
        AdSDK.lastShowTime -= 4000;
        assertTrue(AdSDK.isInterstitialCding());
        AppActivity.showRewarded();
        AppActivity.showLoadingAd();
        assertEquals(1, logged("AdInterstitial onAdDisplayed"));
        // After 8 s in total the loading ad shows, so its window ends after 4 s and no later than
        // 8 s.
        AdSDK.lastShowTime -= 4000;
        AppActivity.showLoadingAd();
        assertEquals(2, logged("AdInterstitial onAdDisplayed"));
        idle();
        // showLoading(1) displays even though an interstitial has just been shown.
        AdSDK.showLoading(1);
        assertEquals(3, logged("AdInterstitial onAdDisplayed"));
    }

    @Test
    public void gameOverAdWaitsHalfASecond() {
        AppActivity.showGameOverAd();
        // Nothing shows at 499 ms and the ad shows at 500 ms, so the delay is exactly half a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(0, logged("AdInterstitial onAdDisplayed"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, logged("AdInterstitial onAdDisplayed"));
    }
}
