/*
 * Dispatches the extract screen's buttons to ExtractActivity helpers and to the page-selection
 * screen.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.ralsatec.pdfreadertools.ExtractActivity;
import com.ralsatec.pdfreadertools.ExtractSelectPageActivity;

import app.handlers.PdfFileUtils;

/**
 * Buttons of the extract screen: 0 and 1 pick a file, 2 opens it in the reader, 3 extracts all
 * pages, 4 lets the user choose the pages, any other kind goes back.
 */
public final class ExtractClickListener implements View.OnClickListener {

    public final int kind;
    public final ExtractActivity activity;

    public ExtractClickListener(ExtractActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            // Kinds 0 and 1 share the same file picker.
            case 1: {
                ExtractActivity.openFilePicker(activity);
            }
            break;
            case 2: {
                // Opens the URI of the currently chosen PDF in the reader.
                PdfFileUtils.openPdfUri(activity, activity.pdfUri);
            }
            break;
            case 3: {
                ExtractActivity.openExtractResult(activity, true, null);
            }
            break;
            case 4: {
                // One entry per page, none selected; the chosen flags come back to PickFileCallback.
                Intent intent = new Intent(activity, ExtractSelectPageActivity.class);
                // A new boolean array starts all false, so the selection screen opens with no page
                // chosen; its length is totalPages, so each flag stands for one page by index, and
                // ClickHandler returns it under the same extra name.
                intent.putExtra("EXTRA_EXTRACT_PAGE_LIST", new boolean[activity.totalPages]);
                activity.selectPagesLauncher.launch(intent);
            }
            break;
            default: {
                activity.onBackPressed();
            }
            break;
        }
    }
}
