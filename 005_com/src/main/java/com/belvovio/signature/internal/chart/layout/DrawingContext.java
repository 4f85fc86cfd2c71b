/*
 * Bundles a fill, line and effect format for one Axis behind the StyleProvider getters, and
 * reports a single version derived from all three. Each format is built with this context passed
 * in.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;

public class DrawingContext implements Versioned, StyleProvider {
    private TargetHolder pendingState = new TargetHolder();

    TargetHolder getPendingState() {
        return pendingState;
    }

    private Axis owner;

    DrawingContext(Axis axis) {

        this.owner = axis;

        this.shapeStyle = new FillFormat4(this);
        this.textStyle = new LineFormat5(this);
        // The text style's color type is set to 0 here in the constructor, before any caller can
        // read the style.
        this.textStyle.getFormatState().getColor().setColorType(0);
        this.pictureStyle = new EffectFormat(this);
    }

    private FillFormat4 shapeStyle;

    @Override
    public PictureFill getShapeStyle() {
        return this.shapeStyle;
    }

    private LineFormat5 textStyle;

    @Override
    public LineFormatReadable getTextStyle() {
        return this.textStyle;
    }

    private EffectFormat pictureStyle;

    @Override
    public ShapeEffects getPictureStyle() {
        return this.pictureStyle;
    }

    @Override
    public IChartElement getOwner() {
        return this.owner;
    }

    @Override
    public long getVersion() {
        // Combines the three versions through nested rotateLeft calls with shift 10 and additions,
        // so the result depends on each part and on its position in the nesting.
        return TypeHelper.rotateLeft(TypeHelper.rotateLeft(TypeHelper.rotateLeft(shapeStyle.getVersion(), 10) +
                TypeHelper.rotateLeft(textStyle.getVersion(),
                        10), 10) +
                TypeHelper.rotateLeft(pictureStyle.getVersion(),
                        10), 10);
    }
}
