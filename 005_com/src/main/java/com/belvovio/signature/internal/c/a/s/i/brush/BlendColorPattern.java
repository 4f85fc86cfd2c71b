/*
 * Extends the inherited blend positions and position count with an array of ARGB colors and gives
 * the combination value semantics. equals accepts any BlendColorPattern instance, first compares
 * the inherited fields through BlendPattern.sameValuesAs, then compares the colors. hashCode mixes
 * the inherited hash with the hash of the color array.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public final class BlendColorPattern extends BlendPattern {
    private ArgbColor[] blendColors;

    public final void setBlendColors(ArgbColor[] value) {
        this.blendColors = value;
    }

    @Override
    public String toString() {
        // Each color is followed by ", ", so two colors print as "c1, c2, " with a trailing
        // separator. blendColors must be non-null here, or the loop throws a NullPointerException.
        ManagedStringBuilder blendColors = new ManagedStringBuilder();
        for (ArgbColor blendColor : this.blendColors)
            blendColors.appendString(StringUtils.concatAll(blendColor.toString(), ", "));

        return StringUtils.format("{0}, BlendColors: [{1}]", super.toString(), blendColors);
    }

    private boolean sameValuesAs(BlendColorPattern other) {
        return super.sameValuesAs(other) && ArrayEquality.objectArrayEquals(this.blendColors, other.blendColors);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, BlendColorPattern.class) && this.sameValuesAs((BlendColorPattern) obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 397 ^ ((this.blendColors != null) ? SystemArray.wrap(this.blendColors).hashCode() : 0);
    }
}
