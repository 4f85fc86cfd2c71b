/*
 * Holds line-drawing settings: a brush, a width, a dash style or custom pattern, start, end and
 * dash caps, a line join, a miter limit and a Transform. It acts as a java.awt.Stroke by building
 * a concrete stroke through StrokeFactory each time one is needed. Setters first check their
 * integer code and then call checkModifiable, so a pen whose modifiable flag is false rejects
 * changes. All createStroke variants and createStrokedShape pass through buildStroke, which scales
 * the dash pattern by width, chooses the pen transform and picks either outline or normal stroke
 * creation. getBrush, getTransform and the custom cap getters return copies made by deepClone or
 * copy.
 */
package com.belvovio.signature.internal.cad.internal.imaging.font;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.geometry.MatrixUtils;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.common.Holder;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions.enums.InvalidEnumArgumentException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lineends.LineEnding;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.lineends.PaintWrapper;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.lineends.Transform;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable2;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

final public class Pen implements Disposable, Disposable2, Stroke, Cloneable {
    /**
     * Base dash patterns expressed in units of pen width. buildStroke multiplies each entry by the
     * effective width, so the dash pattern at width 2 becomes {6, 2}.
     */
    static float[] dotPattern = {1.0f, 1.0f};
    static float[] dashPattern = {3.0f, 1.0f};
    static float[] dashDotPattern = {3.0f, 1.0f, 1.0f, 1.0f};
    static float[] dashDotDotPattern = {3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    /**
     * When false, every setter that calls checkModifiable throws, and so does dispose. deepClone
     * always resets the flag to true on the clone.
     */
    boolean modifiable = true;
    private AbstractPaint brush;
    private int dashStyle;
    private int dashCap;
    private int startCap;
    private int endCap;
    LineEnding customStartCap;
    LineEnding customEndCap;
    private int lineJoin;
    private int padding;
    private Transform transform;
    private float width;
    private float dashOffset;
    /**
     * Stays null until a dash style or a custom pattern is applied. Only the custom style 5 branch
     * of buildStroke reads it.
     */
    private Holder<float[]> dashArray;
    private float miterLimit;
    private float[] emptyDashes = new float[0];

    private boolean disposed = false;

    /**
     * Uses a default width of 1.
     */
    public Pen(AbstractPaint brush) {
        this(brush, 1);
    }

    public Pen(ShapeFactory color) {
        this(color.copy(), 1);
    }

    /**
     * Wraps a copy of color in a new SolidBrush.
     */
    public Pen(ShapeFactory color, float width) {
        this(new SolidBrush(color.copy()), width);
    }

    /**
     * The pen stores the result of unwrapBrush, not the argument itself. Every code field starts
     * at 0 and the miter limit at 10, while dashArray stays null, which is fine because style 0
     * produces no dashes in buildStroke.
     */
    public Pen(AbstractPaint brush, float width) {
        if (brush == null) {
            throw new ArgumentNullException2("Value of 'brush' cannot be null");
        }

        this.brush = unwrapBrush(brush);
        this.width = width;

        dashStyle = 0;
        startCap = 0;
        dashCap = 0;
        endCap = 0;
        padding = 0;
        lineJoin = 0;
        miterLimit = 10;
        transform = new Transform();
    }

    /**
     * Styles 1 to 4 point dashArray at the shared static patterns, and style 0 gives an empty
     * array. Style 5 keeps whatever dashArray already holds, so a custom pattern set earlier
     * survives. The style is recorded only after the switch, so the RuntimeException for an
     * unknown value leaves the pen unchanged.
     */
    private void applyDashStyle(final int dashStyle) {
        switch (dashStyle) {
            case 1: {
                this.dashArray = new Holder<float[]>(dashPattern);
                break;
            }
            case 2: {
                this.dashArray = new Holder<float[]>(dotPattern);
                break;
            }
            case 3: {
                this.dashArray = new Holder<float[]>(dashDotPattern);
                break;
            }
            case 4: {
                this.dashArray = new Holder<float[]>(dashDotDotPattern);
                break;
            }
            case 0: {
                this.dashArray = new Holder<float[]>(new float[0]);
                break;
            }
            case 5:
                break;
            default:
                throw new RuntimeException();
        }
        this.dashStyle = dashStyle;
    }

    public int getPadding() {
        return padding;
    }

    public AbstractPaint getBrush() {
        return (AbstractPaint) brush.deepClone();
    }

    /**
     * A SolidBrush goes through copyBrush, a PaintWrapper through its own deepClone, and any other
     * brush through AbstractPaint.deepClone.
     */
    private static AbstractPaint unwrapBrush(AbstractPaint brush) {
        if (brush instanceof SolidBrush)
            return ((SolidBrush) brush).copyBrush();

        if (brush instanceof PaintWrapper)
            return (AbstractPaint) ((PaintWrapper) brush).deepClone();

        return (AbstractPaint) brush.deepClone();
    }

    /**
     * For a brush that is neither a SolidBrush nor a PaintWrapper, returns a copy of
     * ShapeFactory.defaultValue.
     */
    private static ShapeFactory unwrapPaint(AbstractPaint brush) {
        if (brush instanceof SolidBrush)
            return ((SolidBrush) brush).getColor();

        if (brush instanceof PaintWrapper)
            return ((PaintWrapper) brush).getColor();

        return ShapeFactory.defaultValue.copy();
    }

    public ShapeFactory getPaint() {
        return unwrapPaint(brush);
    }

    private LineEnding copyCustomStartCap() {
        return customStartCap != null ? (LineEnding) customStartCap.deepClone() : null;
    }

    private LineEnding copyCustomEndCap() {
        return customEndCap != null ? (LineEnding) customEndCap.deepClone() : null;
    }

    /**
     * Throws when no custom end cap is set, whereas getCustomCaps returns null for it.
     */
    public LineEnding getCustomEndCap() {
        if (customEndCap == null)
            throw new ArgumentException2("customEndCap member is null");

        return copyCustomEndCap();
    }

    public LineEnding getCustomStartCap() {
        if (customStartCap == null)
            throw new ArgumentException2("customStartCap member is null");

        return copyCustomStartCap();
    }

    /**
     * Element 0 is the start cap and element 1 is the end cap, and either one is null when unset.
     */
    public LineEnding[] getCustomCaps() {
        return new LineEnding[]{
                copyCustomStartCap(),
                copyCustomEndCap()
        };
    }

    public int getDashCap() {
        return dashCap;
    }

    /**
     * Accepts only 0, 2 or 3. The value is checked before modifiability, so a bad value reports an
     * enum error even on a locked pen.
     */
    public void setDashCap(final int value) {
        if (value != 0 && value != 2 && value != 3)
            throw new InvalidEnumArgumentException("DashCap value");

        checkModifiable();

        dashCap = value;
    }

    public float getDashOffset() {
        return dashOffset;
    }

    /**
     * Every entry must be positive, so {2, 0} is rejected. The method sets style 5 directly
     * without going through applyDashStyle.
     */
    public void setDashPattern(float[] value) {
        checkModifiable();

        if (value == null || value.length == 0)
            throw new ArgumentException2("Argument 'value' is invalid");

        for (float r : value) {
            if (r <= 0)
                throw new ArgumentException2("Parameter is invalid");
        }

        dashStyle = 5/*DashStyle.Custom*/;
        dashArray = new Holder<float[]>(value);
    }

    public int getDashStyle() {
        return dashStyle;
    }

    /**
     * Selecting style 5 with no usable pattern falls back to {1}. buildStroke treats a one-entry
     * pattern as solid.
     */
    public void setDashStyle(final int value) {
        if (value < 0 || value > 5/*DashStyle.Custom*/)
            throw new InvalidEnumArgumentException("DashStyle value");

        checkModifiable();

        applyDashStyle(value);
        if (value == 5/*DashStyle.Custom*/ && (dashArray == null || dashArray.value == null || dashArray.value.length == 0)) {
            dashArray = new Holder<float[]>(new float[]{1});
        }
    }

    public int getStartCap() {
        return startCap;
    }

    /**
     * Only the listed codes are accepted. Setting a code drops any custom start cap.
     */
    public void setStartCap(final int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 20:
            case 19:
            case 16:
            case 17:
            case 18:
            case 240:
            case 255:
                break;

            default:
                throw new InvalidEnumArgumentException("StartCap value");
        }

        checkModifiable();

        customStartCap = null;
        startCap = value;
    }

