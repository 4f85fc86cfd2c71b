package com.belvovio.signature.internal.chart.layout;

/**
 * Theme override of a layout slide; takes the theme from the master slide.
 */
public class LayoutSlideAdapter extends ThemedShape {
    /**
     * The theme comes from the layout slide's master, so a slide without a master gives null.
     */
    @Override
    ColorFormatExtended getThemeSource() {
        return ((LayoutSlide) getThemeBinding()).getProperties();
    }

    LayoutSlideAdapter(LayoutSlide outerlayoutSlide) {
        super(outerlayoutSlide);
    }
}
