// Stand-in for Tapjoy's TJEventCallback callback (an offer-wall service, not rebuilt).
package com.tapjoy;

public interface TJEventCallback {
    void sendEventCompleted(TJEvent event, boolean isContentAvailable);
    void sendEventFail(TJEvent event, TJError error);
    void contentIsReady(TJEvent event, int status);
    void contentDidShow(TJEvent event);
    void contentDidDisappear(TJEvent event);
    void didRequestAction(TJEvent event, TJEventRequest request);
}
