// Stand-in for AndroidX ActivityCompat Api31Impl: the same rationale check.
package rationale;

public final class RationaleApi31 extends RationaleLegacy {
}
