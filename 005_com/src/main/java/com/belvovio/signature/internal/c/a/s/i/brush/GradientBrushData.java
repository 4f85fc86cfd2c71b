package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.BrushDataFlags;
import com.belvovio.signature.internal.drawing.constants.WrapMode;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Provides gradienting parameters of a brush.
/// </summary>
public final class GradientBrushData extends EmfPlusObjectBase {
    /**
     * Flags and WrapMode are kept as raw long codes; toString turns them into names through
     * BrushDataFlags and WrapMode.
     */
    private long Flags;
    private ArgbColor EndColor;
    private BlendTransformData OptionalData;
    private FloatRectangle RectF;
    /**
     * Reserved1 and Reserved2 take part in equality and hashing, so two brushes that differ only
     * in these fields are unequal.
     */
    private int Reserved1;
    private int Reserved2;
    private ArgbColor StartColor;
    private long WrapMode;

    /// <summary>
    /// Gets or sets brush data flags.
    /// </summary>
    public final long getFlags() {
		return Flags;
	}
	public final void setFlags(long value) {
		Flags = value;
	}

    /// <summary>
    /// Sets ending color.
    /// </summary>
    /// <value>End color.</value>
    public final void setEndColor(ArgbColor value) {
        EndColor = value;
    }

    /// <summary>
    /// Sets optional data.
    /// </summary>
    /// <value>Optional Data.</value>
    public final void setOptionalData(BlendTransformData value) {
        OptionalData = value;
    }

    /// <summary>
    /// Sets Rectangle F.
    /// </summary>
    /// <value>Rectangle F.</value>
    public final void setRectF(FloatRectangle value) {
        RectF = value;
    }

    /// <summary>
    /// Sets reserved1.
    /// </summary>
    /// <value>Reserved1.</value>
    public final void setReserved1(int value) {
        Reserved1 = value;
    }

    /// <summary>
    /// Sets reserved2.
    /// </summary>
    /// <value>Reserved2.</value>
    public final void setReserved2(int value) {
        Reserved2 = value;
    }

    /// <summary>
    /// Sets starting color.
    /// </summary>
    /// <value>Start color.</value>
    public final void setStartColor(ArgbColor value) {
        StartColor = value;
    }

    /// <summary>
    /// Sets wrap mode.
    /// </summary>
    public final void setWrapMode(long value) {
        WrapMode = value;
    }

    /// <summary>
    /// Provides textual description of brush parameters.
    /// </summary>
    /// <returns>Textual description.</returns>
    @Override
    public String toString() {
        // BrushDataFlags.class and WrapMode.class name the imported constants types; the WrapMode
        // field shares that name but supplies only the value.
        return StringExtensions.format(
                "BrushDataFlags: {0}, EndColor: {1}, OptionalData: {2}, RectF: {3}, Reserved1: {4}, Reserved2: {5}, StartColor: {6}, WrapMode: {7}",
                EnumUtils.formatEnum(BrushDataFlags.class, Flags),
                EndColor, OptionalData, RectF, Reserved1, Reserved2, StartColor,
                EnumUtils.formatEnum(WrapMode.class, WrapMode));
    }

    /// <summary>
    /// Determines whether the specified Object is equal to the current Object.
    /// </summary>
    /// <param name="other">The Object to compare with the current Object.</param>
    /// <returns>true if the specified Object is equal to the current Object; otherwise, false.</returns>
    private boolean sameAs(GradientBrushData other) {
        return Flags == other.Flags
                && ObjectHelper.objectEquals(EndColor, other.EndColor)
                && ObjectHelper.objectEquals(OptionalData, other.OptionalData)
                && ObjectHelper.objectEquals(RectF, other.RectF)
                && Reserved1 == other.Reserved1
                && Reserved2 == other.Reserved2
                && ObjectHelper.objectEquals(StartColor, other.StartColor)
                && WrapMode == other.WrapMode;
    }

    /// <summary>
    /// Determines whether the specified Object is equal to the current Object.
    /// </summary>
    /// <param name="obj">The Object to compare with the current Object.</param>
    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }

        // The class is final, so this instance check admits only GradientBrushData itself.
        return TypeCheck.isInstance(obj, GradientBrushData.class) && sameAs((GradientBrushData)obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    @Override
    public int hashCode() {
        // Flags is a long; the cast keeps its low 32 bits, so 0x100000001 and 1 start the hash
        // with the same value.
        int hashCode = (int)(Flags);
        hashCode = (hashCode * 397) ^ (EndColor != null ? EndColor.hashCode() : 0);
        // Null color, optional data and rectangle values contribute 0, so hashing never
        // dereferences them.
        hashCode = (hashCode * 397) ^ (OptionalData != null ? OptionalData.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (RectF != null ? RectF.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (Reserved1);
        hashCode = (hashCode * 397) ^ (Reserved2);
        hashCode = (hashCode * 397) ^ (StartColor != null ? StartColor.hashCode() : 0);
        // WrapMode is folded in last, truncated to its low 32 bits like Flags.
        hashCode = (hashCode * 397) ^ (int)(WrapMode);

        return hashCode;
    }
}
