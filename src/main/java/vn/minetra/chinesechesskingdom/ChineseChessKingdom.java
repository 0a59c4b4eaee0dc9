/*
 * Runs the game's Cocos2d-x activity in portrait, loads the cocos2dcpp native library and connects
 * Tapjoy for offers, video and rewards. onCreate registers the activity with AndroidAction and
 * starts a Tapjoy connect, whose callback sets isConnectSucessTapjoy, preloads the "video_unit"
 * event and installs the points, view and video notifiers. Earned points go to
 * AndroidAction.callBackEvent and a dialog. ShowOffer needs a network; when Tapjoy is not
 * connected it sets isCallInConnect and reconnects, and onConnectSuccess then opens the offer wall
 * once and clears that flag.
 */
package vn.minetra.chinesechesskingdom;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.tapjoy.TJError;
import com.tapjoy.TJEvent;
import com.tapjoy.TJEventCallback;
import com.tapjoy.TJEventRequest;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyLog;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;
import com.tapjoy.TapjoyVideoNotifier;
import com.tapjoy.TapjoyViewNotifier;

import java.util.Hashtable;
import java.util.Locale;

import org.android.cocos2dx.AndroidAction;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class ChineseChessKingdom extends Cocos2dxActivity implements TapjoyNotifier, TJEventCallback
{
	protected void onCreate(Bundle b)
	{
		super.onCreate(b);
		AndroidAction.ref_currentActivity = this;
		// mGLSurfaceView is created inside super.onCreate, so its parent FrameLayout can only be
		// read after that call.
		AndroidAction.setListener(this, this, (FrameLayout)mGLSurfaceView.getParent());
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		createTapjoy();

	}
	public static final String TAG = "TAPJOY EASY APP";
	/**
	 * Becomes true only in onConnectSuccess and false again in onConnectFail, and decides whether
	 * ShowOffer opens the wall or reconnects first.
	 */
	private boolean isConnectSucessTapjoy = false;
	/**
	 * Marks an offer-wall request made while disconnected, to be served by the next
	 * onConnectSuccess.
	 */
	private boolean isCallInConnect = false;
	static 
	{
        // Runs once when the class loads, before any instance, so the native library is present
        // before the activity starts.
        System.loadLibrary("cocos2dcpp");
    }
	public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Asks for 5-6-5 RGB colour bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
	
	public void createTapjoy() {
    	
    	Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
        connectFlags.put("enable_logging", "true");
        
		String tapjoyAppID = "YOUR_TAPJOY_APP_ID";
		String tapjoySecretKey = "YOUR_TAPJOY_SECRET_KEY";
		
		TapjoyConnect.requestTapjoyConnect(this, tapjoyAppID, tapjoySecretKey, connectFlags, new TapjoyConnectNotifier()
		{
    		public void connectSuccess()
    		{
    			onConnectSuccess();
    		}
    		public void connectFail()
    		{
    			onConnectFail();
    		}
		});
	}
	/**
	 * Static and replaced on each connect success and each contentDidDisappear, so it holds only
	 * the latest preloaded video event.
	 */
	private static TJEvent directPlayEvent;
	public void onConnectSuccess(){
		isConnectSucessTapjoy = true;
		
		// request video
	    directPlayEvent = new TJEvent(this, "video_unit", this);
	    directPlayEvent.enablePreload(true);
	    directPlayEvent.send();

	    // Get the Tapjoy Connect singleton
		TapjoyConnect tapConnect = TapjoyConnect.getTapjoyConnectInstance();
		
		// Notify the game when Tap Points are earned
		tapConnect.setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier()
		{
			@Override
			public void earnedTapPoints(int amount)
			{
				// The amount is passed on with event code 10001; for an amount of 50 the dialog
				// then reads "You receive 50 diamonds.".
				AndroidAction.callBackEvent(10001, amount);
		    	
		    	String title = "Congratulations";
		    	String message = "You receive " + amount+" diamonds.";
		    	AndroidAction.showText(message, title);
			}
		});

		// Get connection callbacks for view controls
	    tapConnect.setTapjoyViewNotifier(new TapjoyViewNotifier()
	    {
			@Override
			public void viewWillOpen(int viewType)
			{
				TapjoyLog.i(TAG, getViewName(viewType) + " is about to open");
			}
	
			@Override
			public void viewWillClose(int viewType)
			{
				TapjoyLog.i(TAG, getViewName(viewType) + " is about to close");
			}
	
			@Override
			public void viewDidOpen(int viewType)
			{
			}
	
			@Override
			public void viewDidClose(int viewType)
			{
				// Get updated points 
				TapjoyConnect.getTapjoyConnectInstance().getTapPoints(ChineseChessKingdom.this);
			}
	    });
	    
	    // Get connection callbacks for video controls.
	    tapConnect.setVideoNotifier(new TapjoyVideoNotifier()
		{
	    	@Override
			public void videoStart()
	    	{
	    	}
	    	
	    	@Override
			public void videoError(int statusCode)
	    	{
	    	}
	    	
	    	@Override
			public void videoComplete()
	    	{
	    		// Get updated points 
				TapjoyConnect.getTapjoyConnectInstance().getTapPoints(ChineseChessKingdom.this);	
	    	}
		});
	    
	    // The flag is cleared before the wall opens, so a later reconnect does not open it again.
	    if(isCallInConnect){
	    	isCallInConnect =false;
	    	// Display the offer wall
	    	TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {
				@Override
				public void getOffersResponseFailed(String arg0) {
					
				}
				@Override
				public void getOffersResponse() {
					
				}
			});
	    }
	}
	
	public void onConnectFail() {
		isConnectSucessTapjoy = false;
	}
	/**
	 * Turns a Tapjoy view type into a log label; type 2 and any other unlisted value fall to the
	 * default, so 2 yields "undefined type: 2".
	 */
	public String getViewName(int viewType)
	{
		String viewName = null;

	    switch (viewType)
	    {
	    	case 0:
	    		viewName = "offer wall ad";
	    		break;
	    	case 1:
	    		viewName = "fullscreen ad";
	    		break;
	    	case 3:
	    		viewName = "video ad";
	    		break;
	    	case 4:
	    		viewName = "event";
	    		break;
	    	default:
	    		viewName = "undefined type: " + viewType;
		}

	    return viewName;
	}
	/**
	 * When not yet connected, this call reconnects, and the offer wall opens once connectSuccess
	 * comes.
	 */
	public void ShowOffer(){
		
		// When offline, only the warning shows and isCallInConnect is left as it was.
		if(isOnline()){
	    	if(isConnectSucessTapjoy){
	    		// Display the offer wall
		    	TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {
					
					@Override
					public void getOffersResponseFailed(String arg0) {
						
					}
					
					@Override
					public void getOffersResponse() {
						
					}
				});
	    	}else{
	    		isCallInConnect = true;
	    		// Each call made while disconnected starts a new connect request.
	    		createTapjoy();
	    	}
	    }else{
	    	String title = "Warning";
	    	String message = "Turn on 3G or Wifi.";
	    	AndroidAction.showText(message, title);
	    }
	    
	}

	public void getUpdatePoints(String currencyName, int pointTotal){
		
	}
	
	public void getUpdatePointsFailed(String error) 
	{
	}
	
	/**
	 * Once the event content closes, points are refreshed and a new "video_unit" event is
	 * preloaded so the next showing has content ready.
	 */
	public void contentDidDisappear(TJEvent event)
	{
		TapjoyConnect tapConnect = TapjoyConnect.getTapjoyConnectInstance();
		tapConnect.getTapPoints(this);
		
		 // request video
	    directPlayEvent = new TJEvent(this, "video_unit", this);
	    directPlayEvent.enablePreload(true);
	    directPlayEvent.send();
	}
	
	public void contentDidShow(TJEvent event)
	{
	}
	
	public void contentIsReady(TJEvent event, int status)
	{
	}
	
	public void didRequestAction(TJEvent event, TJEventRequest request)
	{
	}
	
	public void sendEventCompleted(TJEvent event, boolean isContentAvailable) 
	{
	}
	
	public void sendEventFail(TJEvent event, TJError message)
	{
	}
	// check network availaibility
	public boolean isOnline() {
		
	    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    
	    // getActiveNetworkInfo gives null when no network is active; a network that is still
	    // connecting counts as online.
	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	        return true;
	    }
	    return false;
	}
	
	/**
	 * Returns true only when the default locale's language code is "vi"; the display language is
	 * logged but not tested.
	 */
	public Boolean getCurrentLanguage(){
		String lg = Locale.getDefault().getDisplayLanguage();
		Log.v("cocos2dx", lg );
		lg = Locale.getDefault().getLanguage();
		Log.v("cocos2dx 1", lg );
		if("vi".equals(lg))
			return true;
		return false;
	}
}
