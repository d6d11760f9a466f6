// Stand-in for BouncyCastle's ASN1Sequence (compile-only).
package app.asn1;

public class Asn1List extends Asn1Value {
    public static Asn1List of(Object value) {
        throw new UnsupportedOperationException();
    }
}
