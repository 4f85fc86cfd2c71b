/*
 * Measures, positions and draws a chart legend. The measuring methods measure legend and category
 * texts in the legend label font, using a 1x1 bitmap as the measuring surface. layoutLegend and
 * layoutLegendInPlot turn those sizes into a rectangle placed by the plot-area model's position
 * code. Unless the legend overlays the plot, they also shrink plotAreas[0]. The rectangle is
 * stored in the legend's labelFormatter.outlineColor, and the drawing methods layoutCategoryAxis
 * and layoutLabelRows later read it, so placement must run before drawing. The legend's vertical
 * flag is shared state: measureLegendSize and applyManualLayout set it, and measureSymbolSize
 * reads it to choose the symbol width.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.core.api.charts.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.PointInt;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.curves.StyledElement;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.core.api.charts.impl.helpers.ArrayEnumeratorBase;
import com.belvovio.signature.internal.core.api.charts.impl.helpers.TypeHelper;
import com.belvovio.signature.internal.core.api.charts.ms.System.Convert;
import com.belvovio.signature.internal.core.api.charts.ms.System.DoubleUtils;
import com.belvovio.signature.internal.core.api.charts.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.api.charts.ms.System.Int32Helper;
import com.belvovio.signature.internal.core.api.charts.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.charts.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.api.charts.ms.System.StringUtils;

/**
 * Holds only static layout routines. The instance members carry no data and just implement the
 * cloning and equality methods overridden from the base class.
 */
class ChartAxisLabelLayout extends ArrayEnumeratorBase {
    /**
     * Inset used by the per-point legend code. It is added once to widths, subtracted from the
     * available width before columns are counted, and doubled for the top and bottom padding of
     * heights. measureStackedLabels and measureMaxLabelRow declare a local with the same name, so
     * inside them the legend's label gap is used instead.
     */
    static int margin = 4;
    /**
     * Fraction of a row or symbol height. layoutLabelRows lets rows overlap by at most 1 - 0.4 =
     * 0.6 of the symbol height. layoutLabelPoint caps marker size at 0.4 of the bounds height, and
     * measureRotatedLabels makes its width 0.4 of the text height.
     */
    static float gapRatio = 0.4f;

    /**
     * Measures every series name in the legend label font and keeps the largest width and the
     * largest height seen. These two maxima may come from different names. An empty series list
     * yields 0 x 0.
     */
    private static SizeF measureSeriesLabels(ChartContext context) {
        GenericList<ChartSeries> list = context.getAllSeries();
        SizeF size = new SizeF(0, 0);
        SizeF newSize = new SizeF();
        GraphicsRenderer measuringGraphics = GraphicsRenderer.create(new RasterBitmap(1, 1));
        for (int index = 0; index < list.size(); index++) {
            ChartSeries series = (ChartSeries) list.get_Item(index);
            // copyTo writes each measurement into the reused newSize, so only the running maxima
            // in size survive the loop.
            measuringGraphics.measureText(series.getName(), context.getLegend().getLabelFont()).copyTo(newSize);
            if (size.getWidth() < newSize.getWidth()) {
                size.setWidth(newSize.getWidth());
            }
            if (size.getHeight() < newSize.getHeight()) {
                size.setHeight(newSize.getHeight());
            }
        }
        return size;
    }

    /**
     * Returns true as soon as one series is both a line type and has a fill type other than 0. An
     * empty list, or a list with no such series, gives false.
     */
    private static boolean hasFilledSeries(GenericList<ChartSeries> list) {
        boolean hasFilledSeries = false;
        for (int index = 0; index < list.size(); index++) {
            ChartSeries series = list.get_Item(index);
            if (series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != 0 && ChartTypes.isLineType(series.getSeriesModel().getType())) {
                hasFilledSeries = true;
                break;
            }
        }
        return hasFilledSeries;
    }

    /**
     * Returns the legend symbol box. Its height is the tallest series name. Its width is that
     * height times ChartDefaults2.defaultRatio, or the fixed ChartDefaults2.defaultCount when a
     * filled line series is present, so in that case the width no longer follows the text.
     * layoutLabelRows and measureSeriesLegendSize use the result as the symbol column.
     */
    static SizeF measureAxisLabels(ChartContext context) {
        SizeF maxSize = measureSeriesLabels(context).copy();
        float defaultSize = maxSize.getHeight() * ChartDefaults2.defaultRatio;
        float param = maxSize.getHeight();
        if (hasFilledSeries(context.getAllSeries())) {
            defaultSize = ChartDefaults2.defaultCount;
        }
        return new SizeF(defaultSize, param);
    }

    /**
     * Recentres the current legend rectangle along one side of outerPlotRect, but only when the
     * plot-area model has no manual X or Y (either is NaN). Nothing changes without a legend or
     * with a manual position. Positions 0 and 3 move only x, positions 1 and 2 move only y, and
     * any other code keeps both. Example: outerPlotRect x 10, width 400 and a legend 100 wide
     * under position 0 give x = 10 + 300 / 2 = 160.
     */
    static void adjustLegendPosition(IntRectangle outerPlotRect, ChartContext context) {
        if (!context.getChart().hasLegend()) {
            return;
        }
        ChartColorizer labelOptions = context.getLegend().labelFormatter;
        // The size is copied before the rectangle is replaced, so the centring works with the
        // current width and height.
        Size boundsWithPadding = labelOptions.outlineColor.getSize().copy();
        OverlayShape options = context.getChart().getPlotArea();
        int maximumHeight = outerPlotRect.getHeight();
        int maximumWidth = outerPlotRect.getWidth();
        if (DoubleUtils.isNaN(options.getX()) || DoubleUtils.isNaN(options.getY())) {
            int x = labelOptions.outlineColor.getX();
            int y = labelOptions.outlineColor.getY();
            int width = labelOptions.outlineColor.getWidth();
            int height = labelOptions.outlineColor.getHeight();
            switch (options.getPosition()) {
                case 0: {
                    x = outerPlotRect.getX() + (maximumWidth - boundsWithPadding.getWidth()) / 2;
                    break;
                }
                case 1: {
                    y = outerPlotRect.getY() + (maximumHeight - boundsWithPadding.getHeight()) / 2;
                    break;
                }
                case 2: {
                    y = outerPlotRect.getY() + (maximumHeight - boundsWithPadding.getHeight()) / 2;
                    break;
                }
                case 3: {
                    x = outerPlotRect.getX() + (maximumWidth - boundsWithPadding.getWidth()) / 2;
                    break;
                }
                default:
                    break;
            }
            // A new rectangle is assigned rather than the old one mutated; the original width and
            // height are carried over unchanged.
            labelOptions.outlineColor = new IntRectangle(x, y, width, height);
        }
    }

    /**
     * Draws a series-level legend symbol inside bounds, chosen by series type. Bubble types get a
     * circle, other non-line types get a square, and line types get a horizontal segment through
     * the middle plus an optional marker.
     */
    static void layoutDataLabel(FloatRectangle bounds, ChartSeries series, SeriesPoint point) {
        if (ChartTypes.isChartTypeBubble(series.getSeriesModel().getType())) {
            // The circle's diameter is the bounds width, centred vertically. Bounds 20 wide and 30
            // high at y 0 give a circle spanning y 5 to 25.
            float diameter = bounds.getWidth();
            FloatRectangle ellipse = new FloatRectangle(bounds.getX(), bounds.getY() + (bounds.getHeight() - diameter) / 2, diameter, diameter);
            DrawingPath path = new DrawingPath();
            path.appendEllipseInBounds(ellipse.copy());
            series.drawSeriesLabel(path);
            series.drawPointLabel(path);
        }
        else if (!ChartTypes.isLineType(series.getSeriesModel().getType())) {
            float size = bounds.getWidth();
            // The square again takes the bounds width as its side and is centred vertically in the
            // same way as the circle.
            FloatRectangle newRectangle = new FloatRectangle(bounds.getX(), bounds.getY() + (bounds.getHeight() - size) / 2, size, size);

            // With exactly one series in the chart, the square is painted through the point's fill
            // routines; with several series it is painted through the series marker routines.
            if (series.getChart().getAllSeries().size() == 1) {
                point.fillArea(newRectangle.copy());
                point.fillAreaWithShadow(newRectangle.copy());
            }
            else {
                series.drawPointMarker(newRectangle.copy());
                series.drawSeriesMarker(newRectangle.copy());
            }
        }
        else {
            if (series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != 0 || series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != -1) {
                // The segment runs from the left edge to the right edge at half the bounds height.
                series.drawLineSegment(new PointF(bounds.getX(), bounds.getY() + bounds.getHeight() / 2), new PointF(bounds.getX() + bounds.getWidth(),
                        bounds.getY() + bounds.getHeight() / 2));
            }

            if (series.getSeriesModel().getSeriesLine() != null) {
                float x = bounds.getX() + bounds.getWidth() / 2;
                float y = bounds.getY() + bounds.getHeight() / 2;
                // The series marker size is capped at the bounds height times
                // ChartDefaults2.defaultRatio, so a large marker still fits the row.
                float size = bounds.getHeight() * ChartDefaults2.defaultRatio;
                float markerSize = series.getSeriesModel().getSeriesLine().getSize();
                if (markerSize > size) {
                    markerSize = size;
                }
                series.getPicture().setLabelPosition(x, y, markerSize);
            }
        }
    }

