// Stand-in for BouncyCastle's OriginatorInfo (compile-only).
package app.envelope;

public class OriginatorData {
}
