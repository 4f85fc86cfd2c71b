/*
 * Computes a fill color and a border color for one chart target and passes them, with the chart
 * context, a rectangle and the style context, to ShapeRenderer2.strokeShapeWithStyle. The fill is
 * always ArgbColor.empty. The border comes from computeSeriesColor, which picks a theme color by
 * chart style only when the target is a ShapeAnchor2 or a ChartDataHolder. applyColors reads the
 * rectangle fields when it is called, so they must hold the intended bounds before it runs.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.chart.layout.impl.runtime.Operators;

class ChartColorizer {
    private StyleContext canvas;

    private StyleContext getCanvas() {
        return canvas;
    }

    private void setCanvas(StyleContext value) {
        canvas = value;
    }

    IntRectangle outlineColor = new IntRectangle();
    FloatRectangle fillColor = new FloatRectangle();
    FloatRectangle borderColor = new FloatRectangle();
    FloatRectangle highlightColor = new FloatRectangle();

    private final ChartContext chartData;
    private Object target;


    ChartColorizer(StyleContext canvas, ChartContext chartContext, Object target) {
        setCanvas(canvas);
        this.chartData = chartContext;
        this.target = target;
    }


    void applyColors() {
        ArgbColor fillColor = defaultColor().copyOf();

        ArgbColor borderColor = computeSeriesColor().copyOf();

        // Combined charts pass the float fillColor rectangle; every other chart passes the integer
        // outlineColor rectangle converted to floats.
        if (this.chartData.getChart().isCombinedChart()) {
            ShapeRenderer2.strokeShapeWithStyle(fillColor.copyOf(), borderColor.copyOf(), chartData, this.fillColor.copy(), getCanvas());
        } else {
            ShapeRenderer2.strokeShapeWithStyle(fillColor.copyOf(), borderColor.copyOf(), chartData, FloatRectangle.fromIntRectangle(this.outlineColor).copy(), getCanvas());
        }

    }

    /**
     * The style is shifted by one before the range checks: up to 32 gives empty, 33–34 gives theme
     * color 0 at 0.5, 35–40 gives theme colors 1–6 at 0.2, and above 40 gives theme color 0 at
     * 0.95. Each non-empty result is forced to alpha 255. For example, style 35 becomes 36, falls
     * in the 35–40 band and uses theme color 36 - 34 = 2 adjusted by 0.2. Targets of any other
     * class get empty.
     */
    private ArgbColor computeSeriesColor() {
        int chartStyle = this.chartData.getChart().getStyle() + 1;
        if (Operators.isInstance(this.target, ShapeAnchor2.class) || Operators.isInstance(this.target, ChartDataHolder.class)) {
            if (chartStyle <= 32) {
                return ArgbColor.empty.copyOf();
            }
            if (chartStyle <= 34) {
                ArgbColor argbColor = this.chartData.getChart().getThemeColor((byte) 0).copyOf();
                ShapeRenderer2.adjustBrightness(argbColor.copyOf(), 0.5d).copyTo(argbColor);
                return ArgbColor.withAlpha(255, argbColor.copyOf());
            }
            if (chartStyle <= 40) {
                ArgbColor themeColor = this.chartData.getChart().getThemeColor((byte) (chartStyle - 34)).copyOf();
                ShapeRenderer2.adjustBrightness(themeColor.copyOf(), 0.2d).copyTo(themeColor);
                return ArgbColor.withAlpha(255, themeColor.copyOf());
            }

            ArgbColor red = this.chartData.getChart().getThemeColor((byte) 0).copyOf();
            ShapeRenderer2.adjustBrightness(red.copyOf(), 0.95d).copyTo(red);
            return ArgbColor.withAlpha(255, red.copyOf());
        }
        return ArgbColor.empty.copyOf();
    }

    private ArgbColor defaultColor() {
        return ArgbColor.empty;
    }

}
