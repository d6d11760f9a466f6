// Stand-in for Kotlin's Intrinsics null check and GMS SafeParcelWriter headers (the latter compile-only).
package d5;

import android.os.Parcel;

public final class b_2 {
    public static void i(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static int k0(Parcel parcel, int header) {
        throw new UnsupportedOperationException();
    }

    public static void J0(Parcel parcel, int start) {
        throw new UnsupportedOperationException();
    }
}
