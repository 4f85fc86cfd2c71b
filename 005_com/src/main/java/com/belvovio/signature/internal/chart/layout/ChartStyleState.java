/*
 * Bundles five format parts (fill, line, effect, 3-D and shape-fill holder) behind the TextFormat
 * view of a chart element. Callers read the parts through the getters. copyFrom merges another
 * format into the parts and bumps a local change counter. getVersion folds that counter and four
 * part versions into one 32-bit change stamp, so callers can detect edits by comparing stamps. A
 * shared default instance is built by the private constructor, where every part is created with
 * this object as its owner.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.chart.layout.core.runtime.TypeHelper;

class ChartStyleState
        implements Versioned, TextFormat {
    private final FillFormat4 fillPart;
    private final LineFormat5 linePart;
    private final EffectFormat markerPart;
    private final ThreeDFormatImpl labelPart;
    private final ShapeFillHolder shadowPart;
    /**
     * The shared default. Its owner field is never set, so getOwner returns null for it.
     */
    static final ChartStyleState defaultInstance = new ChartStyleState();
    private IChartElement owner;
    private long version;

    ChartStyleState(IChartElement owner, FillFormat4 latinParagraphFormat, LineFormat5 footerPage,
                    EffectFormat shapeFill, ThreeDFormatImpl effectFactory,
                    ShapeFillHolder lineFormat) {
        this.owner = owner;
        this.shadowPart = lineFormat;
        this.fillPart = latinParagraphFormat;
        this.linePart = footerPage;
        this.markerPart = shapeFill;
        this.labelPart = effectFactory;
    }

    private ChartStyleState() {
        this.fillPart = new FillFormat4(this);
        this.linePart = new LineFormat5(this);
        // Only in the default instance is the line part's picture color type set explicitly, to 0,
        // right after the part is created.
        this.linePart.getFormatState().getPictureColor().setColorType(0);
        this.markerPart = new EffectFormat(this);
        this.labelPart = new ThreeDFormatImpl(this);
        this.shadowPart = new ShapeFillHolder(this);
    }

    @Override
    public final PictureFill getLatinFont() {
        return this.fillPart;
    }

    @Override
    public final LineFormatReadable getFill() {
        return this.linePart;
    }

    @Override
    public final ShapeEffects getEffects() {
        return this.markerPart;
    }

    @Override
    public final ThreeDFormat2 getHighlight() {
        return this.labelPart;
    }

    /**
     * Copies compound formatting of specified TextFormat object
     *
     * @param format Format object to copy from
     */
    final void copyFrom(TextFormat format) {
        this.fillPart.addFill(format.getLatinFont());
        this.linePart.mergeFrom(format.getFill());
        this.markerPart.copyFrom(format.getEffects());
        this.labelPart.copyFrom(format.getHighlight());
        if (((StyleContext) format).getBorderStyles().getShapeFill() != null) {
            this.shadowPart.setShapeFill(((StyleContext) format).getBorderStyles().getShapeFill().copy());
        }

        this.incrementVersion();
    }

    @Override
    public final long getVersion() {
        // Each term is masked to 32 bits and every partial sum is masked again, so the stamp wraps
        // around 2^32. For example, a local count of 0xFFFFFFFF plus a fill version of 1 gives 0.
        // The shadow part's version is not part of the sum.
        return ((((((((this.version & 0xFFFFFFFFL) + (this.fillPart.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (this.linePart.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (this.markerPart.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL) + (this.labelPart.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL)));
    }

    private void incrementVersion() {
        this.version++;
    }

    @Override
    public final IChartElement getOwner() {
        return this.owner;
    }

    @Override
    public boolean equals(Object obj) {
        // For a non-StyleContext argument this falls back to Object.equals, which is identity.
        // Otherwise it compares the fill, line, effect and 3-D parts; the line part uses
        // isEquivalentTo. The owner, version and shadow part are not compared.
        StyleContext format = TypeHelper.as(obj, StyleContext.class);
        if (format == null) {
            return super.equals(obj);
        } else {
            return this.fillPart.equals(format.getLatinFont())
                    && this.linePart.isEquivalentTo(format.getFill())
                    && this.markerPart.equals(format.getEffects())
                    && this.labelPart.equals(format.getHighlight());
        }
    }

    @Override
    public int hashCode() {
        throw new NotImplementedException();
    }
}
