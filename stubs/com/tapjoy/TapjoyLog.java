// Stand-in for Tapjoy's logger (an offer-wall service, not rebuilt).
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
