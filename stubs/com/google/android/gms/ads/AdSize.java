// Stand-in for Google Mobile Ads AdSize: BANNER (320x50).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /**
     * The width and height are dropped here, whereas the SDK's AdSize keeps them.
     */
    public AdSize(int width, int height) {
    }
}
