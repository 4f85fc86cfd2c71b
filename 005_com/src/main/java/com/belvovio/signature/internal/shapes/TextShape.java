/*
 * Text placed in a rectangle with a font and a string format. The base class holds the rectangle
 * as corners, built from a copy of the given RectangleF. Text shapes cannot be transformed.
 */
package com.belvovio.signature.internal.shapes;

import com.belvovio.signature.internal.drawing.FontDetails;
import com.belvovio.signature.internal.drawing.Matrix;
import com.belvovio.signature.internal.drawing.RectangleF;
import com.belvovio.signature.internal.drawing.StringFormat;
import com.belvovio.signature.internal.core.api.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.api.imaging.system.TypeAttribute;

@TypeAttribute
public final class TextShape extends RectangleBase {
    private String text;
    private FontDetails font;
    private StringFormat format;

    public TextShape() {
    }

    public TextShape(String text, RectangleF rect, FontDetails font, StringFormat format) {
        super(rect.copy());
        this.text = text;
        this.font = font;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public FontDetails getFont() {
        return font;
    }

    public StringFormat getFormat() {
        return format;
    }

    @Override
    public boolean hasSegments() {
        // Needs non-empty text and a rectangle whose top and left edges are non-zero; the default
        // constructor leaves text null, so it reports false.
        return !StringHelper.isNullOrEmpty(text)&&super.hasSegments();
    }

    @Override
    public void transform(Matrix matrix) {
        // Always throws, so text shapes cannot be mapped through a Matrix.
        throw new NotSupportedException();
    }
}
