/*
 * A Glyph subclass that replaces the tag name with missing-glyph.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.fonts;

public class MissingGlyph extends Glyph
{
	public MissingGlyph()
    {
        tagName = "missing-glyph";
    }
}
