/*
 * Lays out the data table under a chart: a label column holding one side row per series item, and
 * one value column per visible category. The constructor creates and lays out the labels. arrange
 * must be called next to build the leading rows and measure every row. render then stacks the
 * leading rows from y 0 and the side rows below getTrailingEnd, and adds cell borders according to
 * the plot area's show flags. LayoutRow calls back into measureLabel for each value, and
 * availableWidth sets the width of every column.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.PointUtil;
import com.belvovio.signature.internal.pdf.SeriesFrameMap;
import java.util.ArrayList;

final class SeriesLayout2
{
    /**
     * This is the line height of the plot area's line style. A quarter of it pads each row above
     * and below, so every row adds padding / 2 to its own height.
     */
    private float padding;
    /**
     * Number of category points whose type is not zero; availableWidth divides the free width by
     * it.
     */
    private int visibleCount;
    /**
     * Width of the widest side label, which is also the x where the first value column starts.
     */
    private float maxWidth;
    /**
     * Combined height of the leading rows, counting the gaps between them but not the gap after
     * the last one.
     */
    private float leadingHeight;
    private float totalHeight;
    private SeriesGroup chart;
    private RenderContext5 context;
    private EmfPlusPoint bounds;
    private boolean stacked;
    private Axis series;
    /**
     * One row per series item, ordered by row index.
     */
    private ArrayList<LayoutRow> sideItems = new ArrayList<>();
    private ArrayList<LayoutRow> rows = new ArrayList<>();

    /**
     * Builds the measured category labels of all series.
     */
    SeriesLayout2(SeriesGroup chart, Axis series, RenderContext5 context, EmfPlusPoint bounds, boolean stacked)
            throws Exception
    {
        this.chart = chart;
        this.context = context;
        this.bounds = bounds;
        this.stacked = stacked;
        this.series = series;
        // padding is measured before buildItems runs, because the label items are created with it.
        padding = LayoutHelper.measureLineHeight(chart.getPlotArea().getLineStyle(), context, false);
        visibleCount = countVisible(series.getCategoryStrategy().getCategoryPoints());
        buildItems();
    }

    /**
     * Creates a measured side row for every category of every series.
     */
    private void buildItems() throws Exception
    {
        SeriesFrameMap frames = new SeriesFrameMap();
        float max = 0f;
        // Frames are stored per series item, so the second loop reuses them instead of measuring
        // again. Without AutoSize every frame is null and max stays 0.
        if (chart.getPlotArea().isAutoSize())
        {
            /**
             * AutoSize measures a frame for every label and keeps the width
             * of the longest one.
             */
            for (ChartSeries3 type : (Iterable<ChartSeries3>)chart.getSeries())
            {
                for (ChartSeries seriesItem : (ArrayList<ChartSeries>)type.getPoints())
                {
                    SlotFrame frame = ShapeUtils.createLabelFrame(type, seriesItem, padding, context);
                    max = Math.max(max, frame.getWidth());
                    frames.set(seriesItem, frame);
                }
            }
        }

        // The size is packed into a long; its low 32 bits hold the bits of a float.
        float step = Float.intBitsToFloat((int)context.getSize()) / 3.0f;
        int offset = 0;

        for (ChartSeries3 type : (Iterable<ChartSeries3>)chart.getSeries())
        {
            // A series with special alignment has its rows inserted at its own offset while the
            // position counts down. For example, with offset 3 and three items, the rows get
            // indices 5, 4 and 3 and each is inserted at 3, so the list ends in index order 3, 4,
            // 5 with the items reversed.
            boolean reversed = LayoutHelper.hasSpecialAlignment(type);
            int position = reversed ? ((type.getPoints().size()) - 1) : 0;

            for (ChartSeries seriesItem : (ArrayList<ChartSeries>)type.getPoints())
            {
                SlotFrame frame = chart.getPlotArea().isAutoSize() ? ((SlotFrame)frames.get(seriesItem)) : null;
                LayoutInput inputLayout = new LayoutInput(
                        chart.getPlotArea().getLineStyle(),
                        new StyleSet2(),
                        context.getTextMetrics().getLabelFormat().getFont(),
                        context.getTextMetrics().getLabelFormat().getCategoryFormat(),
                        context.getTextMetrics().getInsets(),
                        step);
                LayoutItem4 item = LayoutItem4.create(
                        seriesItem.getName(),
                        inputLayout,
                        frame,
                        padding,
                        padding / 2.0f,
                        context);
                item.layout(max);
                LayoutRow row = LayoutRow.create(this, seriesItem, item, offset + position);
                if (reversed)
                {
                    sideItems.add(offset, row);
                    position--;
                }
                else
                {
                    Adapters.add(sideItems, row);
                    position++;
                }
                maxWidth = Math.max(maxWidth, Float.intBitsToFloat((int)item.getSize()));
            }

            // offset moves on by this series' item count, so the next series' indices continue
            // after it.
            offset += type.getPoints().size();
        }
    }

    /**
     * Measures the row data, side-label wrapping, and the resulting plot height.
     */
    final void arrange(float start, float end) throws Exception
    {
        float available = availableWidth(start, end);
        // rowCount starts at 1, so there is at least one leading row even when every point reports
        // no items.
        int rowCount = 1;
        for (DataPoint point : getSeries())
        {
            rowCount = Math.max(rowCount, point.getItemCount());
        }

        for (int index = 0; index < rowCount; index++)
        {
            DataPoint[] rowPoints = new DataPoint[getSeries().length];
            for (int seriesIndex = 0; seriesIndex < rowPoints.length; seriesIndex++)
            {
                // Leading row i gathers part i of every category point.
                rowPoints[seriesIndex] = getSeries()[seriesIndex].getPartAt(index);
            }

            LayoutRow row = LayoutRow.createSeparator(this, index);
            row.measure(available, rowPoints, series.getReverseOrder());
            leadingHeight += row.getHeight() + (2 * (padding / 4f));
            Adapters.add(rows, row);
        }

        // The gap after the last leading row is removed again. For example, two rows of height 10
        // with padding 8 give (10 + 4) + (10 + 4) - 4 = 24.
        leadingHeight -= (2 * (padding / 4f));
        // The side rows start one gap below the leading block, at leadingHeight + padding / 2.
        totalHeight += getTrailingEnd();
        for (LayoutRow row : sideItems)
        {
            // Side rows are measured against the category points themselves, in the axis order.
            row.measure(available, getSeries(), series.getReverseOrder());
            totalHeight += row.getHeight() + (2 * (padding / 4f));
        }
    }

    /**
     * Renders the leading rows with their cell borders, followed by the side rows.
     */
    final ClipGroup render(float start, float end) throws Exception
    {
        /**
         * Leading rows are placed first; each side row then gets its
         * label cell borders, its value cell borders and its values.
         */
        float available = availableWidth(start, end);
        ClipGroup result = new ClipGroup();
        float offset = 0f;

        ClipGroup border = new ClipGroup();

        for (LayoutRow row : rows)
        {
            // Values in the leading rows start at x = maxWidth, leaving the label column empty
            // because separators have no label.
            ClipGroup seriesGroup = row.render(available, maxWidth);
            seriesGroup.setTransform(new Matrix());
            seriesGroup.getTransform().translate(0f, offset);
            result.add(seriesGroup);

            offset += row.getHeight() + (2 * (padding / 4f));
        }

        // The whole leading block is bordered as a single row of height leadingHeight with row
        // index 0, so it can receive top edges.
        addBorders(available, leadingHeight, 0, border);
        result.add(border);

        offset = getTrailingEnd();
        for (LayoutRow row : sideItems)
        {
            ClipGroup groupRow = row.render(available, maxWidth);
            // The label cell spans x 0 to maxWidth and counts as column 0 of 1. Its left and right
            // edges therefore depend only on showLast, because its left is 0.
            addCellBorders(new EmfPlusPoint(0f, 0f, maxWidth, row.getHeight() + 2 * (padding / 4f)
            ), row.getIndex(), 0, 1, groupRow);
            // The value cells use the row's index, so the first-row and last-row tests follow the
            // indices given in buildItems.
            addBorders(available, row.getHeight(), row.getIndex(), groupRow);

            groupRow.setTransform(new Matrix());
            groupRow.getTransform().translate(0f, offset);
            result.add(groupRow);

            offset += row.getHeight() + (2 * (padding / 4f));
        }

        return result;
    }

    final float getMaxWidth() { return maxWidth; }

    final float getHeight() { return totalHeight; }

    /**
     * Counts the points whose type is not zero.
     */
    private static int countVisible(DataPoint[] points)
    {
        int count = 0;

        for (int index = 0; index < points.length; index++)
        {
            if ((points[index].getPointType()) != 0)
            {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the width of one value column.
     */
    private float availableWidth(float start, float end)
    {
        /**
         * Reserve side label space before dividing the remaining width across visible categories.
         */
        float width = bounds.getWidth();
        if (!stacked)
        {
            start = Math.max(start, maxWidth);
        }

        // For example, a width of 600 with start 20, end 10, maxWidth 90, not stacked and 5
        // visible categories gives (600 - 100) / 5 = 100.
        return (width - (start + end)) / visibleCount;
    }

    /**
     * Measures one value label; numbers in a general format are shortened
     * digit by digit until they fit the width.
     */
    final ValueRange measureLabel(float width, DataPoint point) throws Exception
    {
        if (point == null)
        {
            // A null point gives an empty range, which LayoutRow does not draw but still counts as
            // a column.
            return ValueRange.empty();
        }

        String text = point.getStringValue();
        if ((point.getPointType()) == 2)
        {
            // Only type 2 points are treated as formatted numbers here.
            FormattedNumberValue formatted = (FormattedNumberValue)point;
            if (NumberFormat.isGeneralOrEmpty(formatted.getFormatCode()))
            {
                int digits = 9;
                float measure = LayoutHelper.measureTextWidth(text, chart.getPlotArea().getLineStyle(), context, false);
                // Each pass reformats with one digit fewer, from 9 down to 0, while the text is
                // still wider than the column. After the pass with 0 digits the loop ends, even if
                // the text is still too wide.
                for (; (measure > width) && digits >= 0;
                        measure = LayoutHelper.measureTextWidth(text, chart.getPlotArea().getLineStyle(), context, false))
                {
                    text = NumberFormatter.format(formatted.getValue(), digits--);
                }
            }
        }

        float maxWidth;
        // For a type 2 point that reports no value, the width is the measured text plus two fixed
        // additions of 91440, in place of DataPoint.measureWidth.
        if (((point.getPointType()) == 2) && !point.hasValue())
        {
            maxWidth = LayoutHelper.measureTextWidth(text, chart.getPlotArea().getLineStyle(), context, false);
            maxWidth += 91440f;
            maxWidth += 91440f;
        }
        else
        {
            maxWidth = DataPoint.measureWidth(text, chart.getPlotArea().getLineStyle(), context, width);
        }

        TextSource source = LayoutHelper.parseTextLines(text);
        // The run is laid out at the larger of the column width and the measured width, so it is
        // never narrower than its column.
        return ValueRange.layoutRun(source, new LayoutInput(
                        chart.getPlotArea().getLineStyle(),
                        chart.getPlotArea().getTextStyle(),
                        context.getTextMetrics().getLabelFormat().getFont(),
                        context.getTextMetrics().getLabelFormat().getValueFormat(),
                        context.getTextMetrics().getInsets(),
                        Math.max(width, maxWidth)),
                context,
                false);
    }

    /**
     * Adds the borders of every visible value cell in a row.
     */
    private void addBorders(float columnWidth, float rowHeight, int rowIndex, ClipGroup group) throws Exception
    {
        // Value cells begin after the label column. Points of type 0 take no column and do not
        // advance x.
        float x = maxWidth;
        int visibleIndex = 0;

        for (int index = 0; index < getSeries().length; index++)
        {
            DataPoint point = getSeries()[index];
            if ((point.getPointType()) == 0)
            {
                continue;
            }

            addCellBorders(new EmfPlusPoint(
                    x,
                    0f,
                    columnWidth,
                    rowHeight + (2 * (padding / 4f))
            ), rowIndex, visibleIndex, visibleCount, group);

            x += columnWidth;
            // visibleIndex counts only the drawn columns, so the last-column test against
            // visibleCount matches the rightmost visible cell.
            visibleIndex++;
        }
    }

    /**
     * Adds inner/outer cell border lines depending on visibility options.
     */
    private void addCellBorders(EmfPlusPoint cell, int rowIndex, int columnIndex, int columnCount, ClipGroup group)
            throws Exception
    {
        boolean isFirstRow = rowIndex == 0;
        boolean isLastRow = rowIndex == (sideItems.size() - 1);
        boolean isFirstColumn = columnIndex == 0;
        boolean isLastColumn = columnIndex == (columnCount - 1);
        // Left edges are drawn on the first column with showLast set, and with showInner set on
        // every column right of the label column (x 0). Right and bottom edges need showLast.
        boolean drawLeft = ((chart.getPlotArea().isShowLast()) && isFirstColumn)
                || ((chart.getPlotArea().isShowInner()) && cell.getLeft() > 0);
        boolean drawRight = (chart.getPlotArea().isShowLast()) && isLastColumn;
        // Top edges appear only on row index 0, when either showLast or showFirst is set.
        boolean drawTop = ((chart.getPlotArea().isShowLast()) && isFirstRow)
                || ((chart.getPlotArea().isShowFirst()) && isFirstRow);
        boolean drawBottom = (chart.getPlotArea().isShowLast()) && isLastRow;
        if (drawLeft)
        {
            addLine(PointUtil.pack(cell.getLeft(), cell.getBottom()), PointUtil.pack(cell.getLeft(), cell.getTop()), group);
        }

        if (drawRight)
        {
            addLine(PointUtil.pack(cell.getRight(), cell.getBottom()), PointUtil.pack(cell.getRight(), cell.getTop()), group);
        }

        if (drawTop)
        {
            addLine(PointUtil.pack(cell.getLeft(), cell.getTop()), PointUtil.pack(cell.getRight(), cell.getTop()), group);
        }

        if (drawBottom)
        {
            addLine(PointUtil.pack(cell.getLeft(), cell.getBottom()), PointUtil.pack(cell.getRight(), cell.getBottom()), group);
        }
    }

    /**
     * Adds one border line with the resolved border width.
     */
    private void addLine(long from, long to, ClipGroup group) throws Exception
    {
        EmfPlusPathData path = EmfPlusPathData.create(from, to);
        // Every border line gets the same width, resolved from the plot area's text style and the
        // context's border width.
        path.setWidth(LayoutHelper.resolveStartBorder(
                chart.getPlotArea().getTextStyle(),
                context.getTextMetrics().getBorderWidth(),
                0));
        group.add(path);
    }

    /**
     * Returns the y position where side rows begin after top label rows.
     */
    private float getTrailingEnd() { return (leadingHeight + (2 * (padding / 4f))); }

    /**
     * The points are fetched from the axis strategy again on every call, including each pass of
     * the loops in arrange and addBorders.
     */
    private DataPoint[] getSeries() throws Exception
    {
        return series.getCategoryStrategy().getCategoryPoints();
    }
}
