/*
 * Handles the password-encrypt screen's buttons, with the action code fixed at construction
 * choosing the branch in onClick. Action 0 opens the PDF picker, 1 previews the selected PDF in
 * ReadActivity, 2 checks the password fields and starts encryption on background threads, 3 goes
 * back, and any other code only logs. All state it reads or writes lives on the
 * PasswordEncryptActivity passed in: selectedPdfUri, the three text fields and countdownThread.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ralsatec.pdfreadertools.PasswordEncryptActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;
import app.util.ToastUtil;
import tasks.PasswordEncryptTask;
import app.dialog.ToastRunnable;
import app.consent.FileNames;

public final class PasswordEncryptClickListener implements View.OnClickListener {
    public final int action;
    public final PasswordEncryptActivity activity;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity.openPdfPicker();
                break;
            }
            case 1: {
                // Previewing needs a picked file; with none, a short toast is posted to the UI
                // thread instead.
                if (activity.selectedPdfUri != null) {
                    Intent intent = new Intent(activity, ReadActivity.class);
                    // Both grant flags pass the URI permission on to ReadActivity, which receives
                    // the URI as the intent data along with the COMMAND extra.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI");
                    intent.setData(activity.selectedPdfUri);
                    activity.startActivity(intent);
                } else {
                    activity.activity.runOnUiThread(new ToastRunnable(activity.activity, "Please select PDF file.", Toast.LENGTH_SHORT));
                }
                break;
            }
            case 2: {
                Log.d("CKH_PasswordEncryptActivity", "encryptPDF: uriSelectedPdf=" + activity.selectedPdfUri.toString());
                String password = activity.passwordEdit.getText().toString().trim();
                String retypePwd = activity.rePasswordEdit.getText().toString().trim();
                String filename = activity.filenameEdit.getText().toString().trim();
                // Checks run in order and the first failure wins: an empty password is reported
                // before a mismatch, and the filename is checked only after both pass. Inputs are
                // trimmed first, so "abc" and " abc " count as the same password.
                if (password.length() == 0) {
                    ToastUtil.showToastRes(activity.activity, R.string.password_please_input_password);
                } else if (!password.equals(retypePwd)) {
                    ToastUtil.showToastRes(activity.activity, R.string.password_input_password_not_the_same);
                } else if (filename.length() == 0) {
                    ToastUtil.showToastRes(activity.activity, R.string.password_input_filename);
                } else {
                    String outputFilename = FileNames.formatFilenameWithFileType(filename, "pdf");
                    activity.showHideFullScreen(true);
                    Log.d("CKH_PasswordEncryptActivity", "countdown: start");
                    // first thread drives the loading counter, second one runs the encryption
                    final androidx.activity.AppRunnable countdown = new androidx.activity.AppRunnable(19, activity);
                    // Both threads are stored in the same field one after the other, so once this
                    // branch ends countdownThread refers to the encryption thread, not the
                    // counter.
                    activity.countdownThread = new Thread(countdown);
                    activity.countdownThread.start();
                    final PasswordEncryptTask pdfReaderTask = new PasswordEncryptTask(activity, outputFilename, password, 10);
                    activity.countdownThread = new Thread(pdfReaderTask);
                    activity.countdownThread.start();
                }
                break;
            }
            case 3: {
                activity.onBackPressed();
                break;
            }
            default: {
                // Any other action code lands here; the log text ties it to the full-screen
                // loading overlay, where the listener only takes the tap.
                Log.d("CKH_PasswordEncryptActivity", "onClick: llFullScreenLoading()  do notting. just for hide the onclick action");
                break;
            }
        }
    }
    public PasswordEncryptClickListener(PasswordEncryptActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
