/*
 * Draws chart axes into a ChartContext: a value axis with its line, tick labels, major and minor
 * tick marks and a placed title shape; radial spokes with category and value labels; multi-level
 * category labels with separator lines; and single rotated labels. Every method takes its scale,
 * number formats, colors, text style and drawing target from the AxisLayout it is given. Lines are
 * drawn through axisLayout.drawAxisLine and text through TextMeasurer2.placeTextInRect.
 * drawValueAxis walks axisLayout.userData and hands each index to drawTickLabel, which maps the
 * value linearly onto the plot width. Label text and color come from paired NumberFormatter calls:
 * one builds the text, and the other's result is applied onto a color that starts as the
 * border-brush color.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.render.collections.Generic.GenericList;
import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.c.a.s.i.codec.StringFormat;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.render.imaging.types.BaseObject;
import com.belvovio.signature.internal.chart.layout.render.imaging.types.TypeHelper;
import com.belvovio.signature.internal.chart.layout.render.ms.System.MathUtils;

/**
 * Draws axis lines, tick marks and labels.
 *
 */
class AxisRenderer extends BaseObject
{

    /**
     * Draws a value axis line with its tick labels and tick marks, and places the axis shape beside it.
     *
     * @param isHorizontal the axis orientation flag
     * @param axisPosition the coordinate of the axis line
     * @param plotArea the applied plot area
     * @param series the series whose first point supplies the number format
     * @param axisLayout the applied axis layout
     * @param chartContext the chart context to render into
     */
    static void drawValueAxis(boolean isHorizontal, float axisPosition, IntRectangle plotArea, ChartSeries series, AxisLayout axisLayout,
        ChartContext chartContext)
    {
        // With an empty plot area the method returns at once, so not even the axis line or the
        // title is drawn.
        if (ChartDataSet.isEmptyArea(plotArea.copy()))
        {
            return;
        }

        // The line always runs across the full plot width at the y coordinate axisPosition,
        // whatever isHorizontal says.
        axisLayout.drawAxisLine(plotArea.getX(), axisPosition, plotArea.getRight(), axisPosition);
        AxisTitleShape title = axisLayout.getTitleShape();
        // tickTopPosition stays 0, and the title keeps its Y, when axisLayout.tickIndex is not 1,
        // 2 or 3. This field is unrelated to the loop index passed to drawTickLabel.
        float tickTopPosition = 0;
        float tickMarkLength = axisLayout.getTickMarkLength();
        // Mode 1 puts labels below the plot, with the title under the label band. Example: bottom
        // 300, tick length 5, offsetY 20 gives tickTopPosition 305 and title Y 325.
        if (axisLayout.tickIndex == 1)
        {
            tickTopPosition = plotArea.getBottom() + tickMarkLength;
            title.getLayout().bounds.setY(TypeHelper.toIntRounded(tickTopPosition + axisLayout.offsetY, 13));
        }
        else if (axisLayout.tickIndex == 2)
        {
            // Mode 2 puts labels above the plot, and the title's bottom edge meets
            // tickTopPosition. Example: plot Y 50, tick 5, offsetY 20 gives tickTopPosition 25 and
            // title Y 25 minus its height.
            tickTopPosition = plotArea.getY() - tickMarkLength - axisLayout.offsetY;
            title.getLayout().bounds.setY(TypeHelper.toIntRounded(tickTopPosition, 13) - title.getLayout().bounds.getHeight());
        }
        else if (axisLayout.tickIndex == 3)
        {
            // Mode 3 puts labels beside the axis line itself: above it when isHorizontal is true,
            // below it otherwise.
            if (isHorizontal)
            {
                tickTopPosition = axisPosition - tickMarkLength - axisLayout.offsetY;
                title.getLayout().bounds.setY(TypeHelper.toIntRounded(tickTopPosition, 13) - title.getLayout().bounds.getHeight());
            }
            else
            {
                tickTopPosition = axisPosition + tickMarkLength;
                title.getLayout().bounds.setY(TypeHelper.toIntRounded(tickTopPosition + axisLayout.offsetY, 13));
            }
        }

        // The title is right-aligned to the plot's right edge in every mode.
        title.getLayout().bounds.setX(plotArea.getRight() - title.getLayout().bounds.getWidth());
        // The number format comes from the first point of the series, so the series must have at
        // least one point.
        String numberFormat = ((SeriesPoint) series.getPoints().get_Item(0)).getXNumberFormat();
        // The source-linked flag is always false on this path and is passed unchanged to every
        // tick label.
        boolean isNumberSourceLinked = false;
        GenericList values = axisLayout.userData;
        // A label's position depends on its value, not on its index. Reversing the loop therefore
        // changes only the draw order, which decides which label is painted on top where labels
        // overlap.
        if (!axisLayout.getAxis().isPlotOrderReversed())
        {
            for (int i = 0; i < values.size(); i++)
            {
                drawTickLabel(isHorizontal, axisPosition, plotArea.copy(), axisLayout, i, numberFormat, isNumberSourceLinked, tickTopPosition);
            }
        }
        else
        {
            for (int i = values.size() - 1; i >= 0; i--)
            {
                drawTickLabel(isHorizontal, axisPosition, plotArea.copy(), axisLayout, i, numberFormat, isNumberSourceLinked, tickTopPosition);
            }
        }

        // Minor tick marks are drawn after all major ones. The title is rendered last, so it
        // paints over any label it overlaps.
        drawMinorTickMarks(isHorizontal, axisPosition, plotArea.getX(), plotArea.getRight(), axisLayout);
        title.render(chartContext);
    }

