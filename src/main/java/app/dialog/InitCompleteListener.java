package app.dialog;

/**
 * Passed to the ads SDK's initialization; nothing is done when it completes.
 */
public final class InitCompleteListener {
}
