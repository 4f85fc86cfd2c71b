package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentException;
import com.belvovio.signature.internal.core.api.shared.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.InvalidEnumArgumentException;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.NullReferenceException;
import com.belvovio.signature.internal.c.a.s.i.geom.AffineUtil;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;
import com.belvovio.signature.internal.c.a.s.i.gradient.PathPair;
import com.belvovio.signature.internal.c.a.s.i.gradient.SymbolPaint;
import com.belvovio.signature.internal.core.api.shared.imaging.collections.Holder;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.DeepCloneable;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * Defines an object used to draw lines and curves.
 * 
 */
public final class Pen implements Disposable, DeepCloneable, Stroke, Cloneable {
    static float[] dotPattern = new float[] { 1.0f, 1.0f, };
    static float[] dashPattern = new float[] { 3.0f, 1.0f, };
    static float[] dashDotPattern = new float[] { 3.0f, 1.0f, 1.0f, 1.0f, };
    static float[] dashDotDotPattern = new float[] { 3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, };
    private float[] compoundArray = new float[0];
    boolean modifiable = true;
    private TransformedPaint brush;
    private int dashStyle;
    private int dashCap;
    private int startCap;
    private int endCap;
    PathPair customStartCap;
    PathPair customEndCap;
    private int lineJoin;
    private int alignment;
    private Matrix transform;
    private float width;
    private float dashOffset;
    private Holder<float[]> dashArray;
    private float miterLimit;
    private boolean disposed = false;

    /**
     * Initializes a new instance of the Pen class with the specified Brush.
     */
    public Pen(TransformedPaint brush) {
        this(brush, 1.0F);
    }

    /**
     * Initializes a new instance of the Pen class with the specified Color.
     */
    public Pen(ArgbColor color) {

        this(color.copyOf(), 1.0F);
    }

    /**
     * Initializes a new instance of the Pen class with the specified Color and
     * Width.
     */
    public Pen(ArgbColor color, float width) {

        this(new SolidBrush(color.copyOf()), width);
    }

    /**
     * Initializes a new instance of the Pen class with the specified Brush and
     * Width.
     */
    public Pen(TransformedPaint brush, float width) {
        if (brush == null) {
            throw new ArgumentNullException("Value of 'brush' cannot be null");
        }
        // The brush is cloned so that later changes to the caller's brush do not reach this pen.
        this.brush = cloneBrush(brush);
        this.width = width;
        this.dashStyle = 0;
        this.startCap = 0;
        this.dashCap = 0;
        this.endCap = 0;
        this.alignment = 0;
        this.lineJoin = 0;
        // The miter limit defaults to 10, and setMiterLimit never lets it fall below 1.
        this.miterLimit = 10f;
        this.transform = new Matrix();
    }

    /**
     * Applies the default dash array of the given {@code dashStyle}.
     * 
     * @param dashStyle
     *            The dash style.
     */
    private void applyDashStyle(int dashStyle) {

        // Styles 1 to 4 share the static pattern arrays. Style 5 leaves the current dash array as
        // it is, and any other value throws.
        switch (dashStyle) {
        case 0:
            this.dashArray = new Holder<float[]>(new float[0]);
            break;
        case 1:
            this.dashArray = new Holder<float[]>(dashPattern);
            break;
        case 2:
            this.dashArray = new Holder<float[]>(dotPattern);
            break;
        case 3:
            this.dashArray = new Holder<float[]>(dashDotPattern);
            break;
        case 4:
            this.dashArray = new Holder<float[]>(dashDotDotPattern);
            break;
        case 5:
            break;
        default:
            throw new RuntimeException();
        }

        this.dashStyle = dashStyle;
    }

    /**
     * Returns the alignment for this Pen.
     */
    public int getAlignment() {

        return this.alignment;
    }

    /**
     * Sets the alignment for this Pen.
     */
    public void setAlignment(int alignment) {

        // The modifiable check runs before the range check, so a pen that cannot be changed fails
        // on ownership even when the value is out of range.
        checkModifiable();

        if (alignment < 0 || alignment > 4) {
            throw new InvalidEnumArgumentException("alignment value");
        }

        if (this.disposed) {
            throw new ArgumentException("Pen is already disposed");
        }

        this.alignment = alignment;
    }

