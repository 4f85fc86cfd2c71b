/*
 * Holds a scale factor that starts at 1 and a default style created from the StyleFactory
 * singleton at construction.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.vendor.graphics.imaging.internal.rendering.StyleFactory;

class RenderState {

    float scale;
    StyleFactory defaultStyle;

    RenderState() {
        scale = 1;
        defaultStyle = StyleFactory.getInstance().createDefault();
    }
}
