package app.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date and time formatting and parsing for the screens. Times are epoch milliseconds; a time zone
 * is given by id or abbreviation ("America/New_York", "EST"); null zone = the device's zone.
 * Reached as DateTimeUtils.x, DateTimeUtils.helper.x or the DateHelper object.
 */
class DateTimeUtils {

    open class DateHelper {

        private fun zone(timeZone: String?): TimeZone =
            if (timeZone.isNullOrEmpty()) TimeZone.getDefault() else TimeZone.getTimeZone(timeZone)

        private fun fmt(millis: Long, pattern: String, timeZone: String? = null): String =
            SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = zone(timeZone) }.format(Date(millis))

        private fun parse(text: String, pattern: String, locale: Locale = Locale.getDefault()): Long? = try {
            SimpleDateFormat(pattern, locale).parse(text)?.time
        } catch (e: ParseException) {
            null
        }

        // ---- formatting with a pattern ----
        @JvmOverloads
        fun format(millis: Long?, pattern: String = "MMM dd, yyyy"): String? = millis?.let { fmt(it, pattern) }
        @JvmOverloads
        fun formatDate(millis: Long?, pattern: String = "MMM dd, yyyy"): String? = format(millis, pattern)
        fun formatWithPattern(millis: Long?, pattern: String): String? = format(millis, pattern)
        fun formatWithPatternOrNull(millis: Long?, pattern: String): String? = format(millis, pattern)
        fun formatMillis(millis: Long, pattern: String): String = fmt(millis, pattern)
        fun formatTimestamp(millis: Long, pattern: String): String = fmt(millis, pattern)
        fun formatCalendarTime(millis: Long, pattern: String): String = fmt(millis, pattern)

        // ---- dates ----
        fun formatMonthDayYear(millis: Long?): String? = format(millis, "MMM dd, yyyy")
        fun formatMonthDayYearShort(millis: Long?): String? = format(millis, "MMM d, yyyy")
        fun formatDayMonthYear(millis: Long?): String? = format(millis, "dd MMM yyyy")
        fun formatDayMonth(millis: Long?): String? = format(millis, "dd MMM")
        fun formatMonthDay(millis: Long?): String? = format(millis, "MMM dd")
        fun formatWeekdayDate(millis: Long?): String? = format(millis, "EEE, dd MMM yyyy")
        fun formatSlashDate(millis: Long?): String? = format(millis, "MM/dd/yyyy")
        fun toDateString(millis: Long?): String? = formatSlashDate(millis)

        // ---- times of day ----
        @JvmOverloads
        fun formatTime(millis: Long?, timeZone: String? = null): String? = millis?.let { fmt(it, "hh:mm a", timeZone) }
        fun formatTimeOfDay(millis: Long?): String? = formatTime(millis)
        fun convertUtcToTime(millis: String): String? = formatTime(millis.toLongOrNull())
        fun formatTimeRange(start: Long?, end: Long?): String = "${formatTime(start)} - ${formatTime(end)}"
        /** Hours and minutes without the AM/PM suffix (see [formatAmPm]). */
        fun formatTimeUpper(millis: Long?, timeZone: String?): String? = millis?.let { fmt(it, "hh:mm", timeZone) }
        fun formatAmPm(millis: Long?, timeZone: String?): String? =
            millis?.let { fmt(it, "a", timeZone).uppercase(Locale.getDefault()) }
        /** Time of day in the zone, followed by the zone's initials, e.g. "10:30 AM EST". */
        fun formatTimeWithZone(millis: Long?, timeZone: String?): String? =
            millis?.let { fmt(it, "hh:mm a", timeZone) + " " + getTimeZoneInitials(timeZone, it) }
        fun formatTimeAndSuffix(millis: Long?, timeZone: String?): String? = formatTimeWithZone(millis, timeZone)
        fun formatTimeWithInitials(millis: Long?, timeZone: String?): String? = formatTimeWithZone(millis, timeZone)
        fun now(): String = fmt(System.currentTimeMillis(), "hh:mm a")

        // ---- date and time in a zone ----
        fun formatDateWithZone(millis: Long?, timeZone: String?): String? = millis?.let { fmt(it, "MMM dd, yyyy", timeZone) }
        fun formatDateTimeWithZone(millis: Long?, timeZone: String?): String? =
            millis?.let { fmt(it, "MMM dd, yyyy hh:mm a", timeZone) }
        /** "Mon, 05 Jun 2023, Morning EST": the date in the zone, the day slot and the zone initials. */
        fun formatWeekdayName(millis: Long?, timeZone: String?, slot: String?): String? = millis?.let {
            fmt(it, "EEE, dd MMM yyyy", timeZone) + ", " + slot.orEmpty().replaceFirstChar { c -> c.uppercaseChar() } +
                    " " + getTimeZoneInitials(timeZone, it)
        }
        fun formatWeekdayInZone(millis: Long?, timeZone: String?, slot: String?): String? = formatWeekdayName(millis, timeZone, slot)