    /**
     * Returns the brush with which this Pen draws.
     */
    public TransformedPaint getBrush() {
        // Callers get a deep copy, so changing the returned brush does not change the pen.
        return (TransformedPaint) this.brush.deepClone();
    }

    /**
     * Sets the brush with which this Pen draws.
     */
    public void setBrush(TransformedPaint brush) {

        checkModifiable();

        if (brush == null) {
            throw new ArgumentNullException("brush");
        }

        this.brush = brush;
    }

    /**
     * Clones the brush.
     */
    private static TransformedPaint cloneBrush(TransformedPaint brush) {
        if (brush instanceof SolidBrush) {
            return ((SolidBrush) brush).cloneBrush();
        } else if (brush instanceof SymbolPaint) {
            return (TransformedPaint) ((SymbolPaint) brush).deepClone();
        } else {
            return (TransformedPaint) brush.deepClone();
        }
    }

    /**
     * Brushes other than solid and symbol brushes give a copy of ArgbColor.EMPTY instead of a
     * color.
     */
    private static ArgbColor extractColor(TransformedPaint brush) {
        if (brush instanceof SolidBrush) {
            return ((SolidBrush) brush).getBrushData();
        } else if (brush instanceof SymbolPaint) {
            return ((SymbolPaint) brush).getPrimaryPaint();
        }
        return ArgbColor.EMPTY.copyOf();
    }

    /**
     * Returns the brush color.
     */
    public ArgbColor getBrushColor() {
        return extractColor(this.brush);
    }

    /**
     * This is false for null, for fewer than two entries, for an odd length, and for exactly {0,
     * 1}, which is the same as a single full-width line. For example, {0, 0.25, 0.75, 1} gives
     * true.
     */
    boolean hasCompoundArray() {
        float[] compoundArray = getCompoundArray();
        if (compoundArray == null || (compoundArray.length <= 1)) {
            return false;
        }
        if (compoundArray.length % 2 == 1) {
            return false;
        }
        if ((compoundArray.length == 2) && (compoundArray[0] == 0) && (compoundArray[1] == 1)) {
            return false;
        }
        return true;
    }

    public float[] getCompoundArray() {

        return this.compoundArray;
    }

    public void setCompoundArray(float[] positions) {

        if (positions == null) {
            throw new NullReferenceException();
        }

        // Positions come in pairs, so an empty or odd-length array is rejected.
        if ((positions.length == 0) || (positions.length % 2 == 1)) {
            throw new ArgumentException();
        }

        // Compound lines are not supported with alignment 1.
        if (getAlignment() == 1) {
            {
                throw new NotImplementedException();
            }
        }

        // Starting at 0 means the first entry must be at least 0. Every entry must be no smaller
        // than the one before it and at most 1. For example, {0.5, 0.25} is rejected.
        float lastPos = 0;
        for (float f : positions) {
            if ((f < lastPos) || (f > 1.0f)) {
                throw new ArgumentException();
            }

            lastPos = f;
        }

        // The positions are copied, so later edits to the caller's array do not change the pen.
        this.compoundArray = new float[positions.length];
        SystemArray.copy(SystemArray.wrap(positions), 0, SystemArray.wrap(this.compoundArray), 0, positions.length);
    }

    private PathPair cloneCustomStartCap() {

        return (this.customStartCap != null) ? (PathPair) this.customStartCap.deepClone() : null;
    }

    private PathPair cloneCustomEndCap() {

        return (this.customEndCap != null) ? (PathPair) this.customEndCap.deepClone() : null;
    }

    /**
     * Returns the custom endcap.
     */
    public PathPair getCustomEndCap() {
        // This throws instead of returning null when no custom cap is set.
        if (this.customEndCap == null) {
            throw new ArgumentException("customEndCap member is null");
        }

        return cloneCustomEndCap();
    }

    /**
     * Sets the custom endcap.
     */
    public void setCustomEndCap(PathPair value) {
        if (value == null) {
            throw new ArgumentException("Parameter 'value' cannot be null");
        }

        if (!this.modifiable) {
            throw new ArgumentException("Pen object is immutable");
        }

        // The order matters here. setEndCap clears customEndCap, so the cap code must be set
        // before the new cap is stored.
        setEndCap(255);
        this.customEndCap = ((PathPair) value.deepClone());

    }

    /**
     * Returns the custom startcap.
     */
    public PathPair getCustomStartCap() {
        if (this.customStartCap == null) {
            throw new ArgumentException("customStartCap member is null");
        }

        return cloneCustomStartCap();
    }

