/*
 * Handles clicks on the decrypt screen. Kind 1 opens the chosen PDF in ReadActivity, passing the
 * password when one is set, or shows a toast if no file is chosen. Kind 0 opens the PDF picker.
 * Kind 3 opens the output-filename dialog, prefilled with the current name with its PDF extension
 * stripped and a "_no_password_" suffix appended. Kind 2 goes back, and any other kind only logs.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.consent.StringResources;
import app.dialog.InputFilenameDialog;
import app.dialog.ToastRunnable;
import app.text.TextHelper;

import com.ralsatec.pdfreadertools.PasswordDecryptActivity;
import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;

public final class PasswordDecryptClickListener implements View.OnClickListener {

    public final int kind;
    public final PasswordDecryptActivity activity;

    public PasswordDecryptClickListener(PasswordDecryptActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // With no selected URI, nothing is launched, and a short toast asks the user to
                // pick a file.
                if (activity.selectedPdfUri != null) {
                    // Launch the Read Activity
                    Intent intent = new Intent(activity, ReadActivity.class)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            .putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI");
                    // The extra is added only when the password is non-null, so it is absent
                    // rather than null otherwise.
                    if (activity.password != null) {
                        intent.putExtra("EXTRA_DECRYPT_PASSWORD", activity.password);
                    }

                    // The URI travels as the intent's data, which is what the read and write grant
                    // flags apply to.
                    intent.setData(activity.selectedPdfUri);

                    activity.startActivity(intent);

                } else {
                    // Posted through runOnUiThread; when called on the UI thread, as click
                    // handlers are, it runs at once.
                    activity.activity.runOnUiThread(new ToastRunnable(activity.activity, "Please select PDF file.", Toast.LENGTH_SHORT));
                }
            }
            break;
            case 0: {
                activity.openPdfPicker();
            }
            break;
            case 3: {
                String filename = activity.fileNameText.getText().toString().trim();
                // The extension is stripped before the suffix is appended, so the suffix is added
                // to the bare name.
                filename = TextHelper.appendSuffix(InputFilenameDialog.stripPdfExtension(filename), "_no_password_");
                InputFilenameDialog inputFilenameDialog = InputFilenameDialog.newInstance(StringResources.getStringResource(activity.activity, R.string.merge_filename_output_dialog_title), filename);
                inputFilenameDialog.isOutputFilename = true;
                inputFilenameDialog.show(activity.getSupportFragmentManager(), "Set filename");
            }
            break;
            case 2: {
                activity.onBackPressed();
            }
            break;
            default: {
                // Any other kind does nothing but log.
                Log.d("CKH_PasswordDecryptActivity", "onClick: llFullScreenLoading()  do notting. just for hide the onclick action");
            }
            break;
        }
    }
}
