/*
 * Bundles the converter, the Word compatibility settings and the render settings that are given at
 * construction with four boolean flags: clipped, visible, locked and selected. The three
 * references cannot be replaced after construction. Each flag starts false and changes only
 * through its setter. Only setRenderEnabled reaches outside this object.
 */
package com.belvovio.signature.internal.fields;

final class RenderState {
    private DocumentNodeConverter renderer;
    private WordCompatSettings resolver;
    private RenderSettings settings;
    private boolean clipped;
    private boolean visible;
    private boolean locked;
    private boolean selected;

    RenderState(DocumentNodeConverter renderer, WordCompatSettings resolver, RenderSettings settings) {
        this.renderer = renderer;
        this.resolver = resolver;
        this.settings = settings;
    }

    final DocumentNodeConverter getRenderer() {
        return this.renderer;
    }

    final WordCompatSettings getResolver() {
        return this.resolver;
    }

    final RenderSettings getSettings() {
        return this.settings;
    }

    final boolean isClipped() {
        return this.clipped;
    }

    final void setClipped(boolean value) {
        this.clipped = value;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean value) {
        this.visible = value;
    }

    /**
     * Stores nothing here; the value goes straight to the renderer's compat mode, so there is no
     * matching getter.
     */
    final void setRenderEnabled(boolean value) {
        this.renderer.setCompatMode(value);
    }

    final boolean isLocked() {
        return this.locked;
    }

    final void setLocked(boolean value) {
        this.locked = value;
    }

    final boolean isSelected() {
        return this.selected;
    }

    final void setSelected(boolean value) {
        this.selected = value;
    }
}
