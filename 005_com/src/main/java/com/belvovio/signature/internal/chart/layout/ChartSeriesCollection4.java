/*
 * Keeps the chart groups of one parent ordered by chart type and places each series into a group.
 * update sends a series with no group through addToMatchingSeries. A series whose type no longer
 * fits its group is removed and then added again. remove takes a series out of the group returned
 * by its getMarker and drops that group once its series list is empty. addToMatchingSeries joins
 * the first compatible group or falls back to createSeries, which builds a new group and inserts
 * it at a position derived from type and axis.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;
import java.util.Iterator;

/**
 * Represents a collection of chart groups.
 */
class ChartSeriesCollection4 implements IChartElement, ChartGroupCollection
{
    @Override
    public final ChartGroup2 getChartGroup(int index)
    {
        return items.get_Item(index);
    }

    @Override
    public final int size() {return items.size();}

    @Override   
    public final void copyTo(SystemArray array, int index)                {       items.copyTo(array, index);}

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    @Override
    public final IEnumerator<ChartGroup2> getItemEnumerator()
    {
        return items.getEnumerator();
    }

    private GenericList<ChartGroup2> items = new GenericList<ChartGroup2>();
    private IChartElement parent;

    ChartSeriesCollection4(CategoryHolder parent)
    {
        this.parent = parent;
    }

    final void update(ChartSeries item)
    {
        // getMarker is read as the series' current group, and null means the series is not in any
        // group yet.
        if (item.getMarker() == null)
        {
            addToMatchingSeries(item);
        }
        else
        {
            if (!ChartTypes.isCompatible(item, item.getMarker()))
            {
                // Type of this series has been changed
                remove(item);
                addToMatchingSeries(item);
            }
        }
    }

    final void remove(ChartSeries item)
    {
        // Drop the group once its last series is removed
        ChartGroup2 group = item.getMarker();
        ((SeriesPointCollection) group.getAxisIds()).remove(item);
        if (group.getAxisIds().size() == 0)
        {
            items.removeItem(group);
        }
    }

    private void addToMatchingSeries(ChartSeries item)
    {
        int chartType = ChartTypes.getBaseType(item.getType());
        if ((chartType == 3) || (chartType == 28))
        {
            // These chart types always get a group of their own
            createSeries(item);
            return;
        }

        // Groups are scanned in their stored type order, so the first compatible group wins even
        // when a later one would also fit.
        Iterator iterator = items.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ChartGroup chartGroup = (ChartGroup) iterator.next();
                if (ChartTypes.isCompatible(item, chartGroup))
                {
                    ((SeriesPointCollection) chartGroup.getAxisIds()).add(item);
                    return;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        createSeries(item);
    }

    final ChartGroup createSeries(ChartSeries item)
    {
        ChartGroup group = new ChartGroup(this, item);

        // Insert this group into this.items ordered by chart type
        int insertPosition = 0;
        // With an empty list the loop is skipped and the group goes in at 0. Example with group
        // types 1, 4, 7: a new type 4 on the same axis stops at index 1 and is inserted at 2, a
        // new type 9 reaches the last index and goes to 3, and a new type 0 stops at index 0.
        for (int i = 0; i < items.size(); i++)
        {
            if (items.get_Item(i).getType() > group.getType())
            {
                insertPosition = i;
                break;
            }

            if (items.get_Item(i).getType() == group.getType())
            {
                if (group.getPlotOnSecondAxis() == items.get_Item(i).getPlotOnSecondAxis())
                {
                    // The new group lands right after the first group of the same type that the
                    // loop meets, not after every group of that type.
                    insertPosition = i + 1;
                }
                else
                {
                    // Second axes must go after first axes
                    insertPosition = group.getPlotOnSecondAxis() ? i + 1 : i;
                }

                break;
            }

            // Without this step, a type larger than every existing group would keep position 0 and
            // be inserted at the front.
            if (i == items.size() - 1)
            {
                insertPosition = items.size();
            }
        }

        items.insertItem(insertPosition, group);
        return group;
    }

    @Override
    public final IChartElement getParent()
    {
        return parent;
    }

    @Override
    public com.belvovio.signature.internal.ported.base.runtime.collections.IEnumerator getEnumerator() {
        return getItemEnumerator();
    }

    @Override
    public Iterator iterator() {
        return getItemEnumerator();
    }
}
