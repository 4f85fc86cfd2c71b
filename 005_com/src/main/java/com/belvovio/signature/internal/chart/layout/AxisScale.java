/*
 * Holds one axis's scale settings (visibility, bounds, major and minor units, cross value, display
 * unit and plot extents) as public, mutable long fields. One constructor takes the numbers as
 * given. The other resolves each string through Formula2.parseValue, passing the same parms
 * dictionary and ns formula list to every call, so all values are read against one shared context.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;

class AxisScale {

    public boolean visible;

    public long minValue;

    public long maxValue;

    public long majorUnit;

    public long minorUnit;

    public long crossValue;

    public long displayUnit;
    /**
     * Plot minimum and maximum held together in one LongPair; both constructors assign it.
     */
    public LongPair extents;

    public AxisScale(
            boolean visible,
            long min,
            long max,
            long major,
            long minor,
            long cross,
            long displayUnit,
            long plotMin,
            long plotMax) {
        this.visible = visible;
        this.minValue = min;
        this.maxValue = max;
        this.majorUnit = major;
        this.minorUnit = minor;
        this.crossValue = cross;
        this.displayUnit = displayUnit;
        this.extents = new LongPair(plotMin, plotMax);
    }

    public AxisScale(
            boolean visible,
            String min,
            String max,
            String major,
            String minor,
            String cross,
            String displayUnit,
            String plotMin,
            String plotMax,
            Dictionary2<String, Integer> parms,
            GenericList<Formula> ns) {
        this.visible = visible;
        this.minValue = Formula2.parseValue(min, parms, ns);
        this.maxValue = Formula2.parseValue(max, parms, ns);
        this.majorUnit = Formula2.parseValue(major, parms, ns);
        this.minorUnit = Formula2.parseValue(minor, parms, ns);
        this.crossValue = Formula2.parseValue(cross, parms, ns);
        this.displayUnit = Formula2.parseValue(displayUnit, parms, ns);
        // The extents are not passed through Formula2.parseValue directly; a LongPair constructor
        // takes the same parms and ns instead.
        this.extents = new LongPair(plotMin, plotMax, parms, ns);
    }
}
