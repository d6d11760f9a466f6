// Stand-in for protobuf's Schema (compile-only).
package com.google.android.gms.internal.measurement;

public interface b7_2 {
    void e(Object message, Object writer);
}
