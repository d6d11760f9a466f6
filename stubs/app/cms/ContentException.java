// Stand-in for BouncyCastle's CMSException (compile-only).
package app.cms;

public class ContentException extends Exception {
    public ContentException(String message) {
        super(message);
    }

    public ContentException(String message, Throwable cause) {
        super(message, cause);
    }
}
