/*
 * Holds a pen as a long width, a ColorAttribute named brush and a color reference, each with a
 * getter and a setter. The actual width is read from the brush object, not from the width field.
 * toString formats the width field through the PenStyle enum formatter and prints the brush under
 * the Width label. equals and hashCode use all three fields after the package's usual null,
 * reference and type checks.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.imaging.structures.ColorAttribute;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringHelper;

/**
 This is internal structure which contains properties of a pen.
 */
public class Pen extends MetaStyle implements Cloneable {
    /**
     The pen style.
     */
    private long width;

    public long getWidth() {
        return this.width;
    }

    public void setWidth(long value) {
        this.width = value;
    }

    /**
     The pen width.
     */
    private ColorAttribute brush;

    public final ColorAttribute getBrush() {
        return this.brush;
    }

    public final void setBrush(ColorAttribute value) {
        this.brush = value;
    }

    /**
     The actual pen's width.
     */
    public int getActualWidth() {
        // Reads the width from the ColorAttribute held in brush. It throws NullPointerException
        // while brush is null, and so does toString, because toString calls this method.
        int result = this.getBrush().getWidth();
        return result;
    }

    /**
     The color reference of the pen.
     */
    private FontAttribute colorRef;

    public FontAttribute getColorRef() {
        return this.colorRef;
    }

    public void setColorRef(FontAttribute value) {
        this.colorRef = value;
    }

    @Override
    public String toString() {
        return StringHelper.formatInvariant("PenStyle: {0}, Width: {1}, ActualWidth: {2}, ColorRef: {3}",
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.constants.PenStyle.class, this.getWidth()),
                this.getBrush(),
                this.getActualWidth(),
                this.getColorRef());
    }

    /**
     * width is compared with ==. brush and colorRef go through ObjectHelper.objectEquals, so null
     * on both sides counts as equal.
     */
    protected final boolean equalsPen(Pen other) {
        return (this.width == other.width)
                && (ObjectHelper.objectEquals(this.brush, other.brush))
                && (ObjectHelper.objectEquals(this.colorRef, other.colorRef));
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

        return equalsPen((Pen) obj);
    }

    @Override
    public int hashCode() {

        // The long width is cut to its low 32 bits, and a null brush or colorRef adds 0. Hashing
        // therefore does not need a brush, unlike getActualWidth.
        int hashCode = (int) this.width;
        hashCode = (hashCode * 397) ^ (this.brush != null ? this.brush.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.colorRef != null ? this.colorRef.hashCode() : 0);
        return hashCode;
    }
}
