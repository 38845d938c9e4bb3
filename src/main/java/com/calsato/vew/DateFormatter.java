/*
 * Formats dates for display: a first-of-month string for a given month and year, and a timestamp
 * rendered in the device's 12- or 24-hour clock style.
 */
package com.calsato.vew;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.base.AbstractDateTime;
import org.joda.time.DateTime;

public class DateFormatter {

  public static String formatFirstOfMonth(int month, int year) {
    String format = "YYYY-MM-01";
    // Month is 1-based, and Joda's LocalDate constructor throws for a month outside 1 to 12, so
    // the "01" day in the pattern always matches the real day.
    return new org.joda.time.LocalDate(year, month, 1).toString(format);
  }

  // Display joda DateTime based on value for timestamp
  public static String formatDateTime(long timestamp, Context context) {
    AbstractDateTime dateTime = new DateTime(timestamp);
    String result;
    if (DateFormat.is24HourFormat(context)) {
      result = dateTime.toString("MMMMM d, yyyy, H:mm");
    } else {
      String format = "MMMMM d, yyyy, h:mma";
      // The "a" field gives the half-day marker, and the replace calls turn only the exact strings
      // "AM" and "PM" into lower case.
      result = dateTime.toString(format).replace("AM", "am").replace("PM", "pm");
    }

    return result;
  }
}
