/*
 * Describes a line by its dash style, style code, width, shadow and frame flags, transparency and
 * enabled flag, and hashes all seven through CachedHashObject. Every setter first calls
 * checkNotCached, so a format can be edited only until its hash is taken. create builds a format
 * and passes it through intern, which shares one instance per equal value in the document's
 * tenthMap when there is a document. copy gives an uninterned duplicate that can still be edited,
 * and none and thin are shared defaults built at class load.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;

final class LineFormat
extends CachedHashObject {
    private Brush2 dashStyle = Brush2.EMPTY;
    private int lineStyle = 0;
    private float lineWidth;
    private boolean shadowed;
    private boolean frame;
    private float transparency;
    private boolean enabled;
    private static int hashSeed = Adapters.roundToInt(1.45);
    static LineFormat none;
    static LineFormat thin;

    @Override
    protected final void addHashFields() {
        this.addHashBoolean(this.shadowed);
        this.addHashBoolean(this.frame);
        this.addHashBoolean(this.enabled);
        this.addHashEnum(this.dashStyle);
        this.addHashInt(this.lineStyle);
        this.addHashFloat(this.lineWidth);
        this.addHashFloat(this.transparency);
    }

    final Brush2 getDashStyle() {
        return this.dashStyle;
    }

    final void setDashStyle(Brush2 value) {
        this.checkNotCached();
        this.dashStyle = TextRunProperties.toImmutableColor(value);
    }

    final int getLineStyle() {
        return this.lineStyle;
    }

    final void setLineStyle(int value) {
        this.checkNotCached();
        this.lineStyle = value;
    }

    final float getLineWidth() {
        return this.lineWidth;
    }

    final void setLineWidth(float value) {
        this.checkNotCached();
        this.lineWidth = value;
    }

    final boolean isShadowed() {
        return this.shadowed;
    }

    final void setShadowed(boolean value) {
        this.checkNotCached();
        this.shadowed = value;
    }

    final boolean isFrame() {
        return this.frame;
    }

    final void setFrame(boolean value) {
        this.checkNotCached();
        this.frame = value;
    }

    final float getTransparency() {
        return this.transparency;
    }

    final void setTransparency(float value) {
        this.checkNotCached();
        this.transparency = value;
    }

    final boolean isEnabled() {
        return this.enabled;
    }

    final void setEnabled(boolean value) {
        this.checkNotCached();
        this.enabled = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A different class or hash rules out equality before the fields are compared. Because
        // floatToIntBits tells 0.0f from -0.0f, those widths count as unequal even though ==
        // treats them as equal. NaN fields never compare equal.
        if (!this.isEquivalent(obj)) {
            return false;
        }
        LineFormat that = (LineFormat)obj;
        return this.lineWidth == that.lineWidth && this.lineStyle == that.lineStyle && Adapters.equals(this.dashStyle, that.dashStyle) && this.shadowed == that.shadowed && this.frame == that.frame && this.transparency == that.transparency && this.enabled == that.enabled;
    }

    final boolean isVisible() {
        return BorderAttribute.hasVisibleSegment(this.lineStyle, this.lineWidth, this.transparency);
    }

    /**
     * Adds the rounded pattern width, doubled when shadowed, to the rounded transparency; an
     * invisible line weighs 0. With a rounded width of 3 and a rounded transparency of 1, a
     * shadowed line gives (3 << 1) + 1 = 7.
     */
    final int getWeight() {
        if (this.isVisible()) {
            int wPattern = Adapters.roundToInt(BorderAttribute.getPatternWidth(this.lineStyle, this.lineWidth));
            if (this.shadowed) {
                wPattern <<= 1;
            }
            return wPattern + Adapters.roundToInt(this.transparency);
        }
        return 0;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    static int getHashSeed() {
        return hashSeed;
    }

    /**
     * Only unhashed formats with a document go through the map. The first of each equal value is
     * stored as both key and value, and later equal formats get that instance back. A format with
     * a null document, or one already hashed, is returned unchanged.
     */
    static LineFormat intern(LineFormat src) {
        if (src == null) {
            throw new IllegalArgumentException("src");
        }
        if (src.document != null && !src.isCached()) {
            LineFormat entry;
            LineFormat cached = (LineFormat)src.document.tenthMap.get(src);
            if (cached == null) {
                cached = entry = src;
                src.document.tenthMap.put(entry, cached);
            }
            return cached;
        }
        return src;
    }

    static LineFormat copy(LineFormat src) {
        // A null source gives a default format with no document.
        if (src == null) {
            return new LineFormat(null, false);
        }
        LineFormat result = new LineFormat(src.document, false);
        result.setDashStyle(src.dashStyle);
        result.setLineWidth(src.lineWidth);
        result.setLineStyle(src.lineStyle);
        result.setShadowed(src.shadowed);
        result.setFrame(src.frame);
        result.setTransparency(src.transparency);
        // Not interned, so the copy stays editable.
        result.setEnabled(src.enabled);
        return result;
    }

    /**
     * enabled is not set here and keeps its default of false.
     */
    static LineFormat create(ShapeLookupTables document, float lineWidth, int lineStyle, Brush2 dashStyle, float transparency, boolean shadowed, boolean frame) {
        LineFormat result = new LineFormat(document, false);
        result.setLineWidth(lineWidth);
        result.setLineStyle(lineStyle);
        result.setDashStyle(dashStyle);
        result.setTransparency(transparency);
        result.setShadowed(shadowed);
        result.setFrame(frame);
        return LineFormat.intern(result);
    }

    LineFormat(ShapeLookupTables document, boolean flag) {
        super(document);
    }

    static {
        // With a null document, intern returns the new instance untouched and unhashed, so
        // setEnabled can still run on it afterwards.
        none = LineFormat.create(null, 0.0f, 0, Brush2.EMPTY, 0.0f, false, false);
        LineFormat.none.setEnabled(false);
        thin = LineFormat.create(null, 0.1f, 1, Brush2.EMPTY, 0.0f, false, false);
        LineFormat.thin.setEnabled(true);
    }
}
