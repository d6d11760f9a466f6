package app.consent;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.format.a_2;

import app.time.chrono.ChronologyRef;
import app.time.format.DateFormatter;

public abstract class DateUtils {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy, HH:mm", Locale.US);

    public static String formatDateTime(long timestamp) {
        DateTime dt = new DateTime(timestamp);
        Locale currentLocale = Locale.getDefault();

        String pattern_11 = "HH:mm. dd MMM, yyyy";
        DateFormatter formatter = a_2.a(pattern_11);

        // Rebuild the formatter for the current locale when it differs
        Locale formatterLocale = formatter.locale;
        // The identity check covers two nulls; the formatter is rebuilt only when the locale
        // really differs, and every other setting is kept.
        if (currentLocale != formatterLocale && (currentLocale == null || !currentLocale.equals(formatterLocale))) {
            formatter = new DateFormatter(formatter.printer, formatter.parser, currentLocale, formatter.offsetParsed,
                    formatter.zone, formatter.chronology, formatter.pivotYear, formatter.defaultYear);
        }

        // DateTime(long) uses the default time zone, so the output follows the device zone.
        String parsedDate = formatter.print(dt);

        return parsedDate;
    }

    public static int daysBetween(long timeStamp) {
        // Both ends use the default zone; the end is always the current moment.
        DateTime dateStart = new DateTime(timeStamp);
        DateTime dateEnd = new DateTime();
        // Falls back to the ISO chronology in the default zone
        ChronologyRef chronology = dateStart.a();
        if (chronology == null) {
            chronology = ISOChronology.Q(DateTimeZone.e());
        }
        int days = Days.b(DurationFieldType.L.a(chronology).c(dateEnd.c(), dateStart.c())).a();
        return days;
    }
}
