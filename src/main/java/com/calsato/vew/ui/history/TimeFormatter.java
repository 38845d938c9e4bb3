package com.calsato.vew.ui.history;

import android.content.Context;
import android.text.format.DateFormat;

import org.joda.time.DateTime;

/**
 * The time of day a timeline item was taken, in the device's 12 or 24 hour form.
 */
public class TimeFormatter {

  public static String formatTime(TimelineItem item, Context context) {
    DateTime time = new DateTime(item.getRecord().getStartTime());
    if (DateFormat.is24HourFormat(context)) {
      return time.toString("H:mm");
    }
    return time.toString("h:mma").replace("AM", "am").replace("PM", "pm");
  }
}