    /**
     * Sets the custom startcap.
     */
    public void setCustomStartCap(PathPair value) {
        if (value == null) {
            throw new ArgumentException("Parameter 'value' cannot be null");
        }

        if (!this.modifiable) {
            throw new ArgumentException("Pen object is immutable");
        }

        // The order matters here. setStartCap clears customStartCap, so the cap code must be set
        // before the new cap is stored.
        setStartCap(255);
        this.customStartCap = (PathPair) value.deepClone();
    }

    /**
     * Returns the dash cap for this Pen.
     */
    public int getDashCap() {

        return this.dashCap;
    }

    public void setDashCap(int dashCap) {
        // Only the values 0, 2 and 3 are accepted. Value 1 is rejected.
        if ((dashCap != 0) && (dashCap != 2) && (dashCap != 3)) {
            throw new InvalidEnumArgumentException("DashCap value");
        }

        checkModifiable();
        this.dashCap = dashCap;
    }

    /**
     * Returns the dash offset for this Pen.
     */
    public float getDashOffset() {
        return this.dashOffset;
    }

    /**
     * Sets the dash offset for this Pen.
     */
    public void setDashOffset(float dashOffset) {
        checkModifiable();
        this.dashOffset = dashOffset;
    }

    /**
     * Returns the dash pattern for this Pen.
     */
    public float[] getDashPattern() {
        // dashArray stays null until a dash style or dash pattern is set, so a new pen throws
        // here.
        if (this.dashArray == null) {
            throw new InsufficientMemoryException("dashPattern");
        }
        // The array is cloned so callers cannot change the pen's pattern.
        return (float[]) this.dashArray.value.clone();
    }

    /**
     * Sets the dash pattern for this Pen.
     */
    public void setDashPattern(float[] pattern) {
        checkModifiable();
        if ((pattern == null) || (pattern.length == 0)) {
            throw new ArgumentException("Argument 'value' is invalid");
        }

        for (float f : pattern) {

            // Every length must be strictly positive. Zero, negative and NaN entries are rejected.
            if (f <= 0.0f) {
                throw new ArgumentException("Parameter is invalid");
            }
        }
        // Setting an explicit pattern always switches the pen to the custom style 5.
        this.dashStyle = 5;
        this.dashArray = new Holder<float[]>(pattern);
    }

    /**
     * Returns the dash style for this Pen.
     */
    public int getDashStyle() {

        return this.dashStyle;
    }

    /**
     * Sets the dash style for this Pen.
     */
    public void setDashStyle(int style) {
        if ((style < 0) || (style > 5)) {
            throw new InvalidEnumArgumentException("DashStyle value");
        }

        checkModifiable();
        applyDashStyle(style);

        // a custom style needs at least one dash length
        if ((style == 5) && ((this.dashArray == null) || (this.dashArray.value == null) || (this.dashArray.value.length == 0))) {
            this.dashArray = new Holder<float[]>(new float[] { 1.0f, });
        }
    }

    /**
     * Returns the cap style used at the beginning of lines drawn with this Pen.
     */
    public int getStartCap() {

        return this.startCap;
    }

