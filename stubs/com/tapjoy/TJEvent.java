// Stand-in for a Tapjoy event (an offer-wall service, not rebuilt). There is no content here, so
// a sent event always answers that none is available.
package com.tapjoy;

import android.content.Context;

public class TJEvent {
    private final String name;
    private final TJEventCallback callback;
    private boolean preload;

    public TJEvent(Context context, String name, TJEventCallback callback) {
        this.name = name;
        this.callback = callback;
    }

    public void enablePreload(boolean preload) {
        this.preload = preload;
    }

    public void send() {
        callback.sendEventCompleted(this, false);
    }
}
