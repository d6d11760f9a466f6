// Stand-in for R8's outlined string concatenation helpers.
package com.google.android.gms.internal.measurement;

public final class c2_2 {
    public static String i(String text, int value) {
        return text + value;
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder n(String text) {
        return new StringBuilder(text);
    }
}