    /**
     * Sets the cap style used at the beginning of lines drawn with this Pen.
     */
    public void setStartCap(int startCap) {
        // Only the listed cap codes are accepted. Any accepted code drops a custom start cap that
        // was set earlier.
        switch (startCap) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 240:
        case 255: {
            checkModifiable();
            this.customStartCap = null;
            this.startCap = startCap;
        }
            break;
        default:
            throw new InvalidEnumArgumentException("StartCap value");
        }
    }

    /**
     * Returns the cap style used at the end of lines drawn with this Pen.
     */
    public int getEndCap() {

        return this.endCap;
    }

    /**
     * Sets the cap style used at the end of lines drawn with this Pen.
     */
    public void setEndCap(int endCap) {
        // Only the listed cap codes are accepted. Any accepted code drops a custom end cap that
        // was set earlier.
        switch (endCap) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 240:
        case 255: {
            checkModifiable();
            this.customEndCap = null;
            this.endCap = endCap;
        }
            break;
        default:
            throw new InvalidEnumArgumentException("EndCap value");
        }
    }

    /**
     * Returns the join style for the ends of two consecutive lines drawn with
     * this Pen.
     */
    public int getLineJoin() {

        return this.lineJoin;
    }

    /**
     * Sets the join style for the ends of two consecutive lines drawn with this
     * Pen
     */
    public void setLineJoin(int lineJoin) {
        if ((lineJoin < 0) || (lineJoin > 3)) {
            throw new InvalidEnumArgumentException("LineJoin");
        }

        checkModifiable();
        this.lineJoin = lineJoin;
    }

    /**
     * Gets the limit of the thickness of the join on a mitered corner.
     */
    public float getMiterLimit() {

        return this.miterLimit;
    }

    /**
     * Sets the limit of the thickness of the join on a mitered corner.
     */
    public void setMiterLimit(float limit) {
        checkModifiable();
        // Limits below 1 are raised to 1, so 0.5 becomes 1. NaN is not less than 1, so it is
        // stored unchanged.
        this.miterLimit = (limit < 1) ? 1 : limit;
    }

    /**
     * Returns the local geometric transform for this Pen as a
     * <see ref="Matrix" />.
     */
    public Matrix getTransform() {
        // A copy is returned, so changes to the result do not reach the pen.
        return this.transform.copy();
    }

    /**
     * Sets the local geometric transform for this Pen with a
     * <see ref="Matrix" />.
     */
    public void setTransform(Matrix matrix) {
        checkModifiable();
        if (matrix == null) {
            throw new ArgumentNullException("Value of 'value' cannot be null");
        }

        // A non-invertible matrix is rejected before anything is written.
        if (!matrix.isInvertible()) {
            throw new ArgumentException("Matrix 'value' must be invertible");
        }

        // The values are copied into the pen's own matrix, and the caller's matrix is not kept.
        matrix.copyTo(this.transform);
    }

    /**
     * Returns the width of this Pen.
     */
    public float getWidth() {

        return this.width;
    }

    public float getEffectiveWidth() {
        // A negative width counts as 0 when scaling the preset dash patterns.
        return (this.width < 0) ? 0 : this.width;
    }

    /**
     * Sets the Width of this Pen.
     */
    public void setWidth(float width) {
        checkModifiable();
        this.width = width;
    }

    /**
     * Creates a complete copy of the Pen object.
     */
    @Override
    public Object deepClone() {
        // The clone is shallow first, then the transform and the dash values are copied.
        Pen p = (Pen) cloneUnchecked();
        if (p.transform != null) {
            p.transform = p.transform.copy();
        }
        if ((p.dashArray != null) && (p.dashArray.value != null)) {
            p.dashArray.value = ((float[]) p.dashArray.value.clone());
        }
        // A copy is always modifiable, even when the source pen is not, so callers can edit their
        // own copy.
        p.modifiable = true;
        return p;
    }

    /**
     * Releases all resources used by this object.
     */
    @Override
    public void dispose() {
        setDisposed(true);
    }

    private void setDisposed(boolean value) {
        if ((!this.modifiable) && (value)) {
            throw new ArgumentException("You may not change this Pen because it does not belong to you.");
        }

        this.disposed = true;
        if (!value) {
            this.modifiable = true;
        }
    }

    private void checkModifiable() {
        if (!this.modifiable) {
            throw new ArgumentException("You may not change this Pen because it does not belong to you.");
        }
    }

    Stroke createStroke(AffineTransform matrix, int graphicsQuality) {
        return buildStroke(null, matrix, graphicsQuality, false, false, false, null);
    }

    Stroke buildStroke(AffineTransform clip, AffineTransform inverse, int graphicsQuality, boolean thinLines, boolean antiAliasedThinLines,
            boolean allowAtOneWidth, GraphicsRenderer toRenderer) {
        float[] dashes = null;
        int dashCap = getDashCap();
        switch (getDashStyle()) {
        case 0:
            // Solid lines have no dashes, so any dash cap is ignored for them.
            dashCap = 0;
            break;
        case 1:
            // Preset patterns are scaled by the effective width. For example, dash-dot at width 2
            // gives {6, 2, 2, 2}.
            dashes = new float[dashPattern.length];
            for (int i = 0; i < dashes.length; i++) {
                dashes[i] = (dashPattern[i] * getEffectiveWidth());
            }
            break;
        case 2:
            dashes = new float[dotPattern.length];
            for (int i = 0; i < dashes.length; i++) {
                dashes[i] = (dotPattern[i] * getEffectiveWidth());
            }
            break;
        case 3:
            dashes = new float[dashDotPattern.length];
            for (int i = 0; i < dashes.length; i++) {
                dashes[i] = (dashDotPattern[i] * getEffectiveWidth());
            }
            break;
        case 4:
            dashes = new float[dashDotDotPattern.length];
            for (int i = 0; i < dashes.length; i++) {
                dashes[i] = (dashDotDotPattern[i] * getEffectiveWidth());
            }
            break;
        case 5:
            if (this.dashArray != null) {

                // A single length draws a solid line, so no dash array is produced.
                if (this.dashArray.value.length == 1) {
                    dashes = null;
                } else if (this.dashArray.value.length % 2 != 0) {
                    // An odd-length pattern gets a trailing 0 to make the length even. For
                    // example, {3, 1, 2} at width 0.5 uses a line width of 1 and gives {3, 1, 2,
                    // 0}.
                    dashes = new float[this.dashArray.value.length + 1];
                    dashes[(dashes.length - 1)] = 0.0F;
                } else {
                    dashes = new float[this.dashArray.value.length];
                }

                // Custom patterns are scaled by at least 1, so widths below 1 do not shrink the
                // dashes.
                float lineWidth = (getWidth() < 1.0D) ? 1.0F : getWidth();
                if (dashes != null) {
                    for (int i = 0, j = 0; i < this.dashArray.value.length; i++, j++) {
                        dashes[j] = (this.dashArray.value[i] * lineWidth);
                    }
                }
            }
            break;
        default:
            break;
        }

        // Thin lines always use join 0 and the adjusted transform.
        int lineJoin = thinLines ? 0 : getLineJoin();
        AffineTransform trans = this.transform.toAffineTransform();
        if (thinLines) {
            trans = adjustTransform(this.transform).toAffineTransform();
        }

        if ((clip != null) && (!clip.isIdentity())) {
            // The clip transform is added only for widths below 1. The transform is cloned first
            // so the pen's own transform is not changed.
            if (getWidth() < 1.0F) {
                trans = (AffineTransform) trans.clone();
                trans.concatenate(clip);
            }
        }

        // The anti-aliased path uses the larger of the width and 1. The other path keeps a width
        // below 1 only when allowAtOneWidth is set and the width is at least 0. For example, 0.5
        // stays 0.5 with the flag and becomes 1 without it. Negative widths and NaN become 1.
        return antiAliasedThinLines ? StrokeFactory.createStrokeSimple(getWidth() >= 1.0F ? getWidth() : 1.0F, getStartCap(), getEndCap(), lineJoin, getMiterLimit(),
                dashes, getDashOffset(), trans, inverse, graphicsQuality) : StrokeFactory.createStroke(
                !(getWidth() >= 1.0F) && (!allowAtOneWidth || !(getWidth() >= 0.0F)) ? 1.0F : getWidth(), getStartCap(),
                getEndCap(), lineJoin, getMiterLimit(), dashes, getDashOffset(), dashCap, trans, inverse, graphicsQuality, toRenderer);
    }

    /**
     * A scale factor whose magnitude lies strictly between 0 and 1 is replaced by 1 / (width *
     * scale). For example, width 2 and scale 0.25 give 2. The factors 0, 1 and larger are kept.
     */
    public Matrix adjustTransform(Matrix matrix) {

        float[] scale = AffineUtil.getScaleFactors(matrix);

        double scaleX = scale[0];
        double scaleY = scale[1];
        double absScaleX = Math.abs(scaleX);
        double absScaleY = Math.abs(scaleY);

        if ((absScaleX < 1.0D) && (absScaleX > 0.0D)) {
            scaleX = (1.0D / (getWidth() * scaleX));
        }
        if ((absScaleY < 1.0D) && (absScaleY > 0.0D)) {
            scaleY = (1.0D / (getWidth() * scaleY));
        }

        float[] elements = matrix.toArray();

        // The result takes scaleX as its first element and scaleY as its fourth. Elements 1, 2, 4
        // and 5 are copied from the input.
        return new Matrix((float) scaleX, elements[1], elements[2], (float) scaleY, elements[4], elements[5]);
    }

    @Override
    public Shape createStrokedShape(Shape src) {
        // The stroke is built with no transform and quality 0.
        return createStroke(null, 0).createStrokedShape(src);
    }

    protected Object cloneUnchecked() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
