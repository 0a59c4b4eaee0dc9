// Stand-in for AdMob's ad request (an ad service, not rebuilt). Test devices only matter to the
// real service, so the builder does not keep them.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
