/*
 * Holds one chart line format: width, dash style and custom pattern, cap, join, alignment, style,
 * miter limit and begin and end arrowheads, plus a LineFillFormat for the stroke fill. Every byte
 * property starts at -1 and the width and miter limit at NaN, which isFormatNotDefined reads as
 * not set. Each setter bumps a version counter, and getVersion folds it together with the fill's
 * version so a change to either can be detected. Values come in through the setters, through
 * copyFrom and updateFrom from another FillHolder, or through updateFromEffective from resolved
 * data.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.chart.layout.impl.util.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.EnumUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.FloatUtil;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

class LineFormatImpl implements Versioned, FillHolder {

    /**
     * NaN while undefined; setWidth bounds it, while copyFrom and updateFromEffective assign it
     * directly.
     */
    private double width;
    /**
     * -1 means undefined and 11 marks a custom pattern, the value setCustomDashPattern sets.
     */
    private byte dashStyle;
    /**
     * Set only through setCustomDashPattern; the copy methods and isEqualTo do not touch it.
     */
    private float[] customDashPattern;
    private byte capStyle;
    private byte style;
    private byte alignment;
    private byte joinStyle;
    private float miterLimit;
    private byte beginArrowheadStyle;
    private byte endArrowheadStyle;
    private byte beginArrowheadWidth;
    private byte endArrowheadWidth;
    private byte beginArrowheadLength;
    private byte endArrowheadLength;

    private LineFillFormat fillFormat;
    private IChartElement parentData;
    /**
     * Counts changes made through setters and the update methods; copyFrom alone leaves it
     * unchanged.
     */
    private long version;

    /**
     * The caller supplies the parent element and the fill format this line format works with.
     */
    LineFormatImpl(IChartElement parentData, LineFillFormat gradientFillFormat) {
        initialize(parentData, gradientFillFormat);
    }

    private LineFormatImpl() {
        initialize(null, new LineFillFormat(this));
    }

    /**
     * Shared instance with no parent and every property undefined; its LineFillFormat is built
     * with this instance as argument.
     */
    static final LineFormatImpl DEFAULT = new LineFormatImpl();

    /**
     * Both constructors run this, so every new format starts with all properties undefined.
     */
    private void initialize(IChartElement parentData, LineFillFormat gradientFillFormat) {
        this.parentData = parentData;
        fillFormat = gradientFillFormat;
        width = Double.NaN;
        dashStyle = -1;
        customDashPattern = null;
        capStyle = -1;
        style = -1;
        alignment = -1;
        joinStyle = -1;
        miterLimit = Float.NaN;
        beginArrowheadStyle = -1;
        endArrowheadStyle = -1;
        beginArrowheadWidth = -1;
        endArrowheadWidth = -1;
        beginArrowheadLength = -1;
        endArrowheadLength = -1;
    }

    @Override
    public final boolean isFormatNotDefined() {
        // The custom dash pattern is not checked here, but setting a non-null one also sets dash
        // style 11, which is.
        return fillFormat.getFillType() == -1 && DoubleUtil.isNaN(this.width) && this.alignment == -1
                && this.style == -1 && this.joinStyle == -1 && this.capStyle == -1 && this.dashStyle == -1
                && FloatUtil.isNaN(this.miterLimit) && this.beginArrowheadStyle == -1 && this.beginArrowheadLength == -1
                && this.beginArrowheadWidth == -1 && this.endArrowheadStyle == -1 && this.endArrowheadLength == -1
                && this.endArrowheadWidth == -1;
    }

    @Override
    public final FillFormat getFillFormat() {
        return fillFormat;
    }

    @Override
    public final double getWidth() {
        return this.width;
    }

    @Override
    public final void setWidth(double value) {
        double nullable = value;
        // The value passes through ArrayHelper.clampDouble with bounds 0 and 4096 before it is
        // stored.
        this.width = ArrayHelper.clampDouble(nullable, 0, 4096);
        incrementVersion();
    }

    @Override
    public final byte getDashStyle() {
        return this.dashStyle;
    }

    @Override
    public final void setDashStyle(byte value) {
        byte i = value;
        this.dashStyle = i;
        incrementVersion();
    }

    @Override
    public final float[] getCustomDashPattern() {
        return customDashPattern;
    }

    @Override
    public final void setCustomDashPattern(float[] value) {
        // The array reference is stored as given, not copied, so later changes made by the caller
        // show through.
        customDashPattern = value;
        // A null pattern clears the array but leaves the dash style as it was.
        if (value != null) {
            // a custom pattern switches the dash style to custom
            dashStyle = 11;
        }

        incrementVersion();
    }

    @Override
    public final byte getCapStyle() {
        return this.capStyle;
    }

    @Override
    public final void setCapStyle(byte value) {
        byte i = value;
        this.capStyle = i;
        incrementVersion();
    }

    @Override
    public final byte getStyle() {
        return this.style;
    }

    @Override
    public final void setStyle(byte value) {
        byte i = value;
        this.style = i;
        incrementVersion();
    }

    @Override
    public final byte getAlignment() {
        return this.alignment;
    }

    @Override
    public final void setAlignment(byte value) {
        byte i = value;
        this.alignment = i;
        incrementVersion();
    }

    @Override
    public final byte getJoinStyle() {
        return this.joinStyle;
    }

    @Override
    public final void setJoinStyle(byte value) {
        byte i = value;
        this.joinStyle = i;
        incrementVersion();
    }

    @Override
    public final float getMiterLimit() {
        return this.miterLimit;
    }

    @Override
    public final void setMiterLimit(float value) {
        float i = value;
        this.miterLimit = i;
        incrementVersion();
    }

    @Override
    public final byte getBeginArrowheadStyle() {
        return this.beginArrowheadStyle;
    }

    @Override
    public final void setBeginArrowheadStyle(byte value) {
        byte i = value;
        this.beginArrowheadStyle = i;
        incrementVersion();
    }

    @Override
    public final byte getEndArrowheadStyle() {
        return this.endArrowheadStyle;
    }

    @Override
    public final void setEndArrowheadStyle(byte value) {
        byte i = value;
        this.endArrowheadStyle = i;
        incrementVersion();
    }

    @Override
    public final byte getBeginArrowheadWidth() {
        return this.beginArrowheadWidth;
    }

    @Override
    public final void setBeginArrowheadWidth(byte value) {
        byte i = value;
        this.beginArrowheadWidth = i;
        incrementVersion();

    }

    @Override
    public final byte getEndArrowheadWidth() {
        return this.endArrowheadWidth;
    }

    @Override
    public final void setEndArrowheadWidth(byte value) {
        byte i = value;
        this.endArrowheadWidth = i;
        incrementVersion();
    }

    @Override
    public final byte getBeginArrowheadLength() {
        return this.beginArrowheadLength;
    }

    @Override
    public final void setBeginArrowheadLength(byte value) {
        byte i = value;
        this.beginArrowheadLength = i;
        incrementVersion();
    }

    @Override
    public final byte getEndArrowheadLength() {
        return this.endArrowheadLength;
    }

    @Override
    public final void setEndArrowheadLength(byte value) {
        byte i = value;
        this.endArrowheadLength = i;
        incrementVersion();
    }

    /**
     * Compares the fill and all line properties except the custom dash pattern.
     * Two formats that differ only in their custom dash pattern count as equal.
     */
    @Override
    public final boolean isEqualTo(FillHolder fillHolder) {
        if (fillHolder == null) {
            return false;
        }

        // Width and miter limit are compared through ArrayHelper helpers rather than ==, the other
        // properties as plain bytes.
        return fillFormat.equals(fillHolder.getFillFormat()) && ArrayHelper.doubleEquals(width, fillHolder.getWidth())
                && dashStyle == fillHolder.getDashStyle()
                && alignment == fillHolder.getAlignment() && style == fillHolder.getStyle()
                && joinStyle == fillHolder.getJoinStyle() && capStyle == fillHolder.getCapStyle()
                && ArrayHelper.floatEquals(miterLimit, fillHolder.getMiterLimit())
                && beginArrowheadStyle == fillHolder.getBeginArrowheadStyle()
                && beginArrowheadLength == fillHolder.getBeginArrowheadLength()
                && beginArrowheadWidth == fillHolder.getBeginArrowheadWidth()
                && endArrowheadStyle == fillHolder.getEndArrowheadStyle()
                && endArrowheadLength == fillHolder.getEndArrowheadLength()
                && endArrowheadWidth == fillHolder.getEndArrowheadWidth();
    }

    /**
     * Copies and bumps the version only when a property compared by isEqualTo differs. A change in
     * the custom dash pattern alone is therefore not taken over.
     */
    final void updateFrom(FillHolder fillHolder) {
        if (!isEqualTo(fillHolder)) {
            copyFrom(fillHolder);
            incrementVersion();
        }

    }

    /**
     * Copies every property that isEqualTo compares, and the fill, but not the custom dash
     * pattern; the version is left alone, and updateFrom adds the increment.
     */
    final void copyFrom(FillHolder fillHolder) {
        this.dashStyle = fillHolder.getDashStyle();
        this.width = fillHolder.getWidth();
        this.capStyle = fillHolder.getCapStyle();
        this.style = fillHolder.getStyle();
        this.alignment = fillHolder.getAlignment();
        this.joinStyle = fillHolder.getJoinStyle();
        this.miterLimit = fillHolder.getMiterLimit();
        this.beginArrowheadStyle = fillHolder.getBeginArrowheadStyle();
        this.endArrowheadStyle = fillHolder.getEndArrowheadStyle();
        this.beginArrowheadWidth = fillHolder.getBeginArrowheadWidth();
        this.endArrowheadWidth = fillHolder.getEndArrowheadWidth();
        this.beginArrowheadLength = fillHolder.getBeginArrowheadLength();
        this.endArrowheadLength = fillHolder.getEndArrowheadLength();
        this.fillFormat.copyFrom(fillHolder.getFillFormat());
    }

    /**
     * Takes every line property from resolved data and bumps the version once, even when nothing
     * changed.
     */
    final void updateFromEffective(ILineFormatEffectiveData lineFormat) {
        this.dashStyle = lineFormat.getDashStyle();
        this.width = lineFormat.getWidth();
        this.capStyle = lineFormat.getCapStyle();
        this.style = lineFormat.getStyle();
        this.alignment = lineFormat.getAlignment();
        this.joinStyle = lineFormat.getJoinStyle();
        this.miterLimit = lineFormat.getMiterLimit();
        this.beginArrowheadStyle = lineFormat.getBeginArrowheadStyle();
        this.endArrowheadStyle = lineFormat.getEndArrowheadStyle();
        this.beginArrowheadWidth = lineFormat.getBeginArrowheadWidth();
        this.endArrowheadWidth = lineFormat.getEndArrowheadWidth();
        this.beginArrowheadLength = lineFormat.getBeginArrowheadLength();
        this.endArrowheadLength = lineFormat.getEndArrowheadLength();

        // the fill is only taken over when it is defined
        if (lineFormat.getStrokeData().getFillType() != -1) {
            this.fillFormat.copyFrom(lineFormat.getStrokeData());
        }

        incrementVersion();
    }

    // combined version of this format and its fill, kept within 32 bits
    @Override
    public final long getVersion() {
        // Both counters are cut to their low 32 bits and the sum is masked again, so it wraps:
        // 0xFFFFFFFF plus a fill version of 2 gives 1.
        return (version & 0xffffffffL) + (fillFormat.getVersion() & 0xffffffffL) & 0xffffffffL;
    }

    private void incrementVersion() {
        version++;
    }

    @Override
    public final IChartElement getParentData() {
        return this.parentData;
    }

    @Override
    public boolean equals(Object o) {
        // Any FillHolder is compared through isEqualTo; null and other types give false.
        FillHolder fillHolder = TypeHelper.tryCast(o, FillHolder.class);
        if (fillHolder == null) {
            return false;
        }

        return isEqualTo(fillHolder);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        // The style is shown as a LineStyle name through EnumUtils, and the width in DoubleUtil's
        // general format.
        return StringUtils.concatAll("LineFormat: ", EnumUtils.formatEnum(LineStyle.class, this.style), ", width ", DoubleUtil.toStringGeneral(this.width));
    }
}
