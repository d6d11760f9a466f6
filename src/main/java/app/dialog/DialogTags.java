/*
 * Holds only a log tag, built from the class's simple name.
 */
package app.dialog;

public final class DialogTags {
    public static final String TAG = "MNO_" + DialogTags.class.getSimpleName();
}
