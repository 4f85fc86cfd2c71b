package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.HatchStyle;
import com.belvovio.signature.internal.c.a.s.i.runtime.TypeCheck;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringExtensions;

/// <summary>
/// Provides hatching information for brushes.
/// </summary>
public final class HatchBrushData extends EmfPlusObjectBase {
    /**
     * Colors may be null; hashCode treats a null color as 0.
     */
    private ArgbColor BackColor;
    private ArgbColor ForeColor;
    private long HatchStyle;

    /// <summary>
    /// Sets background color (background).
    /// </summary>
    /// <value>Back color.</value>
    public final void setBackColor(ArgbColor value) {
        BackColor = value;
    }

    /// <summary>
    /// Sets foreground color (shading color).
    /// </summary>
    /// <value>Fore color.</value>
    public final void setForeColor(ArgbColor value) {
        ForeColor = value;
    }

    /// <summary>
    /// Sets hatch style.
    /// </summary>
    /// <value>Hatch style.</value>
    public final void setHatchStyle(long value) {
        HatchStyle = value;
    }

    /// <summary>
    /// Provides textual description of brush parameters.
    /// </summary>
    /// <returns>Textual description.</returns>
    @Override
    public String toString() {
        // HatchStyle.class names the imported constants type, not the field of the same name; the
        // field supplies the numeric value to format.
        return StringExtensions.format("BackColor: {0}, ForeColor: {1}, HatchStyle: {2}", BackColor,
                ForeColor, EnumUtils.formatEnum(HatchStyle.class, HatchStyle));
    }

    /// <summary>
    /// Determines whether the specified Object is equal to the current Object.
    /// </summary>
    /// <param name="other">The Object to compare with the current Object.</param>
    /// <returns>true if the specified Object is equal to the current Object; otherwise, false.</returns>
    private boolean sameAs(HatchBrushData other) {
        return ObjectHelper.objectEquals(BackColor, other.BackColor)
                && ObjectHelper.objectEquals(ForeColor, other.ForeColor)
                && HatchStyle == other.HatchStyle;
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

        // The class is final, so this instance check admits only HatchBrushData itself.
        return TypeCheck.isInstance(obj, HatchBrushData.class) && sameAs((HatchBrushData) obj);
    }

    /// <summary>
    /// Serves as a hash function for a particular type. <see cref="M:System.Object.GetHashCode" />
    /// is suitable for use in hashing algorithms and data structures like a hash table.
    /// </summary>
    /// <returns>A hash code for the current Object.</returns>
    @Override
    public int hashCode() {
        // Example: both colors null and HatchStyle 3 gives 0, then 0 * 397 ^ 0 = 0, then 0 * 397 ^
        // 3 = 3.
        int hashCode = (BackColor != null ? BackColor.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (ForeColor != null ? ForeColor.hashCode() : 0);
        // HatchStyle is a long; the cast keeps only its low 32 bits.
        hashCode = (hashCode * 397) ^ (int) (HatchStyle);

        return hashCode;
    }
}
