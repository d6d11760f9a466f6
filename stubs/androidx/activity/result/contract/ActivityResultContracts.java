// Stand-in for AndroidX ActivityResultContracts: StartActivityForResult, the launcher starts the given Intent.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