        /** Length of the span from start to end, as "H:mm:ss" (hours not padded). */
        fun formatDuration(start: Long, end: Long): String {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(end - start)
            return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        // ---- time zones ----
        fun getDefaultTimeZoneId(): String = TimeZone.getDefault().id
        @get:JvmName("defaultTimeZoneIdValue")
        val defaultTimeZoneId: String get() = getDefaultTimeZoneId()
        fun getTimeZone(): String = getDefaultTimeZoneId()
        fun getTimeZoneName(): String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        fun getTimeZoneInitials(timeZone: String?): String = zone(timeZone).getDisplayName(false, TimeZone.SHORT)
        /** The zone's initials at that time: the daylight-time ones for a date in daylight saving time. */
        fun getTimeZoneInitials(timeZone: String?, millis: Long?): String =
            zone(timeZone).let { it.getDisplayName(millis != null && it.inDaylightTime(Date(millis)), TimeZone.SHORT) }
        fun getTimeZoneInitialsById(timeZoneId: String?): String = getTimeZoneInitials(timeZoneId)
        fun formatTimeZone(timeZone: String?): String = getTimeZoneInitials(timeZone)
        fun getDefaultTimeZoneInitials(): String = getTimeZoneInitials(null)

        // ---- parsing ----
        /** Picker date "d/M/yyyy" (month 1-based) to millis at local midnight; 0 when unparseable. */
        fun parseSlashDate(date: String): Long = parse(date, "d/M/yyyy") ?: 0L
        /** "dd MMM yyyy hh:mm a z" (the date and time texts of the appointment form) to millis; 0 when unparseable. */
        fun parseDateTime(dateTime: String): Long = parse(dateTime, "dd MMM yyyy hh:mm a z") ?: 0L
        /** A week-day text "EEE MMM dd yyyy HH:mm:ss" (English) to millis. */
        fun parseDateString(date: String): Long? = parse(date, "EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH)
        fun parseCalendar(text: String, pattern: String): Calendar? =
            parse(text, pattern)?.let { Calendar.getInstance().apply { timeInMillis = it } }
        /** A time of day ("h:mm a") as parsed, on 1 Jan 1970, in millis; 0 when unparseable. */
        fun parseTimeOfDay(time: String): Long = parse(time, "h:mm a") ?: 0L

        // ---- calendar arithmetic ----
        fun getStartOfDayMillis(millis: Long, timeZone: TimeZone): Long = Calendar.getInstance(timeZone).apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        /** A picked hour and minute as milliseconds after midnight UTC. */
        fun toMillis(hour: Int, minute: Int): Long = TimeUnit.HOURS.toMillis(hour.toLong()) + TimeUnit.MINUTES.toMillis(minute.toLong())
        fun timeToMillis(hour: Int, minute: Int): Long = toMillis(hour, minute)
        /** A Calendar on today's date at the time of day of [millis]. */
        fun timeOfDayCalendar(millis: Long): Calendar {
            val source = Calendar.getInstance().apply { timeInMillis = millis }
            return Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, source.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
        }
        /** The day of [dateMillis] at the time of day of [startTime] (millis as text). */
        fun addStartTimeToDate(dateMillis: Long, startTime: String): Long {
            val time = Calendar.getInstance().apply { timeInMillis = startTime.toLongOrNull() ?: 0L }
            return Calendar.getInstance().apply {
                timeInMillis = dateMillis
                set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, time.get(Calendar.MINUTE))
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
        /** Milliseconds from now to [end] (millis as text), negative once passed. */
        fun getTimeDifferenceInMillis(end: String): Long = (end.toLongOrNull() ?: 0L) - System.currentTimeMillis()
        /** Milliseconds from now to [end] (millis as text); 0 once passed or unparseable. */
        fun millisUntil(end: String): Long = maxOf(0L, getTimeDifferenceInMillis(end))

        // ---- comparisons with now ----
        fun isFuture(millis: Long): Boolean = millis > System.currentTimeMillis()
        fun isPast(millis: Long): Boolean = millis < System.currentTimeMillis()
        fun isNowOrLater(millis: Long): Boolean = millis >= System.currentTimeMillis()
        fun isBetween(start: Long, end: Long): Boolean = System.currentTimeMillis() in start..end
        fun isCurrentTimeInRange(start: Long, end: Long): Boolean = isBetween(start, end)
        /** Whether the day of [millis] (millis as text) is today or later. */
        fun isTodayOrLater(millis: String): Boolean =
            (millis.toLongOrNull() ?: 0L) >= getStartOfDayMillis(System.currentTimeMillis(), TimeZone.getDefault())
        fun isDateToday(date: Date): Boolean =
            getStartOfDayMillis(date.time, TimeZone.getDefault()) == getStartOfDayMillis(System.currentTimeMillis(), TimeZone.getDefault())
        /** Card expiry "MM/yy": true while the month has not passed. */
        fun isValidExpiryDate(expiry: String): Boolean? {
            val parts = expiry.split("/")
            val month = parts.getOrNull(0)?.toIntOrNull() ?: return null
            val year = parts.getOrNull(1)?.toIntOrNull() ?: return null
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR) % 100
            return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
        }
    }

    companion object : DateHelper() {
        @JvmField val helper: DateHelper = this
    }
}
