// Stand-in for Play services' OnConnectionFailedListener (compile-only).
package connection;

import status.ConnectionOutcome;

public interface ConnectionListener {
    void onConnectionFailed(ConnectionOutcome result);
}
