/*
 * Holds the ordered points of one chart series group and grows the list on demand when a point is
 * requested by an index past its end. Besides the points it owns four source-type holders for X
 * values, Y values, bubble sizes and values; points created here read them through
 * getXValuesSource and the related getters, so one setting governs all of them. The Y value,
 * bubble size and value setters accept only 0 or 2, while X values take any int. Enumeration and
 * copying delegate to a notifying list built with the chart model's category axis.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.charts.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.core.api.charts.ex.InvalidOperationException;
import com.belvovio.signature.internal.core.api.charts.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.charts.ms.System.SystemArray;
import java.util.Iterator;

public class SeriesCollection implements IChartElement, ChartSeriesCollection3
{
    private ThemeColors2 dataTable = new ThemeColors2();
    private ChartSeries chartGroup;

    /**
     * Holders shared with every point; a point passes the holder object itself to each value
     * object when that object is first built.
     */
    private IntHolder xValueSource = new IntHolder();
    private IntHolder yValueSource = new IntHolder();
    private IntHolder bubbleSizeSource = new IntHolder();
    private IntHolder valueSource = new IntHolder();

    private NotifyingList<ChartSeries3> points;
    private ErrorBarValueSources dataLabelsFormat = new ErrorBarValueSources();

    @Override
    public final ChartSeries3 getSeriesAt(int index)
    {
        return points.get_Item(index);
    }

    @Override
    public final int indexOf(ChartSeries3 item)
    {
        return points.indexOf(item);
    }

    @Override
    public final int getDataSourceTypeForXValues()
    {
        return xValueSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForXValues(int value)
    {
        xValueSource.setValue(value);
    }

    @Override
    public final int getDataSourceTypeForYValues()
    {
        return yValueSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForYValues(int value)
    {
        // Only 0 and 2 are accepted; any other code throws before the holder changes.
        if (value != 0 && value != 2)
        {
            throw new InvalidOperationException(StringUtils.concatAll("DataSourceTypeForYValues can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }

        yValueSource.setValue(value);
    }

    @Override
    public final int getDataSourceTypeForBubbleSizes()
    {
        return bubbleSizeSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForBubbleSizes(int value)
    {
        if (value != 0 && value != 2)
        {
            throw new InvalidOperationException(StringUtils.concatAll("DataSourceTypeForBubbleSizes can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }

        bubbleSizeSource.setValue(value);
    }

    @Override
    public final int getDataSourceTypeForValues()
    {
        return valueSource.getValue();
    }

    @Override
    public final void setDataSourceTypeForValues(int value)
    {
        if (value != 0 && value != 2)
        {
            throw new InvalidOperationException(StringUtils.concatAll("DataSourceTypeForValues can be ", "DataSourceType.Worksheet or DataSourceType.DoubleLiterals"));
        }

        valueSource.setValue(value);
    }

    /**
     * The holder is exposed only while the chart group has an X or a Y error bar whose value type
     * is 0; otherwise the result is null.
     */
    public final NodeCursor getDataLabelsFormat()
    {
        if ((getChartGroup().getErrorBarsX() != null && getChartGroup().getErrorBarsX().getValueType() == 0) ||
                (getChartGroup().getErrorBarsY() != null && getChartGroup().getErrorBarsY().getValueType() == 0))
        {
            return dataLabelsFormat;
        }
        return null;
    }

    @Override
    public final ChartSeries3 getSeriesByKey(long index)
    {
        if ((index & 0xffffffffL) < 0L)
        {
            throw new ArgumentOutOfRangeException();
        }
        // Grows the list with new points up to the requested index
        if ((index & 0xffffffffL) >= points.size())
        {
            // The index is treated as unsigned 32 bits; e.g. with 2 points, index 4 adds 3 new
            // points so the list reaches 5 and point 4 is returned. Indexes already inside the
            // list return the existing point.
            int add = (int) index - points.size() + 1;
            for (int i = 0; i < add; i++)
            {
                points.addItem(new SeriesPoint2(this));
            }
        }

        return points.get_Item((int) index);
    }

    @Override
    public final int size()
    {
        return points.size();
    }

    @Override
    public final void copyTo(SystemArray array, int index)
    {
        points.copyTo(array, index);
    }

    @Override
    public final Object getSyncRoot()
    {
        // The collection itself serves as the lock object.
        return this;
    }

    @Override
    public final com.belvovio.signature.internal.core.api.charts.collections.Generic.IEnumerator<ChartSeries3> getPointEnumerator()
    {
        return points.getGenericEnumerator();
    }

    @Override
    public final IChartElement getParent()
    {
        return chartGroup;
    }

    final ChartSeries getChartGroup()
    {
        return chartGroup;
    }

    SeriesCollection(ChartSeries parent)
    {
        this.chartGroup = parent;
        // The parent and its chart model must be non-null here, since the list is created against
        // that model's category axis.
        points = new NotifyingList<ChartSeries3>(parent.getChartModel().getCategoryAxis());
    }

    final ThemeColors2 getDataTable()
    {
        return dataTable;
    }

    final IntHolder getXValuesSource()
    {
        return xValueSource;
    }

    final IntHolder getYValuesSource()
    {
        return yValueSource;
    }

    final IntHolder getBubbleSizeSource()
    {
        return bubbleSizeSource;
    }

    final IntHolder getValueSource()
    {
        return valueSource;
    }

    final int indexOfPointItem(ChartSeries3 value)
    {
        return points.indexOf(value);
    }

    @Override
    public com.belvovio.signature.internal.core.api.charts.collections.IEnumeratorBase getEnumerator() {
        return getPointEnumerator();
    }

    /**
     * Both iterator and getEnumerator hand out the point list's generic enumerator, so for-each
     * loops and enumerator callers walk the same sequence.
     */
    @Override
    public Iterator iterator() {
        return getPointEnumerator();
    }
}
