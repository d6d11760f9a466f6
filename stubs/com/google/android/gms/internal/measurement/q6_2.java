// Stand-in for protobuf's MessageLite (compile-only).
package com.google.android.gms.internal.measurement;

public interface q6_2 {
}
