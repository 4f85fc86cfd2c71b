/*
 * Groups two scale factors, text, font, color and transform into one value; the fields are
 * package-visible and are set only by the constructor within this class.
 */
package com.belvovio.signature.internal.c.a.s.i.emfrecords;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.AffineTransform;

public final class TextStyle
{
    float scaleX;
    float scaleY;
    String text;
    Font font;
    Color color;
    AffineTransform transform;

    public TextStyle(float scaleX, float scaleY, String text, Font font, Color color, AffineTransform transform)
    {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.text = text;
        this.font = font;
        this.color = color;
        this.transform = transform;
    }
}
