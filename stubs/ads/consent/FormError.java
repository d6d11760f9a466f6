// Stand-in for UMP FormError: an error code and message.
package ads.consent;

public final class FormError {
    /**
     * UMP's FormError gives these values through getErrorCode and getMessage; in this stub they
     * are public fields.
     */
    public final int errorCode;
    public final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
