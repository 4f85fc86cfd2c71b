/*
 * Lazily creates an empty RenderingHints on first request, then keeps returning that same mutable
 * instance.
 */
package com.belvovio.signature.internal.fields;

import java.awt.RenderingHints;

public class RenderSettings3 {
    public RenderingHints getRenderingHints() {
        if (renderingHints == null) {
            renderingHints = new RenderingHints(null);
        }

        return renderingHints;
    }

    private RenderingHints renderingHints;
}
