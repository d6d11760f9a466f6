/*
 * Holds stateless static helpers for PDF screens. One opens a URI in ReadActivity, or shows a
 * toast when the URI is missing. Another finds an item's position in a merge list. A third shows a
 * dialog with a list item's file size and document metadata. The last reads a content URI's
 * display name and size through OpenableColumns. None of them share state apart from the log tag.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.consent.StringResources;
import app.core.HostActivity;
import app.dialog.InfoDialog;
import app.model.UriNamePair;
import app.pdf.model.MergeItem;
import app.pdf.model.PdfInfo;
import app.pdf.model.PdfListItem;

import com.ralsatec.pdfreadertools.R;
import com.ralsatec.pdfreadertools.ReadActivity;

import java.util.List;

public final class PdfFileUtils {

    public static final String TAG = "CKH_" + PdfFileUtils.class.getSimpleName();

    /**
     * For a non-null URI, the reader is started with the URI as its data, so the grant flags cover
     * it, plus the COMMAND extra. For null, a long toast shows a string resource instead.
     */
    public static void openPdfUri(@NonNull HostActivity activity, @Nullable Uri uri) {
        if (uri != null) {
            // Launch the Read Activity
            Intent intent = new Intent(activity, ReadActivity.class)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra("COMMAND", "COMMAND_FILE_CHOOSER_URI")
                    .setData(uri);

            activity.startActivity(intent);

        } else {
            Toast.makeText(activity, StringResources.getStringResource(activity, R.string.not_select_file_before_open), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Depends on List.indexOf and therefore on MergeItem.equals. It returns the first matching
     * position when an item appears twice, and -1 when there is no match.
     */
    public static int indexOfMergeItem(List<MergeItem> mergeItems, MergeItem targetItem) {

        Log.d(TAG, "mergeItemAtOrder() START");

        int position = mergeItems.indexOf(targetItem);
        String message = "mergeItemAtOrder() item not found so return -1";
        if (position >= 0) {
            message = "mergeItemAtOrder() found item at position=" + position;
        }
        Log.d(TAG, message);
        return position;
    }

    public static void showFileInfo(@NonNull HostActivity activity, @Nullable PdfListItem pdfListItem) {

        Log.d(TAG, "showFileInfo(PdfHistoryListItem) : ");

        // A null item and an item with isFormUrl set both end with a toast and no dialog.
        if (pdfListItem == null) {
            Toast.makeText(activity.getBaseContext(), "No PDF file.", Toast.LENGTH_LONG).show();
            return;
        } else if (pdfListItem.isFormUrl) {
            Toast.makeText(activity.getBaseContext(), "Not local file, Can not get information.", Toast.LENGTH_LONG).show();
            return;
        }

        // update fileSize
        String size = StringResources.WHOLE_NUMBER_FORMAT.format(pdfListItem.fileSizeKb) + " KB";

        // The metadata fields passed to showInfo come from this PdfInfo, so their order must match
        // showInfo's parameter order.
        PdfInfo info = new PdfInfo(pdfListItem.info);

        String docTitle = StringResources.getStringResource(activity.getBaseContext(), R.string.dialog_info_title);
        final InfoDialog infoDialog = new InfoDialog();
        infoDialog.createDialog(activity, docTitle);

        infoDialog.showInfo(
                pdfListItem.filename,
                size,
                info.author,
                info.subject,
                info.keywords,
                info.creator,
                info.producer,
                info.creationDate,
                info.modDate
        );
    }

    /**
     * Returns the document's display name and its size in bytes. The URI must be queryable and
     * yield a row, because a null cursor, an empty cursor or a missing column makes the getters
     * below throw.
     */
    public static UriNamePair queryFileInfo(@NonNull ContentResolver contentResolver, @NonNull Uri uri) {
        // The query, since it only applies to a single document, will only return
        // one row. There's no need to filter, sort, or select fields, since we want
        // all fields for one document.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);

        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

        cursor.moveToFirst();
        String displayName = cursor.getString(nameIndex);
        long fileSize = cursor.getLong(sizeIndex);
        cursor.close();

        // The size taken from OpenableColumns.SIZE is in bytes, not KB.
        UriNamePair uriNamePair = new UriNamePair();
        uriNamePair.name = displayName;
        uriNamePair.size = fileSize;

        return uriNamePair;
    }
}
