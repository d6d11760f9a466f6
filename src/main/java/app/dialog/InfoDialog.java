/*
 * Builds and shows a non-cancelable document-properties dialog. createDialog must run first: it
 * creates the Dialog, sizes its window and caches every TextView. showInfo then fills those views
 * and shows the dialog. Metadata that is null becomes "N/A", long text is cut by truncate, and
 * both dates pass through formatPdfDate. show does the same work but then puts back the dates
 * exactly as passed.
 */
package app.dialog;

import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.core.DialogClickListener;
import app.core.HostActivity;

import com.ralsatec.pdfreadertools.R;

public final class InfoDialog {
    /**
     * Null until createDialog runs. showInfo and show dereference this field and the views below,
     * so calling either one first throws NullPointerException.
     */
    public Dialog dialog = null;


    public TextView titleView = null;

    public TextView filenameView = null;
    public TextView fileSizeView = null;
    public TextView authorView = null;
    public TextView subjectView = null;
    public TextView keywordsView = null;
    public TextView creatorView = null;
    public TextView producerView = null;
    public TextView creationDateView = null;
    public TextView lastModifiedView = null;


    public final void createDialog(HostActivity context, String title) {

        dialog = new Dialog(context);
        // Requesting a window feature has to happen before setContentView, so this call must stay
        // ahead of it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_infomation);

        // Copies the current window attributes and overrides only size and gravity: the dialog
        // spans the full width and is only as tall as its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;


        dialog.getWindow().setAttributes(layoutParams);
        titleView = dialog.findViewById(R.id.tv_info_dialog_title);
        filenameView = dialog.findViewById(R.id.tv_dialog_info_filename);
        fileSizeView = dialog.findViewById(R.id.tv_dialog_info_file_size);
        authorView = dialog.findViewById(R.id.tv_dialog_info_author);
        subjectView = dialog.findViewById(R.id.tv_dialog_info_subject);
        keywordsView = dialog.findViewById(R.id.tv_dialog_info_keywords);
        creatorView = dialog.findViewById(R.id.tv_dialog_info_creator);
        producerView = dialog.findViewById(R.id.tv_dialog_info_producer);
        creationDateView = dialog.findViewById(R.id.tv_dialog_info_creation_date);
        lastModifiedView = dialog.findViewById(R.id.tv_dialog_info_last_modify_date);

        titleView.setText(title);

        Button ok = dialog.findViewById(R.id.bt_info_ok);
        // Code 3 and this instance go to DialogClickListener, which handles the OK tap.
        ok.setOnClickListener(new DialogClickListener(3, this));
        Log.d("d", "MyInfoDialog.createDialog()  end");
    }

    public final void showInfo(String filename,
                  String filesize,
                  String author,
                  String subject,
                  String keywords,
                  String creator,
                  String producer,
                  String creationDate,
                  String lastModifyDate) {


        // Only the text fields are replaced with "N/A". filesize is shown exactly as given.
        String authorValue = (author == null) ? "N/A" : author;
        String subjectValue = (subject == null) ? "N/A" : subject;
        String keywordsValue = (keywords == null) ? "N/A" : keywords;
        String creatorValue = (creator == null) ? "N/A" : creator;
        String producerValue = (producer == null) ? "N/A" : producer;
        // Filenames keep up to 50 characters and the other text fields up to 20. For example, a
        // 60-character name becomes 49 characters plus "...".
        String truncate = truncate(50, (filename == null) ? "N/A" : filename);
        String truncate2 = truncate(20, authorValue);
        String truncate3 = truncate(20, subjectValue);
        String truncate4 = truncate(20, keywordsValue);
        String truncate5 = truncate(20, creatorValue);
        String truncate6 = truncate(20, producerValue);


        filenameView.setText(truncate);
        fileSizeView.setText(filesize);
        authorView.setText(truncate2);
        subjectView.setText(truncate3);
        keywordsView.setText(truncate4);
        creatorView.setText(truncate5);
        producerView.setText(truncate6);
        creationDateView.setText(formatPdfDate(creationDate));
        lastModifiedView.setText(formatPdfDate(lastModifyDate));

        // Each call refills the same cached views, so the dialog can be shown again with different
        // data.
        dialog.show();
    }

    /**
     * As showInfo, but the dates are shown as given: the caller passes them already formatted.
     */
    public final void show(String filename, String filesize, String author, String subject, String keywords,
                           String creator, String producer, String creationDate, String lastModifyDate) {
        showInfo(filename, filesize, author, subject, keywords, creator, producer, creationDate, lastModifyDate);
        // showInfo has already shown the dialog, so these calls update it while it is visible.
        creationDateView.setText(creationDate);
        lastModifiedView.setText(lastModifyDate);
    }

    /**
     * Removes every "D" and ":", then cuts at the first "+" and after that at the first "-", but
     * only when the sign is past position 0. For example, "D:1234:56+07" becomes "123456+07" and
     * then "123456". A null input throws inside the try and is returned unchanged, so the result
     * is null.
     */
    public static String formatPdfDate(String str) {
        try {
            String replace = str.replace("D", "");
            String replace2 = replace.replace(":", "");
            int indexOf = replace2.indexOf("+");
            if (indexOf > 0) {
                replace2 = replace2.substring(0, indexOf);
            }
            int indexOf2 = replace2.indexOf("-");
            return indexOf2 > 0 ? replace2.substring(0, indexOf2) : replace2;
        } catch (Exception e) {
            Log.d("d", "modifyDate: exception " + e.getMessage());
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Text of at most i characters is returned as is. Longer text keeps i-1 characters plus "...":
     * with i=20, a 25-character string becomes 19 characters plus "...", 22 in all. A null str
     * throws, which showInfo avoids by substituting "N/A" first.
     */
    public static String truncate(int i, String str) {
        if (str.length() <= i) {
            return str;
        }
        return str.substring(0, i - 1) + "...";
    }
}
