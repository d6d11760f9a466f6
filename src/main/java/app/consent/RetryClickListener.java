/*
 * Handles the consent retry dialog's buttons. Kind 0 requests the owner's consent information
 * update and then dismisses the dialog; any other kind only dismisses.
 */
package app.consent;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final UmpConsentHelper owner;
    public final int kind;

    public RetryClickListener(UmpConsentHelper consentManager, int kind) {
        this.owner = consentManager;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                this.owner.requestConsentInfoUpdate();
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}
