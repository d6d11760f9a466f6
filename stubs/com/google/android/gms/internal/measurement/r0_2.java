// Stand-in for a library holder that carries the app's store links m and n.
package com.google.android.gms.internal.measurement;

public final class r0_2 {
    public static String m = "https://play.google.com/store/apps/details";
    public static String n = "https://play.google.com/store/apps/details";
}
