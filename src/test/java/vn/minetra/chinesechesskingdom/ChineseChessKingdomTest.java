/*
 * Starts ChineseChessKingdom under Robolectric and checks what the activity sets up and how its
 * Tapjoy and network paths behave. It covers the layout of the game view and banner, the static
 * references in AndroidAction, the offer wall with and without a connection, earned points passed
 * to the game, the language check and the online state. Network state is driven through the shadow
 * of the connectivity service. Calls to AndroidAction.callBackEvent are recorded in
 * NativeGame.calls, which start() empties before building each activity.
 */
package vn.minetra.chinesechesskingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.tapjoy.TapjoyConnect;

import java.util.Arrays;
import java.util.Locale;

import org.android.cocos2dx.AndroidAction;
import org.android.cocos2dx.NativeGame;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeGame.ShadowAndroidAction.class)
public class ChineseChessKingdomTest {
    /**
     * The application's connectivity service begins with a connected active network. Tests go
     * offline by setting the active network to null through its shadow, before start() when
     * startup itself must see no connection.
     */
    private final ConnectivityManager connectivity = (ConnectivityManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    private final ShadowConnectivityManager network = shadowOf(connectivity);

    private ChineseChessKingdom start() {
        NativeGame.calls.clear();
        return Robolectric.buildActivity(ChineseChessKingdom.class).setup().get();
    }

    /**
     * Tells whether the offer wall opened by scanning the activity's log for the line written when
     * it is about to open. The log keeps everything logged during the test, so once this is true
     * it stays true.
     */
    private boolean offerWallOpened() {
        return ShadowLog.getLogsForTag(ChineseChessKingdom.TAG).stream()
                .anyMatch(log -> log.msg.equals("offer wall ad is about to open"));
    }

    private void assertLatestDialog(String title, String message) {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(title, dialog.getTitle());
        assertEquals(message, dialog.getMessage());
    }

    @Test
    public void startJoinsGameViewAdsAndTapjoy() {
        ChineseChessKingdom activity = start();
        // Idling runs the posted interstitial load, after which exactly one ad has been shown.
        shadowOf(Looper.getMainLooper()).idle();

        // The game view's parent frame holds the game view at index 0 and the banner's
        // RelativeLayout at index 1, with the AdView pinned to the top and centred horizontally.
        FrameLayout frame = (FrameLayout) Cocos2dxActivity.mGLSurfaceView.getParent();
        assertSame(Cocos2dxActivity.mGLSurfaceView, frame.getChildAt(0));
        RelativeLayout bannerLayout = (RelativeLayout) frame.getChildAt(1);
        AdView banner = (AdView) bannerLayout.getChildAt(0);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertSame(activity, AndroidAction.ref_currentActivity);
        assertSame(activity, AndroidAction.mainClass);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Connected: the offer wall opens at once.
        AndroidAction.ShowOffer();
        assertTrue(offerWallOpened());
    }

    @Test
    public void offerWallWarnsOfflineAndOpensAfterReconnect() {
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is off from before start, so the whole startup runs without a connection.
        network.setActiveNetworkInfo(null);
        start();
        AndroidAction.ShowOffer();
        assertLatestDialog("Warning", "Turn on 3G or Wifi.");
        assertFalse(offerWallOpened());

        // ShowOffer checks the network on each call: after reconnecting, the same activity opens
        // the wall without being restarted.
        network.setActiveNetworkInfo(online);
        AndroidAction.ShowOffer();
        assertTrue(offerWallOpened());
    }

    @Test
    public void earnedPointsReachTheGameWhenPointsAreAskedFor() {
        ChineseChessKingdom activity = start();
        // Points credited before ShowOffer are found when it asks for the balance. The 5 new
        // points go to the game as request 10001 with the count 5 and bring up a congratulation
        // dialog.
        TapjoyConnect.getTapjoyConnectInstance().creditTapPoints(5);
        AndroidAction.ShowOffer();
        assertEquals(Arrays.asList("callBackEvent 10001 5"), NativeGame.calls);
        assertLatestDialog("Congratulations", "You receive 5 diamonds.");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ok", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // The balance is now 8 and 5 were already reported, so closing the event content asks
        // again and passes on only the growth of 3.
        TapjoyConnect.getTapjoyConnectInstance().creditTapPoints(3);
        activity.contentDidDisappear(null);
        assertEquals(Arrays.asList("callBackEvent 10001 5", "callBackEvent 10001 3"), NativeGame.calls);
    }

    @Test
    public void languageIsVietnameseOnlyForVi() {
        start();
        Locale before = Locale.getDefault();
        try {
            // The default Locale is JVM-wide, so it is put back in finally to keep it from leaking
            // into later tests.
            Locale.setDefault(new Locale("vi"));
            assertTrue(AndroidAction.getCurrentLanguage());
            Locale.setDefault(Locale.ENGLISH);
            assertFalse(AndroidAction.getCurrentLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void onlineStateFollowsTheActiveNetwork() {
        ChineseChessKingdom activity = start();
        assertTrue(AndroidAction.checkOnlineState());
        assertTrue(activity.isOnline());
        // Both checks read the active network at call time, so they change without restarting the
        // activity.
        network.setActiveNetworkInfo(null);
        assertFalse(AndroidAction.checkOnlineState());
        assertFalse(activity.isOnline());
    }
}