    /**
     * Returns true only when all of these hold: the category axis holds exactly one series, it has
     * no trendlines, its type code is in the list below, and its points are not all alike. Points
     * count as unalike when the series varies colours or at least two points differ in formatting.
     * Every other case returns false.
     */
    static boolean isPlainSingleSeries(Chart chart) {
        if (chart.getCategoryAxis().getSeriesCollection().size() != 1) {
            return false;
        }
        if (chart.getCategoryAxis().getSeriesCollection().getSeriesAt(0).getTrendlines() != null
                && chart.getCategoryAxis().getSeriesCollection().getSeriesAt(0).getTrendlines().getCount() > 0) {
            return false;
        }

        ChartSeriesModel series = (ChartSeriesModel) chart.getCategoryAxis().getSeriesCollection().getSeriesAt(0);
        // A linear scan for the series type code. If the loop runs off the end, index equals the
        // array length and the type is rejected.
        int[] singleSeriesTypes = new int[]{0, 2, 6, 5, 3, 4, 1, 34, 32, 37, 33, 35, 19, 21, 24, 25, 20, 23, 22, 53, 54, 55, 56, 57, 70, 72, 71, 68, 69, 7, 9, 38, 40, 39, 10, 8, 11, 13, 12, 41, 43, 42, 14, 15, 17, 44, 46, 45, 18, 16};
        int index = 0;
        for (; index < singleSeriesTypes.length; index++) {
            if (series.getType() == singleSeriesTypes[index]) {
                break;
            }
        }
        if (index == singleSeriesTypes.length) {
            return false;
        }
        ChartSeriesCollection3 points = series.getPicture();
        // Colour variation decides the result before any point is compared.
        if (series.isColorVaried()) {
            return true;
        }
        // With one point, allPointsUniform returns true, so a single point can never make this
        // branch return true.
        if (points.size() > 0 && !allPointsUniform(points)) {
            return true;
        }
        return false;
    }

    /**
     * Compares every point with the first on data source, marker data source, marker size and
     * marker symbol, and returns false at the first difference. With fewer than two points the
     * loop does not run and the result is true. Each point's series line is dereferenced without a
     * check, so each point must have one.
     */
    private static boolean allPointsUniform(ChartSeriesCollection3 points) {
        for (int index = 1; index < points.size(); index++) {
            boolean dataSourceUniform = points.getSeriesAt(0).getDataSource().equals(points.getSeriesAt(index).getDataSource());
            boolean seriesDataSourceUniform = points.getSeriesAt(0).getSeriesLine().getDataSource().equals(points.getSeriesAt(index).getSeriesLine().getDataSource());
            boolean sizeUniform = Int32Helper.equals(points.getSeriesAt(0).getSeriesLine().getSize(), points.getSeriesAt(index).getSeriesLine().getSize());
            boolean symbolUniform = EnumUtils.isEqualEnum(MarkerSymbol.class, points.getSeriesAt(0).getSeriesLine().getSymbol(), MarkerSymbol.class, points.getSeriesAt(index).getSeriesLine().getSymbol());
            if (!dataSourceUniform || !seriesDataSourceUniform || !sizeUniform || !symbolUniform) {
                return false;
            }
        }
        return true;
    }

