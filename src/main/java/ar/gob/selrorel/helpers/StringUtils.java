/*
 * Static helpers for null-tolerant string tests, input checks and the formats the screens show.
 * Many checks build on isEmpty and isBlank. Several methods only delegate to another one with the
 * same result, for example hasText, hasValue and isValidString. The formatters hand back the
 * input, or a fixed fallback, when it does not have the expected shape.
 */
package ar.gob.selrorel.helpers;

import android.util.Base64;
import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Locale;

/**
 * Null-safe string checks and the formats the screens show (DNI, CUIL, claim numbers).
 */
public final class StringUtils {

    private StringUtils() {}

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isBlank(CharSequence value) {
        // Blank means null or whitespace only after trimming, so " \t" is blank though not empty.
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence value) {
        return !isBlank(value);
    }

    public static boolean hasText(CharSequence value) {
        return isNotBlank(value);
    }

    public static boolean hasValue(CharSequence value) {
        return isNotBlank(value);
    }

    /**
     * A value the server sends for an absent field is null, empty or the literal "null".
     */
    public static boolean isValid(String value) {
        // For example " NULL " is not valid, because its trimmed text equals "null" ignoring case.
        return isNotBlank(value) && !"null".equalsIgnoreCase(value.trim());
    }

    public static boolean isValidString(String value) {
        return isValid(value);
    }

    public static boolean isValidEmail(CharSequence email) {
        return isNotBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidUsername(String username) {
        return username != null && username.trim().matches("\\d{7,11}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    public static boolean isValidUrl(String url) {
        return isNotBlank(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isValidNumber(String value) {
        return value != null && value.trim().matches("\\d+");
    }

    public static boolean isValidPostalCode(String value) {
        // An optional letter, exactly four digits and an optional group of three letters, so both
        // "1425" and "C1425ABC" match but "C1425AB" does not.
        return value != null && value.trim().matches("[A-Za-z]?\\d{4}([A-Za-z]{3})?");
    }

    public static boolean isValidBase64(String value) {
        if (isBlank(value)) {
            return false;
        }
        try {
            // Only whether decoding throws matters; the decoded bytes are discarded.
            Base64.decode(value, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String capitalize(String value) {
        if (isBlank(value)) {
            return value;
        }
        StringBuilder builder = new StringBuilder();
        // Lower-casing first and splitting on whitespace runs turns "JUAN   pérez" into "Juan
        // Pérez", with single spaces between words.
        for (String word : value.trim().toLowerCase(Locale.getDefault()).split("\\s+")) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return builder.toString();
    }

    /**
     * Removes accents and upper-cases, as the ANSES services expect names.
     */
    public static String normalize(String value) {
        if (value == null) {
            return "";
        }
        // NFD splits an accented letter into its base letter and a combining mark, which \p{M}
        // then removes: "José" becomes "JOSE".
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toUpperCase(Locale.getDefault()).trim();
    }

    public static String sanitize(String value) {
        // Each "<" becomes a space before whitespace runs collapse, so "a<b  c" gives "a b c";
        // null gives "".
        return value == null ? "" : value.replace("<", " ").replaceAll("\\s+", " ").trim();
    }

    public static String labeledText(String label, String text) {
        return label + ": " + text;
    }

    public static String[] split(String value, String separator) {
        // Quoting makes characters such as "." or "|" split literally; String.split still drops
        // trailing empty fields, so "a,b," gives two elements.
        return value == null ? new String[]{""} : value.split(java.util.regex.Pattern.quote(separator));
    }

    public static String stripLeadingZeros(String value) {
        // The lookahead keeps a final zero, so "0042" gives "42" and "000" gives "0"; null or ""
        // becomes "" and then "0".
        String stripped = value == null ? "" : value.replaceFirst("^0+(?!$)", "");
        return stripped.isEmpty() ? "0" : stripped;
    }

    /**
     * The DNI is the eight digits in the middle of an eleven digit CUIL; shorter values are
     * already a DNI.
     */
    public static String extractDni(String idNumber) {
        if (idNumber == null) {
            return null;
        }
        String digits = idNumber.replaceAll("\\D", "");
        // For example "20-12345678-9" reduces to the digits "20123456789" and yields "12345678";
        // any other length is returned as bare digits.
        return digits.length() == 11 ? digits.substring(2, 10) : digits;
    }

    /**
     * The barcode of the DNI holds '@'-separated fields; the document number is the fifth.
     */
    public static String parseDni(String barcode) {
        if (barcode == null) {
            return "";
        }
        String[] fields = barcode.split("@");
        // Five or more fields means index 4 exists; otherwise the whole input reduced to its
        // digits is taken as the number.
        if (fields.length > 4) {
            return fields[4].trim();
        }
        return barcode.replaceAll("\\D", "");
    }

    public static String formatCuil(String cuil) {
        if (cuil == null) {
            return null;
        }
        String digits = cuil.replaceAll("\\D", "");
        if (digits.length() != 11) {
            return cuil;
        }
        // For example "20123456789" becomes "20-12345678-9".
        return digits.substring(0, 2) + "-" + digits.substring(2, 10) + "-" + digits.substring(10);
    }

    public static String formatNumber(double number) {
        // In the es-AR locale the grouping separator is '.', and the pattern has no decimals, so
        // 1234567.8 is rounded and shown as "1.234.568".
        DecimalFormat format = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(new Locale("es", "AR")));
        return format.format(number);
    }

    public static String formatNumber(String number) {
        try {
            return formatNumber(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            // Null or non-numeric text, such as "abc", is returned unchanged.
            return number;
        }
    }

    public static String format(double number) {
        return formatNumber(number);
    }

    public static String format(String template, Object... args) {
        // Uses the default locale, unlike formatNumber, which always uses es-AR symbols.
        return String.format(template, args);
    }
}
