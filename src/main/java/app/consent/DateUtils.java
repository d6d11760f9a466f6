/*
 * Date helpers built on Joda-Time. One formats a millisecond timestamp as text in the device's
 * current locale. The other counts whole days from a timestamp to now.
 */
package app.consent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public abstract class DateUtils {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.US);

    /**
     * The output puts the time first, then the day, the abbreviated month name in the current
     * locale, and the year.
     */
    public static String formatDateTime(long timestamp) {
        DateTime dt = new DateTime(timestamp);
        Locale currentLocale = Locale.getDefault();

        String pattern_11 = "HH:mm. dd MMM, yyyy";
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern_11);

        // Rebuild the formatter for the current locale when it differs
        Locale formatterLocale = formatter.getLocale();
        if (currentLocale != formatterLocale && (currentLocale == null || !currentLocale.equals(formatterLocale))) {
            formatter = formatter.withLocale(currentLocale);
        }

        String parsedDate = formatter.print(dt);

        return parsedDate;
    }

    public static int daysBetween(long timeStamp) {
        DateTime dateStart = new DateTime(timeStamp);
        DateTime dateEnd = new DateTime();
        // Falls back to the ISO chronology in the default zone
        Chronology chronology = dateStart.getChronology();
        if (chronology == null) {
            chronology = ISOChronology.getInstance(DateTimeZone.getDefault());
        }
        // getDifference(end, start) gives end minus start in whole days, truncated. A timestamp 36
        // hours old gives 1, one under 24 hours old gives 0, and a future one gives a negative
        // count.
        int days = Days.days(DurationFieldType.days().getField(chronology).getDifference(dateEnd.getMillis(), dateStart.getMillis())).getDays();
        return days;
    }
}
