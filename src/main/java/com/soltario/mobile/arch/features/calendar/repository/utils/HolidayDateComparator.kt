/*
 * Orders holiday entries chronologically by comparing their dates.
 */
package com.soltario.mobile.arch.features.calendar.repository.utils

import com.soltario.mobile.arch.features.calendar.domain.model.HolidayCalendar

class HolidayDateComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both arguments are cast to HolidayCalendar, so sorting any other element type throws
        // ClassCastException.
        return compareValues((o1 as HolidayCalendar).date, (o2 as HolidayCalendar).date)
    }
}
