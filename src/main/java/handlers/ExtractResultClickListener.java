/*
 * Maps the result screen's buttons to back navigation, a clipboard copy and a file-name dialog,
 * using the text that the activity reports as selected.
 */
package handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.ralsatec.pdfreadertools.ExtractResultActivity;
import com.ralsatec.pdfreadertools.R;

import app.consent.FileNames;
import app.consent.StringResources;
import app.dialog.InputFilenameDialog;
import app.handlers.PdfFileUtils;

/**
 * Buttons of the extract result screen: 0 goes back, 1 copies the text, 2 asks for a file name to
 * save it as .txt; any other kind swallows the click.
 */
public final class ExtractResultClickListener implements View.OnClickListener {

    public final int kind;
    public final ExtractResultActivity activity;

    public ExtractResultClickListener(ExtractResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                activity.onBackPressed();
            }
            break;
            case 1: {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Replaces the clipboard's primary clip with plain text labelled Extract Text,
                // taken from getSelectedText.
                clipboard.setPrimaryClip(ClipData.newPlainText("Extract Text", activity.getSelectedText()));
            }
            break;
            case 2: {
                // The proposed name is the PDF's name without .pdf.
                String filename = FileNames.stripPdfExtension(PdfFileUtils.queryFileInfo(activity.getContentResolver(), activity.pdfUri).name);
                // The dialog opens with the stripped name filled in and the merge dialog's title
                // string, and is shown through the support fragment manager with the tag Set
                // filename.
                InputFilenameDialog inputFilenameDialog = InputFilenameDialog.newInstance(StringResources.getStringResource(activity, R.string.merge_filename_output_dialog_title), filename);
                inputFilenameDialog.show(activity.getSupportFragmentManager(), "Set filename");
            }
            break;
            default: {
                // Only logs, so a click on the full-screen loading layer is consumed and does
                // nothing else.
                Log.d("CKH_ExtractResultActivity", "onClick: llFullScreenLoading()  do notting. just for hide the onclick action");
            }
            break;
        }
    }
}
