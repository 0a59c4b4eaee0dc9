// Stand-in for Tapjoy's event error (an offer-wall service, not rebuilt). Events here never
// fail, so none is ever made.
package com.tapjoy;

public class TJError {
}
