/*
 * Shared number formats, a digit pattern, and a helper that looks up a string resource by id.
 */
package app.consent;

import android.content.Context;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

public abstract class StringResources {

    /**
     * "#.00" gives 3.14159 as "3.14" and 0.5 as ".50"; the grouped forms give 1234.5 as
     * "1,234.50".
     */
    public final static DecimalFormat DECIMAL_FORMAT_0 = new DecimalFormat("#.00");
    public final static DecimalFormat DECIMAL_FORMAT_1 = new DecimalFormat("#.000");
    public final static DecimalFormat DECIMAL_FORMAT_2 = new DecimalFormat("#,###,###,##0.00");
    public final static DecimalFormat DECIMAL_FORMAT_3 = new DecimalFormat("#,###,###,##0.000");
    public final static DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("#,###,###,##0");

    /**
     * The pattern matches runs of digits only; the optional group adds nothing to what \d+ already
     * matches.
     */
    public final static Pattern STRING_ONLY_ALPHANUMERIC = Pattern.compile("\\d+(\\d+)?");

    /**
     * The Integer is unboxed for getString, so a null id throws NullPointerException.
     */
    public static String getStringResource(Context context, Integer i) {
        return context.getResources().getString(i);
    }
}
