package app.datetime

/** The date helper as an object; the same members as [DateTimeUtils]. */
object DateHelper : DateTimeUtils.DateHelper()
