// Stand-in for Tapjoy's TapjoyNotifier callback (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TapjoyNotifier {
    void getUpdatePoints(String currencyName, int pointTotal);
    void getUpdatePointsFailed(String error);
}
