/*
 * Holds the fill, line and effect formats of a chart element whose owner, an ArrayUtil, is what
 * getParent returns. The fill and line formats receive this object as their parent when created,
 * and the line format's point data is set to 3 during construction.
 */
package com.belvovio.signature.internal.chart.layout;

public class GraphicsCanvas implements IChartElement, ThemeFormatSet {
    private final ArrayUtil owner;
    SeriesCollection2 fillFormat;
    SeriesDataPoints lineFormat;
    EffectFormat effectFormat = new EffectFormat();

    @Override
    public FillFormatHolder getFillFormat() {
        return this.fillFormat;
    }

    @Override
    public LineFormatHolder getLineFormat() {
        return this.lineFormat;
    }

    @Override
    public BuildInfoList getEffectFormat() {
        return this.effectFormat;
    }

    GraphicsCanvas(ArrayUtil owner) {
        this.owner = owner;
        this.fillFormat = new SeriesCollection2(this);
        this.lineFormat = new SeriesDataPoints(this);
        this.lineFormat.getPointData().setValue((byte) 3);
    }

    @Override
    public IChartElement getParent() {
        return this.owner;
    }

}
