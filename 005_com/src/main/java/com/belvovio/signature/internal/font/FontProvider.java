/*
 * Finds FontInfo or creates a sized FontSpec from a font name and style flags.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.c.a.s.i.codec.FontSpec;

public interface FontProvider
{
	FontInfo findFont(String string, int style);

	FontSpec createFont(String string, float size, int style);
}
