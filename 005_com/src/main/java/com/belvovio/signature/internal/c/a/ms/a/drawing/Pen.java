package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.libs.runtime.ms.core.geometry.path.transform.MatrixUtils;
import com.belvovio.signature.internal.libs.runtime.ms.lang.Ref;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.libs.runtime.ms.system.DeepCloneable;
import com.belvovio.signature.internal.c.a.ms.convert.Disposable;
import com.belvovio.signature.internal.libs.runtime.ms.system.componentmodel.InvalidEnumArgumentException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.CustomLineCap;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.ImageProvider;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * Defines an object used to draw lines and curves. This class cannot be
 * inherited.
 */
public final class Pen implements DeepCloneable, Disposable, Stroke, Cloneable {
    /**
     * Preset dash and gap lengths in units of pen width. createStrokeInternal multiplies them by
     * the effective width, so the dash preset at width 2 becomes {6, 2}. Every pen shares these
     * arrays, so they must not be written to.
     */
    static float[] dotPattern = new float[] { 1, 1 };
    static float[] dashPattern = new float[] { 3, 1 };
    static float[] dashDotPattern = new float[] { 3, 1, 1, 1 };
    static float[] dashDotDotPattern = new float[] { 3, 1, 1, 1, 1, 1 };

    private float[] noDashes = new float[0];
    /**
     * When false, every setter that calls checkModifiable throws. deepClone always resets it to
     * true on the copy.
     */
    boolean modifiable = true;

    private TransformedPaint brush;
    private int dashStyle;
    private int dashCap;
    private int startCap;
    private int endCap;
    CustomLineCap customStartCap;
    CustomLineCap customEndCap;
    private int lineJoin;
    private int alignment;
    private Matrix transform;
    private float width;
    private float dashOffset;
    private Ref<float[]> dashArray;
    private float miterLimit;

    /**
     * Initializes a new instance of the {@code Pen} class with the specified
     * {@code brush}.
     *
     * @param brush
     *            A {@link TransformedPaint} that determines the {@code Pen}
     *            object's fill properties
     */
    public Pen(TransformedPaint brush) {
        this(brush, 1.0F);
    }

    /**
     * Initializes a new instance of the {@code Pen} class with the specified
     * {@code color}.
     *
     * @param color
     *            A {@link Color2} object that determines the {@code Pen} object's
     *            color
     */
    public Pen(Color2 color) {
        this(color.copy(), 1.0F);
    }

    /**
     * Initializes a new instance of the {@code Pen} class with the specified
     * {@code color} and {@code width}.
     *
     * @param color
     *            A {@link Color2} object that determines the {@code Pen} object's
     *            color
     * @param width
     *            A value indicating the width of the new {@code Pen}
     */
    public Pen(Color2 color, float width) {
        this(new SolidBrush2(color.copy()), width);
    }

    /**
     * Initializes a new instance of the {@code Pen} class with the specified
     * {@code brush} and {@code width}.
     *
     * @param brush
     *            A {@link TransformedPaint} that determines the {@code Pen} object's
     *            fill properties
     * @param width
     *            A value indicating the width of the new {@code Pen}
     */
    public Pen(TransformedPaint brush, float width) {
        if (brush == null)
            throw new ArgumentNullException2("Value of 'brush' cannot be null");

        // The pen keeps the instance returned by copyBrush, not the caller's brush.
        this.brush = copyBrush(brush);
        this.width = width;
        // solid line, flat caps, centered, mitered joins
        this.dashStyle = 0;
        this.startCap = 0;
        this.dashCap = 0;
        this.endCap = 0;
        this.alignment = 0;
        this.lineJoin = 0;
        // Passed unchanged to StrokeFactory for every stroke; this class has no setter for it.
        this.miterLimit = 10.0F;
        this.transform = new Matrix();
    }

    /**
     * Provides a value indicating whether this {@code Pen} object has been
     * disposed.
     */
    private boolean _disposed = false;

