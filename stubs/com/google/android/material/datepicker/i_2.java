// Stand-in for BouncyCastle's OriginatorInformation under a short name (compile-only).
package com.google.android.material.datepicker;

import app.envelope.OriginatorData;

public class i_2 {
    /**
     * The originator is dropped here; BouncyCastle's OriginatorInformation keeps it.
     */
    public i_2(OriginatorData originator) {
    }
}
