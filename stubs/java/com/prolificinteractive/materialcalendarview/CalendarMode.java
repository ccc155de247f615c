// Stand-in for material-calendarview 2.x, which no registry here serves: a month or a week per page.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
