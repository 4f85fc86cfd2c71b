/*
 * Keeps the RenderContext4 passed to its constructor and defines no other behaviour.
 */
package com.belvovio.signature.internal.fields;

final class TextRenderer {
    private RenderContext4 context;

    public TextRenderer(RenderContext4 context) {
        this.context = context;
    }
}