    /**
     * Styles 0 to 4 replace the dash array with a preset, 5 leaves the stored array in place, and
     * any other value throws. Callers check the range first, so only a caller that skips that
     * check reaches the default branch.
     */
    private void applyDashStyle(int dashStyle) {
        switch (dashStyle) {
            case 0:
                this.dashArray = new Ref<float[]>(new float[0]);
                break;
            case 1:
                this.dashArray = new Ref<float[]>(dashPattern);
                break;
            case 2:
                this.dashArray = new Ref<float[]>(dotPattern);
                break;
            case 3:
                this.dashArray = new Ref<float[]>(dashDotPattern);
                break;
            case 4:
                this.dashArray = new Ref<float[]>(dashDotDotPattern);
                break;
            case 5:
                // custom pattern keeps the current dash array
                break;
            default:
                throw new RuntimeException();
        }

        this.dashStyle = dashStyle;
    }

    /**
     * Gets the alignment for this {@code Pen} object.
     *
     * @return A value that determines the alignment for this {@code Pen}.
     */
    public int getAlignment() {
        return this.alignment;
    }

    /**
     * Gets a copy of the {@code TransformedPaint} that determines the fill
     * properties of this {@code Pen}.
     *
     * @return A {@code TransformedPaint}
     */
    public TransformedPaint cloneBrush() {
        return (TransformedPaint) this.brush.deepClone();
    }

    /**
     * Solid brushes are duplicated with copy(); everything else uses deepClone(). The image
     * provider branch differs only in the cast.
     */
    private static TransformedPaint copyBrush(TransformedPaint brush) {
        if (brush instanceof SolidBrush2) {
            return ((SolidBrush2) brush).copy();
        } else if (brush instanceof ImageProvider) {
            return (TransformedPaint) ((ImageProvider) brush).deepClone();
        }

        return (TransformedPaint) brush.deepClone();
    }

    private static Color2 brushToColor(TransformedPaint brush) {
        if (brush instanceof SolidBrush2) {
            return ((SolidBrush2) brush).getBrush();
        } else if (brush instanceof ImageProvider) {
            return ((ImageProvider) brush).getColor();
        }

        // Brushes that are neither solid nor image providers report a copy of the empty color,
        // never the shared static instance.
        return Color2.empty.copy();
    }

    /**
     * Gets the color of this {@code Pen} object.
     *
     * @return A {@link Color2} that represents the color of this {@code Pen}
     */
    public Color2 getColor() {
        return brushToColor(this.brush);
    }

    private CustomLineCap cloneCustomStartCap() {
        return this.customStartCap != null
                ? (CustomLineCap) this.customStartCap.deepClone()
                : null;
    }

    private CustomLineCap cloneCustomEndCap() {
        return this.customEndCap != null
                ? (CustomLineCap) this.customEndCap.deepClone()
                : null;
    }

    /**
     * Gets a copy of the custom end cap of this {@code Pen}.
     *
     * @return A {@link CustomLineCap} used at the end of lines
     */
    public CustomLineCap getCustomEndCap() {
        // Unlike getCustomCaps, this throws rather than returning null when no custom end cap is
        // set.
        if (this.customEndCap == null) {
            throw new ArgumentException2("customEndCap member is null");
        }

        return cloneCustomEndCap();
    }

    /**
     * Gets a copy of the custom start cap of this {@code Pen}.
     *
     * @return A {@link CustomLineCap} used at the beginning of lines
     */
    public CustomLineCap getCustomStartCap() {
        if (this.customStartCap == null) {
            throw new ArgumentException2("customStartCap member is null");
        }

        return cloneCustomStartCap();
    }

    /**
     * Gets an array of cloned {@link CustomLineCap} objects representing
     * the start and end custom line cap styles for this {@code Pen} object.
     *
     * @return An array containing the custom line cap styles. The first element of
     *         the array contains the start custom cap style; the second
     *         element of the array contains the end custom cap style. Missing
     *         caps are {@code null}.
     */
    public CustomLineCap[] getCustomCaps() {
        return new CustomLineCap[]{cloneCustomStartCap(), cloneCustomEndCap()};
    }

    /**
     * Gets the cap style used at the ends of the dashes of dashed lines drawn
     * with this {@code Pen}.
     *
     * @return A value that represents the cap style used at the ends of the
     *         dashes that make up dashed lines drawn with this {@code Pen} object.
     */
    public int getDashCap() {
        return this.dashCap;
    }

