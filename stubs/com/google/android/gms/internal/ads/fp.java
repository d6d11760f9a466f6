// Stand-in for the Google Mobile Ads adapter creator handed to the service at start.
package com.google.android.gms.internal.ads;

public final class fp {
}
