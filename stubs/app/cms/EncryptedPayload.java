// Stand-in for BouncyCastle's CMSEnvelopedHelper secure readable (compile-only).
package app.cms;

import app.asn1.Asn1Oid;

import com.google.android.gms.internal.measurement.x_2;

public class EncryptedPayload {
    public EncryptedPayload(Asn1Oid contentType, x_2 content) {
    }
}
