// Stand-in for BouncyCastle's ASN1Encodable (compile-only).
package app.asn1;

public class Asn1Value {
}
