/*
 * Fetches the document style through the slide document on first call, keeps it in the inherited
 * host field and casts it to ShapeStyle.
 */
package com.belvovio.signature.internal.chart.layout;

class LayoutCacheHolder extends SlideAtomProcessor {
    LayoutCacheHolder(PptShape parent) {
        super(parent);
    }

    final ShapeStyle getLayoutCache() {
        if (host == null) {
            host = getSlideDoc().getDocument().getStyle();
        }
        return (ShapeStyle) host;
    }
}
