// Stand-in for Tapjoy's TapjoyVideoNotifier callback (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TapjoyVideoNotifier {
    void videoStart();
    void videoError(int statusCode);
    void videoComplete();
}
