package vn.minetra.chinesechesskingdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.android.cocos2dx.AndroidAction;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChineseChessKingdomTest {

    @Test
    public void startJoinsGameViewAdsAndTapjoy() {
        ChineseChessKingdom activity = Robolectric.buildActivity(ChineseChessKingdom.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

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
        assertTrue(ShadowLog.getLogsForTag(ChineseChessKingdom.TAG).get(0).msg.contains("offer wall ad is about to open"));
    }
}
