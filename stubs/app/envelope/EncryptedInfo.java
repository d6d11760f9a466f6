// Stand-in for BouncyCastle's EncryptedContentInfo (compile-only).
package app.envelope;

import app.algorithm.AlgorithmId;
import app.asn1.Asn1Oid;

public class EncryptedInfo {
    public AlgorithmId algorithm;
    public Payload payload;
    public Asn1Oid contentType;

    public static class Payload {
        public byte[] bytes;
    }
}
