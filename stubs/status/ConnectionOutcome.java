// Stand-in for Play services' ConnectionResult (compile-only).
package status;

public class ConnectionOutcome {
}