    public int getEndCap() {
        return endCap;
    }

    /**
     * Accepts the same codes as setStartCap, and the modifiable check and assignment happen inside
     * the matching case.
     */
    public void setEndCap(final int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 20:
            case 19:
            case 16:
            case 17:
            case 18:
            case 240:
            case 255: {
                checkModifiable();

                customEndCap = null;
                endCap = value;
                return;
            }
            default:
                throw new InvalidEnumArgumentException("EndCap value");
        }
    }

    public int getLineJoin() {
        return lineJoin;
    }

    public void setLineJoin(final int lineJoin) {
        if (lineJoin < 0 || lineJoin > 3)
            throw new InvalidEnumArgumentException("LineJoin");

        checkModifiable();

        this.lineJoin = lineJoin;
    }

    public float getMiterLimit() {
        return miterLimit;
    }

    public Transform getTransform() {
        return transform.copy();
    }

    /**
     * Rejects null and non-invertible matrices, then writes value into the existing transform
     * instead of replacing the field.
     */
    public void setTransform(final Transform value) {
        checkModifiable();

        if (value == null) {
            throw new ArgumentNullException2("Value of 'value' cannot be null");
        }
        if (!value.isInvertible()) {
            throw new ArgumentException2("Matrix 'value' must be invertible");
        }

        value.copyTo(transform);
    }

    public float getWidth() {
        return width;
    }

    /**
     * A negative width counts as 0 here, and this is the width that scales dash styles 1 to 4.
     */
    public float getEffectiveWidth() {
        if (width < 0) {
            return 0;
        }
        return width;
    }

    /**
     * There is no range check. Negative or sub-1 widths are handled later by getEffectiveWidth and
     * buildStroke.
     */
    public void setWidth(final float value) {
        checkModifiable();

        width = value;
    }

    /**
     * Object.clone makes a shallow copy, so the brush and custom caps stay shared. Only the
     * transform and the dash array are replaced. The clone is always modifiable, even when the
     * source is locked.
     */
    @Override
    public Object deepClone() {
        final Pen pen = (Pen) cloneObject();

        if (pen.transform != null)
            pen.transform = pen.transform.copy();
        if (pen.dashArray != null && pen.dashArray.value != null)
            pen.dashArray.value = pen.dashArray.value.clone();

        pen.modifiable = true;

        return pen;
    }

    /**
     * Works on a modifiable clone, so setEndCap and setStartCap cannot fail on the modifiable
     * check. A cap of 255 or any custom cap is reset to code 0.
     */
    public Pen copyResettingCaps() {
        Pen pen = (Pen) deepClone();

        if (pen.getEndCap() == 255 || pen.customEndCap != null) {
            pen.setEndCap(0);
            pen.customEndCap = null;
        }

        if (pen.getStartCap() == 255 || pen.customStartCap != null) {
            pen.setStartCap(0);
            pen.customStartCap = null;
        }

        return pen;
    }

    @Override
    public void dispose() {
        disposeInternal(true);
    }

    /**
     * dispose is the only caller and always passes true, so the !disposing branch is not reached
     * from the shown code and a locked pen throws here.
     */
    private void disposeInternal(boolean disposing) {
        if (!modifiable && disposing) {
            throw new ArgumentException2("You may not change this Pen because it does not belong to you.");
        }

        disposed = true;

        if (!disposing) {
            modifiable = true;
        }
    }

    public void concatenateTransform(Transform matrix) {
        transform.multiply(matrix);
    }

    /**
     * The third argument sets the dash cap, not lineJoin: 2 or 3 pass through and any other value
     * becomes 0. The caps are assigned without the code checks that setStartCap and setEndCap
     * apply.
     */
    public void setCapsAndJoin(int startCap, int endCap, int lineJoin) {
        if (!modifiable)
            throw new ArgumentException2("Pen is not modifiable");

        this.startCap = startCap;
        this.endCap = endCap;
        if (lineJoin == 2 || lineJoin == 3)
            setDashCap(lineJoin);
        else
            setDashCap(0)/*LineCap.Flat*/;
    }

    private void checkModifiable() {
        if (!modifiable)
            throw new ArgumentException2("You may not change this Pen because it does not belong to you.");
    }

    /**
     * a1 * d1 - c1 * b1 is the determinant of the pen matrix, so the result is |width² × det(pen)
     * × det(t)|. For width 2, a uniform pen scale of 2 (det 4) and an identity t, it is 16.
     */
    double computeStrokeArea(AffineTransform t) {
        AffineTransform m1 = transform.toAffineTransform();
        double a1 = m1.getScaleX();
        double b1 = m1.getShearY();
        double c1 = m1.getShearX();
        double d1 = m1.getScaleY();
        double a2 = t.getScaleX();
        double b2 = t.getShearY();
        double c2 = t.getShearX();
        double d2 = t.getScaleY();

        double scaleProduct = a1 * d1;
        double det2 = a2 * d2 - b2 * c2;
        return Math.abs((getWidth() * getWidth()) * (scaleProduct * det2 - c1 * b1 * det2));
    }

    /**
     * The four variants below differ only in the flags they pass: strokeTransform and scaling, and
     * whether widths between 0 and 1 are kept when checkDashPatternWidth is true.
     */
    Stroke createStroke(AffineTransform at, int flatness) {
        return buildStroke(null, at, flatness, false, false, false, null);
    }

    Stroke createStrokeFor(AffineTransform at, int flatness, QuadCurveElement qce) {
        return buildStroke(null, at, flatness, false, false, true, qce);
    }

    Stroke createTransformedStroke(AffineTransform strokeTransform, AffineTransform at, int flatness, boolean scaled) {
        return buildStroke(strokeTransform, at, flatness, scaled, false, true, null);
    }

    Stroke createStrokeWithTransform(AffineTransform strokeTransform, AffineTransform at, int flatness, boolean scaled) {
        return buildStroke(strokeTransform, at, flatness, scaled, false, false, null);
    }

    Stroke buildStroke(AffineTransform strokeTransform, AffineTransform at, int flatness, boolean scaled, boolean useTransformedPath, boolean checkDashPatternWidth, QuadCurveElement qce) {
        float[] dashes = null;
        int dashCap = getDashCap();
        // Style 0 forces a flat dash cap and leaves dashes null, which gives a solid line.
        switch (getDashStyle()) {
            case 0:
                dashCap = 0; // flat
                break;

            // At width 2 this gives {6, 2}, and a negative width gives {0, 0} because
            // getEffectiveWidth returns 0.
            case 1:
                dashes = new float[dashPattern.length];
                for (int dashIndex = 0; dashIndex < dashes.length; dashIndex++) {
                    dashes[dashIndex] = getEffectiveWidth() * dashPattern[dashIndex];
                }
                break;
            case 2:
                dashes = new float[dotPattern.length];
                for (int dashIndex = 0; dashIndex < dashes.length; dashIndex++) {
                    dashes[dashIndex] = getEffectiveWidth() * dotPattern[dashIndex];
                }
                break;
            case 3:
                dashes = new float[dashDotPattern.length];
                for (int dashIndex = 0; dashIndex < dashes.length; dashIndex++) {
                    dashes[dashIndex] = getEffectiveWidth() * dashDotPattern[dashIndex];
                }
                break;
            case 4:
                dashes = new float[dashDotDotPattern.length];
                for (int dashIndex = 0; dashIndex < dashes.length; dashIndex++) {
                    dashes[dashIndex] = getEffectiveWidth() * dashDotDotPattern[dashIndex];
                }
                break;
            // A one-entry custom pattern produces no dashes. Longer patterns are scaled by the
            // width raised to at least 1, so {2, 1} at width 0.5 stays {2, 1}.
            case 5:
                int index = 0;
                if (dashArray != null) {
                    if (dashArray.value.length == 1) {
                        dashes = null;
                    } else {
                        dashes = new float[dashArray.value.length];
                    }
                    float computedPenWidth = getWidth() < 1 ? 1 : getWidth();
                    if (dashes != null) {
                        for (int dashIndex = 0; dashIndex < dashArray.value.length; dashIndex++, index++) {
                            dashes[index] = dashArray.value[dashIndex] * computedPenWidth;
                        }
                    }
                }
                break;
            default:
                break;
        }

        // This local dashStyle holds the line join code, not the dash style, and it goes to
        // StrokeFactory after the two caps.
        int dashStyle = getLineJoin();

        AffineTransform penTransform = transform.toAffineTransform();
        // When scaled is true, computeScaledTransform replaces the pen transform.
        if (scaled) {
            penTransform = computeScaledTransform(transform).toAffineTransform();
        }
        // strokeTransform only matters for widths below 1. The clone keeps concatenate from
        // altering the transform it came from.
        if (strokeTransform != null && !strokeTransform.isIdentity()) {
            if (getWidth() < 1) {
                penTransform = (AffineTransform) penTransform.clone();
                penTransform.concatenate(strokeTransform);
            }
        }
        // The outline path raises any width below 1, including negative ones, to 1.
        if (useTransformedPath) {
            return StrokeFactory.createOutline(getWidth() >= 1 ? getWidth() : 1, getStartCap(), getEndCap(), dashStyle, getMiterLimit(), dashes, getDashOffset(), penTransform, at, flatness);
        }
        // Width 0.5 stays 0.5 when checkDashPatternWidth is true and becomes 1 otherwise, and a
        // negative width becomes 1 in both cases.
        return StrokeFactory.create(getWidth() >= 1 || (checkDashPatternWidth && getWidth() >= 0) ? getWidth() : 1, getStartCap(), getEndCap(), dashStyle, getMiterLimit(), dashes, getDashOffset(), dashCap, penTransform, at, flatness, qce);
    }

    /**
     * Only a scale factor whose magnitude lies strictly between 0 and 1 is replaced, by 1 / (width
     * × scale), so width 2 and scaleX 0.25 give 2. Shear and translation come from elements 1, 2,
     * 4 and 5, and a width of 0 makes the replaced factor infinite.
     */
    public Transform computeScaledTransform(Transform matrix) {
        float[] scaleFactor = MatrixUtils.getScale(matrix);
        double scaleX = scaleFactor[0];
        double scaleY = scaleFactor[1];

        double absX = Math.abs(scaleX);
        double absY = Math.abs(scaleY);
        if (absX < 1 && absX > 0) {
            scaleX = 1 / (getWidth() * scaleX);
        }
        if (absY < 1 && absY > 0) {
            scaleY = 1 / (getWidth() * scaleY);
        }
        float[] coeffs = matrix.getElements();
        return new Transform((float) scaleX, coeffs[1], coeffs[2], (float) scaleY, coeffs[4], coeffs[5]);
    }

    /**
     * Implements Stroke using no device transform and a flatness of 0.
     */
    @Override
    public Shape createStrokedShape(Shape p) {
        return createStroke(null, 0).createStrokedShape(p);
    }

    /**
     * Passing true for useTransformedPath sends the call to StrokeFactory.createOutline.
     */
    public Shape createStrokeOutline(Shape p) {
        return buildStroke(null, null, 0, false, true, false, null).createStrokedShape(p);
    }

    /**
     * Pen implements Cloneable, so Object.clone does not throw here.
     */
    protected Object cloneObject() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
