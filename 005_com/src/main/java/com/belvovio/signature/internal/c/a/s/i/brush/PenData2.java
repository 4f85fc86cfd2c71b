package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.ms.System.BooleanConvert;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/// <devdoc>
/// Holds pen data.
/// </devdoc>
public class PenData2 extends EmptyFormatElement {
    /**
     * Within this class the fields are written only by setters and read only by sameAs and
     * hashCode.
     */
    private float Width;
    private float MiterLimit;
    private float DashOffset;
    private boolean Dashed;
    private long Stride;
    private long Length;
    private int Join;
    private float Cap;
    private float Scale;
    private FloatPoint Brush;
    private FloatPoint Transform;

    /// <summary>
    /// Sets pen width.
    /// </summary>
    /// <value>Pen width.</value>
    public final void setWidth(float value) {
        Width = value;
    }

    /// <summary>
    /// Sets miter limit.
    /// </summary>
    /// <value>Miter limit.</value>
    public final void setMiterLimit(float value) {
        MiterLimit = value;
    }

    /// <summary>
    /// Sets dash offset.
    /// </summary>
    /// <value>Dash offset.</value>
    public final void setDashOffset(float value) {
        DashOffset = value;
    }

    /// <summary>
    /// Sets whether pen is dashed.
    /// </summary>
    /// <value>true if pen is dashed.</value>
    public final void setDashed(boolean value) {
        Dashed = value;
    }

    /// <summary>
    /// Sets stride.
    /// </summary>
    /// <value>Stride.</value>
    public final void setStride(long value) {
        Stride = value;
    }

    /// <summary>
    /// Sets length.
    /// </summary>
    /// <value>Length.</value>
    public final void setLength(long value) {
        Length = value;
    }

    /// <summary>
    /// Sets line join style.
    /// </summary>
    /// <value>Line join style.</value>
    public final void setJoin(int value) {
        Join = value;
    }

    /// <summary>
    /// Sets dash cap.
    /// </summary>
    /// <value>Dash cap.</value>
    public final void setCap(float value) {
        Cap = value;
    }

    /// <summary>
    /// Sets pen scale.
    /// </summary>
    /// <value>Pen scale.</value>
    public final void setScale(float value) {
        Scale = value;
    }

    /// <summary>
    /// Sets brush point.
    /// </summary>
    /// <value>Brush point.</value>
    public final void setBrush(FloatPoint value) {
        Brush = value;
    }

    /// <summary>
    /// Sets transform point.
    /// </summary>
    /// <value>Transform point.</value>
    public final void setTransform(FloatPoint value) {
        Transform = value;
    }

    /// <summary>
    /// Checks whether two pen data are equal.
    /// </summary>
    /// <param name="other">The other data.</param>
    /// <returns>Whether object content is equal.</returns>
    protected final boolean sameAs(PenData2 other) {
        // Compares every field, including both FloatPoint values. A field added to the class must
        // be added here and in hashCode at the same position, or equal pens may hash differently.
        return DoubleUtils.equals(Width, other.Width)
                && DoubleUtils.equals(MiterLimit, other.MiterLimit)
                && DoubleUtils.equals(DashOffset, other.DashOffset)
                && BooleanConvert.equals(Dashed, other.Dashed)
                && Stride == other.Stride
                && Length == other.Length
                && Join == other.Join
                && DoubleUtils.equals(Cap, other.Cap)
                && DoubleUtils.equals(Scale, other.Scale)
                && ObjectHelper.objectEquals(Brush, other.Brush)
                && ObjectHelper.objectEquals(Transform, other.Transform);
    }

    /// <summary>
    /// Determines whether the specified Object is equal to the current Object.
    /// </summary>
    /// <param name="obj">The Object to compare with the current Object.</param>
    /// <returns>true if the specified Object is equal to the current Object; otherwise, false.</returns>
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Exact runtime type is required, so a subclass instance never equals a PenData2, even
        // with identical fields.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((PenData2) obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        int hashCode = DoubleUtils.hash(Width);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(MiterLimit);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(DashOffset);
        hashCode = (hashCode * 397) ^ BooleanConvert.toInt32(Dashed);
        // Stride and Length are long; the cast keeps only the low 32 bits, so 0x100000005 and 5
        // contribute the same value. That only causes a collision; equality still tells them
        // apart.
        hashCode = (hashCode * 397) ^ (int) (Stride);
        hashCode = (hashCode * 397) ^ (int) (Length);
        hashCode = (hashCode * 397) ^ (int) (Join);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(Cap);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(Scale);
        // A null Brush or Transform contributes 0, so hashing never dereferences a missing point.
        hashCode = (hashCode * 397) ^ (Brush != null ? Brush.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Transform != null ? Transform.hashCode() : 0);

        return hashCode;
    }
}
