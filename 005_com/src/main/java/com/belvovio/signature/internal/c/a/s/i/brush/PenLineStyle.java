/*
 * Collects a pen's line-style settings: a transform matrix, start and end cap codes, join, miter
 * limit, dash style, dash cap, dash offset and dash data, alignment, compound-line data and two
 * custom cap records. The class exposes only setters, and its thirteen fields are read only by
 * toString, equalsFields and hashCode, which all take them in declaration order. Numeric codes are
 * kept raw and turned into names only when printed, through LineCapTypes, LineJoinType, LineStyle,
 * DashCapTypes and PenAlignment.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.drawing.constants.DashCapTypes;
import com.belvovio.signature.internal.drawing.constants.LineCapTypes;
import com.belvovio.signature.internal.drawing.constants.LineJoinType;
import com.belvovio.signature.internal.drawing.constants.LineStyle;
import com.belvovio.signature.internal.drawing.constants.PenAlignment;
import com.belvovio.signature.internal.c.a.s.ms.System.DoubleUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public class PenLineStyle extends FormatElement {
    /**
     * May be null; equality goes to TransformMatrix through ObjectHelper.objectEquals, and a null
     * matrix starts the hash at 0.
     */
    private TransformMatrix matrix;

    public final void setMatrix(TransformMatrix value) {
        this.matrix = value;
    }

    /**
     * The two cap codes are longs. toString looks both up in LineCapTypes, and hashCode keeps only
     * the low 32 bits of each through its int cast.
     */
    private long startCap;

    public final void setStartCap(long value) {
        this.startCap = value;
    }

    private long endCap;

    public final void setEndCap(long value) {
        this.endCap = value;
    }

    private int join;

    public final void setJoin(int value) {
        this.join = value;
    }

    /**
     * Compared with DoubleUtils.equalsValue and hashed with DoubleUtils.hashValue, never with ==.
     */
    private float miterLimit;

    public final void setMiterLimit(float value) {
        this.miterLimit = value;
    }

    private int lineStyle;

    public final void setLineStyle(int value) {
        this.lineStyle = value;
    }

    private int dashedLineCapType;

    public final void setDashedLineCapType(int value) {
        this.dashedLineCapType = value;
    }

    private float dashOffset;

    public final void setDashOffset(float value) {
        this.dashOffset = value;
    }

    /**
     * Each nested object below may be null, and a null one adds 0 at its step of the hash.
     */
    private DashedLineData dashedLineData;

    public final void setDashedLineData(DashedLineData value) {
        this.dashedLineData = value;
    }

    private int penAlignment;

    public final void setPenAlignment(int value) {
        this.penAlignment = value;
    }

    private CompoundLineData compoundLineData;

    public final void setCompoundLineData(CompoundLineData value) {
        this.compoundLineData = value;
    }

    /**
     * The start and end custom caps have different types, BrushRefData and CustomLineCap2, and
     * each is compared with its own equals.
     */
    private BrushRefData customStartCapData;

    public final void setCustomStartCapData(BrushRefData value) {
        this.customStartCapData = value;
    }

    private CustomLineCap2 customEndCapData;

    public final void setCustomEndCapData(CustomLineCap2 value) {
        this.customEndCapData = value;
    }

    @Override
    public String toString() {
        // Placeholders {0} to {12} line up one to one with the thirteen arguments, so a new field
        // needs both a new placeholder and a new argument in the same position.
        return StringUtils.format("TransformMatrix: {0}, StartCap: {1}, EndCap: {2}, Join: {3}, MiterLimit: {4}, LineStyle: {5}, DashedLineCapType: {6}, DashOffset: {7}, DashedLineData: {8}, PenAlignment: {9}, CompoundLineData: {10}, CustomStartCapData: {11}, CustomEndCapData: {12}", this.matrix, EnumUtils.formatEnum(LineCapTypes.class, this.startCap), EnumUtils.formatEnum(LineCapTypes.class, this.endCap), EnumUtils.formatEnum(LineJoinType.class, this.join), this.miterLimit, EnumUtils.formatEnum(LineStyle.class, this.lineStyle), EnumUtils.formatEnum(DashCapTypes.class, this.dashedLineCapType), this.dashOffset, this.dashedLineData, EnumUtils.formatEnum(PenAlignment.class, this.penAlignment), this.compoundLineData, this.customStartCapData, this.customEndCapData);
    }

    /**
     * All thirteen fields must match, and evaluation stops at the first mismatch. The two floats
     * go through DoubleUtils.equalsValue, and the nested objects go through
     * ObjectHelper.objectEquals.
     */
    protected final boolean equalsFields(PenLineStyle fmt) {
        return ObjectHelper.objectEquals(this.matrix, fmt.matrix)
                && this.startCap == fmt.startCap
                && this.endCap == fmt.endCap
                && this.join == fmt.join
                && DoubleUtils.equalsValue(this.miterLimit, fmt.miterLimit)
                && this.lineStyle == fmt.lineStyle
                && this.dashedLineCapType == fmt.dashedLineCapType
                && DoubleUtils.equalsValue(this.dashOffset, fmt.dashOffset)
                && ObjectHelper.objectEquals(this.dashedLineData, fmt.dashedLineData)
                && this.penAlignment == fmt.penAlignment
                && ObjectHelper.objectEquals(this.compoundLineData, fmt.compoundLineData)
                && ObjectHelper.objectEquals(this.customStartCapData, fmt.customStartCapData)
                && ObjectHelper.objectEquals(this.customEndCapData, fmt.customEndCapData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectHelper.referenceEquals(this, obj)) {
            return true;
        }
        // Needs the same reported type, so a subclass instance never equals a base instance.
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this)) {
            return false;
        }
        return this.equalsFields((PenLineStyle) obj);
    }

    @Override
    public int hashCode() {
        // Starts from the matrix hash; each later field multiplies the running value by 397 and
        // then XORs its own hash in, so every field shifts all earlier contributions. The int
        // arithmetic may overflow and wraps silently, and null nested objects add 0.
        return ((((((((((((((((((((((((((this.matrix != null) ? this.matrix.hashCode() : 0) * 397) ^ ((int) this.startCap)) * 397) ^ ((int) this.endCap)) * 397) ^ this.join) * 397) ^ DoubleUtils.hashValue(this.miterLimit)) * 397) ^ this.lineStyle) * 397) ^ this.dashedLineCapType) * 397) ^ DoubleUtils.hashValue(this.dashOffset)) * 397) ^ ((this.dashedLineData != null) ? this.dashedLineData.hashCode() : 0)) * 397) ^ this.penAlignment) * 397) ^ ((this.compoundLineData != null) ? this.compoundLineData.hashCode() : 0)) * 397) ^ ((this.customStartCapData != null) ? this.customStartCapData.hashCode() : 0)) * 397) ^ ((this.customEndCapData != null) ? this.customEndCapData.hashCode() : 0));
    }
}
