/*
 * A calendar decorator that marks a fixed set of days. shouldDecorate tests each day against the
 * set, and decorate adds one dot span of the chosen colour and radius.
 */
package com.renrira.ssms.onlinelecture.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Puts a dot of the given colour under every day of the collection.
 */
public class DotSpanDecorator implements DayViewDecorator {

    private final Set<CalendarDay> dates;
    private final int color;
    private float dotRadius = 5;

    public DotSpanDecorator(Collection<CalendarDay> dates, int color) {
        // Copying into a HashSet makes each lookup constant time and keeps later changes to the
        // caller's collection out; duplicate days collapse into one.
        this.dates = new HashSet<>(dates);
        this.color = color;
    }

    /**
     * The radius is read in decorate, so a new value reaches only spans created afterwards.
     */
    public void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new DotSpan(dotRadius, color));
    }
}