    /**
     * Draws the label and major tick mark for userData[tickIndex]. It returns early, drawing
     * nothing, when the gap to a neighbouring value is not exactly one major step.
     */
    private static void drawTickLabel(boolean isHorizontal, float axisPosition, IntRectangle plotArea, AxisLayout axisLayout, int tickIndex
            , String numberFormat, boolean isNumberSourceLinked, float tickTopPosition)
    {
        ChartContext chartContext = axisLayout.getChartContext();
        GenericList values = axisLayout.userData;
        // On a logarithmic axis the bounds and step are moved to log scale, so userData values are
        // treated as already on the log scale. absNonLogValue converts back for the text.
        double max = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMaxValue()) : axisLayout.getMaxValue();
        double min = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMinValue()) : axisLayout.getMinValue();
        double step = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMajorUnit()) : axisLayout.getMajorUnit();
        double absValue = TypeHelper.<Double>convertTo(values.get_Item(tickIndex), double.class).doubleValue();
        double absNonLogValue = axisLayout.getAxis().isLogarithmic() ? axisLayout.fromLogScale(absValue) : absValue;

        // skip processing if there is no necessity of drawing
        if (tickIndex - 1 > 0)
        {
            // This branch is only reached for index 2 and above. The label and its tick are
            // skipped unless the absolute delta to the previous value equals step, compared with
            // != on doubles, so any rounding difference also skips it.
            double prevValue = TypeHelper.<Double>convertTo(values.get_Item(tickIndex - 1), double.class).doubleValue();
            if (MathUtils.abs(ChartDataSet.computeDelta(absValue, prevValue)) != step)
            {
                return;
            }
        }
        else if (tickIndex + 1 < values.size())
        {
            // Indices 0 and 1 are checked against the following value instead. A list with a
            // single value has no neighbour, so that value is always drawn.
            double nextValue = TypeHelper.<Double>convertTo(values.get_Item(tickIndex + 1), double.class).doubleValue();
            if (MathUtils.abs(ChartDataSet.computeDelta(absValue, nextValue)) != step)
            {
                return;
            }
        }

        // Linear interpolation across the plot width. Example: min 0, max 100, plot X 40, width
        // 200, value 25 gives 40 + 0.25 × 200 = 90.
        float tickMarkPosition = (float)(plotArea.getX() + (absValue - min) / (max - min) * plotArea.getWidth());
        // A tickIndex of 0 suppresses the label text, but the major tick mark below is still
        // drawn.
        if (axisLayout.tickIndex != 0)
        {
            String text = "";

            // The color starts as the border-brush color; applyTo then lets the number format's
            // result change it.
            ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
            // Logarithmic axes show the raw value; linear axes multiply it by the display-unit
            // scale first.
            double scaledValue = axisLayout.getAxis().isLogarithmic() ? absNonLogValue : (absNonLogValue * getDisplayUnitScale(axisLayout));
            // With a general number format, the series point's format is used; otherwise the
            // axis's own number format is used.
            if (axisLayout.isGeneralNumberFormat())
            {
                text = NumberFormatter.format(Double.valueOf(scaledValue), numberFormat, isNumberSourceLinked);
                NumberFormatter.format(Double.valueOf(scaledValue), numberFormat, fontColor.copyOf()).applyTo(fontColor);
            }
            else
            {
                text = formatValueForAxis(Double.valueOf(scaledValue), axisLayout);
                NumberFormatter.format(Double.valueOf(scaledValue), axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).applyTo(fontColor);
            }

            // The label box is offsetX wide and centered on the tick. Example: tick at 90 with
            // offsetX 40 gives a box from 70 to 110, starting at tickTopPosition and offsetY tall.
            FloatRectangle rect = new FloatRectangle(tickMarkPosition - axisLayout.offsetX / 2.0F, tickTopPosition, axisLayout.offsetX,
                axisLayout.offsetY);

            TextMeasurer2.placeTextInRect(rect.copy(), text, axisLayout.getRotation(), axisLayout.getTextStyle(), fontColor.copyOf(), 1, 2, chartContext);
        }

        // Every value that passed the step check gets a major tick mark, whether or not its text
        // was drawn.
        drawMajorTickMark(isHorizontal, tickMarkPosition, axisPosition, axisLayout);
    }

    /**
     * Draws radial category labels.
     *
     * @param axisLayout the applied axis layout
     * @param seriesGroup the applied series group
     * @param plotArea the applied plot area
     */
    static void drawRadialCategoryLabels(AxisLayout axisLayout, GenericList<ChartSeries> seriesGroup, IntRectangle plotArea)
    {
        // Places one category label outside the circle at the end of each spoke, starting at the
        // top and running clockwise on screen.
        if (ChartDataSet.isEmptyArea(plotArea.copy()))
        {
            return;
        }

        // Nothing is drawn if the axis is missing or hidden, or if its tick label position is 3.
        if (axisLayout.getAxis() == null || !axisLayout.getAxis().isVisible() || axisLayout.getAxis().getTickLabelPosition() == 3)
        {
            return;
        }

        ChartContext context = axisLayout.getChartContext();
        GenericList categories;
        // Axis position 0 reads the primary categories; any other value reads the secondary ones.
        if (axisLayout.getAxisPosition() == 0)
        {
            categories = context.getCategories();
        }
        else
        {
            categories = context.getSecondaryCategories();
        }

        float tickMarkLength = axisLayout.getTickMarkLength();
        // The spoke count comes from the series group, not from the category list. With zero
        // categories the loop below runs no times.
        int categoriesCount = ChartContext.maxCategoryCount(seriesGroup);

        // defining segment
        double step = 6.283185307179586 / categoriesCount;

        // The center of the plot area is the hub of the circle.
        double cx = plotArea.getX() + plotArea.getWidth() / 2.D;
        double cy = plotArea.getY() + plotArea.getHeight() / 2.D;

        // The angle starts one step past π/2 and is reduced before use, so the first label sits at
        // π/2, the top. Example: 4 categories give angles π/2, 0, −π/2, −π: top, right, bottom,
        // left.
        double angle = 1.5707963267948966 + step;
        // The radius uses only the plot width.
        double radius = (plotArea.getWidth()) / 2;

        for (int i = 0; i < categoriesCount; i++)
        {
            angle -= step;

            String text = "";

            ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();
            SizeF offsets = new SizeF(axisLayout.offsetX, axisLayout.offsetY);
            // The general format path needs a non-empty category list. An index beyond that list
            // gets an empty format text and a false flag, while userData must still hold an entry
            // for every spoke.
            if (axisLayout.isGeneralNumberFormat() && categories.size()>0)
            {
                String tmpText = "";
                if (i < categories.size())
                    tmpText = ((CategoryItem) categories.get_Item(i)).getLabel();
                boolean sourceLinked = false;
                if (i < categories.size())
                    sourceLinked = ((CategoryItem) categories.get_Item(i)).isHidden();
                
                text = NumberFormatter.format(axisLayout.userData.get_Item(i), tmpText, sourceLinked);
                NumberFormatter.format(axisLayout.userData.get_Item(i), tmpText, fontColor.copyOf()).applyTo(fontColor);
            }
            else
            {
                text = formatValueForAxis(axisLayout.userData.get_Item(i), axisLayout);
                NumberFormatter.format(axisLayout.userData.get_Item(i), axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).applyTo(fontColor);
            }

            // label is placeholder inside of which we need to place text
            FontSpec rotatedFont = axisLayout.getRotatedTextStyle();
            int rotation = axisLayout.getRotation();
            // The text is measured inside an offsetX × offsetY box, and that size drives the
            // placement shifts below.
            Size textSize = TextMeasurer2.measureTextInBounds(text, rotation, rotatedFont, offsets.copy(), 1, 1).copy();
            // The anchor lies tickMarkLength beyond the rim along the spoke.
            double labelOffsetX = (radius + tickMarkLength) * MathUtils.cos(angle);
            double labelOffsetY = (radius + tickMarkLength) * MathUtils.sin(angle);
            // alpha is the angle in degrees. It runs from 90 downward and stays above −270.
            double alpha = angle / 3.141592653589793 * 180;

            // On the bottom quarter the text slides left in proportion to the angle, from 0 at −45
            // to a full width at −135. Example: alpha −90 and width 60 give −30, which centers the
            // text under the spoke.
            if (alpha >= -135.0 && alpha <= -45.0)
            {
                labelOffsetX = (float)(labelOffsetX + (alpha - -45.0) * textSize.getWidth() / 90.0);
            }
            else if (alpha <= -225.0 && alpha >= -270.0)
            {
                // On the upper left the shift runs from a full width at −225 to half a width near
                // −270. Example: alpha −247.5 shifts left by 0.75 × width.
                labelOffsetX = (float)(labelOffsetX - (alpha - -315.0) * textSize.getWidth() / 90.0);
            }
            else if (alpha <= 90.0 && alpha >= 45.0)
            {
                // On the upper right the shift runs from 0 at 45 to half a width at 90, which
                // centers the top label.
                labelOffsetX = (float)(labelOffsetX - (alpha - 45.0) * textSize.getWidth() / 90.0);
            }
            else if (alpha <= -135.0 && alpha >= -225.0)
            {
                // On the left side the whole text sits left of the anchor. On the right side (−45
                // to 45) there is no shift, so the text starts at the anchor.
                labelOffsetX = labelOffsetX - textSize.getWidth();
            }

            // labelOffsetY points upward because the rectangle's y is cy minus it. On the left
            // side the raise grows from 0 at −135; at −180 it is half the height, which centers
            // the text vertically on the anchor.
            if (alpha >= -225.0 && alpha <= -135.0)
            {
                labelOffsetY = (float)(labelOffsetY - (alpha - -135.0) * textSize.getHeight() / 90.0);
            }
            else if (alpha >= -45.0 && alpha <= 45.0)
            {
                // On the right side the raise grows from 0 at −45 to half the height at 0
                // (centered) and a full height at 45.
                labelOffsetY = (float)(labelOffsetY + (alpha + 45.0) * textSize.getHeight() / 90.0);
            }
            else if ((alpha <= -225.0 && alpha >= -270.0) || (alpha <= 90.0 && alpha >= 45.0))
            {
                // Near the top the text is raised by its full height, so its bottom edge rests on
                // the anchor. On the bottom quarter there is no vertical shift, so the text hangs
                // below the anchor.
                labelOffsetY = labelOffsetY + textSize.getHeight();
            }

            // Screen y grows downward, so the upward offset is subtracted from the center.
            IntRectangle rect =
                new IntRectangle(TypeHelper.toIntRounded(Double.valueOf(cx + labelOffsetX), 14), TypeHelper.toIntRounded(Double.valueOf(cy - labelOffsetY), 14), textSize.getWidth(),
                    textSize.getHeight());
            TextMeasurer2.placeTextInRect(FloatRectangle.fromIntRectangle(rect).copy(), text, rotation, axisLayout.getTextStyle(), fontColor.copyOf(), 1,
                2, context);
        }

    }

    /**
     * Draws the radial axis lines and the value labels along the first axis.
     *
     * @param axisLayout the applied axis layout
     * @param seriesGroup the applied series group
     * @param plotArea the applied plot area
     */
    static void drawRadialValueLabels(AxisLayout axisLayout, GenericList<ChartSeries> seriesGroup, IntRectangle plotArea)
    {
        if (ChartDataSet.isEmptyArea(plotArea.copy()))
        {
            return;
        }

        // There is no tick-label-position check here, so the spokes are drawn even when labels are
        // off; the labels are gated further below.
        if (axisLayout.getAxis() == null || !axisLayout.getAxis().isVisible())
        {
            return;
        }

        // The number format for general-format labels comes from the first point of the first
        // series. The group and that series must therefore be non-empty.
        ChartSeries series = seriesGroup.get_Item(0);

        SeriesPoint point = (SeriesPoint) series.getPoints().get_Item(0);

        int categoriesCount = ChartContext.maxCategoryCount(seriesGroup);
        double step = 6.283185307179586 / categoriesCount;

        double cx = plotArea.getX() + plotArea.getWidth() / 2.D;
        double cy = plotArea.getY() + plotArea.getHeight() / 2.D;

        PointF centerPoint = new PointF((float)cx, (float)cy);

        double angle = 1.5707963267948966 + step;
        double radius = (plotArea.getWidth()) / 2;

        // drawing axes
        for (int i = 0; i < categoriesCount; i++)
        {
            angle -= step;

            // Each spoke runs from the rim to the center, at the same angles that
            // drawRadialCategoryLabels uses.
            axisLayout.drawAxisLine((float)(cx + radius * MathUtils.cos(angle)),
                (float)(cy - radius * MathUtils.sin(angle)), centerPoint.getX(), centerPoint.getY());
        }

        double offsetValueY = 0;

        // draw labels for the values
        axisLayout.userData.sort();
        // userData was just sorted in place, so neighbour checks compare adjacent values, and the
        // shared list stays reordered for later callers. These bounds come from the scaled
        // getters, unlike those in drawTickLabel.
        double max = axisLayout.getMaxValueScaled();
        double min = axisLayout.getMinValueScaled();
        double step1 = axisLayout.getAxis().isLogarithmic() ? axisLayout.toLogScale(axisLayout.getMajorUnit()) : axisLayout.getMajorUnit();

        GenericList values = axisLayout.userData;
        if (axisLayout.getAxis() != null && axisLayout.getAxis().isVisible() && axisLayout.getAxis().getTickLabelPosition() != 3)
        {
            // Labels are drawn only when the tick label position is not 3.
            for (int i = 0; i < values.size(); i++)
            {
                double val = TypeHelper.<Double>convertTo(values.get_Item(i), double.class).doubleValue();
                double nonLogVal = axisLayout.getAxis().isLogarithmic() ? axisLayout.fromLogScale(val) : val;
                // skip processing if there is no necessity of drawing
                if (i - 1 > 0)
                {
                    // This uses the same step rule as drawTickLabel: index 2 and above is checked
                    // against the previous value, and lower indices against the next one.
                    double prevValue = TypeHelper.<Double>convertTo(values.get_Item(i - 1), double.class).doubleValue();
                    if (MathUtils.abs(ChartDataSet.computeDelta(val, prevValue)) != step1)
                    {
                        continue;
                    }
                }
                else if (i + 1 < values.size())
                {
                    double nextValue = TypeHelper.<Double>convertTo(values.get_Item(i + 1), double.class).doubleValue();
                    if (MathUtils.abs(ChartDataSet.computeDelta(val, nextValue)) != step1)
                    {
                        continue;
                    }
                }

                // Every value label sits on the upright spoke, at a distance from the center
                // proportional to its value. Example: radius 100, min 0, max 50, value 25 gives l
                // = 50, so ry = cy − 50 and rx = cx.
                double l = radius * MathUtils.abs(val - min) / (max - min);
                double rx = cx + l * MathUtils.cos(1.5707963267948966);
                double ry = cy - l * MathUtils.sin(1.5707963267948966);

                // The axis-format text and color are the default; with a general number format,
                // both are replaced using the point's Y format.
                String text = formatValueForAxis(Double.valueOf(nonLogVal), axisLayout);
                ArgbColor fontColor = axisLayout.getBorderBrush().copyOf();

                NumberFormatter.format(Double.valueOf(nonLogVal), axisLayout.getAxis().getNumberFormat(), fontColor.copyOf()).applyTo(fontColor);
                if (axisLayout.isGeneralNumberFormat())
                {
                    text = NumberFormatter.format(Double.valueOf(nonLogVal), point.getYNumberFormat(), false
                    );
                    NumberFormatter.format(Double.valueOf(nonLogVal), point.getYNumberFormat(), fontColor.copyOf()).applyTo(fontColor);
                }

                FontSpec rotatedFont = axisLayout.getRotatedTextStyle();
                Size textSize = TextMeasurer2.measureTextInBounds(text, axisLayout.getRotation(), rotatedFont, plotArea.getSize().copy(), 1, 1).copy();
                // The gap between a label and the spoke is 1.1% of the chart width. Example: a
                // width of 500 gives 5.5.
                double valOffset = axisLayout.getChartContext().getChartWidth() * 0.011;

                // The label's right edge ends valOffset left of the spoke, and the label is
                // vertically centered on the value's point.
                rx = rx - textSize.getWidth() - valOffset;
                ry = ry - textSize.getHeight() / 2;

                IntRectangle rect = new IntRectangle(TypeHelper.toIntRounded(Double.valueOf(rx), 14), TypeHelper.toIntRounded(Double.valueOf(ry), 14), textSize.getWidth(),
                    textSize.getHeight());
                TextMeasurer2.placeTextInRect(FloatRectangle.fromIntRectangle(rect).copy(), text, axisLayout.getRotation(), axisLayout.getTextStyle(),
                    fontColor.copyOf(), 1, 2, axisLayout.getChartContext());
            }
        }
    }

    /**
     * Draws category labels level by level, with the separator lines and tick marks between them.
     *
     * @param seriesGroups the category levels
     * @param fromLeft the start coordinate along the axis
     * @param startFromTop the start coordinate across the axis
     * @param stepY the gap between levels
     * @param isHorizontal the axis orientation flag
     * @param categoryStep the size of one leaf category
     * @param textAlignment the text alignment
     * @param axisY the coordinate of the axis line
     * @param availableArea the applied available area
     * @param isBarChart whether the categories run vertically
     * @param axisLayout the applied axis layout
     */
    @SuppressWarnings("unchecked")
    static void drawCategoryLabels(GenericList<CategoryItem>[] seriesGroups, float fromLeft, float startFromTop, float stepY, boolean isHorizontal,
        double categoryStep, int textAlignment, float axisY, IntRectangle availableArea, boolean isBarChart, AxisLayout axisLayout
    )
    {
        // categoryOffset stays 0 and is passed unchanged to measureLabels for every level.
        int categoryOffset = 0;
        float top = startFromTop;

        // Each array entry is one level. After a level is drawn, top moves outward by stepY plus
        // that level's label height.
        for (int k = 0; k < seriesGroups.length; k++)
        {
            GenericList<CategoryItem> categories = seriesGroups[k];
            SizeF maxLabelSize = new SizeF(0, 0);

            // In a bar chart the categories stack vertically, so each label gets an equal slice of
            // the height and half the width. Otherwise it gets a slice of the width and half the
            // height. Example: width 600 with 4 categories allows 150 per label.
            if (isBarChart)
            {
                maxLabelSize.setHeight(availableArea.getHeight() / categories.size());
                maxLabelSize.setWidth(availableArea.getWidth() * 0.5f);
            }
            else
            {
                maxLabelSize.setWidth(availableArea.getWidth() / categories.size());
                maxLabelSize.setHeight(availableArea.getHeight() * 0.5f);
            }

            // One measured size serves every label in the level, which keeps them aligned.
            Size textSize = measureLabels(categories, categoryOffset, maxLabelSize.copy(), axisLayout).copy();
            float left = fromLeft;

            for (int i = 0; i < categories.size(); i++)
            {
                CategoryItem catItem = categories.get_Item(i);
                // The category's label string is used as the format for its value, and its hidden
                // flag is passed as the source-linked flag.
                String text = NumberFormatter.format(catItem.getValue(), catItem.getLabel(), catItem.isHidden());

                float x = 0;
                // A category spans all its leaf items, so a parent covers its children. Example: 3
                // leaves with categoryStep 40 give a span of 120.
                float categoryLabelStep = (float)(countLeafItems(catItem) * categoryStep);

                if (!axisLayout.getAxis().isPlotOrderReversed())
                {
                    // The label is centered in its span. Example: left 100, span 120, text width
                    // 50 give x = 135. In reversed order the span lies to the left of left.
                    x = left + (categoryLabelStep / 2f) - (textSize.getWidth() / 2);
                }
                else
                {
                    x = left - (categoryLabelStep / 2f) - (textSize.getWidth() / 2);
                }

                // For a horizontal axis, top is the label's top edge; otherwise the label sits
                // entirely above top.
                float y = (isHorizontal) ? top : (top - textSize.getHeight());

                TextMeasurer2.placeTextInRect(
                    FloatRectangle.fromIntRectangle(IntRectangle.toIntRectangle(new FloatRectangle(x, y, textSize.getWidth(), textSize.getHeight()).copy()))
                        .copy(), text, axisLayout.getRotation(), axisLayout.getTextStyle(), axisLayout.getBorderBrush().copyOf(), 1, textAlignment,
                    axisLayout.getChartContext());

                // Draw axis line.
                axisLayout.drawAxisLine(left, axisY, left, top);

                // Draw ticks
                if (axisLayout.getAxis().getMajorTickMark() != 2)
                {
                    // The tick reaches as far as the next level's row.
                    float topTick = top;
                    if (isHorizontal)
                        topTick = top + (stepY + textSize.getHeight());
                    else
                        topTick = top - (stepY + textSize.getHeight());

                    drawTickMarks(catItem.getChildren(), left, axisY, topTick, categoryStep, axisLayout);
                }

                // Increase left point
                if (!axisLayout.getAxis().isPlotOrderReversed())
                {
                    // left ends each iteration at the far edge of the current span, where the next
                    // category starts.
                    left += categoryLabelStep;
                }
                else
                {
                    left -= categoryLabelStep;
                }
            }

            // Draw axis line at the end.
            axisLayout.drawAxisLine(left, axisY, left, top);

            // The next level's row begins past this level's labels plus the gap.
            if (isHorizontal)
            {
                top += stepY + textSize.getHeight();
            }
            else
            {
                top -= stepY + textSize.getHeight();
            }
        }
    }

    /**
     * Draw ticks for category.
     *
     * @param categoryItem the applied category item.
     * @param left the left indent
     * @param axisY the Y coordinate of axis line.
     * @param top the top indent
     * @param categoryStep  the category step
     * @param axisLayout the applied axis layout
     */
    private static void drawTickMarks(GenericList<CategoryItem> categoryItem, float left, float axisY, float top, double categoryStep,
        AxisLayout axisLayout
    )
    {
        // A line is drawn at the end of each child's span; the caller has already drawn the start
        // line. Example: children with 2 and 1 leaves, step 40, left 100 give lines at 180 and
        // 220.
        float l = left;

        for (int i = 0; i < categoryItem.size(); i++)
        {
            float categoryLabelStep = (float)(countLeafItems(categoryItem.get_Item(i)) * categoryStep);
            if (!axisLayout.getAxis().isPlotOrderReversed())
            {
                l += categoryLabelStep;
            }
            else
            {
                l -= categoryLabelStep;
            }

            axisLayout.drawAxisLine(l, axisY, l, top);
        }
    }

    /**
     * Draws rotated labels
     *
     * @param text the text
     * @param point the default point coordinates
     * @param availableArea the available client area
     * @param color the text color
     * @param axisLayout the applied axis layout
     */
    static void drawRotatedLabel(String text, PointF point, SizeF availableArea, ArgbColor color, AxisLayout axisLayout)
    {
        float rotation = axisLayout.getRotation();

        // The 1×1 bitmap exists only to measure text.
        GraphicsRenderer gr = GraphicsRenderer.create(new RasterBitmap(1, 1));

        // rotation must be non-zero and within −90 to 90; any other value throws BaseException.
        if (rotation > 90 || rotation < -90 || rotation == 0)
        {
            throw new BaseException("You are calling wrong method!");
        }

        new StringFormat(StringFormat.getGenericTypographic()).setDigitSubstitution(3);

        SizeF textSize = gr.measureString(text, axisLayout.getRotatedTextStyle(), point.copy(),
            new StringFormat(StringFormat.getGenericTypographic())).copy();

        // angle is the magnitude of the rotation in radians.
        double angle = MathUtils.absFloat(rotation) / 180.0 * 3.141592653589793;
        // This is the rotated text's extent measured against the available width. Example: a
        // 100×20 text at 30° gives 100 × 0.866 + 20 × 0.5 = 96.6.
        float actualAreaHeight = (float)(textSize.getWidth() * MathUtils.cos(angle) + textSize.getHeight() *
            MathUtils.sin(angle));

        float textWidth = 0;

        // If the rotated text fits, its width is kept. Otherwise the width is shrunk so its extent
        // matches the available width exactly. Example: available 80 gives (80 − 10) / 0.866 ≈
        // 80.8.
        if (actualAreaHeight <= availableArea.getWidth())
        {
            textWidth = textSize.getWidth();
        }
        else
        {
            textWidth = (float)((availableArea.getWidth() - textSize.getHeight() * MathUtils.sin(angle)) /
                MathUtils.cos(angle));
        }

        FloatRectangle rect = FloatRectangle.EMPTY.copy();
        int alignment = 0;

        // Every branch ends the rectangle's right edge at point.X and centers it vertically on
        // point.Y; the branches differ only in alignment. Position 0 picks 0 for positive
        // rotation, position 3 picks 0 for negative rotation, and otherwise position 1 picks 0;
        // all remaining cases pick 2.
        if (axisLayout.getAxis().getPosition() == 0)
        {
            if (rotation > 0)
            {
                alignment = 0;
                rect = new FloatRectangle(point.getX() - textWidth, point.getY(), textWidth, textSize.getHeight());
            }
            else
            {
                rect = new FloatRectangle(point.getX() - textWidth, point.getY(), textWidth, textSize.getHeight());
                alignment = 2;
            }

            rect.setY(rect.getY() - textSize.getHeight() / 2f);
        }
        else if (axisLayout.getAxis().getPosition() == 3)
        {
            if (rotation < 0)
            {
                rect = new FloatRectangle(point.getX() - textWidth, point.getY(), textWidth, textSize.getHeight());
            }
            else
            {
                rect = new FloatRectangle(point.getX() - textWidth, point.getY(), textWidth, textSize.getHeight());
                alignment = 2;
            }

            rect.setY(rect.getY() - textSize.getHeight() / 2f);
        }
        else
        {
            if (axisLayout.getAxis().getPosition() == 1)
            {
                alignment = 0;
                rect = new FloatRectangle(point.getX() - textWidth, point.getY() - textSize.getHeight() / 2f, textWidth,
                    textSize.getHeight());
            }
            else
            {
                rect =
                    new FloatRectangle(point.getX() - textWidth, point.getY() - textSize.getHeight() / 2f, textWidth, textSize.getHeight());
                alignment = 2;
            }
        }

        // One extra unit of height is added before the shape is built.
        rect.setHeight(rect.getHeight() + 1);
        FloatRectangle rotatedRectangle = new FloatRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        AutofitShape shape =
            TextMeasurer2.createTextShape(text, axisLayout.getTextStyle(), color.copyOf(), alignment, 2, axisLayout.getChartContext());
        shape.setX(rotatedRectangle.getX());
        shape.setY(rotatedRectangle.getY());
        // The shape gets twice the computed width, and the shape's rotation is the negated axis
        // rotation.
        shape.setWidth(rotatedRectangle.getWidth() * 2);
        shape.setHeight(rotatedRectangle.getHeight());
        shape.setRotation(-rotation);
        // The layout matrix is saved before applyState and restored afterwards, so the shape's
        // transform does not carry over into later drawing on this context.
        Matrix backup = axisLayout.getChartContext().getLayoutInfo().snapshot();
        shape.applyState(axisLayout.getChartContext().getLayoutInfo(), axisLayout.getChartContext().getFormat());
        axisLayout.getChartContext().getLayoutInfo().restore(backup);
    }

}
