/*
 * A static bridge between the cocos2d-x native game code and the Android activity. Native code
 * calls these static methods to show dialogs, open the store page, share, show or hide the AdMob
 * banner and interstitial, check connectivity and vibrate. setListener must run first, because it
 * stores the activity, context and layout in static fields that the other methods read, places the
 * banner over the GL view and starts the interstitial. Most work is posted to the UI thread with
 * runOnUiThread. Alert button presses are passed back to native code on the GL thread through
 * callBackEvent.
 */
package org.android.cocos2dx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

import vn.minetra.chinesechesskingdom.ChineseChessKingdom;

/**
 * Holds only static state, so there is one shared set of ad views and activity references for the
 * whole process.
 */
public class AndroidAction {
	public static final String ADMOBID_BANNER = "ca-app-pub-0000000000000000/0000000000";
	public static final String ADMOBID_INTERSTITIAD = "ca-app-pub-0000000000000000/1111111111";
	public static final String URI_DOWNLOAD = "https://play.google.com/store/apps/details?id=com.example.puzzlegame";
	/**
	 * Request codes numbered 1 to 9, one per action; each name matches a method below, such as
	 * SHOW_ADMOD with showAdMod and HIDE_ADMOD with hideAdMod.
	 */
	public static final int SHOW_DOWNLOAD = 1;
	public static final int SHOW_URI = 2;
	public static final int SHOW_ADMOD = 3;
	public static final int SHOW_SHARE = 4;
	public static final int SHOW_TOAST = 5;
	public static final int SHOW_EXIT = 6;
	public static final int HIDE_ADMOD = 7;
	public static final int SHOW_INTERSTITIAL = 8;
	public static final int SHOW_KEYBACK = 9;
	private static Vibrator vibrator;
	/**
	 * Implemented in the native library; it receives the tag given to createAlertView and 1 for
	 * the first button or 2 for the second.
	 */
	public static native void callBackEvent(int requestID, int buttonID);
	private static Context mContext;
	private static AdView mBanner = null;
	/**
	 * Replaced by a fresh instance in showInterstitial whenever the current one has not finished
	 * loading.
	 */
	static InterstitialAd mInterstitialAd = null;
	/**
	 * Null until setListener runs, so any method that uses it before then throws a
	 * NullPointerException.
	 */
	public static ChineseChessKingdom mainClass = null;
	public static FrameLayout mainLayout;

	public static String mText = "";
	public static String mDiamond = "";
    public static String mTitle = "";
    public static int   mInterger = 0;
    public static int mFloat = 0;

	/**
	 * Reset to 0 by setListener and returned unchanged by quitGame.
	 */
	public static int mIntFinish = 0;
	/**
	 * setListener never assigns this, so it must be set before createAlertView is called, or that
	 * method fails on null.
	 */
	public static Cocos2dxActivity ref_currentActivity = null;
	public static String pathImageshare = "";

