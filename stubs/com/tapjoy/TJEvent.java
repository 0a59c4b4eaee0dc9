// Stand-in for a Tapjoy event (an offer-wall service, not rebuilt). There is no content here, so
// a sent event always answers that none is available.
package com.tapjoy;

import android.content.Context;

public class TJEvent {
    private final TJEventCallback callback;

    public TJEvent(Context context, String name, TJEventCallback callback) {
        this.callback = callback;
    }

    /** With no content to fetch, preloading changes nothing. */
    public void enablePreload(boolean preload) {
    }

    public void send() {
        callback.sendEventCompleted(this, false);
    }
}
