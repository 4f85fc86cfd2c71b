/*
 * Holds one fill description in which the fillType byte, using the codes in FillType, selects the
 * meaningful sub-state: solid colour, gradient, picture or pattern. copyFrom reads the type and
 * rotate flag from another SolidFill and copies only the matching sub-state, so the others keep
 * their initial values. equals checks the type first and then compares only the active sub-state,
 * adding the rotate-with-shape flag for the gradient, picture and pattern types.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.util.lang.TypeHelper;

import java.awt.Color;

public class FillFormat5 implements SolidFill {
    byte fillType;
    com.belvovio.signature.internal.chart.layout.util.drawing.ColorValue solidFillColorValue;
    GradientState gradientFill;
    ShapeSnapshot pictureFill;
    RangeIterator patternFill;
    boolean rotateWithShape;

    FillFormat5() {
        // -1 is NotDefined in FillType, so a new instance describes no fill until copyFrom sets a
        // type.
        this.fillType = -1;
        this.solidFillColorValue = new com.belvovio.signature.internal.chart.layout.util.drawing.ColorValue();
        this.initFields();
    }

    /**
     * All three sub-states start as fresh objects, so copyFrom can copy into them directly.
     */
    private void initFields() {
        this.gradientFill = new GradientState();
        this.pictureFill = new ShapeSnapshot();
        this.patternFill = new RangeIterator();
        this.rotateWithShape = false;
    }

    final void copyFrom(SolidFill source) {
        this.rotateWithShape = source.getRotateWithShape();
        this.fillType = source.getFillType();
        // Codes -1, 0 (NoFill) and 5 (Group) match no case, so for these only the type and the
        // rotate flag come from the source.
        switch (this.fillType) {
            case 1: {
                // The solid colour field is replaced by the value fromColor builds from the
                // source's java.awt.Color.
                this.solidFillColorValue = com.belvovio.signature.internal.chart.layout.util.drawing.ColorValue.fromColor(source.getSolidFillColor());
                break;
            }
            case 2: {
                this.gradientFill.copyFrom(source.getGradientFill());
                break;
            }
            case 4: {
                this.pictureFill.copyFrom(source.getBlipFill());
                break;
            }
            case 3: {
                this.patternFill.copyFrom(source.getPatternFill());
                break;
            }
        }
    }

    @Override
    public final byte getFillType() {
        return this.fillType;
    }

    @Override
    public final Color getSolidFillColor() {
        return com.belvovio.signature.internal.chart.layout.util.drawing.ColorValue.toColor(this.getSolidFillColorValue());
    }

    com.belvovio.signature.internal.chart.layout.util.drawing.ColorValue getSolidFillColorValue() {
        return this.solidFillColorValue;
    }

    @Override
    public final GradientFillView getGradientFill() {
        return this.gradientFill;
    }

    @Override
    public final PatternFormat getPatternFill() {
        return this.patternFill;
    }

    @Override
    public final PictureFillOptions getBlipFill() {
        return this.pictureFill;
    }

    @Override
    public final boolean getRotateWithShape() {
        return this.rotateWithShape;
    }

    @Override
    public boolean equals(final Object o) {
        final FillFormat5 other = TypeHelper.<FillFormat5>tryCast(o, FillFormat5.class);
        if (other == null) {
            return super.equals(o);
        }
        if (this.fillType != other.fillType) {
            return false;
        }
        // Worked example: two solid fills compare only their colour values, so they are equal even
        // when rotateWithShape differs, and two NoFill fills are equal whatever their unused
        // sub-states hold.
        switch (this.fillType) {
            case 1: {
                return this.solidFillColorValue.equals(other.solidFillColorValue.copyOf());
            }
            case 2: {
                return this.gradientFill.equals(other.gradientFill) && this.rotateWithShape == other.rotateWithShape;
            }
            case 4: {
                return this.pictureFill.equals(other.pictureFill) && this.rotateWithShape == other.rotateWithShape;
            }
            case 3: {
                return this.patternFill.equals(other.patternFill) && this.rotateWithShape == other.rotateWithShape;
            }
            default: {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash code, so fills that are equal always share it.
        return 23454;
    }
}
