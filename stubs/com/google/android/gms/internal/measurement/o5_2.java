// Stand-in for protobuf's ByteString (compile-only).
package com.google.android.gms.internal.measurement;

public class o5_2 {
}
