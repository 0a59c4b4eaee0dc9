// Stand-in for an action that Tapjoy event content asks of the app (an offer-wall service, not
// rebuilt). No content runs here, so none is ever made.
package com.tapjoy;

public class TJEventRequest {
}
