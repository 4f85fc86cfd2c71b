/*
 * Chart context that reads its settings from a keyed property table and resolves axes through the
 * chart model: key 1 holds the axis index used by the first two values, key 0 the extra findAxis
 * argument, and keys 34 and 35 the style list and closed flag.
 */
package com.belvovio.signature.internal.fields;

class ElementContext4 extends ChartType implements TripleValueProvider
{
    @Override
    int getChartType()
    {
        return 13;
    }

    private int getIndex()
    {
        return (Integer)this.getProperties().getValue(1);
    }

    @Override
    public final Axis getFirstValue()
    {
        return this.getChartModel().findAxis(this.getIndex(), (Integer)this.getProperties().getValue(0));
    }

    @Override
    public final Axis getSecondValue()
    {
        return this.getChartModel().getAxis(this.getIndex());
    }

    @Override
    public final Axis getExtraValue()
    {
        Object i = this.getProperties().getValue(2);
        // An absent key 2 is passed on as -1.
        return this.getChartModel().getAxis(i != null ? (Integer)i : -1);
    }

    final IndexedItemList getStyle()
    {
        return (IndexedItemList)this.getProperties().getValue(34);
    }

    final boolean isClosed()
    {
        return (Boolean)this.getProperties().getValue(35);
    }
}
