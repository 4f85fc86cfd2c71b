package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.CustomLineCapDataFlags;
import com.belvovio.signature.internal.drawing.constants.LineCapTypes;
import com.belvovio.signature.internal.drawing.constants.LineJoinType;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <devdoc>
/// Provides data for custom line cap creation.
/// </devdoc>
public class CustomLineCapData extends EmptyFormatElement {
    /**
     * Cap codes and flags are raw long values and StrokeJoin is an int. Setters store any value
     * without checking it against the constant types.
     */
    private long CapFlags;
    private long BaseCap;
    private float BaseInset;
    private long StrokeStartCap;
    private long StrokeEndCap;
    private int StrokeJoin;
    private float StrokeMiterLimit;
    private float WidthScale;
    private FloatPoint FillHotSpot;
    private FloatPoint StrokeHotSpot;
    private PathPairData OptionalData;

    /// <summary>
    /// Gets or sets flags.
    /// </summary>
    /// <value>Flags.</value>
    public final long getCapFlags() {
		return CapFlags;
	}
	public final void setCapFlags(long value) {
		CapFlags = value;
	}

    /// <summary>
    /// Sets base cap type.
    /// </summary>
    /// <value>Base cap type.</value>
    public final void setBaseCap(long value) {
        BaseCap = value;
    }

    /// <summary>
    /// Sets base inset.
    /// </summary>
    /// <value>Base inset.</value>
    public final void setBaseInset(float value) {
        BaseInset = value;
    }

    /// <summary>
    /// Sets start stroke cap.
    /// </summary>
    /// <value>Start stroke cap.</value>
    public final void setStrokeStartCap(long value) {
        StrokeStartCap = value;
    }

    /// <summary>
    /// Sets end stroke cap.
    /// </summary>
    /// <value>End stroke cap.</value>
    public final void setStrokeEndCap(long value) {
        StrokeEndCap = value;
    }

    /// <summary>
    /// Sets stroke join type.
    /// </summary>
    /// <value>Stroke join type.</value>
    public final void setStrokeJoin(int value) {
        StrokeJoin = value;
    }

    /// <summary>
    /// Sets stroke miter limit.
    /// </summary>
    /// <value>Stroke miter limit.</value>
    public final void setStrokeMiterLimit(float value) {
        StrokeMiterLimit = value;
    }

    /// <summary>
    /// Sets width scale.
    /// </summary>
    /// <value>Width scale.</value>
    public final void setWidthScale(float value) {
        WidthScale = value;
    }

    /// <summary>
    /// Sets fill hot spot.
    /// </summary>
    /// <value>Fill hot spot.</value>
    public final void setFillHotSpot(FloatPoint value) {
        FillHotSpot = value;
    }

    /// <summary>
    /// Sets stroke hot spot.
    /// </summary>
    /// <value>Stroke hot spot.</value>
    public final void setStrokeHotSpot(FloatPoint value) {
        StrokeHotSpot = value;
    }

    /// <summary>
    /// Sets optional data.
    /// </summary>
    /// <value>Optional data.</value>
    public final void setOptionalData(PathPairData value) {
        OptionalData = value;
    }

    /// <summary>
    /// Converts current structure to string.
    /// </summary>
    /// <returns>String representation of the current structure.</returns>
    @Override
    public String toString() {
        // CapFlags, BaseCap and StrokeJoin print as names through their constant types, while
        // StrokeStartCap and StrokeEndCap print as raw numbers.
        return StringExtensions.format(
                "[CustomLineCapDataFlags: {0}, BaseCap: {1}, BaseInset: {2}, StrokeStartCap: {3}, StrokeEndCap: {4}, StrokeJoin: {5}, StrokeMiterLimit: {6}, WidthScale: {7}, FillHotSpot: {8}, StrokeHotSpot: {9}, OptionalData: {10}]",
                EnumUtils.formatEnum(CustomLineCapDataFlags.class, CapFlags),
                EnumUtils.formatEnum(LineCapTypes.class, BaseCap), BaseInset, StrokeStartCap,
                StrokeEndCap, EnumUtils.formatEnum(LineJoinType.class, StrokeJoin),
                StrokeMiterLimit, WidthScale, FillHotSpot, StrokeHotSpot, OptionalData);
    }

    /// <summary>
    /// Checks whether all data are equal.
    /// </summary>
    /// <param name="other">The other data.</param>
    /// <returns>true if all data are equal.</returns>
    protected final boolean sameAs(CustomLineCapData other) {
        // Every field takes part, OptionalData included. The order of this chain matches the order
        // in hashCode, and a new field must go into both.
        return CapFlags == other.CapFlags && BaseCap == other.BaseCap
                && DoubleUtils.equals(BaseInset, other.BaseInset)
                && StrokeStartCap == other.StrokeStartCap && StrokeEndCap == other.StrokeEndCap
                && StrokeJoin == other.StrokeJoin
                && DoubleUtils.equals(StrokeMiterLimit, other.StrokeMiterLimit)
                && DoubleUtils.equals(WidthScale, other.WidthScale)
                && ObjectHelper.objectEquals(FillHotSpot, other.FillHotSpot)
                && ObjectHelper.objectEquals(StrokeHotSpot, other.StrokeHotSpot)
                && ObjectHelper.objectEquals(OptionalData, other.OptionalData);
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
        // Exact runtime type is required, so a subclass instance never equals a CustomLineCapData.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return sameAs((CustomLineCapData) obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // The long fields CapFlags, BaseCap, StrokeStartCap and StrokeEndCap are cast to int,
        // keeping only their low 32 bits. Values differing only in the high bits collide but still
        // compare unequal.
        int hashCode = (int) (CapFlags);
        hashCode = (hashCode * 397) ^ (int) (BaseCap);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(BaseInset);
        hashCode = (hashCode * 397) ^ (int) (StrokeStartCap);
        hashCode = (hashCode * 397) ^ (int) (StrokeEndCap);
        hashCode = (hashCode * 397) ^ (StrokeJoin);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(StrokeMiterLimit);
        hashCode = (hashCode * 397) ^ DoubleUtils.hash(WidthScale);
        // A null hot spot or null OptionalData contributes 0, so hashing never dereferences it.
        hashCode = (hashCode * 397) ^ (FillHotSpot != null ? FillHotSpot.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (StrokeHotSpot != null ? StrokeHotSpot.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (OptionalData != null ? OptionalData.hashCode() : 0);

        return hashCode;
    }
}
