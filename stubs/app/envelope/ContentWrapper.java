// Stand-in for BouncyCastle's ContentInfo (compile-only).
package app.envelope;

import app.asn1.Asn1Value;

import java.io.IOException;

public class ContentWrapper {
    public Asn1Value content;

    /**
     * Always throws; BouncyCastle's ContentInfo.getInstance parses the object.
     */
    public static ContentWrapper parse(Object obj) {
        throw new UnsupportedOperationException();
    }

    public byte[] getEncoded() throws IOException {
        throw new UnsupportedOperationException();
    }
}
