// Stand-in for Play services' connection-failure handler (compile-only).
package apiclient;

import connection.ConnectionListener;

public interface ConnectionFailureHandler extends ConnectionListener {
}
