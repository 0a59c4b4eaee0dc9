// Stand-in for Tapjoy's connection (an offer-wall service, not rebuilt). The points balance
// stands for the account on Tapjoy's server; the offer wall has no offers to show.
package com.tapjoy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Hashtable;

public class TapjoyConnect {
    public static final String CURRENCY_NAME = "diamonds";
    public static final int OFFER_WALL = 0;

    private static TapjoyConnect instance;

    private TapjoyEarnedPointsNotifier earnedPointsNotifier;
    private TapjoyViewNotifier viewNotifier;
    private TapjoyVideoNotifier videoNotifier;
    private int balance;
    private int reportedBalance;

    public static void requestTapjoyConnect(Context context, String appId, String secretKey,
            Hashtable<String, Object> flags, TapjoyConnectNotifier notifier) {
        instance = new TapjoyConnect();
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            notifier.connectSuccess();
        } else {
            notifier.connectFail();
        }
    }

    public static TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
        earnedPointsNotifier = notifier;
    }

    public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
        viewNotifier = notifier;
    }

    public void setVideoNotifier(TapjoyVideoNotifier notifier) {
        videoNotifier = notifier;
    }

    /** The server's part: the user earned points on an offer. */
    public void creditTapPoints(int amount) {
        balance += amount;
    }

    public void getTapPoints(TapjoyNotifier notifier) {
        int growth = balance - reportedBalance;
        reportedBalance = balance;
        notifier.getUpdatePoints(CURRENCY_NAME, balance);
        if (growth > 0 && earnedPointsNotifier != null) {
            earnedPointsNotifier.earnedTapPoints(growth);
        }
    }

    /** The wall has nothing to show here, so it opens and closes again at once. */
    public void showOffers(TapjoyOffersNotifier notifier) {
        notifier.getOffersResponse();
        if (viewNotifier != null) {
            viewNotifier.viewWillOpen(OFFER_WALL);
            viewNotifier.viewDidOpen(OFFER_WALL);
            viewNotifier.viewWillClose(OFFER_WALL);
            viewNotifier.viewDidClose(OFFER_WALL);
        }
    }
}
