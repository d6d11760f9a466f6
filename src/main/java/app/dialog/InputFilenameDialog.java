/*
 * A dialog fragment that asks the user for a filename. newInstance stores the title and an initial
 * name in the arguments. onAttach requires the host to be a FilenameListener. onCreateDialog
 * builds an AlertDialog with an edit field prefilled from the arguments, and its OK and Cancel
 * buttons are handled by FilenameDialogClickListener. Two static helpers remove or add a pdf
 * extension on a name.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;


import androidx.appcompat.app.AlertController;
import androidx.fragment.app.DialogFragment;
import app.consent.StringResources;

import com.ralsatec.pdfreadertools.R;
import androidx.appcompat.app.AlertDialog;

public class InputFilenameDialog extends DialogFragment {
    public static final String TAG;


    /**
     * The attached host, cast in onAttach. It is also cast to Context for string lookups and for
     * the empty-name toast.
     */
    public FilenameListener listener;
    public boolean isOutputFilename;

    /**
     * Null until onCreateDialog assigns it. The OK handler reads the name from it.
     */
    public EditText filenameInput = null;

    static {
        TAG = "MNO_" + InputFilenameDialog.class.getSimpleName();
    }

    /**
     * Both values are read back with toString in onCreateDialog, so neither may be null.
     */
    public static InputFilenameDialog newInstance(String title, String initFilename) {

        Log.d(TAG, "MyInputFilenameDialog.newInstance()  title:" + title);

        InputFilenameDialog fragment = new InputFilenameDialog();

        Bundle arg = new Bundle();
        arg.putString("title", title);
        arg.putString("filename", initFilename);
        fragment.setArguments(arg);

        return fragment;
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);


        try {
            // A host that is not a FilenameListener fails the attach with a ClassCastException
            // that carries the host's description.
            this.listener = (FilenameListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + "must implement ExampleDialogListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup) {

        Log.d(TAG, "MyCustomInfomationDialog.onCreateView()  start");

        // Inflated without a parent. filenameInput is not looked up in this view.
        View v = inflater.inflate(R.layout.dialog_input_filename, null);

        Log.d(TAG, "MyInputPasswordDialogListener.onCreateView()  end");
        return v;
    }

    /**
     * Builds the dialog around a freshly inflated layout. getActivity() must be non-null here, or the inflater
     * call throws. filenameInput is taken from this view, so that is the field the OK handler
     * reads.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        r(savedInstanceState);

        Log.d(TAG, "MyInputFilenameDialog.onCreateDialog()  start");


        String title = this.mArguments.get("title").toString();
        String filename = this.mArguments.get("filename").toString();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_input_filename, null);
        builder.setView(view);

        builder.setTitle(title);

        // Button labels are resolved through the listener cast to Context, so onAttach must
        // already have run.
        String negativeButtonText = StringResources.getStringResource((Context) listener, R.string.btn_name_cancel);

        // Action 1 only dismisses. Action 0, used for OK, validates the name and forwards it.
        FilenameDialogClickListener cancelListener = new FilenameDialogClickListener(this, 1);
        // The button labels and listeners are written straight into the builder's AlertParams, and
        // create() reads them when it builds the dialog.
        AlertController.AlertParams params = builder.P;
        params.negativeButtonText = negativeButtonText;
        params.negativeButtonListener = cancelListener;


        String positiveButtonText = StringResources.getStringResource((Context) listener, R.string.btn_name_ok);

        FilenameDialogClickListener okListener = new FilenameDialogClickListener(this, 0);
        params.positiveButtonText = positiveButtonText;
        params.positiveButtonListener = okListener;


        this.filenameInput = view.findViewById(R.id.et_dialog_input_filename_filename);
        // Prefills the field with the initial name so the user can edit it.
        filenameInput.setText(filename);

        Log.d(TAG, "MyInputFilenameDialog.onCreateDialog()  end");

        return builder.create();
    }

    /**
     * Removes a trailing "pdf" in any case, then one trailing dot. For example, "Report.PDF"
     * becomes "Report." and then "Report". "notapdf" becomes "nota", because no dot is required
     * before "pdf". "x." becomes "x".
     */
    public static String stripPdfExtension(String filename) {

        if (filename.toLowerCase().endsWith("pdf".toLowerCase())) {

            int n = 3;
            int len = filename.length();
            String newStr = filename.substring(0, len - n);
            filename = newStr;
        }


        if (filename.endsWith(".")) {
            filename = filename.substring(0, filename.length() - 1);
        }
        return filename;
    }

    /**
     * Appends ".pdf" unless the name already ends with it in any case. A name ending in "." gets
     * only "pdf". For example, "a" becomes "a.pdf", "a." becomes "a.pdf", and "a.PDF" is returned
     * unchanged.
     */
    public static String ensurePdfExtension(String filename) {

        String s = ".pdf";

        if (filename.toLowerCase().endsWith(s.toLowerCase())) {

        } else {

            if (filename.endsWith(".")) {

                filename = filename + "pdf";
            } else {
                String newStr = filename + s;

                filename = newStr;
            }
        }
        return filename;
    }
}