    /**
     * Draws one legend entry per data point of a series, a symbol followed by its category text,
     * inside the legend rectangle. Entries go in a single row when they all fit across, otherwise
     * in a grid that wraps after each columnCount entries. A manual X and Y on sheetArea move the
     * rectangle first. Points whose legend entry is hidden are skipped. Drawing stops once the
     * next row would run past the rectangle's bottom.
     */
    static void layoutLabelRows(ChartSeries series, ChartContext context, PositionedElement sheetArea, ChartSeries cat) {
        ChartLabelHelper labelLayout = context.getLegend();
        ChartColorizer labelFormatter = context.getLegend().labelFormatter;
        if (!DoubleUtils.isNaN(sheetArea.getX()) && !DoubleUtils.isNaN(sheetArea.getY())) {
            // Relative coordinates are scaled by the plot size and offset by the plot origin. For
            // example, X 0.25 on a plot at x 20 that is 400 wide gives 120. Negative results are
            // clamped to 0 just below.
            labelFormatter.outlineColor.setX(TypeHelper.roundToInt(context.getPlotX() + sheetArea.getX() * context.getPlotWidth(), 13));
            labelFormatter.outlineColor.setY(TypeHelper.roundToInt(context.getPlotY() + sheetArea.getY() * context.getPlotHeight(), 13));
            if (labelFormatter.outlineColor.getX() < 0) {
                labelFormatter.outlineColor.setX(0);
            }
            if (labelFormatter.outlineColor.getY() < 0) {
                labelFormatter.outlineColor.setY(0);
            }
        }

        GenericList<SeriesPoint> points = series.getPoints();
        labelFormatter.applyColors();
        SizeF maxMaxSize = measureAxisLabels(context).copy();
        SizeF maxSeriesLabelSize = measureSeriesLabelSize(series, context).copy();
        // Width of one grid cell: the symbol width plus the widest single category text, rounded.
        int totalMaxWidth = TypeHelper.roundToInt(maxMaxSize.getWidth() + maxSeriesLabelSize.getWidth(), 13);
        // totalMaxheight is read from the rectangle's width and maximumWidth from its height, and
        // the arithmetic below uses them in exactly those roles.
        int totalMaxheight = labelFormatter.outlineColor.getWidth();
        int maximumWidth = labelFormatter.outlineColor.getHeight();
        // Counts the columns that fit after the margin. A rectangle 300 wide with margin 4 and a
        // cell width of 70 gives 296 / 70 = 4. At least one column is kept, so the later divisions
        // by columnCount never divide by zero.
        int columnCount = (totalMaxheight - margin) / totalMaxWidth;
        if (columnCount <= 0) {
            columnCount = 1;
        }

        // Rows needed for all legend entries; for example, 10 entries over 4 columns give
        // ceil(2.5) = 3 rows.
        int rowCount = ChartLayoutHelper.ceilToInt((float) labelLayout.getEntryCount() / columnCount);
        // Leftover width per column, computed in integer arithmetic before it is stored as a
        // float. Using the numbers above, (300 - 70 * 4) / 4 = 5.
        float columnYPadding = (totalMaxheight - totalMaxWidth * columnCount) / columnCount;
        if (columnYPadding < 0) {
            columnYPadding = 0;
        }
        // Vertical gap per row: the rectangle height minus top and bottom margins and the text
        // rows, divided by the row count. It turns negative when the rows do not fit.
        float rowYPadding = TypeHelper.roundToInt((maximumWidth - 2 * margin - maxSeriesLabelSize.getHeight() * rowCount) / rowCount, 13);
        // A negative gap makes rows overlap, but never by more than 0.6 of the symbol height, so
        // at least 0.4 of each symbol stays clear of the next row.
        if (rowYPadding < 0 && -rowYPadding > maxMaxSize.getHeight() * (1f - gapRatio)) {
            rowYPadding = -maxMaxSize.getHeight() * (1f - gapRatio);
        }
        SizeF maxTextCustomSize = measureCategoryLabels(series, context).copy();
        // Total width if every point sat on one row: one symbol width per point plus the summed
        // widths of all category texts, since measureCategoryLabels adds widths rather than taking
        // a maximum.
        int shrinkedTotalTextHeight = TypeHelper.roundToInt(maxMaxSize.getWidth() * points.size() + maxTextCustomSize.getWidth(), 13);
        // When that single row fits, the grid collapses to one row and one column count. The spare
        // width is split evenly per point, and the row gap is recomputed without margins.
        if (shrinkedTotalTextHeight <= totalMaxheight - margin) {
            columnCount = 1;
            rowCount = 1;
            columnYPadding = (totalMaxheight - margin - shrinkedTotalTextHeight) / points.size();
            rowYPadding = TypeHelper.roundToInt((maximumWidth - maxSeriesLabelSize.getHeight() * rowCount) / rowCount, 13);
        }
        // Drawing starts inset by margin, with half the column padding before the first cell and
        // half the row gap above the first row.
        float xOften = labelFormatter.outlineColor.getX() + margin;
        float rowOften = labelFormatter.outlineColor.getY();
        float lengh = xOften + columnYPadding / 2;
        float lenghOften = rowOften + rowYPadding / 2;
        GenericList<CategoryItem> categories;
        // Category texts come from the secondary category list when the series is plotted on the
        // secondary axis.
        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categories = context.getCategories();
        }
        else {
            categories = context.getSecondaryCategories();
        }
        // pointIndex is 1-based, so it doubles as the fallback label text and as the counter that
        // triggers wrapping after every columnCount points.
        for (int pointIndex = 1; pointIndex <= points.size(); pointIndex++) {
            // Legend entries match points by position, and points beyond the entry list are never
            // treated as hidden. A skipped point does not advance the position, so no empty cell
            // is left.
            if (pointIndex <= labelLayout.getLabels().size() && ((SeriesEntry) labelLayout.getLabels().get_Item(pointIndex - 1)).getPoint().getHide()) {
                continue;
            }
            // Stops as soon as the top 0.6 of a symbol would cross the rectangle's bottom edge;
            // later points are not drawn at all.
            if (lenghOften + maxMaxSize.getHeight() * (1f - gapRatio) > labelFormatter.outlineColor.getY() + labelFormatter.outlineColor.getHeight()) {
                break;
            }

            FloatRectangle bounds = new FloatRectangle(lengh, lenghOften, maxMaxSize.getWidth(), maxMaxSize.getHeight());
            layoutLabelPoint(bounds.copy(), series, pointIndex - 1, context);
            String text = Int32Helper.intToString(pointIndex);
            // The text falls back to the 1-based index when there are no categories, and to a
            // single space when categories exist but are fewer than the points.
            if (pointIndex - 1 < categories.size()) {
                text = buildCategoryText((CategoryItem) categories.get_Item(pointIndex - 1));
            }
            else if (categories.size() != 0) {
                text = " ";
            }
            // The text box takes one column's share of the usable width; at 267 the symbol width
            // is subtracted and the box starts right after the symbol.
            float width = (totalMaxheight - margin) / columnCount;
            // The text box is at least as tall as the tallest category text. It is cut back by the
            // amount the symbol row overruns the rectangle's bottom.
            float height = labelFormatter.outlineColor.getHeight() < maxSeriesLabelSize.getHeight() ? maxSeriesLabelSize.getHeight() : labelFormatter.outlineColor.getHeight();
            if (lenghOften + maxMaxSize.getHeight() > labelFormatter.outlineColor.getY() + labelFormatter.outlineColor.getHeight()) {
                height -= lenghOften + maxMaxSize.getHeight() - labelFormatter.outlineColor.getY() - labelFormatter.outlineColor.getHeight();
            }
            FloatRectangle otherBounds = new FloatRectangle(lengh + maxMaxSize.getWidth(), lenghOften, width - maxMaxSize.getWidth(), height);

            GraphicsRenderer measuringGraphics = GraphicsRenderer.create(new RasterBitmap(1, 1));
            // This measurement is only used to advance x in single-row mode.
            SizeF textLabelMaxSize = measuringGraphics.measureText(text, labelLayout.getLabelFont()).copy();

            TextMeasurer2.placeTextInRect(otherBounds.copy(), text, 0, labelLayout.getTextFormat(), labelLayout.getBackgroundFormat().getColor(), 0, 2, context);
            // Single-row mode advances by the symbol plus this text's own width plus the per-point
            // padding. Grid mode advances by a fixed cell width plus padding. After every
            // columnCount-th point it returns to the left inset and moves down one text height
            // plus the row gap.
            if (shrinkedTotalTextHeight <= totalMaxheight - margin) {
                lengh = lengh + (maxMaxSize.getWidth() + textLabelMaxSize.getWidth()) + columnYPadding;
            }
            else {
                lengh = lengh + totalMaxWidth + columnYPadding;
                if (pointIndex % columnCount == 0) {
                    lengh = labelFormatter.outlineColor.getX() + margin + columnYPadding / 2;
                    lenghOften = lenghOften + maxSeriesLabelSize.getHeight() + rowYPadding;
                }
            }
        }
    }

    /**
     * Draws the legend symbol for one point of a series within bounds. Formatting comes from that
     * point, or from the series default point when the list holds null at index. Bubbles get a
     * circle whose diameter is the legend label padding. Other non-line types get a rectangle half
     * the bounds height. Line types get a mid-height connector plus a marker when the point has a
     * series line.
     */
    static void layoutLabelPoint(FloatRectangle bounds, ChartSeries series, int index, ChartContext context) {
        SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(index);
        if (point == null) {
            point = series.getDefaultPoint();
        }
        if (ChartTypes.isChartTypeBubble(series.getSeriesModel().getType())) {
            float diameter = context.getLegend().getLabelPadding();
            FloatRectangle ellipse = new FloatRectangle(bounds.getX(), bounds.getY() + (bounds.getHeight() - diameter) / 2, diameter, diameter);
            DrawingPath path = new DrawingPath();
            path.appendEllipseInBounds(ellipse.copy());
            point.outlineArea(path);
            point.outlineAreaWithShadow(path);
        }
        else if (!ChartTypes.isLineType(series.getSeriesModel().getType())) {
            float columnSize = bounds.getWidth();
            float rowSize = bounds.getHeight() / 2;
            // The rectangle is centred vertically. For bounds at y 10 and 20 high, rowSize is 10
            // and the rectangle spans y 15 to 25.
            FloatRectangle square = new FloatRectangle(bounds.getX(), bounds.getY() + (bounds.getHeight() / 2) - rowSize / 2, columnSize, rowSize);
            point.fillAreaWithShadow(square.copy());
            point.fillArea(square.copy());
        }
        else {
            if (series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != 0 || series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != -1) {
                // The connector spans the full bounds width at half its height.
                point.drawConnector(new PointF(bounds.getX(), bounds.getY() + bounds.getHeight() / 2), new PointF(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight() / 2));
            }
            if (point.getSeriesData().getSeriesLine() != null) {
                float x = bounds.getX() + bounds.getWidth() / 2;
                float y = bounds.getY() + bounds.getHeight() / 2;
                float size;

                // Marker size has three cases. A zero size falls back to 0.4 of the bounds height.
                // Sizes up to that cap are used as they are. Larger sizes grow past the cap in
                // proportion to the marker size over the plot height, at most to double the cap.
                if (point.getSeriesData().getSeriesLine().getSize() == 0) {
                    size = bounds.getHeight() * gapRatio;
                }
                else if (point.getSeriesData().getSeriesLine().getSize() <= bounds.getHeight() * gapRatio) {
                    size = point.getSeriesData().getSeriesLine().getSize();
                }
                else {
                    // The ratio is clamped to 1, so the size never exceeds twice the cap. Example:
                    // bounds 20 high give a cap of 8; a marker of 400 on a plot 300 high clamps
                    // the ratio to 1, giving 8 * 2 = 16.
                    float dim = point.getSeriesData().getSeriesLine().getSize() / context.getPlotHeight();
                    if (dim > 1) {
                        dim = 1;
                    }
                    size = bounds.getHeight() * gapRatio * (1 + dim);
                }

                point.getPointLabels().setLabelPosition(x, y, size);
            }
        }
    }

    /**
     * Returns the widest and tallest single category text for the series' points in the legend
     * font, skipping points whose legend entry is hidden. When categories exist but are fewer than
     * the points, each point is measured as a single space. With no categories, the 1-based point
     * numbers are measured. An empty point list gives 0 x 0.
     */
    static SizeF measureSeriesLabelSize(ChartSeries series, ChartContext context) {
        GenericList<SeriesPoint> list = series.getPoints();
        SizeF size = new SizeF(0, 0);
        SizeF newSize = new SizeF();
        GraphicsRenderer measuringGraphics = GraphicsRenderer.create(new RasterBitmap(1, 1));
        GenericList<CategoryItem> categories;

        if (!series.getSeriesModel().getPlotOnSecondAxis()) {
            categories = context.getCategories();
        }
        else {
            categories = context.getSecondaryCategories();
        }
        if (categories.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                // The hidden check is guarded by the entry count, so points beyond the entry list
                // are always measured.
                if (index <= context.getLegend().getLabels().size() - 1 && ((SeriesEntry) context.getLegend().getLabels().get_Item(index)).getPoint().getHide()) {
                    continue;
                }
                if (categories.size() >= list.size()) {
                    // Indexing categories by the point index is covered by the size check above:
                    // this branch only runs when there are at least as many categories as points.
                    measuringGraphics.measureText(buildCategoryText((CategoryItem) categories.get_Item(index)), context.getLegend().getLabelFont()).copyTo(newSize);
                }
                else {
                    measuringGraphics.measureText(" ", context.getLegend().getLabelFont()).copyTo(newSize);
                }
                if (size.getWidth() < newSize.getWidth()) {
                    size.setWidth(newSize.getWidth());
                }
                if (size.getHeight() < newSize.getHeight()) {
                    size.setHeight(newSize.getHeight());
                }
            }
        }
        else {
            for (int index = 1; index <= list.size(); index++) {
                measuringGraphics.measureText(Int32Helper.intToString(index), context.getLegend().getLabelFont()).copyTo(newSize);
                if (size.getWidth() < newSize.getWidth()) {
                    size.setWidth(newSize.getWidth());
                }
                if (size.getHeight() < newSize.getHeight()) {
                    size.setHeight(newSize.getHeight());
                }
            }
        }
        return size;
    }

    // Joins the texts of the category and all its parents, outermost first.
    private static String buildCategoryText(CategoryItem category) {
        // The loop walks parents upwards and prepends each, separated by a space. A category "B"
        // whose parent is "A" gives "A B".
        String firstText = formatCategoryLabel(category);
        while (category.getParent() != null) {
            category = category.getParent();
            String text = formatCategoryLabel(category);
            firstText = StringUtils.concatAll(text, " ", firstText);
        }
        return firstText;
    }

    /**
     * Formats the category's value. When the category is enabled, the number format is looked up
     * for the label parsed as a double. Otherwise the label itself is passed in the format
     * position.
     */
    private static String formatCategoryLabel(CategoryItem category) {
        String sourceText = category.getValue();
        if (category.isEnabled()) {
            return ValueFormatter.formatObject(ChartLayoutHelper.getNumberFormat(Convert.toDoubleDefault(category.getLabel()), false).getFormat().getFormat(),
                    sourceText, false);
        }
        return ValueFormatter.formatObject(category.getLabel(), sourceText, false);
    }

    /**
     * Works like measureSeriesLabelSize but sums the widths instead of taking the maximum, giving
     * the length of all texts laid end to end; the height is still the tallest. It loops over
     * categories rather than points and does not skip hidden entries. Texts 30, 45 and 25 wide
     * give width 100.
     */
    static SizeF measureCategoryLabels(ChartSeries series, ChartContext context) {
        GenericList<SeriesPoint> list = series.getPoints();
        SizeF size = new SizeF(0, 0);
        SizeF newSize = new SizeF();
        GraphicsRenderer measuringGraphics = GraphicsRenderer.create(new RasterBitmap(1, 1));
        // The category list is chosen by the series' axis, as in measureSeriesLabelSize.
        GenericList<CategoryItem> categories = series.getSeriesModel().getPlotOnSecondAxis() ? context.getSecondaryCategories() : context.getCategories();
        if (categories.size() > 0) {
            for (int index = 0; index < categories.size(); index++) {
                if (categories.size() >= list.size()) {
                    measuringGraphics.measureText(buildCategoryText((CategoryItem) categories.get_Item(index)), context.getLegend().getLabelFont()).copyTo(newSize);
                }
                else {
                    measuringGraphics.measureText(" ", context.getLegend().getLabelFont()).copyTo(newSize);
                }
                size.setWidth(size.getWidth() + newSize.getWidth());
                if (size.getHeight() < newSize.getHeight()) {
                    size.setHeight(newSize.getHeight());
                }
            }
        }
        else {
            for (int index = 1; index <= list.size(); index++) {
                measuringGraphics.measureText(Int32Helper.intToString(index), context.getLegend().getLabelFont()).copyTo(newSize);
                size.setWidth(size.getWidth() + newSize.getWidth());
                if (size.getHeight() < newSize.getHeight()) {
                    size.setHeight(newSize.getHeight());
                }
            }
        }
        return size;
    }

    /**
     * Returns a box as tall as the tallest category text for the series and 0.4 of that height
     * wide; text 20 high gives 8 x 20.
     */
    static SizeF measureRotatedLabels(ChartSeries series, ChartContext context) {
        SizeF maxSize = measureSeriesLabelSize(series, context).copy();
        float defaultSize = maxSize.getHeight() * gapRatio;
        float param = maxSize.getHeight();
        return new SizeF(defaultSize, param);
    }

    /**
     * Computes the size of the per-point legend for one series. Positions other than 0 and 3 stack
     * one row per point in a single column. Positions 0 and 3 use one row when all points fit
     * across, otherwise a balanced grid. The height is capped at the plot height minus both outer
     * margins.
     */
    static Size measureSeriesLegendSize(ChartSeries series, PositionedElement legend, ChartContext context) {
        GenericList<SeriesPoint> points = series.getPoints();
        SizeF labelSize = new SizeF();
        int width;
        int height;
        if (legend.getPosition() != 3 && legend.getPosition() != 0) {
            SizeF symbolSize = measureAxisLabels(context).copy();
            measureSeriesLabelSize(series, context).copyTo(labelSize);
            // One column: margin, symbol, widest text, plus 1 after rounding. Five points with
            // 16-high text and margin 4 give height 16 + 8 + 4 * 16 = 88.
            width = TypeHelper.roundToInt(margin + symbolSize.getWidth() + labelSize.getWidth(), 13) + 1;
            height = TypeHelper.roundToInt(labelSize.getHeight() + 2 * margin
                    + (points.size() - 1) * labelSize.getHeight(), 13);
            // Only this branch caps the width, at the plot width.
            if (width > context.getPlotWidth()) {
                width = context.getPlotWidth();
            }
            if (height > context.getPlotHeight() - 2 * LegendSpacing.outerMargin) {
                height = context.getPlotHeight() - 2 * LegendSpacing.outerMargin;
            }
        }
        else {
            SizeF symbolSize = measureAxisLabels(context).copy();
            SizeF maxLabelSize = measureSeriesLabelSize(series, context).copy();
            int itemWidth = TypeHelper.roundToInt(symbolSize.getWidth() + maxLabelSize.getWidth(), 13) + 1;
            // The available width leaves out both outer margins and the inner margin.
            int availableWidth = context.getPlotWidth() - 2 * LegendSpacing.outerMargin - margin;
            int columns = availableWidth / itemWidth;
            if (columns == 0) {
                columns = 1;
            }
            measureCategoryLabels(series, context).copyTo(labelSize);
            // Single-row width: one symbol per point plus all category texts laid end to end, plus
            // 1.
            int singleRowWidth = TypeHelper.roundToInt(symbolSize.getWidth() * series.getPoints().size() + labelSize.getWidth(), 13)
                    + 1;
            if (singleRowWidth <= availableWidth) {
                width = margin + singleRowWidth;
                height = TypeHelper.roundToInt(labelSize.getHeight(), 13) + 2 * margin;
            }
            else {
                // Rows come from the fitting columns, then usedColumns is recomputed to balance
                // them. Seven points with 4 fitting columns give 2 rows and 4 columns; five points
                // give 2 rows and 3 columns.
                int rows = ChartLayoutHelper.ceilToInt((double) series.getPoints().size() / columns);
                int usedColumns = ChartLayoutHelper.ceilToInt((double) series.getPoints().size() / rows);
                width = margin + usedColumns * itemWidth;
                height = rows * TypeHelper.roundToInt(labelSize.getHeight(), 13) + 2 * margin;
            }
            if (height > context.getPlotHeight() - 2 * LegendSpacing.outerMargin) {
                height = context.getPlotHeight() - 2 * LegendSpacing.outerMargin;
            }
        }
        return new Size(width, height);
    }

    /**
     * Sizes the per-point legend for one series and places it according to the plot-area model's
     * position code. Unless the legend overlays the plot, plotAreas[0] shrinks to make room. The
     * result is stored in the legend's labelFormatter.outlineColor, and its top-left corner is
     * returned. A manual width or height sets the stored rectangle's size, but positioning still
     * uses the measured size.
     */
    static PointInt layoutLegendInPlot(ChartSeries series, IntRectangle[] plotAreas, ChartContext context) {
        float x = 0.0F;
        float y = 0.0F;
        OverlayShape legendModel = context.getChart().getPlotArea();
        Size legendSize = measureSeriesLegendSize(series, (PositionedElement) legendModel, context).copy();
        int outerMargin = LegendSpacing.outerMargin;
        int spacing = LegendSpacing.spacing;
        ChartColorizer labelFormatter = context.getLegend().labelFormatter;
        labelFormatter.outlineColor = new IntRectangle(0, 0, legendSize.getWidth(), legendSize.getHeight());
        // The measured size is kept only when both the manual width and height are NaN; if either
        // is set, both are taken as fractions of the plot size.
        if (DoubleUtils.isNaN(legendModel.getWidth()) && DoubleUtils.isNaN(legendModel.getHeight())) {
            labelFormatter.outlineColor = new IntRectangle(0, 0, legendSize.getWidth(), legendSize.getHeight());
        }
        else {
            // Relative sizes scale by the plot size; 0.3 of a 400-wide plot is 120.
            labelFormatter.outlineColor = new IntRectangle(0, 0,
                    TypeHelper.roundToInt(Float.valueOf(legendModel.getWidth() * context.getPlotWidth()), 13),
                    TypeHelper.roundToInt(Float.valueOf(legendModel.getHeight() * context.getPlotHeight()), 13));
        }
        int plotHeight = context.getPlotHeight();
        int plotWidth = context.getPlotWidth();
        int plotX = context.getPlotX();
        int plotY = context.getPlotY();
        switch (legendModel.getPosition()) {
            // Position 0 centres the legend horizontally, with its bottom at the plot's lower edge
            // minus outerMargin. Example: plotY 0, plotHeight 300, outerMargin 5 and a legend 40
            // high give y = 255. The plot loses the legend height plus spacing.
            case 0:
                x = plotX + (plotWidth - legendSize.getWidth()) / 2;
                y = plotY + plotHeight - outerMargin - legendSize.getHeight();
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setHeight(plotAreas[0].getHeight() - (legendSize.getHeight() + spacing));
                }
                break;
            // Position 1 places the legend at the left edge plus outerMargin, centred vertically.
            // The plot moves right and narrows by the legend width plus spacing.
            case 1:
                x = plotX + outerMargin;
                y = plotY + (plotHeight - legendSize.getHeight()) / 2;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setX(plotAreas[0].getX() + (legendSize.getWidth() + spacing));
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                }
                break;
            // Position 2 places the legend against the right edge minus outerMargin, centred
            // vertically; the plot only narrows.
            case 2:
                x = plotX + plotWidth - outerMargin - legendSize.getWidth();
                y = plotY + (plotHeight - legendSize.getHeight()) / 2;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                }
                break;
            // Position 3 centres the legend horizontally below the title rectangle held in the
            // context, plus spacing. The plot moves down and shortens.
            case 3:
                x = plotX + (plotWidth - legendSize.getWidth()) / 2;
                y = plotY + outerMargin + context.getTitle().labelFormatter.outlineColor.getHeight() + spacing;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setY(plotAreas[0].getY() + (legendSize.getHeight() + spacing));
                    plotAreas[0].setHeight(plotAreas[0].getHeight() - (legendSize.getHeight() + spacing));
                }
                break;
            // Position 4 uses the right edge and goes below the title only when the chart has one;
            // here the plot only narrows.
            case 4:
                x = plotX + plotWidth - outerMargin - legendSize.getWidth();
                if (context.getChart().hasTitle()) {
                    y = plotY + outerMargin + context.getTitle().labelFormatter.outlineColor.getHeight() + spacing;
                }
                else {
                    y = plotY + outerMargin;
                }
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                }
                break;
            default:
                break;
        }
        // The corner is rounded to whole pixels. The width and height keep whichever size was
        // chosen above.
        labelFormatter.outlineColor = new IntRectangle(TypeHelper.roundToInt(Float.valueOf(x), 13),
                TypeHelper.roundToInt(Float.valueOf(y), 13), labelFormatter.outlineColor.getWidth(),
                labelFormatter.outlineColor.getHeight());
        return new PointInt(labelFormatter.outlineColor.getX(), labelFormatter.outlineColor.getY());
    }

    /**
     * Places the series legend the same way as layoutLegendInPlot, but sizes it with
     * measureLegendSize, and the stored rectangle always uses that measured size. Under position 4
     * the plot also moves down and shortens by the legend height, besides narrowing.
     */
    static PointInt layoutLegend(IntRectangle[] plotAreas, ChartContext context) {
        float x = 0.0F;
        float y = 0.0F;
        Size legendSize = new Size();
        OverlayShape legendModel = context.getChart().getPlotArea();
        // measureLegendSize also sets the legend's vertical flag, which later symbol measurements
        // read.
        measureLegendSize(context, (PositionedElement) legendModel).copyTo(legendSize);
        int plotHeight = context.getPlotHeight();
        int plotWidth = context.getPlotWidth();
        int plotX = context.getPlotX();
        int plotY = context.getPlotY();
        int outerMargin = LegendSpacing.outerMargin;
        int spacing = LegendSpacing.spacing;
        switch (legendModel.getPosition()) {
            case 0:
                x = plotX + (plotWidth - legendSize.getWidth()) / 2;
                y = plotY + plotHeight - outerMargin - legendSize.getHeight();
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setHeight(plotAreas[0].getHeight() - (legendSize.getHeight() + spacing));
                }
                break;
            case 1:
                x = plotX + outerMargin;
                y = plotY + (plotHeight - legendSize.getHeight()) / 2;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setX(plotAreas[0].getX() + (legendSize.getWidth() + spacing));
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                }
                break;
            case 2:
                x = plotX + plotWidth - outerMargin - legendSize.getWidth();
                y = plotY + (plotHeight - legendSize.getHeight()) / 2;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                }
                break;
            case 3:
                x = plotX + (plotWidth - legendSize.getWidth()) / 2;
                y = plotY + outerMargin + context.getTitle().labelFormatter.outlineColor.getHeight() + spacing;
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setY(plotAreas[0].getY() + (legendSize.getHeight() + spacing));
                    plotAreas[0].setHeight(plotAreas[0].getHeight() - (legendSize.getHeight() + spacing));
                }
                break;
            case 4:
                x = plotX + plotWidth - outerMargin - legendSize.getWidth();
                if (context.getChart().hasTitle()) {
                    y = plotY + outerMargin + context.getTitle().labelFormatter.outlineColor.getHeight() + spacing;
                }
                else {
                    y = plotY + outerMargin;
                }
                if (!legendModel.getOverlay()) {
                    plotAreas[0].setWidth(plotAreas[0].getWidth() - (legendSize.getWidth() + spacing));
                    plotAreas[0].setY(plotAreas[0].getY() + (legendSize.getHeight() + spacing));
                    plotAreas[0].setHeight(plotAreas[0].getHeight() - (legendSize.getHeight() + spacing));
                }
                break;
            default:
                break;
        }
        // The rectangle is written straight into the context's legend, so drawing afterwards picks
        // up this position.
        context.getLegend().labelFormatter.outlineColor = new IntRectangle(TypeHelper.roundToInt(Float.valueOf(x), 13),
                TypeHelper.roundToInt(Float.valueOf(y), 13), legendSize.getWidth(), legendSize.getHeight());
        return new PointInt(context.getLegend().labelFormatter.outlineColor.getX(), context.getLegend().labelFormatter.outlineColor.getY());
    }

    /**
     * Measures the series legend from its entry labels. Positions other than 0 and 3 make it
     * vertical: one column whose width is capped at a third of the plot width and whose height
     * holds every entry, capped at the plot height minus both outer margins. Positions 0 and 3
     * make it horizontal: one row when all labels fit across, otherwise a grid limited to half the
     * plot height and cut to whole rows.
     */
    static Size measureLegendSize(ChartContext context, PositionedElement legend) {
        // The symbol size is read before this method sets the vertical flag, so it reflects the
        // flag left by an earlier call or by applyManualLayout.
        SizeF symbolSize = measureSymbolSize(context).copy();
        int padding = context.getLegend().getLegendPadding();
        int gap = context.getLegend().getLabelGap();
        int count = context.getLegend().getLabels().size();
        new SizeF();
        SizeF labelSize = new SizeF();
        int width;
        int height;
        if (legend.getPosition() != 3 && legend.getPosition() != 0) {
            context.getLegend().setVertical(true);
            int maxHeight = context.getPlotHeight() - 2 * LegendSpacing.outerMargin;
            int maxWidth = context.getPlotWidth() / 3;
            measureMaxLabelRow(new SizeF(maxWidth, maxHeight).copy(), context).copyTo(labelSize);
            // Example: padding 5, symbol 12 and widest label 80 give width 97. Six entries 16 high
            // with gap 2 give height 10 + 6 * 18 = 118.
            width = ChartLayoutHelper.ceilToInt(padding + symbolSize.getWidth() + labelSize.getWidth());
            height = ChartLayoutHelper.ceilToInt(2 * padding + count * (labelSize.getHeight() + gap));
            if (width > maxWidth) {
                width = maxWidth;
            }
            if (height > maxHeight) {
                height = maxHeight;
            }
        }
        else {
            // Horizontal bounds: the full plot width less both outer margins, and half the plot
            // height less one outer margin.
            SizeF bounds = new SizeF(context.getPlotWidth()
                    - 2 * LegendSpacing.outerMargin, context.getPlotHeight() / 2 - LegendSpacing.outerMargin);
            measureMaxLabelRow(bounds.copy(), context).copyTo(labelSize);
            int itemWidth = ChartLayoutHelper.ceilToInt(symbolSize.getWidth() + labelSize.getWidth());
            int availableWidth = ChartLayoutHelper.toInt(bounds.getWidth()) - padding;
            // Columns that fit, at least one. For example, 380 available and an item width of 90
            // give 4.
            int columns = availableWidth / itemWidth;
            if (columns == 0) {
                columns = 1;
            }
            // rowSize sums all label widths, each already widened by two gaps, to test whether one
            // row is enough.
            SizeF rowSize = measureStackedLabels(bounds.copy(), context).copy();
            int singleRowWidth = ChartLayoutHelper.ceilToInt(symbolSize.getWidth() * count + rowSize.getWidth());
            if (singleRowWidth <= availableWidth) {
                context.getLegend().setVertical(false);
                width = padding + singleRowWidth + gap;
                height = ChartLayoutHelper.ceilToInt(rowSize.getHeight() + 2 * padding);
            }
            else {
                context.getLegend().setVertical(false);
                width = padding + columns * itemWidth + gap;
                // Grid height is whole rows times the row pitch plus two paddings. Ten entries in
                // 4 columns with 16-high labels, gap 2 and padding 5 give 3 * 18 + 10 = 64.
                height = ChartLayoutHelper.ceilToInt((float) count / columns) * (ChartLayoutHelper.ceilToInt(labelSize.getHeight()) + gap) + 2 * padding;
                int maxHeight = context.getPlotHeight() / 2 - LegendSpacing.outerMargin;
                if (height > maxHeight) {
                    int fittedHeight = 0;
                    int fittedCount = 0;
                    // grow row by row until the height limit or the entry count is passed
                    for (; fittedHeight <= maxHeight && fittedCount <= count; fittedHeight = ChartLayoutHelper.ceilToInt((float) fittedCount / columns) * (ChartLayoutHelper.ceilToInt(labelSize.getHeight()) + gap)
                            + 2 * padding, fittedCount += columns) {
                    }
                    // After the loop, fittedHeight describes fittedCount - columns entries, one
                    // row behind the counter. Example: columns 4, row pitch 20, padding 5,
                    // maxHeight 50, count 20. The pairs go (10,4), (30,8), (50,12), (70,16) and
                    // then stop. Since 16 < 20 and 70 > 50, height becomes 70 - 20 = 50, three
                    // whole rows.
                    if (fittedCount < count && fittedHeight != maxHeight) {
                        if (fittedHeight > maxHeight) {
                            height = fittedHeight - (ChartLayoutHelper.ceilToInt(labelSize.getHeight()) + gap);
                        }
                    }
                    else {
                        height = fittedHeight;
                    }
                }
            }
            // A last cap keeps the legend within the plot height minus both outer margins,
            // whatever the grid search produced.
            if (height > context.getPlotHeight() - 2 * LegendSpacing.outerMargin) {
                height = context.getPlotHeight() - 2 * LegendSpacing.outerMargin;
            }
        }
        return new Size(width, height);
    }

    /**
     * Sums the widths of all entry labels, each wrapped within size and widened by the label gap
     * on both sides, and keeps the tallest height. An empty entry list gives 0 x 0.
     */
    static SizeF measureStackedLabels(SizeF size, ChartContext context) {
        GenericList<SeriesEntry> list = context.getLegend().getLabels();
        SizeF maxSize = new SizeF(0, 0);
        SizeF newSize = new SizeF();
        int margin = context.getLegend().getLabelGap();
        for (int index = 0; index < list.size(); index++) {
            TextMeasurer2.measureTextInBounds(((SeriesEntry) list.get_Item(index)).getLabel(), context.getLegend().getLabelFont(), size.copy()).copyTo(newSize);
            newSize.setWidth(newSize.getWidth() + 2 * margin);
            maxSize.setWidth(maxSize.getWidth() + newSize.getWidth());
            if (maxSize.getHeight() < newSize.getHeight()) {
                maxSize.setHeight(newSize.getHeight());
            }
        }
        return maxSize;
    }

    /**
     * The symbol box is always one label font line tall. Its width is the legend's vertical symbol
     * width when the legend is vertical, and its label padding otherwise.
     */
    static SizeF measureSymbolSize(ChartContext context) {
        if (context.getLegend().isVertical()) {
            return new SizeF(context.getLegend().getVerticalSymbolWidth(), TextMeasurer2.getFontHeight(context.getLegend().getLabelFont()));
        }
        return new SizeF(context.getLegend().getLabelPadding(), TextMeasurer2.getFontHeight(context.getLegend().getLabelFont()));
    }

    /**
     * Returns the widest and tallest entry label, taken independently. Each label is wrapped
     * within initialSize and widened by twice the label gap. An empty entry list gives 0 x 0.
     */
    static SizeF measureMaxLabelRow(SizeF initialSize, ChartContext context) {
        SizeF horizontalAlignedSize = new SizeF(initialSize.getWidth(), initialSize.getHeight());
        SizeF maxMaxSize = new SizeF(0, 0);
        SizeF maxSize = new SizeF();
        int margin = context.getLegend().getLabelGap();
        GenericList<SeriesEntry> list = context.getLegend().getLabels();
        for (int index = 0; index < list.size(); index++) {
            TextMeasurer2.measureTextInBounds(((SeriesEntry) list.get_Item(index)).getLabel(), context.getLegend().getLabelFont(), horizontalAlignedSize.copy()).copyTo(maxSize);
            maxSize.setWidth(maxSize.getWidth() + 2 * margin);
            if (maxMaxSize.getWidth() < maxSize.getWidth()) {
                maxMaxSize.setWidth(maxSize.getWidth());
            }
            if (maxMaxSize.getHeight() < maxSize.getHeight()) {
                maxMaxSize.setHeight(maxSize.getHeight());
            }
        }
        return maxMaxSize;
    }

    // Places and draws the legend entries inside the legend bounds, clipped to them.
    static void layoutCategoryAxis(boolean reversed, ChartSeries series, ChartContext context, PositionedElement sheetArea) {
        ChartLabelHelper labelLayout = context.getLegend();
        // The manual layout is applied first because it replaces the rectangle and the vertical
        // flag that the size and symbol measurements below read.
        applyManualLayout(context);
        // The legend's reversed-order flag goes in as reversedCategories, and this method's
        // reversed argument goes in as stacked.
        GenericList<SeriesEntry> entries = orderSeriesGroups(labelLayout.isReversedOrder(), reversed, labelLayout.getLabels(), context);
        int count = entries.size();
        ChartColorizer labelFormatter = labelLayout.labelFormatter;
        labelFormatter.applyColors();
        SizeF symbolSize = measureSymbolSize(context).copy();
        int padding = labelLayout.getLegendPadding();
        int gap = labelLayout.getLabelGap();
        float minRowSpacing = labelLayout.getMinRowSpacing();
        float minMultilineRowSpacing = labelLayout.getMinMultilineRowSpacing();
        int lineCount = 1;
        int width = labelFormatter.outlineColor.getWidth();
        int height = labelFormatter.outlineColor.getHeight();
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        SizeF rowSize = SizeF.EMPTY.copy();
        int itemWidth = 0;
        // The labels are measured against the whole plot, so the single-row test below is not
        // limited by the legend rectangle.
        SizeF stackedSize = measureStackedLabels(new SizeF(context.getPlotWidth(),
                context.getPlotHeight()), context).copy();
        // maxHeight is the taller of the legend rectangle and the tallest label; it bounds label
        // wrapping in the grid.
        float maxHeight = labelFormatter.outlineColor.getHeight() < stackedSize.getHeight() ? stackedSize.getHeight() : labelFormatter.outlineColor.getHeight();
        int singleRowWidth = TypeHelper.roundToInt(symbolSize.getWidth() * count + stackedSize.getWidth(), 13);
        int availableWidth = labelFormatter.outlineColor.getWidth() - padding;
        // labelWidth is the room left for text beside one symbol once padding is taken off.
        int labelWidth = availableWidth - TypeHelper.roundToInt(symbolSize.getWidth(), 13);
        SizeF labelBounds = new SizeF(labelWidth, maxHeight);
        measureMaxLabelRow(labelBounds.copy(), context).copyTo(rowSize);
        int singleRow = 0;
        int rows = 1;
        int columns;
        float columnSpacing;
        float rowSpacing;
        // A single row is used when the symbols plus all labels fit in the width less padding. The
        // spare width is spread over columns + 1 gaps, leaving space at both ends. Example: width
        // 400, padding 5, row width 335 and 4 entries give (400 - 5 - 335) / 5 = 12.
        if (singleRowWidth <= width - padding) {
            columns = count;
            int rowsInLine = 1;
            columnSpacing = (float) (width - padding - singleRowWidth) / (columns + 1);
            rowSpacing = (float) (height - labelLayout.getEntryHeight() * rowsInLine) / rowsInLine;
            singleRow = 1;
        }
        else {
            // Grid: the cell width is the symbol plus the widest label. Columns are balanced as in
            // measureLegendSize: 7 entries with 4 fitting columns give 2 needed rows and 4
            // columns.
            itemWidth = TypeHelper.roundToInt(symbolSize.getWidth() + rowSize.getWidth(), 13);
            int fittingColumns = ChartLayoutHelper.floorToInt((float) availableWidth / itemWidth);
            if (fittingColumns < 1) {
                fittingColumns = 1;
            }
            int neededRows = ChartLayoutHelper.ceilToInt((float) count / fittingColumns);
            columns = ChartLayoutHelper.ceilToInt((float) count / neededRows);
            columnSpacing = (float) (availableWidth - itemWidth * columns) / columns;
            // Counts the rows that fit the rectangle height, at least 1 and never more than
            // needed; the row spacing then shares the leftover height.
            rows = TypeHelper.roundToInt(MathUtils.floor(height
                    / rowSize.getHeight()), 14);
            if (rows == 0) {
                rows = 1;
            }
            if (rows > neededRows) {
                rows = neededRows;
            }
            rowSpacing = (height - rowSize.getHeight() * rows) / rows;
            // lineCount is the number of font lines in the tallest label, and it picks which
            // minimum row spacing applies below.
            lineCount = ChartLayoutHelper.ceilToInt(rowSize.getHeight() / TextMeasurer2.getFontHeight(labelLayout.getLabelFont()));
        }
        // Negative column spacing, from cells wider than the rectangle, is dropped so entries only
        // ever touch, never overlap.
        if (columnSpacing < 0.0F) {
            columnSpacing = 0.0F;
        }
        if (lineCount > 1) {
            if (rowSpacing < minMultilineRowSpacing) {
                rowSpacing = minMultilineRowSpacing;
            }
        }
        else if (rowSpacing < minRowSpacing) {
            rowSpacing = minRowSpacing;
        }
        float left = labelFormatter.outlineColor.getX();
        float top = labelFormatter.outlineColor.getY();
        // A single row starts after one full column gap, a grid after half of one. The first row
        // sits half a row gap below the top.
        float x = left + padding + columnSpacing / (singleRow != 0 ? 1 : 2);
        float y = top + rowSpacing / 2.0F;
        TransformedCanvas transformedCanvas = null;
        // A transformed canvas is unwrapped so the clip applies to its inner canvas. Afterwards
        // the inner transform is combined into the wrapper and the wrapper is restored. The
        // previous clip is put back only when no wrapper was involved.
        if (TypeHelper.isInstanceOf(context.getCanvas(), TransformedCanvas.class)) {
            transformedCanvas = (TransformedCanvas) context.getCanvas();
            context.setCanvas(transformedCanvas.getInnerCanvas());
        }
        FloatRectangle previousClip = context.getCanvas().getClipBounds().copy();
        // Clips drawing to the legend rectangle, so wrapped text running beyond it is cut off.
        context.getCanvas().setClipBounds(FloatRectangle.fromRectangle(labelFormatter.outlineColor).copy());
        for (int index = 0; index < entries.size(); index++) {
            SeriesEntry entry = (SeriesEntry) entries.get_Item(index);
            // In a multi-row grid, drawing stops before a row whose bottom would pass the
            // rectangle's bottom; a single row never stops here.
            if (rows > 1 && MathUtils.floor(y + rowSize.getHeight()) > labelFormatter.outlineColor.getBottom()) {
                break;
            }
            // For chart type code 73, the type comes from the first series of the category axis.
            // Entries under codes 58 to 61 get text but no symbol.
            int chartType = context.getChart().getType() != 73 ? context.getChart().getType() : context.getChart().getCategoryAxis().getSeriesCollection().getSeriesAt(0).getType();
            FloatRectangle symbolBounds = new FloatRectangle(x,
                    y, symbolSize.getWidth(), symbolSize.getHeight());
            if (chartType != 58 && chartType != 59 && chartType != 60 && chartType != 61) {
                drawLegendSymbol(symbolBounds.copy(), entry, context);
            }
            String text = entry.getLabel();
            PointF textLocation = new PointF(x
                    + symbolSize.getWidth() + gap, y);
            // In a single row, the text box is one label row. x advances by the symbol, this
            // label's own measured width, two gaps and the column spacing.
            if (singleRow != 0) {
                TextMeasurer2.placeTextInRect(new FloatRectangle(textLocation.copy(),
                        new SizeF(rowSize.getWidth(), rowSize.getHeight())), text, 0, labelLayout.getTextFormat(),
                        labelLayout.getBackgroundFormat().getColor(), 0, 2, context);
                Size bounds = labelFormatter.outlineColor.getSize().copy();
                // The measuring bounds are at least one font height plus one, so even a very short
                // rectangle measures a full line.
                if (bounds.getHeight() < TextMeasurer2.getFontHeight(labelLayout.getLabelFont())) {
                    bounds.setHeight(ChartLayoutHelper.toInt(TextMeasurer2.getFontHeight(labelLayout.getLabelFont()) + 1));
                }
                SizeF textSize = TextMeasurer2.measureTextInBounds(text, labelLayout.getLabelFont(), bounds.copy()).copy();
                x = x + (symbolSize.getWidth() + textSize.getWidth() + 2 * gap) + columnSpacing;
            }
            else {
                // In a grid, the text box is the label bounds rounded up, less one pixel in width.
                // After every columns-th entry, x returns to the left and y moves down one row
                // plus the row gap.
                float textWidth = ChartLayoutHelper.ceilToInt(labelBounds.getWidth()) - 1;
                float textHeight = ChartLayoutHelper.ceilToInt(labelBounds.getHeight());
                TextMeasurer2.placeTextInRect(new FloatRectangle(textLocation.getX(), textLocation.getY(), textWidth, textHeight).copy(), text, 0,
                        labelLayout.getTextFormat(), labelLayout.getBackgroundFormat().getColor(), 0, 2, context);
                x = x + itemWidth + columnSpacing;
                if ((index + 1) % columns == 0) {
                    x = labelFormatter.outlineColor.getX() + padding + columnSpacing / 2.0F;
                    y = y + rowSize.getHeight() + rowSpacing;
                }
            }
        }
        if (transformedCanvas != null) {
            StyledElement transform = TypeHelper.castTo(context.getCanvas(), TransformedCanvas.class).getTransform();
            transformedCanvas.getTransform().combine(transform);
            context.setCanvas(transformedCanvas);
        }
        else {
            context.getCanvas().setClipBounds(previousClip.copy());
        }
    }

    // Uses the manual legend layout (relative position and size) when one is set.
    private static void applyManualLayout(ChartContext context) {
        ChartColorizer labelFormatter = context.getLegend().labelFormatter;
        OverlayShape legendModel = context.getChart().getPlotArea();
        // Applies only when both X and Y are set. The position still sets the vertical flag: 0 and
        // 3 make it horizontal, while 1, 2 and 4 make it vertical.
        if (!DoubleUtils.isNaN(legendModel.getX())
                && !DoubleUtils.isNaN(legendModel.getY())) {
            switch (legendModel.getPosition()) {
                case 0:
                case 3:
                    context.getLegend().setVertical(false);
                    break;
                case 1:
                case 2:
                case 4:
                    context.getLegend().setVertical(true);
                    break;
                default:
                    break;
            }
            // Relative values map to pixels as in layoutLabelRows; X 0.5 on a plot at x 10 that is
            // 400 wide gives 210. Negative corners clamp to 0, while the size is kept as computed.
            int x = TypeHelper.roundToInt(context.getPlotX() + legendModel.getX() * context.getPlotWidth(),
                    13);
            int y = TypeHelper.roundToInt(context.getPlotY() + legendModel.getY() * context.getPlotHeight(),
                    13);
            Size size = new Size(TypeHelper.roundToInt(Float.valueOf(legendModel.getWidth()
                    * context.getPlotWidth()), 13),
                    TypeHelper.roundToInt(Float.valueOf(legendModel.getHeight() * context.getPlotHeight()),
                    13));
            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            labelFormatter.outlineColor = new IntRectangle(new PointInt(x, y), size.copy());
        }
    }

    /**
     * Draws the symbol for one legend entry according to its kind. Kind 2 draws a horizontal line
     * in the trendline's colour and line format. Kind 1 draws according to the series type. Other
     * kinds draw nothing.
     */
    static void drawLegendSymbol(FloatRectangle bounds, SeriesEntry entry, ChartContext context) {
        if (entry.getKind() == 2) {
            PointF start = new PointF(bounds.getX(),
                    bounds.getY() + bounds.getHeight() / 2.0F);
            PointF end = new PointF(bounds.getRight(),
                    bounds.getY() + bounds.getHeight() / 2.0F);
            LineRenderer.drawLine(start.copy(), end.copy(), entry.getTrendline().getBackgroundFormat().getColor(), (LineFormat) entry.getTrendline().getModel().getDataSource().getFillHolder(), context);
        }
        else if (entry.getKind() == 1) {
            ChartSeries series = entry.getSeries();
            ChartSeries markerSeries = entry.getSeries();
            if (ChartTypes.isChartTypeBubble(series.getSeriesModel().getType())) {
                float diameter = context.getLegend().getLabelPadding();
                FloatRectangle ellipse = new FloatRectangle(bounds.getX(),
                        bounds.getY() + (bounds.getHeight() - diameter) / 2.0F, diameter, diameter);
                DrawingPath path = new DrawingPath();
                path.appendEllipseInBounds(ellipse.copy());
                series.drawSeriesLabel(path);
                series.drawPointLabel(path);
            }
            else if (ChartTypes.isLineType(series.getSeriesModel().getType())) {
                if (series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != 0 || series.getSeriesModel().getDataSource().getFillHolder().getFormatState().getFillType() != -1) {
                    series.drawLineSegment(new PointF(bounds.getX(), bounds.getY() + bounds.getHeight() / 2.0F),
                            new PointF(bounds.getX() + bounds.getWidth(),
                            bounds.getY() + bounds.getHeight() / 2.0F));
                }
                // A marker is drawn unless the symbol code is 4. A zero size, or one above the
                // cap, uses the bounds height times ChartDefaults2.defaultRatio; smaller sizes are
                // used as they are.
                if (markerSeries.getSeriesModel().getSeriesLine().getSymbol() != 4) {
                    float x = bounds.getX() + bounds.getWidth() / 2.0F;
                    float y = bounds.getY() + bounds.getHeight() / 2.0F;
                    float size;
                    if (markerSeries.getSeriesModel().getSeriesLine().getSize() == 0) {
                        size = bounds.getHeight() * ChartDefaults2.defaultRatio;
                    }
                    else if (markerSeries.getSeriesModel().getSeriesLine().getSize() <= bounds.getHeight() * ChartDefaults2.defaultRatio) {
                        size = markerSeries.getSeriesModel().getSeriesLine().getSize();
                    }
                    else {
                        size = bounds.getHeight() * ChartDefaults2.defaultRatio;
                    }
                    markerSeries.getPicture().setLabelPosition(x, y, size);
                }
            }
            else if (!ChartTypes.isChartTypeStock(series.getSeriesModel().getType())) {
                float symbolWidth = bounds.getWidth();
                float symbolHeight = context.getLegend().getLabelPadding();
                FloatRectangle square = new FloatRectangle(bounds.getX(),
                        bounds.getY() + bounds.getHeight() / 2.0F - symbolHeight / 2.0F, symbolWidth, symbolHeight);
                series.drawPointMarker(square.copy());
                series.drawSeriesMarker(square.copy());
            }
        }
    }

    /**
     * Returns the legend entries in drawing order. Entries are split by kind (1 or 2) and by axis,
     * and entries of other kinds are dropped. In some cases each kind-1 list is reversed within
     * runs of the same type and each kind-2 list is reversed whole: stacked without bars or
     * columns when the category axis is not reversed but reversedCategories is set; stacked with
     * bars or columns when the value axis is reversed and reversedCategories is set; and not
     * stacked with bars or columns when reversedCategories is set.
     */
    static GenericList<SeriesEntry> orderSeriesGroups(boolean reversedCategories, boolean stacked, GenericList<SeriesEntry> entries, ChartContext context) {
        GenericList<SeriesEntry> value1FirstSeries = filterSeriesByAxis(1, false, entries);
        GenericList<SeriesEntry> value1SecondSeries = filterSeriesByAxis(1, true, entries);
        GenericList<SeriesEntry> value2FirstSeries = filterSeriesByAxis(2, false, entries);
        GenericList<SeriesEntry> value2SecondSeries = filterSeriesByAxis(2, true, entries);
        boolean categoryOrderReversed = context.getPrimaryCategoryAxis().getScaling().isPlotOrderReversed();
        boolean valueOrderReversed = context.getPrimaryValueAxis().getScaling().isPlotOrderReversed();
        boolean firstSeries = true;
        GenericList<ChartSeries> seriesInPlot = context.getAllSeries();
        // When the first series in the plot is on the secondary axis, the secondary-axis group of
        // each kind comes before the primary one.
        if (seriesInPlot.size() > 0 && ((ChartSeries) seriesInPlot.get_Item(0)).getSeriesModel().getPlotOnSecondAxis()) {
            firstSeries = false;
        }
        boolean barPlot = false;
        // barPlot looks only at the first kind-1 entry on each axis.
        if (value1FirstSeries.size() > 0 && (ChartTypes.isBarType(value1FirstSeries.get_Item(0).getSeries().getSeriesModel().getType()) || ChartTypes.isColumnType(value1FirstSeries.get_Item(0).getSeries().getSeriesModel().getType()))) {
            barPlot = true;
        }
        if (value1SecondSeries.size() > 0 && (ChartTypes.isBarType(value1SecondSeries.get_Item(0).getSeries().getSeriesModel().getType()) || ChartTypes.isColumnType(value1SecondSeries.get_Item(0).getSeries().getSeriesModel().getType()))) {
            barPlot = true;
        }
        if (stacked) {
            if (!barPlot) {
                if (!categoryOrderReversed && reversedCategories) {
                    value1FirstSeries = groupSeriesByType(value1FirstSeries);
                    value1SecondSeries = groupSeriesByType(value1SecondSeries);
                    value2FirstSeries.reverse();
                    value2SecondSeries.reverse();
                }
            }
            else if (valueOrderReversed && reversedCategories) {
                value1FirstSeries = groupSeriesByType(value1FirstSeries);
                value1SecondSeries = groupSeriesByType(value1SecondSeries);
                value2FirstSeries.reverse();
                value2SecondSeries.reverse();
            }
        }
        else if (barPlot && reversedCategories) {
            value1FirstSeries = groupSeriesByType(value1FirstSeries);
            value1SecondSeries = groupSeriesByType(value1SecondSeries);
            value2FirstSeries.reverse();
            value2SecondSeries.reverse();
        }
        // Kind-1 entries always precede kind-2 entries, whichever axis comes first.
        GenericList<SeriesEntry> result = new GenericList<SeriesEntry>();
        if (firstSeries) {
            result.addRange(value1FirstSeries);
            result.addRange(value1SecondSeries);
            result.addRange(value2FirstSeries);
            result.addRange(value2SecondSeries);
        }
        else {
            result.addRange(value1SecondSeries);
            result.addRange(value1FirstSeries);
            result.addRange(value2SecondSeries);
            result.addRange(value2FirstSeries);
        }
        return result;
    }

    // Reverses the entries within each run of consecutive entries of the same series type.
    private static GenericList<SeriesEntry> groupSeriesByType(GenericList<SeriesEntry> entries) {
        // Runs break where an entry's type differs from the first series of the current run. Types
        // A, A, B, A give runs [A1, A2], [B1], [A3] and the result A2, A1, B1, A3. An empty list
        // is returned as it is.
        GenericList<GenericList<SeriesEntry>> groups = new GenericList<GenericList<SeriesEntry>>();
        GenericList<SeriesEntry> currentGroup = null;
        if (entries.size() > 0) {
            ChartSeries previousSeries = entries.get_Item(0).getSeries();
            currentGroup = new GenericList<SeriesEntry>();
            currentGroup.addItem(entries.get_Item(0));
            groups.addItem(currentGroup);
            for (int index = 1; index < entries.size(); index++) {
                SeriesEntry entry = entries.get_Item(index);
                if (entry.getSeries().getSeriesModel().getType() == previousSeries.getSeriesModel().getType()) {
                    groups.get_Item(groups.size() - 1).addItem(entries.get_Item(index));
                }
                else {
                    previousSeries = entry.getSeries();
                    currentGroup = new GenericList<SeriesEntry>();
                    currentGroup.addItem(entries.get_Item(index));
                    groups.addItem(currentGroup);
                }
            }
            GenericList<SeriesEntry> result = new GenericList<SeriesEntry>();
            for (int index = 0; index < groups.size(); index++) {
                GenericList<SeriesEntry> group = groups.get_Item(index);
                group.reverse();
                result.addRange(group);
            }
            return result;
        }
        return entries;
    }

    /**
     * Builds a new list of the entries of the given kind on the given axis, in input order.
     * Reversing it later leaves the caller's list untouched.
     */
    private static GenericList<SeriesEntry> filterSeriesByAxis(int value, boolean secondAxis, GenericList<SeriesEntry> entries) {
        GenericList<SeriesEntry> result = new GenericList<SeriesEntry>();
        for (int index = 0; index < entries.size(); index++) {
            SeriesEntry entry = entries.get_Item(index);
            if (entry.getKind() == value && entry.getSeries().getSeriesModel().getPlotOnSecondAxis() == secondAxis) {
                result.addItem(entry);
            }
        }
        return result;
    }

    /**
     * The class has no instance fields, so there is nothing to copy.
     */
    public void copyFrom(ChartAxisLabelLayout source) {
    }

    /**
     * Returns a fresh instance; with no state, it matches this one.
     */
    public ChartAxisLabelLayout createCopy() {
        ChartAxisLabelLayout myClone = new ChartAxisLabelLayout();
        copyFrom(myClone);
        return myClone;
    }

    @Override
    public Object clone() {
        return createCopy();
    }

    /**
     * With no fields to compare, every instance matches any other.
     */
    private boolean matchesOther(ChartAxisLabelLayout other) {
        return true;
    }

    /**
     * Equal to any ChartAxisLabelLayout, and unequal to null and to objects of other types.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof ChartAxisLabelLayout)) {
            return false;
        }
        return matchesOther((ChartAxisLabelLayout) obj);
    }

    /**
     * Gives the same result as clone(): a fresh instance from createCopy.
     */
    @Override
    public Object Clone() {
        return this.createCopy();
    }
}
