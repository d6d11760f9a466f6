// Stand-in for BouncyCastle's CMSEnvelopedHelper.buildRecipientInformationStore (compile-only).
package app.recipient;

import app.algorithm.AlgorithmId;
import app.asn1.Asn1Group;
import app.cms.EncryptedPayload;

public final class RecipientStores {
    public static Object build(Asn1Group recipients, AlgorithmId algorithm, EncryptedPayload payload) {
        // This stub throws; BouncyCastle builds the recipient information store.
        throw new UnsupportedOperationException();
    }
}
