// Stand-in for the UMP SDK's internal error: a() gives the public FormError.
package i4;

import ads.consent.FormError;

public final class t0_2 {
    public final int code;
    public final String message;

    public t0_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
