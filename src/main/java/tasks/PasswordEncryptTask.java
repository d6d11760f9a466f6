/*
 * Re-encrypts the PDF the activity has selected and stores the protected copy as a new MediaStore
 * file. run opens the source through the content resolver, applies a password policy, saves
 * through saveAsNewPdf and then hands the outcome to the UI thread. It reads selectedPdfUri and
 * password from the activity and clears the activity's running flag before posting. Any exception,
 * including a null insert result in saveAsNewPdf, ends as a failure result with the exception text
 * as the message.
 */
package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.ralsatec.pdfreadertools.PasswordEncryptActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Encrypt worker (kind 10): protects the picked PDF with the password, saves it as a new file and
 * opens the result screen.
 */
public final class PasswordEncryptTask implements Runnable {

    public final PasswordEncryptActivity activity;
    public final String filename;
    public final String password;

    public PasswordEncryptTask(PasswordEncryptActivity activity, String filename, String password, int kind) {
        this.activity = activity;
        this.filename = filename;
        this.password = password;
    }

    @Override
    public final void run() {
        // result stays false unless every step up to the save completes; uriOutputPdf is left null
        // when the failure comes before saveAsNewPdf returns.
        boolean result = false;
        String message;
        Uri uriOutputPdf = null;
        try {
            // A file that already has a password is opened with the one the user gave.
            InputStream inputStream = activity.getContentResolver().openInputStream(activity.selectedPdfUri);
            PDDocument document = activity.password == null ? PDDocument.load(inputStream) : PDDocument.load(inputStream, activity.password);
            // The new password serves as both owner and user password, and a fresh
            // AccessPermission grants all permissions.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            // A 256-bit key length, which PDFBox applies with AES.
            policy.setEncryptionKeyLength(256);
            document.protect(policy);

            // saveAsNewPdf also closes the document, so the document must not be used after this
            // call.
            uriOutputPdf = saveAsNewPdf(activity.getContentResolver(), document, filename);
            inputStream.close();
            result = true;
            message = "Encrypt PDF file successfully filename=" + filename;
        } catch (Exception e) {
            e.printStackTrace();
            message = "PDF save fail. Exception e=" + e;
        }
        Log.d("CKH_PasswordEncryptActivity", "encrypt: " + message);
        final boolean finalResult = result;
        final String finalMessage = message;
        final Uri finalUri = uriOutputPdf;
        // Cleared on this worker thread before the UI post, whether encryption succeeded or not.
        activity.running = false;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showHideFullScreen(false);
                // On failure the result screen still opens, with false and the exception text.
                PasswordEncryptActivity.gotoSaveResult(activity, finalResult, finalMessage, finalUri);
            }
        });
    }

    /** Saves and closes the document as a new MediaStore PDF with the given display name. */
    public static Uri saveAsNewPdf(ContentResolver resolver, PDDocument document, String filename) throws IOException {
        Uri collection;
        // Android 10 (API 29, Q) and newer name the primary external volume; older releases
        // address the Files collection by the "external" volume name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            collection = MediaStore.Files.getContentUri("external");
        }
        ContentValues cv = new ContentValues();
        cv.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        cv.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        Uri uri = resolver.insert(collection, cv);
        // insert can return null; requireNonNull then throws, and run reports that as a failed
        // save.
        OutputStream outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
        document.save(outputStream);
        outputStream.close();
        document.close();
        return uri;
    }
}
