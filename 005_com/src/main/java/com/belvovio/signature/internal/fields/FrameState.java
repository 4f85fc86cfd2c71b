/*
 * Mutable frame-related state layered on NamedStyle. The style container, list styles and bounds
 * are created in the constructor and have no setters, so callers change those objects in place.
 * The document settings and both frame transforms start null and are filled only through their
 * setters, and the framed flag starts false.
 */
package com.belvovio.signature.internal.fields;

class FrameState extends NamedStyle {
    private DocumentSettings document;
    private StyleContainer styles;
    private ListStyleList listStyles;
    private Bounds3 bounds;
    private FrameTransform primaryFrame;
    private FrameTransform secondaryFrame;
    private boolean framed;

    FrameState() {
        this.styles = new StyleContainer();
        this.listStyles = new ListStyleList();
        this.bounds = new Bounds3();
        this.framed = false;
    }

    final DocumentSettings getDocument() {
        return this.document;
    }

    /**
     * The parameter named fields holds the DocumentSettings, and getDocument returns null until
     * this is called.
     */
    final void setDocument(final DocumentSettings fields) {
        this.document = fields;
    }

    final StyleContainer getStyles() {
        return this.styles;
    }

    final ListStyleList getListStyles() {
        return this.listStyles;
    }

    final Bounds3 getBounds() {
        return this.bounds;
    }

    final FrameTransform getPrimaryFrame() {
        return this.primaryFrame;
    }

    final void setPrimaryFrame(final FrameTransform primaryFrame) {
        this.primaryFrame = primaryFrame;
    }

    final FrameTransform getSecondaryFrame() {
        return this.secondaryFrame;
    }

    final void setSecondaryFrame(final FrameTransform secondaryFrame) {
        this.secondaryFrame = secondaryFrame;
    }

    final boolean isFramed() {
        return this.framed;
    }

    final void setFramed(final boolean framed) {
        this.framed = framed;
    }
}
