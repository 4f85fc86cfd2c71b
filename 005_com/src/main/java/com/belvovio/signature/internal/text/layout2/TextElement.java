/*
 * One laid-out line of text that reports its width, draws at a given origin, and builds shapes
 * there.
 */
package com.belvovio.signature.internal.text.layout2;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;
import com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer;

import java.awt.Shape;

public interface TextElement
{
    float getWidth();

    void draw(GraphicsRenderer renderer, float x, float y);

    Shape createShape(float x, float y, FontSpec font);

    Shape getOutline(float x, float y);
}
