/*
 * Static helpers that native game code calls for message alerts, an exit confirmation, the stored
 * coin count, sharing and custom alerts. It also declares the native methods it calls back into.
 * Every helper goes through AndroidAction.mainClass, which is posted to for UI work and used to
 * resolve string resources, so AndroidAction.setListener must have run before any of them.
 */
package org.android.cocos2dx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.util.Log;

import vn.minetra.chinesechesskingdom.R;

public class GameManager {

    /**
     * getCoin returns DEFAULT_MONEY, which is 0, when no value is stored under this key.
     */
    public static final String KEY_COIN = "coin_key";
    public static final int DEFAULT_MONEY = 0;

    /**
     * Implemented in the native library; exitGame is called when the exit dialog's yes button is
     * pressed.
     */
    public static native void exitGame();
    public static native void resumeGame();
    public static native boolean isPause();
    public static native void backButtonPressed();
    public static native void exitPlay();
    public static native int inforAlert(int idIdioms);

    public static void showInfoAlert() {
        MessageAlert(getString(R.string.message_title),
                getString(R.string.message_about));
    }

    /**
     * A cancellable alert whose single OK button only dismisses it.
     */
    public static void MessageAlert(final String title, final String message) {
        AndroidAction.mainClass.runOnUiThread(new Runnable() {
            public void run() {

                AlertDialog.Builder alert = new AlertDialog.Builder(
                        AndroidAction.mainClass);
                alert.setTitle(title);
                alert.setMessage(message)
                        .setCancelable(true)
                        .setPositiveButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                    }
                                });
                AlertDialog al = alert.create();
                al.show();
            }
        });
    }


    /**
     * Reads the activity's default SharedPreferences, so it needs mainClass to be set.
     */
    public static int getCoin() {
        Log.v("GameManager", "get coin ");

        return PreferenceManager.getDefaultSharedPreferences(AndroidAction.mainClass)
                .getInt(KEY_COIN, DEFAULT_MONEY);
    }

    public static void showPaymentDialog() {
        AndroidAction.mainClass.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * The yes button calls the native exitGame directly on the UI thread, unlike createAlertView,
     * which posts its callbacks to the GL thread; the no button has no listener and only closes
     * the dialog.
     */
    public static void exitConfirmAlert() {

        AndroidAction.mainClass.runOnUiThread(new Runnable() {
            public void run() {
                AlertDialog.Builder alert = new AlertDialog.Builder(
                        AndroidAction.mainClass);
                alert.setTitle(getString(R.string.alert_title));
                alert.setMessage(getString(R.string.exit_game_dialog_message))
                        .setCancelable(true)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                exitGame();
                            }
                        })
                        .setNegativeButton(getString(R.string.no), null);
                AlertDialog al = alert.create();
                al.show();
            }
        });
    }


    public static void sendHighscore(int score) {
        AndroidAction.mainClass.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public static void showShareDialog() {
        AndroidAction.showDialogShare();
    }


    public static void showHighscore() {
        AndroidAction.mainClass.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    /**
     * Forwards to AndroidAction, so AndroidAction.ref_currentActivity must be set first.
     */
    public static void createAlertView(final String title, final String message, final String button1, final String button2, final int tag){
        AndroidAction.createAlertView(title,message,button1,button2,tag);
    }

    /**
     * Resolves a resource id through the activity; it throws if mainClass is still null.
     */
    public static String getString(int id){
        return AndroidAction.mainClass.getString(id);
    }

}
