// Stand-in for Play services' ApiException (compile-only).
package apierror;

public class ApiFailure extends Exception {
    public Status status;

    public static class Status {
        public int code;
    }
}
