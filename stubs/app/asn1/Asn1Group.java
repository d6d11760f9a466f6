// Stand-in for BouncyCastle's ASN1Set (compile-only).
package app.asn1;

public class Asn1Group extends Asn1Value {
}
