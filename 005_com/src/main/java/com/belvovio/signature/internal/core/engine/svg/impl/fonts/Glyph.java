/*
 * An SVG element whose tag name is glyph; MissingGlyph extends it.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

import com.belvovio.signature.internal.svg.dom.PresentationElement;

public class Glyph extends PresentationElement
{
    public Glyph()
    {
        tagName = "glyph";
    }
}
