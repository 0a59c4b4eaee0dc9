/*
 * Drives the static bridge methods of AndroidAction and GameManager against a running
 * ChineseChessKingdom activity and checks what each leaves behind: dialogs with their titles,
 * messages and buttons, started intents, banner visibility, interstitial log lines, vibration,
 * stored coins and resource strings. Calls that would reach the game are swapped for NativeGame's
 * recorders, so button clicks are checked through NativeGame.calls. Each test first runs start(),
 * because the bridges work on the activity and layout set up there. Dialog clicks and ad loads
 * only take effect once the main looper is idled.
 */
package org.android.cocos2dx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import vn.minetra.chinesechesskingdom.ChineseChessKingdom;
import vn.minetra.chinesechesskingdom.R;

/** What the native game reaches through AndroidAction and GameManager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NativeGame.ShadowAndroidAction.class, NativeGame.ShadowGameManager.class})
public class BridgesTest {
    private ChineseChessKingdom activity;

    @Before
    public void start() {
        // calls is static and shared with other test classes, so it is emptied before each
        // activity is built; otherwise entries recorded by an earlier test would break the exact
        // list comparisons below.
        NativeGame.calls.clear();
        activity = Robolectric.buildActivity(ChineseChessKingdom.class).setup().get();
        // Runs the work posted during setup, such as the report that the startup interstitial has
        // loaded, so every test begins with that ad already shown once (the single log line
        // checked in the interstitial test).
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog latestDialog(String title, String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        assertEquals(message, shadowOf(dialog).getMessage());
        return dialog;
    }

    private void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling after the click lets the dialog's handling, and anything it posts, finish before
        // the caller checks NativeGame.calls or isShowing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Each call takes the next intent off the activity's queue of started activities, so two calls
    // in a row return the two intents in the order they were started.
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showTextHasAnOkButton() {
        AndroidAction.showText("message", "title");
        AlertDialog dialog = latestDialog("title", "message");
        assertEquals("ok", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void storeLinksOpenTheDownloadPage() {
        AndroidAction.showOpenURI();
        AndroidAction.showDialogDownload();
        for (int i = 0; i < 2; i++) {
            Intent intent = nextStarted();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(AndroidAction.URI_DOWNLOAD, intent.getDataString());
        }
    }

    @Test
    public void alertButtonsReachTheGameWithTheirNumber() {
        AndroidAction.createAlertView("t", "m", "first", "second", 7);
        AlertDialog dialog = latestDialog("t", "m");
        // The negative button reports button number 2 and the positive one reports 1, each paired
        // with the request number given to createAlertView, so 7 with negative gives
        // "callBackEvent 7 2". Both the AndroidAction and the GameManager versions end in
        // AndroidAction.callBackEvent, the method recorded here.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        GameManager.createAlertView("t", "m", "first", "second", 8);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("callBackEvent 7 2", "callBackEvent 8 1"), NativeGame.calls);

        // An empty second text leaves a single button: the first text goes on the positive button
        // and the negative button is hidden with GONE.
        AndroidAction.createAlertView("t", "m", "only", "", 9);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("only", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void shareOpensAChooserWithTheText() {
        AndroidAction.showDialogShare();
        GameManager.showShareDialog();
        for (int i = 0; i < 2; i++) {
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Play game now..."));
        }
    }

    @Test
    public void bannerHidesAndShows() {
        AndroidAction.hideAdMod();
        // The banner is the first child of the layout at index 1 of mainLayout; hiding uses
        // INVISIBLE, not GONE, so the banner keeps its space in the layout.
        View banner = ((ViewGroup) AndroidAction.mainLayout.getChildAt(1)).getChildAt(0);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AndroidAction.showAdMod();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsWhenLoadedElseLoadsAndShowsItself() {
        // Startup already showed one ad, and that ad is no longer loaded. showInterstitial
        // therefore puts a new ad in mInterstitialAd and shows nothing at once; the new ad shows
        // itself when its load is reported on the main looper, which gives the second log line.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        InterstitialAd shown = AndroidAction.mInterstitialAd;
        AndroidAction.showInterstitial();
        assertNotSame(shown, AndroidAction.mInterstitialAd);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Asked for while the startup ad, and then the one asked for, still load: each shows.
        AndroidAction.setListener(activity, activity, AndroidAction.mainLayout);
        AndroidAction.showInterstitial();
        AndroidAction.showInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        // Two earlier lines plus one show each for the ad started by setListener and the ads asked
        // for by the two calls gives 5.
        assertEquals(5, ShadowLog.getLogsForTag("InterstitialAd").size());

        InterstitialAd ready = new InterstitialAd(activity);
        ready.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        AndroidAction.mInterstitialAd = ready;
        AndroidAction.showInterstitial();
        assertSame(ready, AndroidAction.mInterstitialAd);
        assertEquals(6, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void vibratorRunsFor200Milliseconds() {
        // With an argument of 5 the vibration still lasts 200 milliseconds, so the argument is not
        // the duration.
        AndroidAction.callVibrator(5f);
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void quitGameReturnsTheFinishCode() {
        assertEquals(0, AndroidAction.quitGame());
    }

    @Test
    public void aboutAndMessageAlertsShowTheirTexts() {
        GameManager.showInfoAlert();
        latestDialog("About", "A game of Chinese chess.");
        GameManager.MessageAlert("title", "text");
        AlertDialog dialog = latestDialog("title", "text");
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void exitAsksAndOnlyYesExitsTheGame() {
        AndroidAction.showDialogExit();
        AlertDialog dialog = latestDialog("Exit", "Do you want to quit the game?");
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        // The empty list shows that No only dismisses the dialog and reaches nothing in the game.
        assertEquals(Collections.emptyList(), NativeGame.calls);

        GameManager.exitConfirmAlert();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Yes on the confirmation calls GameManager.exitGame, which is recorded here as
        // "exitGame".
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("exitGame"), NativeGame.calls);
    }

    @Test
    public void coinsComeFromStoredPreferences() {
        // With nothing stored under KEY_COIN, getCoin falls back to DEFAULT_MONEY. commit writes
        // synchronously, and the next getCoin returns 42, so the value is read from preferences on
        // each call rather than kept from the first.
        assertEquals(GameManager.DEFAULT_MONEY, GameManager.getCoin());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(GameManager.KEY_COIN, 42).commit();
        assertEquals(42, GameManager.getCoin());
    }

    @Test
    public void getStringReadsTheAppsResources() {
        assertEquals("Yes", GameManager.getString(R.string.yes));
    }
}
