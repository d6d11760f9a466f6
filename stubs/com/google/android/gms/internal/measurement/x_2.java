// Stand-in for a library holder shared by two libraries: measurement's lifecycle tracker (H) and BouncyCastle's CMSProcessableByteArray (compile-only).
package com.google.android.gms.internal.measurement;

public class x_2 {
    public Object H;

    /**
     * The bytes are dropped here, whereas CMSProcessableByteArray keeps them as its content.
     */
    public x_2(byte[] bytes) {
    }
}
