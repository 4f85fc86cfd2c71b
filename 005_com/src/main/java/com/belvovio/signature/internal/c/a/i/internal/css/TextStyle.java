/*
 * Carries text formatting as package-visible fields: font family, size, weight, slant,
 * decorations, spacing, padding, scale and flags. The defaults are Times New Roman at 12.001 with
 * scale 1 and tolerance 0.001.
 */
package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.c.a.i.internal.drawing.StyleFactory;

class TextStyle {
	int lineIndex;
	String fontFamily = "Times New Roman";
	boolean bold = false;
	boolean italic = false;
	float fontSize = 12.001f;
	boolean underline;
	boolean strikethrough;
	float letterSpacing = 0.0F;
	float wordSpacing = 0.0F;
	StyleFactory leftPadding = StyleFactory.getEmpty().copy();
	float scale = 1.0F;
	StyleFactory rightPadding = StyleFactory.getEmpty().copy();
	boolean visible;
	boolean preserveSpace;
	boolean clipped;
	float tolerance = 0.001F;
}
