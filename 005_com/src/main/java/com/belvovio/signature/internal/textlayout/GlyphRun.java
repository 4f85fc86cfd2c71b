/*
 * Drawable piece of laid-out text that can draw itself, return its outline and report its advance.
 */
package com.belvovio.signature.internal.textlayout;

import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

import java.awt.Shape;

public interface GlyphRun {

    void draw2(GraphicsRenderer graphics, float x, float y);

    Shape outline(Matrix transform);

    float advance();
}
