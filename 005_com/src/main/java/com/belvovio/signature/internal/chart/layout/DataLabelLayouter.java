/*
 * Builds pie data-label text and the rectangle that pie slices are laid out in, then hands both to
 * PieSliceLayout. layoutSeriesLabels takes the first series of a plot and turns each point into a
 * label made of series name, category, value and percentage. It shrinks the plot bounds in
 * layoutPieLabel, then runs layoutFromChart, layoutSlices and layoutLabels in that order.
 * layoutDataLabels separately insets a rectangle for chart types 27 and 30 when the plot-area
 * location is automatic. Rectangles are passed as one-element arrays, and the callee edits
 * rectangle[0] in place.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.common.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.i.common.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.ms.System.ArrayHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

class DataLabelLayouter extends ArrayEnumeratorBase {
    public DataLabelLayouter() {
    }

    /**
     * Leaves the rectangle unchanged when its width or height is zero or less, or for other chart
     * types. Example: 400x300 at (0,0) with an automatic location becomes (4,4) 392x292. If labels
     * are visible at position 6 or 1 and the plot is 500x400, 6 percent of each plot dimension, 30
     * and 24, is cut from each side, giving (34,28) 332x244.
     */
    static void layoutDataLabels(IntRectangle[] rectangle, ChartSeries5 series) {
        ChartModel chart = series.getChart().getChart();
        if (rectangle[0].getWidth() <= 0 || rectangle[0].getHeight() <= 0)
            return;

        if (chart.getType() != 27 && chart.getType() != 30)
            return;

        ShapeAnchor2 anchor = TypeHelper.castTo(chart.getPlotArea(), ShapeAnchor2.class);
        if (anchor.isLocationAutocalculated()) {
            int margin = 4;
            rectangle[0].setX(rectangle[0].getX() + margin);
            rectangle[0].setY(rectangle[0].getY() + margin);
            rectangle[0].setWidth(rectangle[0].getWidth() - 2 * margin);
            rectangle[0].setHeight(rectangle[0].getHeight() - 2 * margin);

            if (series.getSeriesModel().getDataLabels().isVisible() &&
                    (series.getSeriesModel().getDataLabels().getDefaultFormat().getPosition() == 6
                            || series.getSeriesModel().getDataLabels().getDefaultFormat().getPosition() == 1)) {

                int doubleX = ChartLayoutHelper.floatToInt(series.getChart().getPlotWidth() / 100f * 6);
                int doubleY = ChartLayoutHelper.floatToInt(series.getChart().getPlotHeight() / 100f * 6);
                rectangle[0].setX(rectangle[0].getX() + doubleX);
                rectangle[0].setY(rectangle[0].getY() + doubleY);
                rectangle[0].setWidth(rectangle[0].getWidth() - 2 * doubleX);
                rectangle[0].setHeight(rectangle[0].getHeight() - 2 * doubleY);
            }
        }
    }

    /**
     * First insets each side by 3/400 of that dimension, so a width of 400 loses 3 per side. It
     * then fits the box to the tilted pie using the factor sin(rotation) +
     * ratio*overlap/100*cos(rotation), with rotation converted from degrees. If width times the
     * factor fits within the height, the box keeps its width and is centred vertically at that
     * height. Otherwise the width becomes height divided by the factor, centred horizontally.
     */
    private static void layoutPieLabel(IntRectangle[] rect, ChartPlotLayout plot) {
        float num = 3f;
        int doubleX = ChartLayoutHelper.floatToInt(rect[0].getWidth() / 400f * num);
        int doubleY = ChartLayoutHelper.floatToInt(rect[0].getHeight() / 400f * num);
        rect[0].setX(rect[0].getX() + doubleX);
        rect[0].setY(rect[0].getY() + doubleY);
        rect[0].setWidth(rect[0].getWidth() - 2 * doubleX);
        rect[0].setHeight(rect[0].getHeight() - 2 * doubleY);
        double pieHoleSize = 0.1428571492433548;
        double defaultHoleRotate = 0.17453292519943295;
        double ratio = pieHoleSize / MathUtils.cos(defaultHoleRotate);
        double rotateX = plot.getClampedRotationX() * Math.PI / 180d;
        double width = rect[0].getWidth() * (MathUtils.sin(rotateX) + ratio * plot.getDefaultOverlap() / 100d * MathUtils.cos(rotateX));
        double height = rect[0].getHeight() / (MathUtils.sin(rotateX) + ratio * plot.getDefaultOverlap() / 100d * MathUtils.cos(rotateX));
        if (width <= rect[0].getHeight()) {
            rect[0].setY(ChartLayoutHelper.doubleToInt(rect[0].getY() + rect[0].getHeight() / 2f - width / 2d));
            rect[0].setHeight(ChartLayoutHelper.doubleToInt(width));
        } else {
            rect[0].setX(ChartLayoutHelper.doubleToInt(rect[0].getX() + rect[0].getWidth() / 2f - height / 2d));
            rect[0].setWidth(ChartLayoutHelper.doubleToInt(height));
        }

        // The bar width becomes the depth term ratio*overlap/100*cos times the final width,
        // divided by the final height.
        plot.setBarWidth((float) (rect[0].getWidth() * ratio * plot.getDefaultOverlap() / 100d
                * MathUtils.cos(rotateX) / rect[0].getHeight()));
    }

    /**
     * Only the first series of the plot is used.
     */
    static void layoutSeriesLabels(ChartPlotLayout plot) {
        ChartSeries5 series = (ChartSeries5) plot.getAllSeries().get_Item(0);
        GenericList points = series.getPoints();

        ArgbColor[] pointColors = (ArgbColor[]) ArrayHelper.unboxArray(ArrayHelper.createInstance(TypeHelper.typeOf(ArgbColor.class), points.size()));
        double[] values = new double[points.size()];
        for (int i = 0; i < points.size(); i++) {
            SeriesPoint point = (SeriesPoint) points.get_Item(i);
            values[i] = point.getYValue();
        }

        String[] labels = new String[points.size()];
        double full = 0;
        // Percentages divide each signed y value by the sum of absolute values, so values 30, -10
        // and 60 give 0.3, -0.1 and 0.6. A zero sum, including no points, returns before any
        // layout.
        for (int i = 0; i < points.size(); i++) {
            full = full + MathUtils.abs(((SeriesPoint) points.get_Item(i)).getYValue());
        }

        if (full == 0)
            return;

        for (int i = 0; i < points.size(); i++) {
            double percentages = ((SeriesPoint) points.get_Item(i)).getYValue();
            if (full != 0)
                percentages /= full;
            labels[i] = formatLabelText(series, i, percentages, plot);
        }

        // layoutPieLabel edits rect through the one-element array. The result is then applied to
        // rect, which sets the slice bounds.
        IntRectangle rect = plot.plotArea.bounds.copy();
        IntRectangle[] rectArray = new IntRectangle[] {rect};
        layoutPieLabel(rectArray, plot);
        rectArray[0].copyTo(rect);

        // plot.getBarWidth() is the value layoutPieLabel just set, so that call must come before
        // this construction.
        PieSliceLayout pieSliceLayout = new PieSliceLayout(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), values, pointColors, plot.getBarWidth(), labels, points);
        pieSliceLayout.layoutFromChart(series);
        pieSliceLayout.layoutSlices();
        pieSliceLayout.layoutLabels(plot);
    }

    /**
     * Joins the enabled parts in a fixed order: series name, category, value, percentage. A
     * separator goes between parts only when the running text is non-empty, so an empty series
     * name adds no leading separator. For example, with only category and percentage shown, the
     * result is the category text, the separator, then the percentage formatted with 0%.
     */
    private static String formatLabelText(ChartSeries5 series, int index, double percentage, ChartPlotLayout plot) {
        SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(index);

        GenericList categories = plot.getCategories();
        AxisLayout axisLayout = plot.getPrimaryCategoryAxis();

        DataPointLabel dataPointLabel = point.getAxisLabel();
        DataLabels dataLabels = dataPointLabel.getDataLabel().getFormat();

        boolean doBreakLines = false;

        boolean link2Source = dataLabels.isNumberFormatLinkedToSource();
        // When percentages are shown, category and value use an empty format. The percentage uses
        // 0% when the label format is empty or General, otherwise the label's own format.
        String numberFormat = dataLabels.getShowPercentage() ? "" : dataLabels.getNumberFormat();
        String persentFormat = "".equals(dataLabels.getNumberFormat()) || "General".equals(dataLabels.getNumberFormat()) ? "0%" : dataLabels.getNumberFormat();
        String seriesName = series.getName();
        // Indexes past the end of userData give an empty category.
        String categoryLabel = index < axisLayout.userData.size() ? (NumberFormatter.format(axisLayout.userData.get_Item(index), numberFormat, doBreakLines)) : "";
        // When linked to source, the category is formatted with the category item's label and
        // hidden flag in place of the format and line-break arguments, and the value uses the
        // point's own y number format.
        if (link2Source) {
            String controlSourceName = index >= 0 && index < categories.size() ? ((CategoryItem2) categories.get_Item(index)).getLabel() : "";
            boolean hidden = index >= 0 && index < categories.size() && ((CategoryItem2) categories.get_Item(index)).isHidden();
            categoryLabel = index >= 0 && index < axisLayout.userData.size() ? NumberFormatter.format(axisLayout.userData.get_Item(index), controlSourceName, hidden) : "";
        }
        String value = NumberFormatter.format(Double.valueOf(point.getYValue()), numberFormat, doBreakLines);
        if (link2Source)
            value = NumberFormatter.format(Double.valueOf(point.getYValue()), point.getYNumberFormat(), false);
        String percValue = NumberFormatter.format(Double.valueOf(percentage), persentFormat, doBreakLines);

        String separator = NumberFormatter.getSeparator(dataPointLabel.getDataLabel());
        String result = "";
        if (dataLabels.getShowSeriesName()) {
            result = StringUtils.concat(result, seriesName);
        }
        if (dataLabels.getShowCategoryName()) {
            if (!"".equals(result))
                result = StringUtils.concat(result, separator);
            result = StringUtils.concat(result, categoryLabel);
        }
        if (dataLabels.getShowValue()) {
            if (!"".equals(result))
                result = StringUtils.concat(result, separator);
            result = StringUtils.concat(result, value);
        }
        if (dataLabels.getShowPercentage()) {
            if (!"".equals(result))
                result = StringUtils.concat(result, separator);
            result = StringUtils.concat(result, percValue);
        }
        return result;
    }

    public void copyFrom(DataLabelLayouter source) {
    }

    public DataLabelLayouter copy() {
        DataLabelLayouter result = new DataLabelLayouter();
        copyFrom(result);
        return result;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean isLayoutEqual(DataLabelLayouter layout) {
        return true;
    }

    /**
     * Any non-null DataLabelLayouter equals this one, since isLayoutEqual compares no fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (!(obj instanceof DataLabelLayouter))
            return false;
        return isLayoutEqual((DataLabelLayouter) obj);
    }

    /**
     * Same result as clone, for callers using the capitalised name.
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
