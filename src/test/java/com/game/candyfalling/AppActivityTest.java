/*
 * Robolectric tests of AppActivity's static bridge: the first-launch flag, sharing, localized
 * text, device info, event logging and the Play Games leaderboard with sign-in. Sign-in state
 * lives in GoogleSignIn.lastSignedInAccount. A sign-in is completed by answering the sign-in
 * intent with receiveResult and an account name. The leaderboard opens with request code 9004, and
 * the sign-in screen with request code 7.
 */
package com.game.candyfalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void launch() throws Exception {
        Launcher.createContentProviders();
        // Cleared so each test starts signed out.
        GoogleSignIn.lastSignedInAccount = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void startMakesTheActivityTheInstance() {
        assertSame(activity, AppActivity.getinstance());
        assertTrue(logged("onCreate"));
    }

    @Test
    public void firstLaunchIsTrueOnlyOnce() {
        assertTrue(AppActivity.isFirstLaunch());
        // The flag outlives the first activity, so a second launch reads false.
        Robolectric.buildActivity(AppActivity.class).setup();
        assertFalse(AppActivity.isFirstLaunch());
    }

    @Test
    public void shareSendsTheLocalizedTextWithScoreAndStoreLink() {
        AppActivity.share(120);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("I scored 120 points! https://play.google.com/store/apps/details?id=com.game.candyfalling",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void getTextUsesDeviceLanguageElseEnglishElseEmpty() {
        // Spanish has its own text, German falls back to English, and an unknown key gives an
        // empty string.
        Locale.setDefault(new Locale("es", "ES"));
        assertEquals("¡Conseguí $$$$ puntos! ", AppActivity.getText("shareText"));
        Locale.setDefault(Locale.GERMANY);
        assertEquals("I scored $$$$ points! ", AppActivity.getText("shareText"));
        assertEquals("", AppActivity.getText("noSuchKey"));
    }

    @Test
    public void deviceInfo() {
        // The ANDROID_ID is set first so that getDeviceID has a known value to return.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AppActivity.getDeviceID());
        // The app's version name as its package info reports it.
        assertEquals("1.2.5", AppActivity.getAppVersionName());
        // The advertising id is not fixed, so the test checks only that one is returned.
        assertFalse(AppActivity.getIdfa().isEmpty());
    }

    @Test
    public void eventsReachTheAppEventsLogger() {
        AppActivity.onAchievedLevel(7);
        // The level is logged as the string "7" under fb_level.
        assertTrue(logged("\"fb_level\":\"7\""));
        AppActivity.logAddedToCart(1.5f);
        assertTrue(logged("\"fb_currency\":\"USD\""));
        // The amount goes in _valueToSum, with USD as the currency.
        assertTrue(logged("\"_valueToSum\":1.5"));
    }

    private ShadowActivity.IntentForResult openLeaderBoard() {
        AppActivity.showLeaderBoard();
        // Idle lets the work that showLeaderBoard posts to the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void signIn() {
        Intent signIn = openLeaderBoard().intent;
        // RESULT_OK with an account name completes the sign-in.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
    }

    @Test
    public void signedInLeaderBoardShowsSubmittedScores() {
        signIn();
        AppActivity.submitScoreToLeaderBoard(4321);
        ShadowActivity.IntentForResult leaderboard = openLeaderBoard();
        assertEquals(9004, leaderboard.requestCode);
        assertTrue(((List<?>) leaderboard.intent.getSerializableExtra("scores")).contains(4321L));
    }

    @Test
    public void signedOutLeaderBoardSignsInFirst() {
        ShadowActivity.IntentForResult signIn = openLeaderBoard();
        assertEquals(7, signIn.requestCode);
        // A cancelled sign-in leaves the player signed out, so the next open asks again.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertEquals(7, openLeaderBoard().requestCode);
        // The first sign-in intent is answered again, this time with success.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        assertEquals(9004, openLeaderBoard().requestCode);
    }

    @Test
    public void scoreSubmittedSignedOutIsDropped() {
        AppActivity.submitScoreToLeaderBoard(777);
        signIn();
        // A score submitted while signed out is not kept, even after a later sign-in.
        assertFalse(((List<?>) openLeaderBoard().intent.getSerializableExtra("scores")).contains(777L));
    }
}
