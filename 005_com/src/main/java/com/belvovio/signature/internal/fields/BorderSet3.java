/*
 * Wraps a BorderCollection for the renderer. Visibility and the four border getters read through
 * to the wrapped collection each time they are called. Bounds and a flag are held here only for
 * callers to set and read.
 */
package com.belvovio.signature.internal.fields;

/**
 * Represents the renderer extenstion on top of {@link BorderCollection}.
 */
final class BorderSet3 {
    private BorderCollection borders;
    /**
     * Starts as EMPTY and changes only through setBounds; nothing in this class computes it.
     */
    private com.belvovio.signature.internal.pdf.EmfPlusPoint bounds = com.belvovio.signature.internal.pdf.EmfPlusPoint.EMPTY;
    private boolean flagged;

    /**
     * Only a reference is kept, so every border read goes to the wrapped collection when it is
     * called, not when the wrapper is built.
     */
    BorderSet3(BorderCollection borders) {
        this.borders = borders;
    }

    final BorderAttribute getBorderLeft() throws Exception {
        return this.borders.getTop();
    }

    final BorderAttribute getBorderTop() throws Exception {
        return this.borders.getLeft();
    }

    final BorderAttribute getBorderRight() throws Exception {
        return this.borders.getBottom();
    }

    final BorderAttribute getBorderBottom() throws Exception {
        return this.borders.getRight();
    }

    final com.belvovio.signature.internal.pdf.EmfPlusPoint getBounds() {
        return this.bounds;
    }

    final void setBounds(com.belvovio.signature.internal.pdf.EmfPlusPoint value) {
        this.bounds = value;
    }

    final boolean isFlagged() {
        return this.flagged;
    }

    final void setFlagged(boolean value) {
        this.flagged = value;
    }

    final boolean isVisible() {
        return this.borders.isVisible();
    }
}
