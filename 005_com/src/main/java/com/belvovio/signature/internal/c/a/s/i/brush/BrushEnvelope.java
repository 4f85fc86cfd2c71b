/*
 * Wraps one brush object together with a numeric brush type, and prints the type through the
 * BrushTypes enum. equals accepts any BrushEnvelope instance and compares the brush data and the
 * type. hashCode is built from those same two values.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.BrushTypes;
import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public final class BrushEnvelope extends VersionedRecord {
    private EmfPlusObjectBase brushData;
    private long type;

    public final void setBrushData(EmfPlusObjectBase value) {
        this.brushData = value;
    }

    public final long getType() {
        return this.type;
    }

    public final void setType(long value) {
        this.type = value;
    }

    @Override
    public String toString() {
        return StringUtils.format("{0}, BrushData: {1}, Type: {2}", super.toString(), this.brushData, EnumUtils.formatEnum(BrushTypes.class, this.type));
    }

    private boolean sameValuesAs(BrushEnvelope other) {
        return ObjectHelper.objectEquals(this.brushData, other.brushData) && this.type == other.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        return TypeHelper.isInstanceOf(obj, BrushEnvelope.class) && this.sameValuesAs((BrushEnvelope) obj);
    }

    @Override
    public int hashCode() {
        // A missing brush contributes 0. For example, with null data and type 3 the hash is 0 *
        // 397 ^ 3 = 3. The long type is cast to int, so only its low 32 bits count.
        int hashCode = (this.brushData != null) ? this.brushData.hashCode() : 0;
        return (hashCode * 397) ^ (int) this.type;
    }
}
