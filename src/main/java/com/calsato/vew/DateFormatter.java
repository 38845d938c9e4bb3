package com.calsato.vew;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.a.a_2;
import org.joda.time.b_2;

public class DateFormatter {

  public static String formatFirstOfMonth(int month, int year) {
    // The day is fixed to the 1st twice: in the constructor and as a literal in the pattern.
    String format = "YYYY-MM-01";
    return new org.joda.time.l(year, month, 1).a(format);
  }

  // Display joda DateTime based on value for timestamp
  public static String formatDateTime(long timestamp, Context context) {
    a_2 dateTime = new b_2(timestamp);
    String result;
    // The device's 12/24-hour setting picks the pattern. In 12-hour mode the marker follows the
    // minutes with no space and is lowercased.
    if (DateFormat.is24HourFormat(context)) {
      result = dateTime.a("MMMMM d, yyyy, H:mm");
    } else {
      String format = "MMMMM d, yyyy, h:mma";
      result = dateTime.a(format).replace("AM", "am").replace("PM", "pm");
    }

    return result;
  }
}
