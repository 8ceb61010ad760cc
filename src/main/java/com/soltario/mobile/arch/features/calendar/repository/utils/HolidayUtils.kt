/*
 * Declares an empty holiday utility class with no members or behaviour.
 */
package com.soltario.mobile.arch.features.calendar.repository.utils

class HolidayUtils
