/*
 * Background work for the password-decrypt screen, chosen by kind. Kind 9 opens the picked PDF,
 * loading it with the entered password when one is set, marks all security for removal and saves
 * it as a new PDF through PasswordEncryptTask. It then stops the screen's ticker and hands
 * hideFullScreenFromActivity and gotoSaveResult to the UI thread. The two constructors differ only
 * in argument order.
 */
package androidx.appcompat.widget;

import android.net.Uri;
import android.util.Log;

import com.ralsatec.pdfreadertools.PasswordDecryptActivity;

import org.apache.pdfbox.pdmodel.PDDocument;

import tasks.PasswordEncryptTask;

import java.io.InputStream;

/**
 * Runnable whose kind selects the work. Kind 9 saves the picked PDF without its password under the
 * given file name and opens the result screen; the script kind (23) has no work here.
 */
public final class AppTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object arg;

    public AppTaskRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public AppTaskRunnable(Object target, Object arg, int kind) {
        this(target, kind, arg);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 9: {
                final PasswordDecryptActivity activity = PasswordDecryptActivity.getActivity((PasswordDecryptActivity) target);
                String filename = (String) arg;
                boolean result = false;
                String message;
                Uri uriOutputPdf = null;
                try {
                    // Any exception from opening, loading, saving or closing lands in the catch.
                    // result stays false, and the result screen is still shown with the error
                    // text. uriOutputPdf is null unless saving had already returned before the
                    // failure.
                    InputStream inputStream = activity.getContentResolver().openInputStream(activity.selectedPdfUri);
                    PDDocument document = activity.password == null ? PDDocument.load(inputStream) : PDDocument.load(inputStream, activity.password);
                    document.setAllSecurityToBeRemoved(true);

                    uriOutputPdf = PasswordEncryptTask.saveAsNewPdf(activity.getContentResolver(), document, filename);
                    inputStream.close();
                    result = true;
                    message = "Decrypt PDF file successfully filename=" + filename;
                } catch (Exception e) {
                    e.printStackTrace();
                    message = "PDF save fail. Exception e=" + e;
                }
                Log.d("CKH_PasswordDecryptActivity", "decrypt: " + message);
                // The anonymous Runnable can only capture effectively final locals, and result,
                // message and uriOutputPdf are reassigned above, so they are copied first.
                final boolean finalResult = result;
                final String finalMessage = message;
                final Uri finalUri = uriOutputPdf;
                // The ticker is stopped before the result is handed over, so the elapsed count no
                // longer changes once the result screen is built.
                PasswordDecryptActivity.stopRunning(activity);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PasswordDecryptActivity.hideFullScreenFromActivity(activity);
                        PasswordDecryptActivity.gotoSaveResult(activity, finalResult, finalMessage, finalUri);
                    }
                });
                break;
            }
            default:
                break;
        }
    }
}
