// Stand-in for AndroidX ActivityCompat Api32Impl: the same rationale check.
package rationale;

public final class RationaleApi32 extends RationaleLegacy {
}
