/*
 * Callback that receives the filename a user confirmed in the filename dialog.
 */
package app.dialog;

public interface FilenameListener {
    void onFilenameEntered(String str);
}
