/*
 * Links a presentation slide with a lazily created theme context. getFirstFill returns the current
 * theme, which may be null. getSecondFill builds a new SlideContext3 whenever the theme or its
 * source is missing, and then returns it.
 */
package com.belvovio.signature.internal.chart.layout;

public final class ContentHolder implements IChartElement, ShapeFillPair {
    private SlideContext3 theme;
    private final PresentationSlide slide;

    @Override
    public final ShapeFill2 getFirstFill() {
        return this.theme;
    }

    @Override
    public final ShapeFill2 getSecondFill() {
        if (this.theme == null || this.theme.getSource() == null) {
            // The sections object is cast to MasterSlideBuilder. If it has no layout tree yet, one
            // is built along with its master slide, and the override theme is disabled while
            // ThemeHelper.reset runs on it, then enabled again.
            MasterSlideBuilder builder = (MasterSlideBuilder)this.getSlide().getPresentation().getSections();
            if (builder.getLayoutTree() == null) {
                builder.createLayoutTree();
                builder.buildMasterSlide();
                builder.getLayoutTree().getTextBody().setOverrideThemeEnabled(false);
                ThemeHelper.reset(builder.getLayoutTree().getTextBody().getOverrideTheme());
                builder.getLayoutTree().getTextBody().setOverrideThemeEnabled(true);
            }

            this.setTheme(new SlideContext3(this));
        }

        return this.theme;
    }

    final void setTheme(SlideContext3 theme) {
        this.theme = theme;
        if (theme != null) {
            // Points the theme's ownerSlide at this holder's slide; passing null just clears the
            // theme field.
            theme.ownerSlide = this.getSlide();
        }

    }

    ContentHolder(PresentationSlide slide) {
        this.slide = slide;
    }

    @Override
    public final IChartElement getOwner() {
        return this.slide;
    }

    final PresentationSlide getSlide() {
        return this.slide;
    }
}
