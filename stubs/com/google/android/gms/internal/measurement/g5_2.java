// Stand-in for protobuf's AbstractMessageLite (compile-only).
package com.google.android.gms.internal.measurement;

public abstract class g5_2 implements q6_2 {
    public int a(b7_2 schema) {
        throw new UnsupportedOperationException();
    }
}
