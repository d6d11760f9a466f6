// Stand-in for BouncyCastle's ASN1ObjectIdentifier (compile-only).
package app.asn1;

public class Asn1Oid extends Asn1Value {
}
