// Stand-in for protobuf's Internal charset constant (UTF-8).
package com.google.android.gms.internal.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a6_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
