/*
 * Runs the main Cocos2d-x activity and keeps it in the static instance, so the game's native code
 * can reach it through static methods. onCreate records whether this is the first launch, then
 * sets up Facebook app-event logging and Umeng analytics. Ads start later: initAdSdk runs initSDKs
 * on the UI thread, which starts AdSDK and sets adSdkReady. The static ad methods pass calls to
 * AdSDK on the UI thread, and the event methods send Facebook app events. Leaderboards use Google
 * Play Games sign-in, moving from silent to interactive sign-in. Localized strings come from the
 * asset language.json.
 */
package com.game.candyfalling;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.game.ad.AdSDK;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.ResizeLayout;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
    private static final String TAG = "===AppActivity";
    AppEventsLogger facebookLogger;

    /**
     * Game-over ad delay in seconds, turned into milliseconds when the delayed show is scheduled.
     */
    static public float delay;

    Intent serviceIntent;

    static {
        System.loadLibrary("MyGame");
    }

    /**
     * Assigned in onCreate only when this activity is the task root; every static method depends
     * on it.
     */
    static public AppActivity instance;

    /**
     * Stays false until the runnable posted by initAdSdk has run initSDKs.
     */
    public static synchronized boolean isAdSdkReady() {
        if (instance.adSdkReady) {
            Log.d(TAG, "isAdSdkReady: true");
        } else {
            Log.d(TAG, "isAdSdkReady: false");
        }
        return instance.adSdkReady;
    }

    /**
     * onResume raises this from 0 to 1 on the first resume; after that it stays at 1.
     */
    int loginTime = 0;
    /**
     * 是否为第一次没有广告的情况
     */
    public boolean isFirstNoAdTime = true;

    /**
     * Set once in onCreate from a stored flag.
     */
    public static synchronized boolean isFirstLaunch() {
        return instance.isFirstLaunch;
    }

    // 第一次开机
    public boolean isFirstLaunch = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the interactive sign-in started by startSignInIntent is handled here; other request
        // codes, such as the leaderboard's, reach only super. Any exception while reading the
        // result is caught and ignored.
        if (requestCode == RC_SIGN_IN) {
            try {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                if (result.isSuccess()) {
                    GoogleSignInAccount signedInAccount = result.getSignInAccount();
                } else {
                    String message = result.getStatus().getStatusMessage();
                }
            } catch (Exception e) {
            }
        }
    }

    public static synchronized void share ( int score){
        String text = getinstance().readTextFromJson("shareText");
        text = text.replace("$$$$","" + score);
        String url = "https://play.google.com/store/apps/details?id=" + instance.getPackageName();
        text = text + url;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        getinstance().startActivity(Intent.createChooser(intent, ""));

    }

    private static final int RC_LEADERBOARD_UI = 9004;
    private static final int RC_SIGN_IN = 7;

    /**
     * When signed in, it asks for the leaderboard intent named by the leaderboard_id resource and
     * opens it. Otherwise it only starts sign-in, so the board opens on a later call.
     */
    public static synchronized void showLeaderBoard () {
        Log.d(TAG, "===== java showLeaderBoard()");
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(getinstance());
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(getinstance(), signedInAccount)
                    .getLeaderboardIntent(getinstance().getString(R.string.leaderboard_id))
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            getinstance().startActivityForResult(intent, RC_LEADERBOARD_UI);
                        }
                    });
        } else {
            Log.d(TAG, "showLeaderBoard: signedInAccount is null");
            instance.signInSilently();
        }
    }

    /**
     * Returns early if instance is null. The score is sent only for an already signed-in player,
     * and no sign-in is tried.
     */
    public static synchronized void submitScoreToLeaderBoard (int score){
        Log.d(TAG, "=== submitScoreToLeaderBoards()" + score);
        if (instance == null) return;
        GoogleSignInAccount signedInAccount = GoogleSignIn.getLastSignedInAccount(getinstance());
        if (signedInAccount != null) {
            Games.getLeaderboardsClient(getinstance(), signedInAccount)
                    .submitScore(getinstance().getString(R.string.leaderboard_id), score);

        } else {
            Log.d(TAG, "submitScoreToLeaderBoards: signedInAccount is null");
        }

    }

    /**
     * Tries sign-in with the Games options without any UI. If that fails, it starts the
     * interactive flow, whose result returns to onActivityResult as RC_SIGN_IN.
     */
    private void signInSilently () {
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInClient client = GoogleSignIn.getClient(this,signInOption);
        client.silentSignIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                if (task.isSuccessful()) {
                    Log.d(TAG, "===login success===");
                    GoogleSignInAccount signedInAccount = task.getResult();
                } else {
                    Log.d(TAG, "===login failed===");
                    startSignInIntent();
                }
            }
        });
    }

    private void startSignInIntent () {
        GoogleSignInOptions signInOption = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInClient client = GoogleSignIn.getClient(this,signInOption);
        Intent intent = client.getSignInIntent();
        startActivityForResult(intent,RC_SIGN_IN);
    }

    public void initAdState() {
        noAdOwned = false;
    }

    public static synchronized String getDeviceID () {
        return DeviceInfo.getInstance().getDeviceId(instance);
    }

    public static synchronized String getAppVersionName () {
        return DeviceInfo.getInstance().getAppVersionName(instance);
    }

    public static synchronized String getIdfa () {
        return DeviceInfo.getInstance().getAdvertisingId(getinstance());
    }

    /**
     * The top-level keys are language codes. getLanguage gives only the language part, such as
     * "es" for es-ES, and "en" is used when that code is absent. A JSONException is thrown if
     * neither object exists or the key is missing.
     */
    private String getTextFromJsonObj (JSONObject jsonObject, String key) throws JSONException {

        //获取当前手机语言
        // es-ES: 西班牙
        String curr = Locale.getDefault().getLanguage();
        JSONObject textJO;
        if (jsonObject.has(curr)) {
            textJO = jsonObject.getJSONObject(curr);
        } else {
            textJO = jsonObject.getJSONObject("en");
        }
        return textJO.getString(key);
    }

    /**
     * Reads and parses the whole asset again on every call, and returns "" on any read or JSON
     * error.
     */
    private String readTextFromJson(String key) {
        String jsonContent = "";
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(this.getAssets().open("language.json"), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);
            String line = "";
            StringBuilder result = new StringBuilder();
            // Lines are joined with no separator. JSON parsing still works, because line breaks
            // between tokens are only whitespace.
            while ((line = bufReader.readLine()) != null)
                result.append(line);
            inputStreamReader.close();
            bufReader.close();
            jsonContent = result.toString();

            JSONObject json = new JSONObject(jsonContent);
            return getTextFromJsonObj(json,key);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static synchronized String getText (String key){
        return instance.readTextFromJson(key);
    }

    public static synchronized void buyItem (String name, String flag){
    }

    public static synchronized boolean isItemOwned (String key, String flag){
        return false;
    }

    public static AppActivity getinstance () {
        return instance;
    }

    public ResizeLayout getFrameLayOut() {
        return mFrameLayout;
    }

    public void initAdJust() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");

        // When not the task root, setup stops here, so instance, the loggers and the first-launch
        // flag are left untouched.
        if (!isTaskRoot()) {
            return;
        }
        instance = this;
        facebookLogger = AppEventsLogger.newLogger(this);
        FacebookSdk.setIsDebugEnabled(true);

        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS); // enable app events components

        // On first run the key is missing, so the default false makes isFirstLaunch true. Storing
        // true makes later launches read true, so isFirstLaunch becomes false.
        boolean appFirstLaunch = Cocos2dxHelper.getBoolForKey("appFirstLaunch", false);
        isFirstLaunch = !appFirstLaunch;

        Cocos2dxHelper.setBoolForKey("appFirstLaunch", true);


        UMConfigure.init(this, 1, "");
        UMConfigure.setProcessEvent(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Exceptions such as a null instance are caught and ignored. AdSDK.showRewarded posts to the
     * UI thread again itself.
     */
    public static void showRewarded() {
        Log.d(TAG, "showRewarded: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.showRewarded(1);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Uses the interstitial path, so the cooldown and readiness checks in AdSDK can silently skip
     * the ad.
     */
    public static void showBackgroundAd() {
        Log.d(TAG, "showBackgroundAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.showInterstitial(1);
                }
            });
        } catch (Exception e) {
        }
    }

    public static void showPauseAd() {
        Log.d(TAG, "showPauseAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.showInterstitial(1);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * A delay of 0.5 s becomes 500 ms. The Handler is made on the UI thread, so the delayed show
     * runs there, and the cooldown is checked when it fires, not when scheduled.
     */
    public static void showGameOverAd() {
        Log.d(TAG, "showGameOverAd: ");
        delay = 0.5f;
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int ms = (int) (delay * 1000);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            AdSDK.showInterstitial(1);
                        }
                    }, ms);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Logs the standard tutorial-completion event with fixed content values and success set to 1.
     */
    public static void onTutorialFinished() {
        // new player tutorial
        Log.d(TAG, "onTutorialFinished: ");
        Bundle params = new Bundle();
        params.putString("fb_content", "contentData");
        params.putString("fb_content_id", "contentId");
        params.putInt("fb_success", 1);
        instance.facebookLogger.logEvent("fb_mobile_tutorial_completion", params);
    }

    public static void onAdClicked() {
        Log.d(TAG, "onAdClicked: ");
        // Custom event names, unlike the standard event names with the fb_ prefix used elsewhere.
        instance.facebookLogger.logEvent("AdClick");
    }

    public static void onAdImpression() {
        Log.d(TAG, "onAdImpression: ");
        instance.facebookLogger.logEvent("AdImpression");
    }

    public static void onNameRated() {
        Log.d(TAG, "onNameRated: ");
        instance.facebookLogger.logEvent("fb_mobile_rate");
    }

    public static void onFirst(int minute) {
        Log.d(TAG, "onFirst: " + "minute = " + minute);
    }

    public static void onUnLockedAchievement(String name) {
        // When the player accomplishes an in-game goal or achievement.
        Log.d(TAG, "onUnLockedAchievement: " + name);
        Bundle params = new Bundle();
        params.putString("fb_description", name);
        instance.facebookLogger.logEvent("fb_mobile_achievement_unlocked", params);
    }

    public static void onAchievedLevel(int level) {
        // reach a new Level we can log the event with this method.
        Log.d(TAG, "onAchievedLevel: " + level);
        Bundle params = new Bundle();
        // The level goes in as a string parameter.
        params.putString("fb_level", "" + level);
        instance.facebookLogger.logEvent("fb_mobile_level_achieved", params);
    }

    /**
     * Every call logs a value of 10.00 with fixed placeholder content fields, whatever was
     * actually spent.
     */
    public static void spendCredits() {
        // spend game currency for something within the game.
        Log.d(TAG, "spendCredits: ");
        Bundle params = new Bundle();
        params.putString("fb_content", "spendCredits,contentData");
        params.putString("fb_content_id", "spendCredits,contentId");
        params.putString("fb_content_type", "spendCredits,contentType");
        double amount = 10.00;
        instance.facebookLogger.logEvent("fb_mobile_spent_credits", amount, params);
        Log.d(TAG, "spendCredits: end");
    }

    /**
     * The value is logged as the value to sum in USD. The event is built on the UI thread, so the
     * caller does not wait for it.
     */
    public static void logAddedToCart(final float value) {
        // purchase something within the game
        Log.d(TAG, "logAddedToCart: ");

        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bundle params = new Bundle();
                params.putString("fb_currency", "USD");
                params.putString("fb_content_type", "product");
                params.putString("fb_content_id", "HDFU-8452");
                instance.facebookLogger.logEvent("fb_mobile_add_to_cart", value, params);
                Log.d(TAG, "logAddedToCart: " + "value = " + value + " end");
            }
        });


    }

    /**
     * adSdkReady is set once AdSDK.init returns, but AppLovin starts asynchronously, so the ads
     * may still be loading.
     */
    private void initSDKs () {
        Log.d(TAG, "initSDKs: ");
        AdSDK.init(this);
        initAdJust();
        adSdkReady = true;
    }

    /**
     * Marks the no-ads purchase and removes the banner. initAdState clears the flag again.
     */
    public void noAdBuySuccessCallFunc () {
        noAdOwned = true;
        AdSDK.hideBanner();
    }

    protected void onResume() {
        super.onResume();

        // The Play services status is fetched but does not affect the rest of onResume.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this.getBaseContext());

        if (loginTime <= 0) {
            loginTime++;
        }

        // Facebook app activation is reported on every resume.
        AppEventsLogger.activateApp(this.getApplication());
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onStop() {
        super.onStop();
    }

    public static void loadAllAdsNoLoading() {
    }

    public static void loadAllAds() {
    }

    /**
     * Posts to the UI thread, and AdSDK.showBanner posts again with format 0.
     */
    public static void showBanner() {
        AppActivity.getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSDK.showBanner(0);
            }
        });
    }

    public boolean noAdOwned = false;
    public boolean adSdkReady = false;

    /**
     * Sets canShowLoadingAd, then uses showInterstitial rather than AdSDK.showLoading, so this ad
     * is still subject to the cooldown.
     */
    public static void showLoadingAd() {
        Log.d(TAG, "showLoadingAd: ");
        try {
            getinstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdSDK.canShowLoadingAd = true;
                    AdSDK.showInterstitial(1);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Clears isFirstNoAdTime after 1000 / 10 = 100 ms. The Handler binds to the calling thread's
     * Looper, so it must be called from a thread that has one.
     */
    private void setAdDelay() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isFirstNoAdTime = false;
            }
        }, 1000 / 10);
    }

    /**
     * Safe to call from the game thread, since the work is posted to the UI thread. Until it runs,
     * isAdSdkReady reports false.
     */
    public static void initAdSdk() {
        Log.d(TAG, "initAdSdk: ");
        getinstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.initSDKs();
            }
        });
    }
}
