package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import java.awt.Color;

public class FillFormat8 implements FillStyle2 {
    /**
     * -1 is the starting type. copyFrom and equals treat it like 0, copying and comparing no color
     * data.
     */
    byte fillType = -1;
    ArgbColor solidFillColor = new ArgbColor();
    GradientState gradientFill;
    PatternFill3 patternFill;
    boolean rotateWithShape;

    FillFormat8() {
        initFields();
    }

    /**
     * Creates the gradient and pattern holders that copyFrom copies into for types 2 and 3.
     */
    private void initFields() {
        gradientFill = new GradientState();
        patternFill = new PatternFill3();
        rotateWithShape = false;
    }

    /**
     * Only the part matching the type is copied, and the other parts keep their old values. Types
     * 4, 5 and unknown types throw after fillType is already overwritten.
     */
    final void copyFrom(FillStyle2 another) {
        fillType = another.getFillType();
        switch (another.getFillType()) {
        case -1:
        case 0:
            break;
        case 1:
            ArgbColor.fromColor(another.getSolidFillColor()).copyTo(solidFillColor);
            break;
        case 2:
            gradientFill.copyFrom(another.getGradientFill());
            break;
        case 3:
            patternFill.copyFrom(another.getPatternFill());
            break;
        case 4:
        case 5:
            throw new ArgumentException2();
        default:
            throw new ArgumentException2();
        }
        rotateWithShape = another.getRotateWithShape();
    }

    /// <summary>
    /// Returns the fill type of a shape.
    /// </summary>
    @Override
    public final byte getFillType() {
        return fillType;
    }

    /// <summary>
    /// Returns the solid fill color of a shape.
    /// </summary>
    @Override
    public final Color getSolidFillColor() {
        return ArgbColor.toColorOrNull(getFillColorModel());
    }

    ArgbColor getFillColorModel() {
        return solidFillColor;
    }

    /// <summary>
    /// Returns the gradient fill of a shape.
    /// </summary>
    @Override
    public final GradientFillView getGradientFill() {
        return gradientFill;
    }

    /// <summary>
    /// Returns the pattern fill of a shape.
    /// </summary>
    @Override
     public final PatternFormat getPatternFill() {
        return patternFill;
    }

    /// <summary>
    /// Returns the rotate with shape status.
    /// </summary>
    @Override
    public final boolean getRotateWithShape() {
        return rotateWithShape;
    }

    @Override
    public boolean equals(Object obj) {
        FillFormat8 another = TypeHelper.<FillFormat8> cast(obj, FillFormat8.class);
        if (another == null)
            return false;

        if (fillType != another.fillType)
            return false;

        // A solid fill compares color only. Gradient and pattern fills compare their content
        // plus rotateWithShape.
        switch (fillType) {
        case 1:
            return ArgbColor.identical(solidFillColor, another.solidFillColor);
        case 2:
            return gradientFill.equals(another.gradientFill) && rotateWithShape == another.rotateWithShape;
        case 3:
            return patternFill.equals(another.patternFill) && rotateWithShape == another.rotateWithShape;
        default:
            return true;
        }
    }

    @Override
    public int hashCode() {
        // A constant, so equal fills always share a hash, and every instance lands in one bucket.
        return 23453;
    }
}
