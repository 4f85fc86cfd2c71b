package com.belvovio.signature.internal.core.base.shared.impl.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.chart.layout.Copyable;
import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;

/**
 * Represents a collection of dash and gaps that will be repeated
 */
public final class DashStopCollection implements Copyable {
    /**
     * Collection of stops
     */
    private final GenericList<IntSize> stops = new GenericList<>();

    /**
     * Gets IntSize object with the size
     * @param index Number of element
     * @return Stop
     */
    public IntSize getStop(int index) {
        return stops.get_Item(index);
    }

    /**
     * Adds new element
     * @param dashStop Stop size dots
     */
    public void add(IntSize dashStop) {
        if (dashStop == null)
            throw new ArgumentNullException2("dashStop");

        stops.addItem(dashStop);
    }

    /**
     * Make a copy of itself
     * @return Copied object
     */
    public DashStopCollection copy() {
        DashStopCollection sw = new DashStopCollection();
        for (int i = 0; i < stops.size(); i++)
            sw.add(getStop(i));
        return sw;
    }

    /**
     * Package-private, so instances are created only within this package or through copy.
     */
    DashStopCollection() {
        
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
