/*
 * Builds and trims file names. It can add a minute-resolution timestamp, strip a "pdf" ending,
 * shorten long names, and add a three-letter extension when one is missing.
 */
package app.consent;

import android.util.Log;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class FileNames {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.US);
    public static final String TAG = "CKH_" + FileNames.class.getSimpleName();

    public static String buildTimestampedFilename(String baseName, String extension) {
        // For base "scan_" and extension "pdf" the result is "scan_" plus "yyyy-MM-dd_HHmm" of the
        // current time plus ".pdf".
        return new StringBuilder(baseName).append(DATE_FORMAT.format(new Date())).append(".").append(extension).toString();
    }

    public static String stripPdfExtension(String filename) {
        String filetype = "pdf";
        Log.d(TAG, "getFilenameWithoutFileType  in : filename=" + filename + "  filetype=" + filetype);
        String lowerFileType = filetype.toLowerCase();
        // The check ignores case and does not include the dot, so "report.PDF" becomes "report."
        // and then "report", and "xpdf" becomes "x".
        if (filename.toLowerCase().endsWith(lowerFileType)) {
            filename = filename.substring(0, filename.length() - 3);
        }
        if (filename.endsWith(".")) filename = filename.substring(0, filename.length() - 1);

        Log.d(TAG, "getFilenameWithoutFileType  out : filename=" + filename + "  filetype=" + filetype);
        return filename;
    }

    public static String shortenName(String pdfName) {
        if (pdfName.length() > 50) {
            // Names over 50 characters keep their first and last 20 characters around "...", so
            // any longer name becomes 43 characters long.
            pdfName = pdfName.substring(0, 20) + "..." + pdfName.substring(pdfName.length() - 20);
        }
        return pdfName;
    }

    public static String formatFilenameWithFileType(String filename, String filetype) {
        Log.d(TAG, "formatFilenameWithFileType  in : filename=" + filename + "  filetype=" + filetype);
        // Short names always get the type appended, with a dot added when missing: "ab" becomes
        // "ab.pdf". Longer names are compared only on their last three characters, ignoring case,
        // so "a.PDF" stays as it is.
        if (filename.length() < 4) {
            if (!filename.endsWith(".")) filename = filename + ".";
            filename = filename + filetype;
        } else {
            // Only the last three characters are compared with the file type
            int lenStr = filename.length();
            String substr = filename.substring(lenStr - 3, lenStr);
            if (!substr.equalsIgnoreCase(filetype)) {
                if (!filename.endsWith(".")) filename = filename + ".";
                filename = filename + filetype;
            }
        }

        Log.d(TAG, "formatFilenameWithFileType  out : filename=" + filename + "  filetype=" + filetype);
        return filename;
    }
}
