/*
 * Holds five style sub-objects for a chart element and creates them lazily through the
 * RefreshableOwner helper. attach creates them with this as their owner, and getTarget bundles
 * them with the owner into a ChartStyleState. Each accessor calls ensureInitialized first, because
 * the fields are only set in attach.
 */
package com.belvovio.signature.internal.chart.layout;

public class StyleContext extends RefreshableOwner implements TextFormat {
    private FillFormat4 paragraphStyles;
    private LineFormat5 runStyles;
    private EffectFormat tableStyles;
    private ThreeDFormatImpl numberingStyles;
    private ShapeFillHolder borderStyles;

    StyleContext(final IChartElement owner) {
        super(owner);
    }

    @Override
    void attach() {
        this.paragraphStyles = new FillFormat4(this);
        this.runStyles = new LineFormat5(this);
        this.tableStyles = new EffectFormat(this);
        this.numberingStyles = new ThreeDFormatImpl(this);
        this.borderStyles = new ShapeFillHolder(this);
    }

    @Override
    Object getTarget() {
        // A new state object is built on each call. getState returns whatever the helper hands
        // back, cast to ChartStyleState.
        return new ChartStyleState(this.getOwner(), this.paragraphStyles, this.runStyles, this.tableStyles, this.numberingStyles, this.borderStyles);
    }

    final ChartStyleState getState() {
        return (ChartStyleState) this.getHelper().getTarget();
    }

    @Override
    public final PictureFill getLatinFont() {
        this.getHelper().ensureInitialized();
        return this.paragraphStyles;
    }

    @Override
    public final LineFormatReadable getFill() {
        this.getHelper().ensureInitialized();
        return this.runStyles;
    }

    @Override
    public final ShapeEffects getEffects() {
        this.getHelper().ensureInitialized();
        return this.tableStyles;
    }

    @Override
    public final ThreeDFormat2 getHighlight() {
        this.getHelper().ensureInitialized();
        return this.numberingStyles;
    }

    final ShapeFillHolder getBorderStyles() {
        this.getHelper().ensureInitialized();
        return this.borderStyles;
    }

    final void mergeFrom(final TextFormat source) {
        // Nothing to merge while neither side has been initialized.
        if (!this.getHelper().isInitialized() && !((RefreshableOwner)source).getHelper().isInitialized()) {
            return;
        }
        // This side is initialized before copying, even when only source was initialized.
        this.getHelper().initialize();
        this.getState().copyFrom(source);
    }
}