    public void setDashCap(int value) {
        // allowed values: flat, round, triangle
        if (!(value == 0 || value == 2 || value == 3))
            throw new InvalidEnumArgumentException("DashCap value");
        checkModifiable();
        this.dashCap = value;
    }

    /**
     * Gets the distance from the start of a line to the beginning of a
     * dash pattern.
     *
     * @return A floating-point value that represents the distance from the start of
     *         a line to the beginning of the dash pattern.
     */
    public float getDashOffset() {
        return this.dashOffset;
    }

    /**
     * Sets an array of custom dashes and spaces.
     *
     * @param value
     *            the lengths of dashes and spaces; all must be positive
     */
    public void setDashPattern(float[] value) {
        checkModifiable();
        // Every entry must be strictly positive. A null array, an empty array, or any zero or
        // negative length throws and leaves the pen unchanged.
        if (value == null || value.length == 0)
            throw new ArgumentException2("Argument 'value' is invalid");
        for (float actualParam : value) {
            if (actualParam <= 0) {
                throw new ArgumentException2("Parameter is invalid");
            }
        }
        // Style 5 is set directly rather than through applyDashStyle, so the new pattern is the
        // one kept.
        this.dashStyle = 5;
        this.dashArray = new Ref<float[]>(value);
    }

    /**
     * Gets the style used for dashed lines drawn with this {@code Pen}.
     *
     * @return A value that represents the style of dashed lines drawn
     *         with this {@code Pen}
     */
    public int getDashStyle() {
        return this.dashStyle;
    }

    public void setDashStyle(int value) {
        if (!(value >= 0 && value <= 5))
            throw new InvalidEnumArgumentException("DashStyle value");
        checkModifiable();
        applyDashStyle(value);

        // Switching to custom keeps whatever array is stored, for example {3, 1} left by the dash
        // preset. Only when nothing is stored does it fall back to {1}, which createStrokeInternal
        // draws as a solid line.
        if (value == 5
                && (this.dashArray == null || this.dashArray.value == null || this.dashArray.value.length == 0))
            this.dashArray = new Ref<float[]>(new float[]{1.0F});
    }

    /**
     * Gets the cap style used at the beginning of lines drawn with this
     * {@code Pen} object.
     *
     * @return the cap style used at the beginning of lines drawn with
     *         this {@code Pen} object.
     */
    public int getStartCap() {
        return this.startCap;
    }

    public void setStartCap(int value) {
        // valid line cap values
        switch (value) {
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
            case 255:
                break;
            default:
                throw new InvalidEnumArgumentException("StartCap value");
        }

        checkModifiable();

        // Setting a plain cap discards any custom start cap, so the two never coexist. 255 is
        // accepted here, and cloneWithoutCustomCaps treats it as the marker for a custom cap.
        this.customStartCap = null;
        this.startCap = value;
    }

    /**
     * Gets the cap style used at the end of lines drawn with this
     * {@code Pen}.
     *
     * @return the cap style used at the end of lines drawn with this
     *         {@code Pen}.
     */
    public int getEndCap() {
        return this.endCap;
    }

    public void setEndCap(int value) {
        // valid line cap values
        switch (value) {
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
            case 255:
                break;
            default:
                throw new InvalidEnumArgumentException("EndCap value");
        }

        checkModifiable();

        this.customEndCap = null;

        this.endCap = value;
    }

    /**
     * Gets the join style for the ends of two consecutive lines drawn with
     * this {@code Pen}.
     *
     * @return the join style for the ends of two consecutive lines
     *         drawn with this {@code Pen}.
     */
    public int getLineJoin() {
        return this.lineJoin;
    }

    public void setLineJoin(int value) {
        if (!(value >= 0 && value <= 3))
            throw new InvalidEnumArgumentException("LineJoin");

        checkModifiable();

        this.lineJoin = value;
    }

    /**
     * Gets the limit of the thickness of the join on a mitered corner.
     *
     * @return the limit of the thickness of the join on a mitered corner.
     */
    public float getMiterLimit() {
        return this.miterLimit;
    }

