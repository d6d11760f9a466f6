// Stand-in for BouncyCastle's ASN1InputStream (compile-only).
package app.asn1;

import java.io.IOException;

public class Asn1Reader {
    public Asn1Reader(byte[] bytes) {
    }

    /**
     * Always throws; BouncyCastle's ASN1InputStream reads the next object.
     */
    public Object readObject() throws IOException {
        throw new UnsupportedOperationException();
    }
}
