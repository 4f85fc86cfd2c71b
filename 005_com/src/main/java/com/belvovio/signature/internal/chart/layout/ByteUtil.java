/*
 * Builds a chart or axis title from a frame element: the constructor settles the text, rotation,
 * font and colour once, then createTextBlock measures the text and renderTitle places it in the
 * colorizer's rectangle. The rotation is stored negated, and the text falls back from the first
 * series name to the text body to a default caption. The drawer field is package visible and
 * renderTitle replaces its rectangle, so measuring and rendering share it.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.shapes.impl.convert.TypeHelper;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.StringUtils;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.Environment;

class ByteUtil {
    private String titleText;
    private FontSpec titleFormat;
    private ArgbColor transform = new ArgbColor();
    ChartColorizer drawer;
    private float rotation;
    private ShapeFrame chartElement;
    private ChartContext chart;

    ByteUtil(ShapeFrame chartElement, ChartContext chartContext, boolean isChart) {
        Chart chart = (Chart) chartElement.getChartModel();

        this.chart = chartContext;
        this.chartElement = chartElement;

        TextShape textBody = (TextShape) chartElement.getChild();

        drawer = new ChartColorizer((StyleContext) chartElement.getFillFormat(), chartContext, chartElement);

        rotation = ((TextFrameFormat2) chartElement.getShadowFormat().getEffects()).getRotationAngle();
        // fall back to the text body's rotation when the element itself has none
        if (DoubleUtils.isZero(rotation) && (textBody != null)) {
            rotation = ((TextFrameFormat2) textBody.getFormat()).getRotationAngle();
        }
        // Zero is left as it is, so the sign flip never turns it into negative zero.
        rotation = DoubleUtils.isZero(rotation) ? rotation : -1 * rotation;

        boolean powerPoint = ((DocumentProperties) chartContext.getChart().getPresentation().getProperties()).
                isPowerPointDocument();

        // The first series name is used only for PowerPoint documents with no text body whose
        // chart has one category axis entry or is of type 26.
        if ((textBody == null) && ((chart.getCategoryAxis().getAxes().size() == 1) ||
                (chart.getType() == 26)) && powerPoint) {
            titleText = ((ChartSeries) chartContext.getAllSeries().get_Item(0)).getName();
        } else if (textBody != null) {
            if (getChart().getChart().isCombinedChart()) {
                titleText = textBody.getPlainText();
            } else {
                titleText = StringUtils.replaceString(textBody.getPlainText(), "\r", Environment.getOsVersion());
            }
        } else {
            // isChart picks which default caption is shown when there is no text to use.
            titleText = isChart ? "Chart Title" : "Axis Title";
        }

        // Style numbers above 40 (after adding one) take theme colour 1 and the rest take theme
        // colour 0, then applyFill layers the element's format over it; computeTransform repeats
        // the same choice on each call.
        if ((chart.getStyle() + 1) > 40) {
            chart.getThemeColor((byte) 1).copyTo(transform);
        } else {
            chart.getThemeColor((byte) 0).copyTo(transform);
        }
        titleFormat = chart.getFont(chartElement.getShadowFormat());
        chart.applyFill(chartElement.getShadowFormat(), transform.copyOf()).copyTo(transform);
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final FontSpec getTitleFormat() {
        return this.titleFormat;
    }

    public final FontSpec getScaledFormat() {
        // The point size is multiplied by 0.75 and divided by the renderer's default scale, so a
        // size of 20 gives a numerator of 15. Only measuring uses this scaled font; renderTitle
        // draws with the unscaled one.
        float factor = ((this.getTitleFormat().getSize() * 0.75f) / ShapeRenderer2.getDefaultScale());
        return FontSpec.deriveWithSize(this.getTitleFormat().getFamily(), factor, this.getTitleFormat().getStyle());
    }

    public final ArgbColor computeTransform() {
        Chart chart = this.chart.getChart();

        ArgbColor color = chart.getThemeColor(((chart.getStyle() + 1) > 40) ? (byte) 1 : (byte) 0).copyOf();

        return chart.applyFill(this.chartElement.getShadowFormat(), color.copyOf());
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float value) {
        rotation = value;
    }

    final ChartContext getChart() {
        return this.chart;
    }

    final SizeF createTextBlock(Size box) {
        // A zero rotation is passed as a literal 0 instead of being converted.
        return TextShapeBuilder.measureTextInBounds(
                this.getTitleText(),
                DoubleUtils.isZero(rotation) ? 0 : TypeHelper.convertTo(Float.valueOf(rotation), 13),
                this.getScaledFormat(),
                box.copyOf(),
                1,
                1
        ).copy();
    }

    final void renderTitle(ChartContext context) {
        // X and Y must both be nonzero for the element's position to count; they are fractions of
        // the plot area, so plot X 50, width 400 and X 0.25 put the left edge at 150.
        if (!DoubleUtils.isZero(this.chartElement.getX()) && !DoubleUtils.isZero(this.chartElement.getY())) {
            IntRectangle rect = drawer.outlineColor.copy();
            rect.setX(TypeHelper.convertToInt(context.getPlotX() + context.getPlotWidth() * this.chartElement.getX(), 13));
            rect.setY(TypeHelper.convertToInt(context.getPlotY() + context.getPlotHeight() * this.chartElement.getY(), 13));
            // Negative coordinates are clamped to zero, and a rectangle that runs past the plot's
            // right edge is shifted left until its right edge meets it.
            rect.setX(rect.getX() < 0 ? 0 : rect.getX());
            rect.setY(rect.getY() < 0 ? 0 : rect.getY());

            if (rect.getRight() > (context.getPlotX() + context.getPlotWidth())) {
                rect.setX((context.getPlotX() + context.getPlotWidth()) - rect.getWidth());
            }
            // Intersecting with the colorizer's earlier rectangle keeps the title inside those
            // bounds before the result replaces it.
            rect.intersectWith(drawer.outlineColor);
            drawer.outlineColor = rect;
        }

        // Colours are applied before the text is placed into the resulting rectangle.
        drawer.applyColors();
        TextShapeBuilder.placeTextInRect(
                FloatRectangle.fromIntRectangle(drawer.outlineColor).copy(),
                this.getTitleText(),
                DoubleUtils.isZero(this.getRotation()) ? 0 : TypeHelper.convertTo(Float.valueOf(this.getRotation()), 13),
                this.getTitleFormat(),
                this.computeTransform().copyOf(),
                1,
                2,
                context
        );
    }
}
