package vn.minetra.chinesechesskingdom;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
