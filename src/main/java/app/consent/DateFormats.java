/*
 * Shared date patterns fixed to the US locale, so month names stay in English. SHORT_DATE_FORMAT
 * and DATE_FORMAT_1 use the same pattern. SimpleDateFormat is not synchronized, so threads must
 * not use one instance at the same time.
 */
package app.consent;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DateFormats {

    public final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final static SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public final static SimpleDateFormat DATE_FORMAT_0 = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.US);
    public final static SimpleDateFormat DATE_FORMAT_1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
    public final static SimpleDateFormat DATE_FORMAT_4 = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US);

}
