package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IGenericEnumerator;

import java.util.Iterator;

/**
 * Interface which controls collection of Trendlines on the chart.
 */
public class TrendlineCollection2 implements IChartElement, ITrendlineCollection {
    private GenericList<ITrendline> trendlines = new GenericList<ITrendline>();

    /**
     * The series becomes this collection's parent, so a trendline's search for its Chart walks up
     * through it.
     */
    TrendlineCollection2(ChartSeries parent) {
        this.parent = parent;
    }

    /**
     * Add new Trendline to chart element
     *
     * @param type Trendline type for add
     * @return Instance of added Trendline
     */
    @Override
    public final ITrendline getTrendlineByIndex(int type) {
        // Each call creates a new trendline of the given type, appends it and returns it. The
        // argument is a type, not a position, and nothing is looked up.
        Trendline2 trendline = new Trendline2(this);
        trendline.setTrendlineType(type);
        this.trendlines.addItem(trendline);
        return trendline;
    }

    /**
     * Get Trendline at the specified index
     *
     * @param index The position of trendline
     * @return Trendline at index position
     */
    @Override
    public final ITrendline getTrendlineAt(int index) {
        // Positions follow insertion order and start at 0.
        return this.trendlines.get_Item(index);

    }


    private ChartSeries parent;

    /**
     * Gets parent chart element
     */
    @Override
    public final IChartElement getParent() {
        return parent;
    }


    /**
     * Returns a typed enumerator that iterates through Trendline collection.
     *
     * @return an enumerator which implements IEnumerator interface.
     */
    @Override
    public final IGenericEnumerator<ITrendline> getTypedEnumerator() {
        return this.trendlines.getEnumerator();
    }


    @Override
    public final int getCount() {
        return this.trendlines.size();
    }

    @Override
    public IEnumerator getEnumerator() {
        return getTypedEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getTypedEnumerator();
    }
}
