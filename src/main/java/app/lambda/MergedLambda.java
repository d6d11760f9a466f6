/*
 * Carries no state: the constructor takes a kind and a target and ignores both.
 */
package app.lambda;

/**
 * Listener for a failed consent-information update (kind 16, target the UmpConsentHelper); the
 * failure needs no action.
 */
public final class MergedLambda {
    public MergedLambda(int kind, Object target) {
    }
}