    /**
     * Gets a copy of the {@link Matrix} that defines a local geometric transform
     * for this {@code Pen}.
     *
     * @return A copy of the transform {@link Matrix}
     */
    public Matrix getTransform() {
        return this.transform.copy();
    }

    public void setTransform(Matrix value) {
        checkModifiable();
        // checkModifiable runs before the null and invertibility checks. A rejected matrix leaves
        // the pen's transform as it was.
        if (value == null)
            throw new ArgumentNullException2("Value of 'value' cannot be null");

        if (!value.isInvertible())
            throw new ArgumentException2("Matrix 'value' must be invertible");

        value.copyTo(this.transform);
    }

    /**
     * Gets the width of this {@code Pen}.
     *
     * @return A floating-point value that represents the width, in pixels, of this
     *         {@code Pen} object.
     */
    public float getWidth() {
        return this.width;
    }

    public float getEffectiveWidth() {
        // setWidth accepts any value, and negative widths count as zero here; for example, -3
        // gives 0.
        return this.width < 0 ? 0 : this.width;
    }

    public void setWidth(float value) {
        checkModifiable();
        this.width = value;
    }

    /**
     * Creates an exact copy of this {@code Pen} object.
     *
     * @return The {@link Pen} this method creates, cast as an object.
     */
    @Override
    public Object deepClone() {
        // memberwiseClone copies fields shallowly. The transform and the dash values are
        // duplicated below, while the brush and custom caps remain the same objects as in the
        // source.
        Pen clone = (Pen) this.memberwiseClone();
        if (clone.transform != null) {
            clone.transform = clone.transform.copy();
        }

        if (clone.dashArray != null && clone.dashArray.value != null) {
            clone.dashArray.value = clone.dashArray.value.clone();
        }

        // A clone is always modifiable, even when the source pen is not.
        clone.modifiable = true;

        return clone;
    }

    public Pen cloneWithoutCustomCaps() {
        Pen clone = (Pen) this.deepClone();
        // A 255 cap or a custom cap object is reset to 0 on the clone. setEndCap cannot throw here
        // because the clone is modifiable.
        if (clone.getEndCap() == 255
                || clone.customEndCap != null) {
            clone.setEndCap(0);
            clone.customEndCap = null;
        }

        if (clone.getStartCap() == 255
                || clone.customStartCap != null) {
            clone.setStartCap(0);
            clone.customStartCap = null;
        }

        return clone;
    }

    /**
     * Releases all resources used by this {@code Pen} object.
     */
    @Override
    public void dispose() {
        dispose(true);
    }

    private void dispose(boolean disposing) {
        // Disposing a pen that is not modifiable throws and leaves the pen undisposed.
        if (!this.modifiable && disposing)
            throw new ArgumentException2(
                    "You may not change this Pen because it does not belong to you.");
        this._disposed = true;
        if (!disposing)
            this.modifiable = true;
    }

    /**
     * Updates this {@code Pen} object's transform matrix with the product of itself
     * and the specified {@link Matrix} object.
     *
     * @param matrix
     *            The {@link Matrix} object by which to multiply the transform
     *            matrix
     */
    public void multiplyTransform(Matrix matrix) {
        // Concatenates onto the pen's own matrix in place.
        this.transform.concatenate(matrix);
    }

    /**
     * Sets the cap styles used to start, end, and dash lines drawn with this
     * {@code Pen} object.
     *
     * @param startCap
     *            the cap style to use at the beginning of lines drawn
     *            with this {@code Pen} object
     * @param endCap
     *            the cap style to use at the end of lines drawn with
     *            this {@code Pen} object
     * @param dashCap
     *            the cap style to use at the beginning and end of dashed
     *            lines drawn with this {@code Pen} object
     */
    public void setLineCap(int startCap, int endCap, int dashCap) {
        if (!this.modifiable)
            throw new ArgumentException2("Pen is not modifiable");
        // Start and end caps are stored as given. Any dash cap other than 2 or 3 becomes 0 (flat).
        this.startCap = startCap;
        this.endCap = endCap;
        if (dashCap == 2 || dashCap == 3)
            setDashCap(dashCap);
        else
            setDashCap(0);
    }

