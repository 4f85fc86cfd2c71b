/*
 * Exposes a run's text properties through a helper that holds a TextRunProperties snapshot only
 * once data exists. Getters read the snapshot when the helper has data and otherwise fall back to
 * TextRunProperties.defaults. Setters first call prepareChange with the default and the new value,
 * then write the snapshot only if data now exists. getHyperlinks forces data with ensureData, and
 * getTableHolder forces attachment so the ByteProperty made in attach exists. The
 * EffectiveRunProperties holder is created lazily, refreshed on every request and dropped when the
 * portion is re-parented.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.infra.types.TypeHelper;

public class StyledPortion extends TextRunPropertiesProxy implements ColorTransformSource<EffectiveRunProperties>, BookmarkField {
    private EffectiveRunProperties cachedNumbering;
    private ByteProperty cachedTable;

    StyledPortion(IChartElement owner) {
        super(owner);
    }

    public StyledPortion() {
        super(null);
    }

    @Override
    void attach() {
        super.attach();
        this.cachedTable = new ByteProperty(this);
    }

    @Override
    Object getTarget() {
        // Each call builds a new TextRunProperties from the current field holders; the table
        // holder call inside forces attachment first.
        return new TextRunProperties(this.getOwner(), this.getLinePropsField(), this.getBulletPropsField(), this.getLineFillPropsField(), this.getEndPropsField(), this.getEffectPropsField(), this.getHighlightPropsField(), this.getTableHolder(), this.getHyperlinkProps());
    }

    final TextRunProperties getSnapshotProperties() {
        // Every caller in this class checks hasData or calls ensureData before using this cast.
        return (TextRunProperties) this.getHelper().getData();
    }

    final EffectiveRunProperties getNumberingHolder() {
        // Created only once, but refresh runs on every call, including the first.
        if (this.cachedNumbering == null) {
            this.cachedNumbering = new EffectiveRunProperties(this);
        }

        this.cachedNumbering.refresh();
        return this.cachedNumbering;
    }

    @Override
    public final String getBookmarkId() {
        return this.getHelper().hasData() ? this.getSnapshotProperties().getBookmarkId() : TextRunProperties.defaults.getBookmarkId();
    }

    @Override
    public final void setBookmarkId(String bookmarkId) {
        // prepareChange gets the default and the new value before the snapshot is written; if the
        // helper still has no data afterwards, nothing is stored here.
        this.getHelper().prepareChange(TextRunProperties.defaults.getBookmarkId(), bookmarkId);
        if (this.getHelper().hasData()) {
            this.getSnapshotProperties().setBookmarkId(bookmarkId);
        }

    }

    @Override
    public final boolean getSmartTagClean() {
        return this.getHelper().hasData() ? this.getSnapshotProperties().getSmartTagClean() : TextRunProperties.defaults.getSmartTagClean();
    }

    @Override
    public final void setSmartTagClean(boolean smartTagClean) {
        this.getHelper().prepareChange(TextRunProperties.defaults.getSmartTagClean(), smartTagClean);
        if (this.getHelper().hasData()) {
            this.getSnapshotProperties().setSmartTagClean(smartTagClean);
        }

    }

    @Override
    public final HyperlinkAction getClickHyperlink() {
        return this.getHelper().hasData() ? this.getSnapshotProperties().getClickHyperlink() : TextRunProperties.defaults.getClickHyperlink();
    }

    @Override
    public final void setClickHyperlink(HyperlinkAction hyperlink) {
        this.getHelper().prepareChange(TextRunProperties.defaults.getClickHyperlink(), hyperlink);
        if (this.getHelper().hasData()) {
            this.getSnapshotProperties().setClickHyperlink(hyperlink);
            // The stored hyperlink is cast to Hyperlink to record this portion as its owner, so a
            // HyperlinkAction of another type throws ClassCastException; a null hyperlink skips
            // this step.
            if (hyperlink != null) {
                ((Hyperlink) this.getSnapshotProperties().getClickHyperlink()).setOwnerPortion(this);
            }
        }

    }

    @Override
    public final HyperlinkAction getMouseOverHyperlink() {
        return this.getHelper().hasData() ? this.getSnapshotProperties().getMouseOverHyperlink() : TextRunProperties.defaults.getMouseOverHyperlink();
    }

    @Override
    public final void setMouseOverHyperlink(HyperlinkAction hyperlink) {
        this.getHelper().prepareChange(TextRunProperties.defaults.getMouseOverHyperlink(), hyperlink);
        if (this.getHelper().hasData()) {
            this.getSnapshotProperties().setMouseOverHyperlink(hyperlink);
            if (hyperlink != null) {
                ((Hyperlink) this.getSnapshotProperties().getMouseOverHyperlink()).setOwnerPortion(this);
            }
        }

    }

    @Override
    public final HyperlinkManager getHyperlinks() {
        this.getHelper().ensureData();
        return this.getSnapshotProperties().getHyperlinks();
    }

    final void setBidi(boolean value) {
        // The bidi value is stored through the snapshot's pending property (isPending and
        // setPending).
        this.getHelper().prepareChange(TextRunProperties.defaults.isPending(), value);
        if (this.getHelper().hasData()) {
            this.getSnapshotProperties().setPending(value);
        }
    }

    final ParagraphFormat6 getRunOwner() {
        // Returns null when the owner is not a ParagraphFormat6.
        return TypeHelper.safeCast(this.getOwner(), ParagraphFormat6.class);
    }

    final ByteProperty getTableHolder() {
        // The ByteProperty is created only in attach, so attachment is forced before returning it.
        this.getHelper().ensureAttached();
        return this.cachedTable;
    }

    final void clearCachedNumbering() {
        this.cachedNumbering = null;
    }

    final void scaleFont(float factor) {
        // Font height and spacing are scaled by the same factor; for example, 0.5 turns 18 and 2
        // into 9 and 1.
        this.setFontHeight(this.getFontHeight() * factor);
        this.setSpacing(this.getSpacing() * factor);
    }

    final void attachTo(TextPortion portion) {
        // After re-parenting, the parent-derived state is reset and the numbering holder dropped,
        // so the next getNumberingHolder call builds a new one.
        this.setParent(portion);
        this.reset_Parent_IPresentationComponent();
        this.clearCachedNumbering();
    }
}