	/**
	 * Must be called once, on the UI thread, before any other method here, because it adds views
	 * to the hierarchy directly instead of posting them.
	 */
	public static void setListener(ChineseChessKingdom interGame,Context context, FrameLayout mainLayoutX) {
		mIntFinish = 0;
		mainClass = interGame;
		mContext = context;

		mainLayout = mainLayoutX;

		// Cached so that callVibrator does not look up the service on every call.
		vibrator = ((Vibrator) mContext
				.getSystemService(Context.VIBRATOR_SERVICE));

		// load ad
		mBanner = new AdView(mainClass);
		
		mBanner.setAdSize(AdSize.BANNER);
		mBanner.setAdUnitId(ADMOBID_BANNER);
		

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		RelativeLayout layout = new RelativeLayout(mContext);
		// A full-screen RelativeLayout lets the banner be pinned top-centre, and the cast below
		// requires the GL view's parent to be a FrameLayout, or a ClassCastException follows.
		layout.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(mBanner, params);

		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Start loading the ad in the background.
		mBanner.loadAd(adRequest);
		((FrameLayout) Cocos2dxActivity.mGLSurfaceView.getParent())
				.addView(layout);
		// The banner is attached and visible at once but takes up no space until its ad has
		// loaded.
		mBanner.setVisibility(View.VISIBLE);
		// The interstitial is shown as soon as it has loaded
		mInterstitialAd = new InterstitialAd(mainClass);
		mInterstitialAd.setAdUnitId(ADMOBID_INTERSTITIAD);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		
		mInterstitialAd.loadAd(adRequest1);
		mInterstitialAd.loadAd(adRequest1);
		// onAdLoaded fires on each successful load of this instance, so every completed load shows
		// this ad at once, even after showInterstitial has put another in mInterstitialAd.
		final InterstitialAd startupAd = mInterstitialAd;
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				startupAd.show();
			}
		});
	}

	public static void ShowOffer(){
		mainClass.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            		mainClass.ShowOffer();
            }
	    });
	}

	/**
	 * Forwards to the activity and returns its boolean unchanged.
	 */
	public static boolean getCurrentLanguage(){
		return mainClass.getCurrentLanguage();
	}
	/**
	 * Returns false when there is no active network (for example with all radios off); it is true
	 * even while a connection is still being set up.
	 */
	public static boolean checkOnlineState() {  
		ConnectivityManager CManager = 
		(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);  
		
		NetworkInfo NInfo = CManager.getActiveNetworkInfo(); 
		return NInfo != null && NInfo.isConnectedOrConnecting();
	}

    /**
     * The runnable reads the static fields when it runs, not the arguments, so the dialog shows
     * whatever the latest call stored; it cannot be cancelled, and only the ok button closes it.
     */
    public static void showText(String diamond,String title) {
        mDiamond = diamond;
        mTitle = title;
        mainClass.runOnUiThread(new Runnable() {
            public void run() {
                new AlertDialog.Builder(mainClass).setTitle(mTitle)
                        .setMessage(mDiamond).setCancelable(false)
                        .setNegativeButton("ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {

                                    }
                                }).create().show();
            }
        });
    }
    /**
     * Opens URI_DOWNLOAD in whatever app handles the view intent; it does the same as
     * showDialogDownload but also logs.
     */
    public static void showOpenURI() {
        Log.w("Android", "CCCC android start intent ");
        mainClass.runOnUiThread(new Runnable() {
            public void run() {
                Log.w("Android", "CCCC android start intent ");

                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(URI_DOWNLOAD));
                mainClass.startActivity(intent);
            }
        });
    }

	public static void showDialogDownload() {
		mainClass.runOnUiThread(new Runnable() {
			public void run() {

			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URI_DOWNLOAD));
			mainClass.startActivity(i);
			}
		});
	}

	/**
	 * Builds the dialog on ref_currentActivity's UI thread; each button press is posted to the GL
	 * thread, so native code gets the callback on its render thread. With tag 7, pressing the
	 * second button calls callBackEvent(7, 2).
	 */
	public static void createAlertView(final String title, final String message, final String button1, final String button2, final int tag) {
		Log.v("alertViewCreate", "alertViewCreate");


				ref_currentActivity.runOnUiThread(new Runnable() {
					public void run() {
						AlertDialog.Builder alert = new AlertDialog.Builder(ref_currentActivity);
						alert.setTitle(title);
						alert.setMessage(message).setCancelable(true).setPositiveButton(button1, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ref_currentActivity.runOnGLThread(new Runnable() {
									@Override
									public void run() {
										callBackEvent(tag, 1);
									}
								});
							}
						});
						// An empty button2 gives a one-button dialog; a null button2 throws a
						// NullPointerException here.
						if (button2.compareTo("") != 0){
							alert.setNegativeButton(button2, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									ref_currentActivity.runOnGLThread(new Runnable() {
										@Override
										public void run() {
											callBackEvent(tag, 2);
										}
									});
								}
							});
						}


						AlertDialog a = alert.create();
						a.show();
					}
				});
	}

	/**
	 * Opens the system chooser with a fixed plain-text message.
	 */
	public static void showDialogShare() {
		mainClass.runOnUiThread(new Runnable() {
			public void run() {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Play game now... https://play.google.com/store/apps/details?id=com.example.boardgame");
				mainClass.startActivity(Intent.createChooser(sendIntent, "Game Android"));

			}
		});
	}

	public static void showDialogExit() {
		GameManager.exitConfirmAlert();
	}

	public static void showKeyBack() {

	}

	public static int quitGame() {
		return mIntFinish;
	}

	/**
	 * After setListener the banner already exists, so only the visibility is changed; the build
	 * branch runs only if mBanner is still null.
	 */
	public static void showAdMod() {
		Log.d("LOG_TAG", "day");
		mainClass.runOnUiThread(new Runnable() {
			public void run() {
				if(mBanner == null){
					mBanner = new AdView(mainClass);
					mBanner.setAdSize(AdSize.BANNER);
					mBanner.setAdUnitId(ADMOBID_BANNER);

					// Add the AdView to the view hierarchy. The view will have no size
					// until the ad is loaded.
					RelativeLayout layout = new RelativeLayout(mContext);
					layout.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					layout.addView(mBanner, params);

					// Create an ad request. Check logcat output for the hashed device ID to
					// get test ads on a physical device.
					AdRequest adRequest = new AdRequest.Builder()
							.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
							.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

					// Start loading the ad in the background.
					mBanner.loadAd(adRequest);
					((FrameLayout) Cocos2dxActivity.mGLSurfaceView.getParent())
							.addView(layout);
				}
				if (mBanner != null) {
					mBanner.setVisibility(View.VISIBLE);
					Log.w("Android error ","show ");
				}
			}
		});
	}

	/**
	 * If the current ad is ready, it is shown at once; otherwise a new instance is loaded and
	 * shown from its own listener, while any older instance keeps its listener too.
	 */
	public static void showInterstitial() {
		mainClass.runOnUiThread(new Runnable() {
			public void run() {
				if(mInterstitialAd.isLoaded()){
					mInterstitialAd.show();
				}else{
					mInterstitialAd = new InterstitialAd(mainClass);
					mInterstitialAd.setAdUnitId(ADMOBID_INTERSTITIAD);
					AdRequest adRequest1 = new AdRequest.Builder().build();

					mInterstitialAd.loadAd(adRequest1);
					mInterstitialAd.loadAd(adRequest1);
					final InterstitialAd newAd = mInterstitialAd;
					mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdLoaded() {
							newAd.show();
						}
					});
				}
			}
		});
	}

	/**
	 * INVISIBLE hides the banner but keeps its layout space, and showAdMod makes it visible again.
	 */
	public static void hideAdMod() {
		mainClass.runOnUiThread(new Runnable() {
			public void run() {

				mBanner.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Always vibrates for a fixed 200 milliseconds.
	 */
	public static void callVibrator(float value) {
		Log.v("log tag ", " vibrator");
		vibrator.vibrate(200);
	}


}
