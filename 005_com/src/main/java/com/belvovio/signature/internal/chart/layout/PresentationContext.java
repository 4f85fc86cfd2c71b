/*
 * Builds a presentation-level context on top of OdpResourceStore. The constructor keeps the
 * presentation document and its automatic-styles data, then immediately copies style entries from
 * that data into the inherited maps. It also holds a string-keyed shape cache and the slide
 * currently being processed. Both are mutable and are shared with callers through getters and a
 * setter.
 */
package com.belvovio.signature.internal.chart.layout;

class PresentationContext extends OdpResourceStore {
    private final PresentationDocument presentation;
    private final com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<String, Shape2> styleCache = new com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<>();
    private final com.belvovio.signature.internal.odf.text.AutomaticStylesElement presentationData;
    private SlideContext currentSlide;

    public PresentationContext(PresentationDocument presentation, com.belvovio.signature.internal.odf.text.AutomaticStylesElement presentationData) {
        this.presentation = presentation;
        this.presentationData = presentationData;
        // Runs during construction, so presentationData must be non-null, and the inherited maps
        // are filled before any getter can be used.
        registerStyles();
    }

    public final PresentationDocument getPresentation() {
        return presentation;
    }

    public final StyleRegistry getStyleRegistry() {
        // Not stored here: each call asks the presentation again.
        return presentation.getStyleRegistry();
    }

    /**
     * Stays null until setCurrentSlide is called.
     */
    public final SlideContext getCurrentSlide() {
        return currentSlide;
    }

    public final void setCurrentSlide(SlideContext value) {
        currentSlide = value;
    }

    public final com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2<String, Shape2> getStyleCache() {
        return styleCache;
    }

    private void registerStyles() {
        // Each item is offered twice. First it goes as a "style" element keyed by its style name
        // into getFontFaces(), then as a "list-style" element keyed by its style name into
        // getMasterPages().
        for (com.belvovio.signature.internal.odf.text.NamedChoice item : presentationData.getItems()) {
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.StyleElement.class, getFontFaces(), "style", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.StyleElement value) {
                    return value.getStyleName();
                }

                @Override
                public String invoke(Object arg) {
                // invoke is the untyped entry point and casts its argument, so an object of
                // another type throws ClassCastException.
                return keyOf((com.belvovio.signature.internal.odf.text.StyleElement) arg);
                }
            });
            DataUtils.collectNamedObjectToMap(com.belvovio.signature.internal.odf.text.ListStyle.class, getMasterPages(), "list-style", item, new DataUtils.KeySelector() {
                public String keyOf(com.belvovio.signature.internal.odf.text.ListStyle value) {
                    return value.getStyleName();
                }

                @Override
                public String invoke(Object arg) {
                return keyOf((com.belvovio.signature.internal.odf.text.ListStyle) arg);
                }
            });
        }
    }
}
