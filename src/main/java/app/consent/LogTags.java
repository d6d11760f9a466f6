/*
 * Holds a log tag of "CKH_" plus this class's simple name.
 */
package app.consent;

public abstract class LogTags {

    public static final String TAG = "CKH_" + LogTags.class.getSimpleName();

}