    private void checkModifiable() {
        if (!this.modifiable)
            throw new ArgumentException2(
                    "You may not change this Pen because it does not belong to you.");
    }

    /**
     * Returns |width² · det(pen linear part) · det(shape linear part)|, the area of a
     * width-by-width square after both transforms; translations are ignored. Example: identity
     * pen, shape scaled by 2 on both axes, width 3 gives 9 · 1 · 4 = 36.
     */
    double getScaleFactor(AffineTransform shapeNativeTransform) {
        AffineTransform transform1 = this.transform.getNativeObject();
        double a = transform1.getScaleX();
        double b = transform1.getShearY();
        double c = transform1.getShearX();
        double d = transform1.getScaleY();
        double e = shapeNativeTransform.getScaleX();
        double f = shapeNativeTransform.getShearY();
        double g = shapeNativeTransform.getShearX();
        double h = shapeNativeTransform.getScaleY();
        double det1 = a * d;
        double det2 = b * c;
        double det3 = e * h - f * g; // determinant of shape transform
        // resulting determinants
        det1 *= det3;
        det2 *= det3;
        // find area of resulting parallelogram
        double area = Math.abs(getWidth() * getWidth() * (det1 - det2));
        return area;
    }

    /**
     * No shape transform, and widths below 1 are drawn as 1.
     */
    Stroke createStroke(AffineTransform shapeNativeTransform, int segType) {
        return createStrokeInternal(null, shapeNativeTransform, segType, false, false, false, null);
    }

    /**
     * Like createStroke, but widths from 0 up to 1 are kept as given and gp is passed through.
     */
    Stroke createStrokeWithType(AffineTransform shapeNativeTransform,
                                int segType, BaseGraphics gp) {
        return createStrokeInternal(null, shapeNativeTransform, segType, false,
                false, true, gp);
    }

    /**
     * Widths from 0 up to 1 are kept, and the shape transform is applied to thin pens.
     */
    Stroke createTransformedStroke(AffineTransform shapeNativeTransform,
                                   AffineTransform pathNativeTransform, int segType, boolean normalizeTransform) {
        return createStrokeInternal(shapeNativeTransform, pathNativeTransform,
                segType, normalizeTransform, false, true, null);
    }

    /**
     * Same as createTransformedStroke, except that widths below 1 are drawn as 1.
     */
    Stroke createDashedStroke(AffineTransform shapeNativeTransform, AffineTransform nativeTransform, int segType, boolean normalizeTransform) {
        return createStrokeInternal(shapeNativeTransform, nativeTransform, segType, normalizeTransform, false, false, null);
    }

