package app.lambda;

/**
 * The app's small callbacks merged into one class; kind 16 is the consent-update failure
 * listener, whose target is the UmpConsentHelper.
 */
public final class MergedLambda {
    public MergedLambda(int kind, Object target) {
    }
}
