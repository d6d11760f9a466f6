// Stand-in for BouncyCastle's Encodable (compile-only).
package app.encoding;

import java.io.IOException;

public interface EncodedData {
    byte[] getEncoded() throws IOException;
}