    Stroke createStrokeInternal(
            AffineTransform shapeNativeTransform,
            AffineTransform pathNativeTransform, int segType, boolean normalizeTransform,
            boolean widen, boolean allowThinWidth, BaseGraphics gp) {
        // A null dash array means a solid line.
        float dashArray[] = null;
        int dashCap = getDashCap();
        switch (getDashStyle()) {
            case 0:
                // Solid lines never use a dash cap.
                dashCap = 0;
                break;
            case 1:
                // Presets scale by the effective width; for example, dash-dot at width 2 becomes
                // {6, 2, 2, 2}.
                dashArray = new float[dashPattern.length];
                for (int i = 0; i < dashArray.length; i++) {
                    dashArray[i] = dashPattern[i] * getEffectiveWidth();
                }
                break;
            case 2:
                dashArray = new float[dotPattern.length];
                for (int i = 0; i < dashArray.length; i++) {
                    dashArray[i] = dotPattern[i] * getEffectiveWidth();
                }
                break;
            case 3:
                dashArray = new float[dashDotPattern.length];
                for (int i = 0; i < dashArray.length; i++) {
                    dashArray[i] = dashDotPattern[i] * getEffectiveWidth();
                }
                break;
            case 4:
                dashArray = new float[dashDotDotPattern.length];
                for (int i = 0; i < dashArray.length; i++) {
                    dashArray[i] = dashDotDotPattern[i] * getEffectiveWidth();
                }
                break;
            case 5:
                // Custom patterns scale by width but never by less than 1: {2, 1} at width 0.5
                // stays {2, 1}, and at width 4 it becomes {8, 4}.
                if (this.dashArray != null) {
                    // a single-element custom pattern is drawn as a solid line
                    if (this.dashArray.value.length == 1)
                    {
                        dashArray = null;
                    } else {
                        dashArray = new float[this.dashArray.value.length];
                    }
                    float width = getWidth() < 1d ? 1f : getWidth();
                    if (dashArray != null) {
                        for (int i = 0, array_index = 0; i < this.dashArray.value.length; i++, array_index++) {
                            dashArray[array_index] = this.dashArray.value[i] * width;
                        }
                    }
                }
                break;
            default:
                break;
        }
        int joinStyle = getLineJoin();

        AffineTransform trans = this.transform.getNativeObject();
        if (normalizeTransform)
            trans = getNormalizedTransform(this.transform).getNativeObject();
        // For pens thinner than 1 under a non-identity shape transform, that transform is
        // appended. The clone keeps the object from getNativeObject unchanged.
        if (shapeNativeTransform != null && !shapeNativeTransform.isIdentity()
                && getWidth() < 1d) {
            trans = (AffineTransform) trans.clone();
            trans.concatenate(shapeNativeTransform);
        }

        // Widened outlines use a width of at least 1. Otherwise the width is kept if it is 1 or
        // more, or if allowThinWidth is set and it is 0 or more; any other width becomes 1. So 0.5
        // stays 0.5 with allowThinWidth and becomes 1 without it, and -2 always becomes 1.
        if (widen) {
            return StrokeFactory.createWidenStroke(getWidth() >= 1f ? getWidth() : 1f, getStartCap(), getEndCap(),
                    joinStyle, getMiterLimit(), dashArray, getDashOffset(), trans, pathNativeTransform, segType);
        } else {
            return StrokeFactory.createStroke((getWidth() >= 1f || (allowThinWidth && getWidth() >= 0f)) ? getWidth() : 1f,
                    getStartCap(), getEndCap(), joinStyle, getMiterLimit(), dashArray, getDashOffset(), dashCap, trans,
                    pathNativeTransform, segType, gp);
        }
    }

    /**
     * Scale components with magnitude strictly between 0 and 1 become 1/(width · s); for example,
     * width 2 and sx 0.25 give 2. Components of 0 or of magnitude 1 or more are kept. The adjusted
     * sy is written as element 0 and sx as element 3, and the other four elements are copied from
     * the transform.
     */
    public Matrix getNormalizedTransform(Matrix transform) {
        float[] elements = MatrixUtils.getScale(transform);

        double sx = elements[0];
        double sy = elements[1];

        double absSx = Math.abs(sx);
        double absSy = Math.abs(sy);

        // return graphics transform to "normal" size (absSx == 1f, absSy ==
        // 1f)
        // keeping pen width transformation applied
        if ((absSx < 1.0) && (absSx > 0))
            sx = 1 / (getWidth() * sx);
        if ((absSy < 1.0) && (absSy > 0))
            sy = 1 / (getWidth() * sy);

        elements = transform.getElements();
        return new Matrix((float) sy, elements[1], elements[2], (float) sx, elements[4], elements[5]);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Shape createStrokedShape(Shape p) {
        // Uses no shape transform and segment type 0, and draws widths below 1 as 1.
        return createStroke(null, 0).createStrokedShape(p);
    }

    /**
     * Returns a {@code Shape} representing the "widened" {@code Shape} that gives
     * the appearance of filling in the outline of the specified {@code Shape}
     * given a previously specified {@code Pen} attribute.
     *
     * @param s
     *            the specified {@code Shape}.
     * @return a {@link Shape}.
     */
    public Shape createWidenShape(Shape s) {
        // Widening always uses a width of at least 1 and no caller transforms.
        Stroke stroke = createStrokeInternal(null, null, 0, false, true,
                false, null);
        return stroke.createStrokedShape(s);
    }

    /**
     * Shallow field copy through Object.clone. Pen implements Cloneable, so the catch is not
     * expected to run.
     */
    protected Object memberwiseClone() {
        try
        {
            return this.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // this should not happen, since we are cloneable
            throw new IllegalStateException(e);
        }
    }
}
