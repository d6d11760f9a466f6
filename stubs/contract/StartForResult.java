// Stand-in for AndroidX ActivityResultContracts.StartActivityForResult: the launcher starts the given Intent.
package contract;

public final class StartForResult {
}
