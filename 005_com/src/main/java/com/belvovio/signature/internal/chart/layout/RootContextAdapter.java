/*
 * Theme-bound shape whose theme source is the presentation's layout tree, reached through the
 * theme binding's sections.
 */
package com.belvovio.signature.internal.chart.layout;

public class RootContextAdapter extends ThemedShape {
    @Override
    ColorFormatExtended getThemeSource() {
        return this.getThemeBinding().getPresentation().getSections().getLayoutTree();
    }

    RootContextAdapter(SlideContext3 context) {
        super(context);
    }
}
