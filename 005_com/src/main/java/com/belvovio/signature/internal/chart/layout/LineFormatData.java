/*
 * Plain holder for every line attribute and its fill, with initial values set on the fields.
 * copyFrom takes a full snapshot from any LineFormat4. isEqualTo compares all fields plus the
 * fill, and equals delegates to it for LineFormatData only.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

public class LineFormatData implements LineFormat4, LineFormatValues {
    /**
     * Initial values used until copyFrom replaces them.
     */
    private double width = 0.75;

    private byte dashStyle = 0;

    /**
     * Null means no custom pattern is stored; copyFrom and equality both handle null.
     */
    private float[] customDashPattern = null;

    private byte capStyle = 2;

    private byte style = 0;

    private byte alignment = 0;

    private byte joinStyle = 2;

    private float miterLimit = 10;

    private byte beginArrowheadStyle = 0;

    private byte endArrowheadStyle = 0;

    private byte beginArrowheadWidth = 1;

    private byte endArrowheadWidth = 1;

    private byte beginArrowheadLength = 1;

    private byte endArrowheadLength = 1;

    /**
     * Replaced by a new FillFormat8 in the constructor; copyFrom then copies into this object
     * rather than replacing it.
     */
    private FillFormat8 fillFormat = null;

    LineFormatData() {
        this.fillFormat = new FillFormat8();
    }

    final void copyFrom(LineFormat4 src) {
        this.width = src.getWidth();
        this.dashStyle = src.getDashStyle();
        // The source pattern is copied into a fresh array of the same length, so later edits to
        // the source array do not reach this copy; a null pattern stays null.
        if (src.getCustomDashPattern() != null) {
            customDashPattern = new float[src.getCustomDashPattern().length];
            SystemArray.wrap(src.getCustomDashPattern()).copyTo(SystemArray.wrap(customDashPattern), src.getCustomDashPattern().length);
        } else {
            customDashPattern = null;
        }
        this.capStyle = src.getCapStyle();
        this.style = src.getStyle();
        this.alignment = src.getAlignment();
        this.joinStyle = src.getJoinStyle();
        this.miterLimit = src.getMiterLimit();
        this.beginArrowheadStyle = src.getBeginArrowheadStyle();
        this.endArrowheadStyle = src.getEndArrowheadStyle();
        this.beginArrowheadWidth = src.getBeginArrowheadWidth();
        this.endArrowheadWidth = src.getEndArrowheadWidth();
        this.beginArrowheadLength = src.getBeginArrowheadLength();
        this.endArrowheadLength = src.getEndArrowheadLength();
        this.fillFormat.copyFrom(src.getFillFormat());
    }

    /**
     * Only LineFormatData instances can be equal; other types, including other LineFormat4
     * implementations, return false.
     */
    @Override
    public boolean equals(Object o) {
        if (TypeHelper.isInstanceOf(o, LineFormatData.class)) {
            return isEqualTo((LineFormat4) o);
        } else {
            return false;
        }
    }

    /**
     * The argument is cast to LineFormatData, so only a null or LineFormatData argument is
     * accepted here.
     */
    @Override
    public final boolean isEqualTo(LineFormat4 other) {
        LineFormatData that = (LineFormatData) other;
        if (that == null) {
            return false;
        }

        // The fill is compared first; floating-point fields use ArrayHelper's comparisons, and the
        // dash pattern is compared element-wise, which also accepts two nulls.
        return this.fillFormat.equals(that.fillFormat) &&
                ArrayHelper.doubleEquals(this.width, that.width) &&
                this.dashStyle == that.dashStyle && ArrayHelper.floatArrayEquals(this.customDashPattern, that.customDashPattern) &&
                this.alignment == that.alignment && this.style == that.style && this.joinStyle == that.joinStyle && this.capStyle == that.capStyle &&
                ArrayHelper.floatEquals(this.miterLimit, that.miterLimit) &&
                this.getBeginArrowheadStyle() == that.getBeginArrowheadStyle() && this.getBeginArrowheadLength() == that.getBeginArrowheadLength() &&
                this.getBeginArrowheadWidth() == that.getBeginArrowheadWidth() && this.getEndArrowheadStyle() == that.getEndArrowheadStyle() &&
                this.getEndArrowheadLength() == that.getEndArrowheadLength() && this.getEndArrowheadWidth() == that.getEndArrowheadWidth();
    }

    /**
     * Returns the held fill object itself, so changes made through it change this holder.
     */
    @Override
    public final FillStyle2 getFillFormat() {
        return this.fillFormat;
    }

    public final double getWidth() {
        return this.width;
    }

    public final byte getDashStyle() {
        return this.dashStyle;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final float[] getCustomDashPattern() {
        return this.customDashPattern;
    }

    public final byte getCapStyle() {
        return this.capStyle;
    }

    public final byte getStyle() {
        return this.style;
    }

    public final byte getAlignment() {
        return this.alignment;
    }

    public final byte getJoinStyle() {
        return this.joinStyle;
    }

    public final float getMiterLimit() {
        return this.miterLimit;
    }

    public final byte getBeginArrowheadStyle() {
        return this.beginArrowheadStyle;
    }

    public final byte getEndArrowheadStyle() {
        return this.endArrowheadStyle;
    }

    public final byte getBeginArrowheadWidth() {
        return this.beginArrowheadWidth;
    }

    public final byte getEndArrowheadWidth() {
        return this.endArrowheadWidth;
    }

    public final byte getBeginArrowheadLength() {
        return this.beginArrowheadLength;
    }

    public final byte getEndArrowheadLength() {
        return this.endArrowheadLength;
    }

    /**
     * Returns the same value for every instance, so any two objects that equals treats as equal
     * share a hash code.
     */
    @Override
    public int hashCode() {
        return 23456;
    }
}
