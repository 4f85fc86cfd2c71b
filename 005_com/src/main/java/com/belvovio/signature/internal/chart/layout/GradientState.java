/*
 * Holds a plain snapshot of gradient fill values: tile flip, direction, linear angle and scaling,
 * shape, a stop list and two TransformRect objects. The constructor builds the rectangles once and
 * resets the other fields to starting values. copyFrom then overwrites them from any
 * GradientFillView. equals compares according to the gradient shape, and hashCode is one constant,
 * so equal snapshots always hash alike.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.core.api.slides.impl.util.TypeHelper;

public final class GradientState implements GradientFillView {
    @Override
    public boolean equals(Object obj) {
        GradientState gs = TypeHelper.as(obj, GradientState.class);
        // Anything that is not a GradientState is compared by identity through Object.equals.
        if (gs == null)
            return super.equals(obj);
        if (this.gradientDirection != gs.gradientDirection) return false;
        if (this.gradientShape != gs.gradientShape) return false;
        // Shape 0 compares angle, scaling, tile flip, and each stop's position and color by index.
        // Every other shape counts as equal once direction and shape match. The tile and rect
        // settings are never compared.
        switch (this.gradientShape) {
            case 0:
                if (this.linearAngle != gs.linearAngle) return false;
                if (this.linearScaled != gs.linearScaled) return false;

                if (this.tileFlip != gs.tileFlip) return false;

                if (this.stops.size() != gs.stops.size()) return false;

                for (int i = 0; i < this.stops.size(); ++i) {
                    if (this.stops.getStop(i).getPosition() != gs.stops.getStop(i).getPosition()) return false;
                    if (ArgbColor.notEqual(((GradientStopValue) this.stops.getStop(i)).getColorData(), ((GradientStopValue) gs.stops.getStop(i)).getColorData()))
                        return false;
                }
                return true;
            case 1:
            case 2:
                return this.gradientDirection == gs.gradientDirection;

            default:
                return true;
        }
    }

    GradientState() {
        this.tileSettings = new TransformRect();
        this.rectSettings = new TransformRect();
        reset();
    }

    /**
     * Sets the values a snapshot holds until copyFrom runs: -1 for the int and byte fields, NaN
     * for the angle, false for scaling, and an empty stop list.
     */
    private void reset() {
        this.stops = new GradientStopList2();
        tileFlip = -1;
        gradientDirection = -1;
        linearAngle = Float.NaN;
        linearScaled = false;
        gradientShape = -1;

        this.stops.clearStops();
    }

    final void copyFrom(GradientFillView data) {
        this.tileFlip = data.getTileFlip();
        this.gradientDirection = data.getGradientDirection();
        this.linearAngle = data.getLinearGradientAngle();
        this.linearScaled = data.getLinearGradientScaled();
        this.gradientShape = data.getGradientShape();

        // A GradientState source gives its rectangles directly, and a GradientFill2 gives them
        // through getMatrix and getBounds. For any other view, both rectangles keep their current
        // values.
        if (TypeHelper.is(data, GradientState.class)) {
            this.tileSettings.setFrom(((GradientState) data).tileSettings);
            this.rectSettings.setFrom(((GradientState) data).rectSettings);
        } else if (TypeHelper.is(data, GradientFill2.class)) {
            this.tileSettings.setFrom(((GradientFill2) data).getMatrix());
            this.rectSettings.setFrom(((GradientFill2) data).getBounds());
        }

        // The list's copyFrom only adds, so clearing first keeps stops at positions missing from
        // the new data from surviving.
        this.stops.clearStops();
        this.stops.copyFrom(data.getGradientStops());
    }

    @Override
    public int hashCode() {
        // One constant for every instance keeps hashCode consistent with equals, which ignores
        // most fields when the shape is not 0.
        return 23456;
    }

    @Override
    public final int getTileFlip() {
        return this.tileFlip;
    }

    private int tileFlip;

    @Override
    public final int getGradientDirection() {
        return this.gradientDirection;
    }

    private int gradientDirection;

    @Override
    public final float getLinearGradientAngle() {
        return this.linearAngle;
    }

    private float linearAngle;

    @Override
    public final boolean getLinearGradientScaled() {
        return this.linearScaled;
    }

    private boolean linearScaled;

    @Override
    public final byte getGradientShape() {
        return this.gradientShape;
    }

    private byte gradientShape;

    @Override
    public final GradientColorStops getGradientStops() {
        return this.stops;
    }

    private GradientStopList2 stops;

    private TransformRect tileSettings;
    private TransformRect rectSettings;
}
