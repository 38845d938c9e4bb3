/*
 * Wraps a calendar widget for picking one day of the footer's date filter. Whenever a date
 * changes, the calendar posts a DatePickerState holding a joda LocalDate. inflate sets the
 * calendar up and must run before getCalendarId or setDateRange, which both use the calendar
 * field. setDateRange bounds the calendar, then moves to the current date and selects it.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.ViewStub;

import com.ralbefen.architecture.LifecycleEventBus;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DateFormatSymbols;
import java.util.Locale;

import org.joda.time.LocalDate;

class DateFilterSubView {

  private LifecycleEventBus eventBus;
  private MaterialCalendarView calendarView;

  DateFilterSubView(LifecycleEventBus eventBus) {
    this.eventBus = eventBus;
  }

  void inflate(ViewStub stub) {
    calendarView = (MaterialCalendarView) stub.inflate();
    calendarView.setOnDateChangedListener((widget, date, selected) -> {
      // The calendar counts months from 0 and joda from 1, here and in toCalendarDay.
      LocalDate day = new LocalDate(date.getYear(), date.getMonth() + 1, date.getDay());
      this.eventBus.post(FooterView.FooterAction.class, new FooterView.DatePickerState(day));
    });
    // week days are shown by their first letter only
    calendarView.setWeekDayFormatter((dayOfWeek) ->
        new DateFormatSymbols(Locale.getDefault()).getShortWeekdays()[dayOfWeek].charAt(0) + ""
    );
  }

  int getCalendarId() {
    return calendarView.getId();
  }

  void setDateRange(LocalDate startDate, LocalDate endDate, LocalDate currDate) {
    // The minimum and maximum are committed together before currDate is shown and selected.
    MaterialCalendarView.StateBuilder editor = calendarView.state().edit();
    editor.setMaximumDate(toCalendarDay(endDate));
    editor.setMinimumDate(toCalendarDay(startDate));
    editor.commit();
    calendarView.setCurrentDate(toCalendarDay(currDate));
    calendarView.invalidateDecorators();
    calendarView.setDateSelected(toCalendarDay(currDate), true);
  }

  private CalendarDay toCalendarDay(LocalDate day) {
    // Converts a joda date to the calendar's form; for example, month 3 becomes 2.
    return CalendarDay.from(
        day.getYear(),
        day.getMonthOfYear() - 1,
        day.getDayOfMonth()
    );
  }

}
