/*
 * Versioned PatternFill2 holding a style byte and two SolidColorFormat colors. A shared EMPTY
 * instance, whose style is -1, seeds the style of every object built with the public constructor.
 * The setter and some copy methods bump a private counter, and getVersion adds the colors'
 * versions to it, so a change to the fill or to either color alters the version.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.common.chart.layout.internal.types.TypeHelper;

class PatternFillData implements Versioned, PatternFill2 {
    private final SolidColorFormat foreColor;
    private final SolidColorFormat backColor;
    private byte patternStyle;
    private IChartElement owner;
    private long version;
    static final PatternFillData EMPTY = new PatternFillData();

    PatternFillData(IChartElement owner, SolidColorFormat foreColor, SolidColorFormat backColor) {
        this.owner = owner;
        this.foreColor = foreColor;
        this.backColor = backColor;
        // Reads -1 from EMPTY, so a new fill starts with its style unset.
        this.patternStyle = EMPTY.getPatternStyle();
    }

    private PatternFillData() {
        this.patternStyle = -1;
        this.foreColor = new SolidColorFormat(this, 7);
        this.backColor = new SolidColorFormat(this, 7);
    }

    @Override
    public final byte getPatternStyle() {
        return this.patternStyle;
    }

    @Override
    public final void setPatternStyle(byte value) {
        this.patternStyle = value;
        this.touch();
    }

    @Override
    public final ColorFormat getForeground() {
        return this.foreColor;
    }

    @Override
    public final ColorFormat getBackground() {
        return this.backColor;
    }

    RasterBitmap createPattern(ArgbColor foreColor, ArgbColor backColor) {
        return PatternFormat2.createPattern(false, this.patternStyle, foreColor.copyOf(), backColor.copyOf());
    }

    /**
     * Does not bump the version; copyAndTouch is the variant that records the change.
     */
    final void copyFrom(PatternFill2 source) {
        this.patternStyle = source.getPatternStyle();
        this.foreColor.mergeFrom(source.getForeground());
        this.backColor.mergeFrom(source.getBackground());
    }

    final void copyAndTouch(PatternFill2 source) {
        this.copyFrom(source);
        this.touch();
    }

    /**
     * Converts the source's java.awt colors to ArgbColor before copying, then bumps the version.
     */
    final void copyFrom(PatternFormat source) {
        this.patternStyle = source.getPatternStyle();
        this.foreColor.copyFrom2(ArgbColor.fromColor(source.getForeColor()).copyOf());
        this.backColor.copyFrom2(ArgbColor.fromColor(source.getBackColor()).copyOf());
        this.touch();
    }

    @Override
    public final long getVersion() {
        // Each part is taken as unsigned 32-bit and the sum wraps at 2^32. For example, own
        // 4294967295 plus fore 1 plus back 0 gives 0.
        return ((this.version & 4294967295L) + (this.foreColor.getVersion() & 4294967295L) & 4294967295L) + (this.backColor.getVersion() & 4294967295L) & 4294967295L;
    }

    private void touch() {
        ++this.version;
    }

    @Override
    public final IChartElement getOwner() {
        return this.owner;
    }

    @Override
    public boolean equals(Object obj) {
        // tryCast yields null for anything that is not a PatternFill2, and that case falls back to
        // Object equality.
        PatternFill2 otherFill = TypeHelper.tryCast(obj, PatternFill2.class);
        if (otherFill == null) {
            return super.equals(obj);
        } else if (!this.foreColor.equals(otherFill.getForeground())) {
            return false;
        } else if (!this.backColor.equals(otherFill.getBackground())) {
            return false;
        } else {
            return this.patternStyle == otherFill.getPatternStyle();
        }
    }

    @Override
    public int hashCode() {
        // Every instance returns the same hash, so hash-based lookups rest entirely on equals.
        return 23456;
    }
}
