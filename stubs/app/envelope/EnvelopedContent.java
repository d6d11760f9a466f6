// Stand-in for BouncyCastle's EnvelopedData (compile-only).
package app.envelope;

import app.asn1.Asn1Group;
import app.asn1.Asn1List;
import app.asn1.Asn1Value;

public class EnvelopedContent extends Asn1Value {
    public OriginatorData originator;
    public Asn1Group recipients;
    public EncryptedInfo encryptedInfo;
    public Asn1Group attributes;

    /**
     * The sequence is ignored here, leaving every field null, unlike BouncyCastle's EnvelopedData,
     * which reads them from it.
     */
    public EnvelopedContent(Asn1List sequence) {
    }
}
