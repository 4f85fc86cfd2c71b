/*
 * Holds an extended pen: style, width, brush style, color reference, hatch, a count of style
 * entries, the entries array and a DIB pattern. Every field has a getter, and every field but the
 * pattern also has a setter. toString shows style and brush style through enum formatters, and it
 * prints the count of style entries but not the entries themselves. equals and hashCode cover all
 * eight fields, after the package's usual null, reference and type checks.
 */
package com.belvovio.signature.internal.c.a.s.i.fontstructs;

import com.belvovio.signature.internal.core.lib.shared.imaging.structures.DibPattern;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.lib.shared.imaging.util.ArrayHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.EnumUtils;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringHelper;
import com.belvovio.signature.internal.core.lib.shared.ms.System.SystemArray;

/**
 Defines an extended pen.
 */
public class ExtPen extends MetaStyle implements Cloneable {
    /**
     The pen style.
     */
    private long style;

    public long getStyle() {
        return this.style;
    }

    public void setStyle(long value) {
        this.style = value;
    }

    /**
     Gets the width of the pen.
     */
    private long width;

    public final long getWidth() {
        return this.width;
    }

    public final void setWidth(long value) {
        this.width = value;
    }

    /**
     Gets the actual width for a pen.
     */
    public int getActualWidth() {
        // Narrows the long width to int by keeping its low 32 bits. So 5 stays 5, 4294967295
        // becomes -1, and 4294967301 becomes 5, and toString then shows the two values side by
        // side.
        return (int) this.getWidth();
    }

    /**
     The brush style of the pen.
     */
    private int brushStyle;

    public final int getBrushStyle() {
        return this.brushStyle;
    }

    public final void setBrushStyle(int value) {
        this.brushStyle = value;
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

    /**
     The brush hatch of the pen.
     */
    private long brushHatch;

    public final long getBrushHatch() {
        return this.brushHatch;
    }

    public final void setBrushHatch(long value) {
        this.brushHatch = value;
    }


    /**
     The number of style entries of the pen.
     */
    private long numStyleEntities;

    public final long getNumStyleEntities() {
        return this.numStyleEntities;
    }

    /**
     * The count is stored separately from styleEntities. Neither setter checks the count against
     * the array length, and equals and hashCode compare the two on their own.
     */
    public final void setNumStyleEntities(long value) {
        this.numStyleEntities = value;
    }

    /**
     The style entries for a custom pen style.
     */
    private long[] styleEntities;

    public final long[] getStyleEntities() {
        return this.styleEntities;
    }

    /**
     * The array reference is kept exactly as passed in. Later writes to the caller's array
     * therefore show up here and change the results of equals and hashCode.
     */
    public final void setStyleEntities(long[] value) {
        this.styleEntities = value;
    }

    /**
     The DIB pattern of the pen.
     */
    private DibPattern brushDibPattern;

    public final DibPattern getBrushDibPattern() {
        return this.brushDibPattern;
    }

    @Override
    public String toString() {
        return StringHelper.formatInvariant("PenStyle: {0}, Width: {1}, ActualWidth: {2},"
                + " BrushStyle: {3}, ColorRef: {4}, BrushHatch: {5},"
                + " NumStyleEntities: {6}, BrushDibPattern: {7}",
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.constants.PenStyle.class, this.getStyle()),
                this.getWidth(),
                this.getActualWidth(),
                EnumUtils.formatEnum(com.belvovio.signature.internal.core.lib.shared.imaging.gdi.BrushStyle.class, this.getBrushStyle()),
                this.getColorRef(),
                this.getBrushHatch(),
                this.getNumStyleEntities(),
                this.getBrushDibPattern());
    }

    /**
     * Primitive fields are compared with ==. The entries go through ArrayHelper.objectArrayEquals.
     * The color reference and DIB pattern go through ObjectHelper.objectEquals, so null on both
     * sides counts as a match.
     */
    protected final boolean equalsExtPen(ExtPen other) {
        return (this.style == other.style)
                && (this.width == other.width)
                && (this.brushStyle == other.brushStyle)
                && (ObjectHelper.objectEquals(this.colorRef, other.colorRef))
                && (this.brushHatch == other.brushHatch)
                && (this.numStyleEntities == other.numStyleEntities)
                && (ArrayHelper.objectArrayEquals(this.styleEntities, other.styleEntities))
                && (ObjectHelper.objectEquals(this.getBrushDibPattern(), other.getBrushDibPattern()));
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


        return equalsExtPen((ExtPen) obj);
    }

    @Override
    public int hashCode() {

        // The long fields keep only their low 32 bits, and brushStyle is masked to 16 bits. A null
        // reference adds 0. The entries array is hashed through the SystemArray.createInt64
        // wrapper's hashCode, not by its array identity.
        int hashCode = (int) this.style;
        hashCode = (hashCode * 397) ^ (int) this.width;
        hashCode = (hashCode * 397) ^ (this.brushStyle & 0xFFFF);
        hashCode = (hashCode * 397) ^ (this.colorRef != null ? this.colorRef.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) this.brushHatch;
        hashCode = (hashCode * 397) ^ (int) this.numStyleEntities;
        hashCode = (hashCode * 397) ^ (this.styleEntities != null ? SystemArray.createInt64(this.styleEntities).hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.getBrushDibPattern() != null ? this.getBrushDibPattern().hashCode() : 0);
        return hashCode;
    }
}
