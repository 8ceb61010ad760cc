package com.soltario.mobile.arch.app

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Stores utils to provide date formatters across the application
 */
object DateFormatter {

    /**
     * Formats on dd/MM/yyyy.
     */
    fun formatDateTime(date: DateTime): String {
        return DateTimeFormat.forPattern("dd/MM/yyyy").print(date)
    }


    /**
     * Format local date time with expected format.
     */
    fun formatLocalDateTime(date: LocalDateTime, format: String): String{
        return DateTimeFormat.forPattern(format).print(date)
    }

    /**
     * Input and output use the device default locale and time zone, so only the pattern changes,
     * e.g. "2021-03-05" with yyyy-MM-dd to dd/MM/yyyy gives "05/03/2021". A string that does not
     * match formatIn makes parse throw.
     */
    fun convertDateFormat(date: String, formatIn: String, formatOut: String): String {
        val locale = Locale.getDefault()
        val timeZoneIn = TimeZone.getDefault()
        val timeZoneOut = TimeZone.getDefault()
        val simpleDateFormatIn = SimpleDateFormat(formatIn, locale)
        simpleDateFormatIn.timeZone = timeZoneIn
        val simpleDateFormatOut = SimpleDateFormat(formatOut, locale)
        simpleDateFormatOut.timeZone = timeZoneOut

        val dateIn : Date = simpleDateFormatIn.parse(date)
        return simpleDateFormatOut.format(dateIn)
    }

    fun formatDateWithMonths(date: String): String {
        val localDate = LocalDate.parse(date, ISODateTimeFormat.date())
        // Day is padded to two digits, so 5 becomes "05".
        val day = localDate.dayOfMonth.toString().padStart(2, '0')

        // Month abbreviations are upper-cased with the root locale so the result does not vary
        // with the device language.
        val esMonth = localDate.toString("MMM", Locale("es")).uppercase(Locale.ROOT)
        val enMonth = localDate.toString("MMM", java.util.Locale.ENGLISH).uppercase(Locale.ROOT)
        val year = localDate.year
        // Result looks like "05 MAR / MAR 2021"; the Spanish abbreviation comes first and the
        // English one second.
        return "$day $esMonth / $enMonth $year"
    }

    /**
     * Formats an string with iso8601 date to the expected format.
     * @param date Date in ISO 8601 format.
     * @param format Expected format. By default output will be dd/MM/yyy.
     * @return Formatted date.
     */
    fun formatInputDate(date: String, format: String? = null): String {
        val parsedDate = parseLocalDateTime(date)
        // The fallback pattern has three y letters; Joda prints the full year for it, so 2021
        // stays "2021".
        return formatLocalDateTime(parsedDate, format ?: "dd/MM/yyy")
    }

    /**
     * Parses an ISO 8601 date string into a [LocalDateTime].
     */
    fun parseLocalDateTime(inputDate: String): LocalDateTime{
        // DateTime parses the ISO string and converts it to the default zone before the zone is
        // dropped, so an offset in the input shifts the local time.
        return LocalDateTime(DateTime(inputDate))
    }
}

// Extension forms of the formatters above, as the credential factories call them.
fun String.convertDateFormat(formatIn: String, formatOut: String): String =
    DateFormatter.convertDateFormat(this, formatIn, formatOut)

fun String.formatInputDate(format: String?): String = DateFormatter.formatInputDate(this, format)

fun LocalDateTime.formatLocalDateTime(format: String): String = DateFormatter.formatLocalDateTime(this, format)

fun String.parseLocalDateTime(): LocalDateTime = DateFormatter.parseLocalDateTime(this)
