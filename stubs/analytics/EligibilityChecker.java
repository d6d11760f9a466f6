// Stand-in for Play services measurement's eligibility check (compile-only).
package analytics;

public class EligibilityChecker {
    public boolean isAppEligible() {
        throw new UnsupportedOperationException();
    }
}
