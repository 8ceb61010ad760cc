/*
 * Converts between the server's date strings, the dd/MM/yyyy form shown to users, Date and
 * Calendar values, and second-based timestamps, and decides expiry by comparing those timestamps
 * with the clock. Parsing funnels through the private toDate(pattern, value), which returns null
 * on failure. Callers then either fall back to the current time (parse, parseDate) or hand back
 * the input unchanged (changeFormat, formatDate). Each formatter is created per call with the
 * es-AR locale, so no SimpleDateFormat is shared between threads.
 */
package ar.gob.selrorel.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date parsing and formatting for the server's formats. Timestamps the server sends
 * (consultingApi, creation dates) are in seconds.
 */
public final class DateUtils {

    public static final String SERVER_DATE = "yyyy-MM-dd";
    public static final String DISPLAY_DATE = "dd/MM/yyyy";
    private static final String ISO_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Days before the expiry in which a credential counts as close to expiring.
     */
    private static final int NEAR_EXPIRATION_DAYS = 30;
    /**
     * Driver licences get this longer window instead; see isNearExpiration.
     */
    private static final int DRIVER_LICENSE_NEAR_EXPIRATION_DAYS = 60;

    /**
     * How often the vehicle cards are refreshed in the background.
     */
    private static final long REFRESH_INTERVAL_SECONDS = TimeUnit.HOURS.toSeconds(12);

    private DateUtils() {}

    public static SimpleDateFormat formatter(String pattern) {
        // A fresh instance each time, since SimpleDateFormat keeps mutable parse state; the locale
        // fixes month and weekday names in Spanish.
        return new SimpleDateFormat(pattern, new Locale("es", "AR"));
    }

    /**
     * Parses the value with the pattern; an unparsable value gives the current time.
     */
    public static Calendar parse(String pattern, String value) {
        // Created before parsing, so a failed parse leaves the result at the current time.
        Calendar calendar = Calendar.getInstance();
        Date date = toDate(pattern, value);
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Calendar parseDate(String pattern, String value) {
        return parse(pattern, value);
    }

    public static Calendar parseCalendar(String pattern, String value) {
        return parse(pattern, value);
    }

    /**
     * Parses a server date, with or without time.
     */
    public static Calendar parseDate(String value) {
        Date date = toDate(value);
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        return calendar;
    }

    public static Date toDate(String value) {
        // The full ISO form is tried first because the plain date pattern would also accept the
        // leading yyyy-MM-dd of an ISO string and drop its time.
        Date date = toDate(ISO_DATE, value);
        return date != null ? date : toDate(SERVER_DATE, value);
    }

    private static Date toDate(String pattern, String value) {
        if (value == null) {
            return null;
        }
        SimpleDateFormat format = formatter(pattern);
        // The ISO pattern treats Z as a literal, so the zone must be set to UTC explicitly or the
        // time would be read in the device's zone.
        if (pattern.endsWith("'Z'")) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    public static long toMillis(Calendar calendar) {
        return calendar == null ? 0L : calendar.getTimeInMillis();
    }

    public static String changeFormat(String value, String from, String to) {
        Date date = toDate(from, value);
        // An unparsable input is returned unchanged rather than as null.
        return date == null ? value : formatter(to).format(date);
    }

    public static String convertFormat(String value, String from, String to) {
        return changeFormat(value, from, to);
    }

    public static String formatDate(String value, String from, String to) {
        return changeFormat(value, from, to);
    }

    /**
     * As above, with the target pattern's names (weekday, month) in the given locale.
     */
    public static String formatDate(String value, String from, String to, Locale locale) {
        Date date = toDate(from, value);
        return date == null ? value : new SimpleDateFormat(to, locale).format(date);
    }

    /**
     * A server date (dd/MM/yyyy as shown) written in the given pattern.
     */
    public static String formatDate(String value, String pattern) {
        // Tries the display form first, then the ISO and plain server forms through toDate(value).
        Date date = toDate(DISPLAY_DATE, value);
        if (date == null) {
            date = toDate(value);
        }
        return date == null ? value : formatter(pattern).format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return formatter(pattern).format(new Date(millis));
    }

    public static String formatTimestamp(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * A profile birth date (yyyy-MM-dd) as dd/MM/yyyy.
     */
    public static String convertDate(String value) {
        return changeFormat(value, SERVER_DATE, DISPLAY_DATE);
    }

    public static String getDateAfterHours(String pattern, int hours) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries over into the day, month and year, e.g. 30 hours ahead lands on the
        // next day, six hours later in the clock.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return formatter(pattern).format(calendar.getTime());
    }

    /**
     * Now, in seconds, as the server stamps consultingApi.
     */
    public static Long getCurrentDate() {
        // Integer division truncates: 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 12 hours, which is 43200 seconds.
     */
    public static long getRefreshIntervalSeconds() {
        return REFRESH_INTERVAL_SECONDS;
    }

    public static boolean isPast(long seconds) {
        // The stored seconds are scaled to milliseconds before they are compared with the clock.
        return seconds * 1000 < System.currentTimeMillis();
    }

    public static boolean isExpired(Long seconds) {
        // A missing timestamp counts as expired.
        return seconds == null || isPast(seconds);
    }

    public static boolean isNearExpiration(long seconds, CredentialType type) {
        // Example: an expiry 45 days ahead is near for DRIVER_LICENSE, with its 60-day window, but
        // not for other types, which use 30 days. An expiry already past is never near.
        int days = type == CredentialType.DRIVER_LICENSE ? DRIVER_LICENSE_NEAR_EXPIRATION_DAYS : NEAR_EXPIRATION_DAYS;
        long limit = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days);
        return !isPast(seconds) && seconds * 1000 < limit;
    }

    public static boolean isCloseToExpire(Long seconds, CredentialType type) {
        // Null gives false here, while isExpired gives true for null.
        return seconds != null && isNearExpiration(seconds, type);
    }

    public static boolean isValidDate(String value) {
        // The length check rejects a one-digit day or month, which the parser alone would accept.
        if (value == null || value.length() != DISPLAY_DATE.length()) {
            return false;
        }
        SimpleDateFormat format = formatter(DISPLAY_DATE);
        // Non-lenient parsing rejects out-of-range fields, such as day 31 of a 30-day month,
        // instead of rolling them into the next month.
        format.setLenient(false);
        try {
            return format.parse(value) != null;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getDateFormat() {
        return DISPLAY_DATE;
    }

    public static String getDateMask() {
        return "##/##/####";
    }

    public static String getMaskPlaceholder() {
        return "dd/mm/aaaa";
    }

    public static String getDatePlaceholder() {
        return getMaskPlaceholder();
    }

    public static String getDateSeparator() {
        return "/";
    }
}
