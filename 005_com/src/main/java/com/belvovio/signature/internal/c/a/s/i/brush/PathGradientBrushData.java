/*
 * Describes a path gradient brush: flags, wrap mode, a center color and point, a count and an
 * array of surrounding colors, boundary data and optional data. The count and the array are set
 * through separate setters. The array getter consults the count and returns an empty array when
 * the count is zero. toString prints the flags and wrap mode through EnumUtils and lists the
 * colors from that getter. equals needs the exact same runtime type and compares all eight fields,
 * and hashCode folds the same eight in the same order.
 */
package com.belvovio.signature.internal.c.a.s.i.brush;

import com.belvovio.signature.internal.c.a.s.i.core.ArrayEquality;
import com.belvovio.signature.internal.drawing.constants.BrushDataFlags;
import com.belvovio.signature.internal.drawing.constants.WrapMode;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.ms.System.EnumUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PathGradientBrushData extends EmfPlusObjectBase {
    private long brushDataFlags;
    private long wrapMode;
    private ArgbColor centerColor;
    private FloatPoint centerPoint;
    private long surroundingColorCount;
    private ArgbColor[] surroundingColors;
    private EmptyRecord boundaryData;
    private BrushOptionalData optionalData;

    public final long getBrushDataFlags() {
        return this.brushDataFlags;
    }

    public final void setBrushDataFlags(long value) {
        this.brushDataFlags = value;
    }

    public final void setWrapMode(long value) {
        this.wrapMode = value;
    }

    public final void setCenterColor(ArgbColor value) {
        this.centerColor = value;
    }

    public final void setCenterPoint(FloatPoint value) {
        this.centerPoint = value;
    }

    public final long getSurroundingColorCount() {
        return this.surroundingColorCount;
    }

    public final void setSurroundingColorCount(long value) {
        this.surroundingColorCount = value;
    }

    // A zero count yields an empty array regardless of the stored colors.
    public final ArgbColor[] getSurroundingColors() {
        // Each call with a zero count builds a fresh empty array. With a nonzero count the stored
        // reference is returned, which may be null.
        return this.surroundingColorCount == 0 ? new ArgbColor[0] : this.surroundingColors;
    }

    public final void setSurroundingColors(ArgbColor[] value) {
        this.surroundingColors = value;
    }

    public final void setBoundaryData(EmptyRecord value) {
        this.boundaryData = value;
    }

    public final void setOptionalData(BrushOptionalData value) {
        this.optionalData = value;
    }

    @Override
    public String toString() {
        ManagedStringBuilder surroundingColors = new ManagedStringBuilder();
        // Iterating the getter means a zero count prints "[]" even when colors are stored. With a
        // nonzero count and a null array the loop throws. Each color printed is followed by ", ".
        for (ArgbColor surroundingColor : this.getSurroundingColors())
            surroundingColors.appendString(StringUtils.concatAll(surroundingColor.toString(), ", "));

        return StringUtils.format("BrushDataFlags: {0}, WrapMode: {1}, CenterColor: {2}, CenterPointF: {3}, SurroundingColorCount: {4}, SurroundingColor: [{5}], BoundaryData: {6}, OptionalData: {7}", EnumUtils.formatEnum(BrushDataFlags.class, this.brushDataFlags), EnumUtils.formatEnum(WrapMode.class, this.wrapMode), this.centerColor, this.centerPoint, this.surroundingColorCount, surroundingColors, this.boundaryData, this.optionalData);
    }

    /**
     * Fields are compared in declaration order, and the check stops at the first difference. The
     * colors are compared as stored, not through getSurroundingColors, so two brushes with zero
     * counts but different stored arrays are unequal.
     */
    protected final boolean sameValuesAs(PathGradientBrushData other) {
        return this.brushDataFlags == other.brushDataFlags &&
                this.wrapMode == other.wrapMode &&
                ObjectHelper.objectEquals(this.centerColor, other.centerColor) &&
                ObjectHelper.objectEquals(this.centerPoint, other.centerPoint) &&
                this.surroundingColorCount == other.surroundingColorCount &&
                ArrayEquality.objectArrayEquals(this.surroundingColors, other.surroundingColors) &&
                ObjectHelper.objectEquals(this.boundaryData, other.boundaryData) &&
                ObjectHelper.objectEquals(this.optionalData, other.optionalData);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
            return false;
        return this.sameValuesAs((PathGradientBrushData) obj);
    }

    @Override
    public int hashCode() {
        // Flags, wrap mode and count are longs cast to int, so only their low 32 bits count. Each
        // null reference field adds 0, and the array's hash comes from SystemArray.wrap applied to
        // the stored array, matching what equals compares.
        int hashCode = (int) this.brushDataFlags;
        hashCode = (hashCode * 397) ^ (int) this.wrapMode;
        hashCode = (hashCode * 397) ^ (this.centerColor != null ? this.centerColor.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.centerPoint != null ? this.centerPoint.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (int) this.surroundingColorCount;
        hashCode = (hashCode * 397) ^ (this.surroundingColors != null ? SystemArray.wrap(this.surroundingColors).hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.boundaryData != null ? this.boundaryData.hashCode() : 0);
        return (hashCode * 397) ^ (this.optionalData != null ? this.optionalData.hashCode() : 0);
    }
}
