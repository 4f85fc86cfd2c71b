/*
 * Holds one brush's style, color reference and hatch value, which are filled in through setters
 * only, and gives the brush value semantics. toString shows the style and hatch through enum
 * formatters. equals and hashCode use all three fields, after the null, reference and type checks
 * that every record in this package repeats.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringHelper;

/**
 Defines a brush.
 */
public class Brush2 extends MetaObject implements Cloneable {
    /**
     The brush style.
     */
    private int brushStyle;

    public final void setBrushStyle(int value) {
        this.brushStyle = value;
    }

    /**
     The color reference of the brush.
     */
    private FontAttribute colorRef;

    public final void setColorRef(FontAttribute value) {
        this.colorRef = value;
    }

    /**
     The brush hatch style.
     */
    private long brushHatch;

    public final void setBrushHatch(long value) {
        this.brushHatch = value;
    }

    @Override
    public String toString() {
        return StringHelper.formatInvariant("[BrushStyle: {0}, ColorRef: {1}, BrushHatch: {2}]",
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.gdi.BrushStyle.class,
                        this.brushStyle),
                this.colorRef,
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.constants.HatchStyle.class, this.brushHatch));
    }

    /**
     * equals calls this only after its type check, so other is non-null and of the same type here.
     * colorRef goes through ObjectHelper.objectEquals, so two null references count as equal.
     */
    protected final boolean equalsBrush(Brush2 other) {
        return (this.brushStyle == other.brushStyle)
                && (ObjectHelper.objectEquals(this.colorRef, other.colorRef))
                && (this.brushHatch == other.brushHatch);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }


        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }

        return equalsBrush((Brush2) obj);
    }

    @Override
    public int hashCode() {
        // Only the low 16 bits of brushStyle seed the hash, so 0x10002 gives 2, while equals
        // compares the full int. Each later field is mixed by multiplying by 397 and XORing, which
        // wraps on overflow. The long hatch is cut to its low 32 bits.
        int hashCode = this.brushStyle & 0xFFFF;
        hashCode = (hashCode * 397) ^ (this.colorRef != null ? this.colorRef.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) this.brushHatch;
        return hashCode;
    }
}
