/*
 * Holds a list of float blend positions and a position count, and defines value equality for them
 * that subclasses can reuse through the protected, final sameValuesAs. equals requires the exact
 * same runtime type, so this method never treats a BlendPattern as equal to an instance of a
 * subclass. Subclasses that add fields override equals and call sameValuesAs for the shared part.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class BlendPattern extends FormatElement {
    private float[] blendPositions;
    private long positionCount;


    public final void setBlendPositions(float[] value) {
        this.blendPositions = value;
    }

    public final long getPositionCount() {
        return this.positionCount;
    }

    public final void setPositionCount(long value) {
        this.positionCount = value;
    }

    @Override
    public String toString() {
        // Every position is followed by ", ", including the last one. A null blendPositions array
        // makes the loop throw.
        ManagedStringBuilder blendPositions = new ManagedStringBuilder();
        for (float blendPosition : this.blendPositions)
            blendPositions.appendString(StringUtils.concatAll(DoubleUtils.floatToString(blendPosition), ", "));

        return StringUtils.format("BlendPositions: [{0}], PositionCount: {1}", blendPositions, this.positionCount);
    }

    protected final boolean sameValuesAs(BlendPattern other) {
        return ArrayEquality.floatArrayEquals(this.blendPositions, other.blendPositions) && this.positionCount == other.positionCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((BlendPattern) obj);
    }

    @Override
    public int hashCode() {
        // The long count is cast to int, so only its low 32 bits count. A null array contributes 0
        // before the multiply by 397.
        return ((this.blendPositions != null) ? SystemArray.wrap(this.blendPositions).hashCode() : 0) * 397 ^ (int) this.positionCount;
    }
}
