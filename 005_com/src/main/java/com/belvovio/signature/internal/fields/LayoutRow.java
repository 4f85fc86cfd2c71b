/*
 * Represents one row of the table drawn under a chart: either a category row with a label for one
 * series item, or a separator row with no label. measure lays out value labels through the owning
 * SeriesLayout2 and raises the row height to the tallest one. render then centres each stored
 * shape in its column, starting at a given x. measure must run before render, because render only
 * draws what measure stored.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import java.util.ArrayList;

final class LayoutRow
{
    private SeriesLayout2 layout;
    private ChartSeries source;
    private LayoutItem4 label;
    private ArrayList<ValueRange> shapes = new ArrayList<>();
    private int index;
    private boolean isSeparator;
    private float height;

    /**
     * Creates a row for one category label, or a separator row without a label.
     */
    private LayoutRow(SeriesLayout2 layout, ChartSeries source, LayoutItem4 label, int index, boolean isSeparator)
    {
        this.layout = layout;
        this.source = source;
        this.label = label;
        this.index = index;
        // The height starts at the label's height, or 0 for a separator, and measure can only
        // raise it.
        height = label == null ? 0f : PageSizeUtil.getHeight(label.getSize());
        this.isSeparator = isSeparator;
    }

    static LayoutRow create(SeriesLayout2 layout, ChartSeries source, LayoutItem4 label, int index)
    {
        return new LayoutRow(layout, source, label, index, false);
    }

    static LayoutRow createSeparator(SeriesLayout2 layout, int index)
    {
        return new LayoutRow(layout, null, null, index, true);
    }

    /**
     * Measures the value labels of the row.
     */
    final void measure(float width, DataPoint[] points, boolean reverse) throws Exception
    {
        for (int index = 0; index < points.length; index++)
        {
            DataPoint point = reverse ? points[points.length - (index + 1)] : points[index];
            // Points of type 0 add no shape, so the number of stored shapes equals the number of
            // points whose type is not zero.
            if (point.getPointType() == 0)
            {
                continue;
            }

            // A separator measures the given point itself, while a label row looks up the point
            // with the same index in its own series' output data.
            DataPoint value = isSeparator ? point : source.getOutputData().getPoint(point.getIndex());
            ValueRange shape = layout.measureLabel(width, value);
            Adapters.add(shapes, shape);
            height = Math.max(height, shape.getBounds().getHeight());
        }
    }

    final ClipGroup render(float columnWidth, float startX)
    {
        ClipGroup result = new ClipGroup();
        if (!isSeparator)
        {
            result.add(label.getCanvas());
        }

        float x = startX;
        for (ValueRange shape : shapes)
        {
            if (!shape.isEmpty())
            {
                // For example, a 40-wide column with a 30-wide shape gives dx 5. An empty shape is
                // not drawn but still moves x on by one column.
                float dx = (columnWidth - shape.getBounds().getWidth()) / 2;
                float dy = (height - shape.getBounds().getHeight()) / 2;
                shape.getShape().getTransform().translate(x + dx, dy);
                result.add(shape.getShape());
            }

            x += columnWidth;
        }

        return result;
    }

    final int getIndex() { return index; }

    final float getHeight() { return height; }
}
