/*
 * Pairs a Paragraph2 with CellPaddings, both stored as given without checks.
 */
package com.belvovio.signature.internal.fields;

final class StylePair
{
	Paragraph2 font;
	CellPaddings format;

	StylePair(Paragraph2 font, CellPaddings format) 
	{
		this.font = font;
		this.format = format;
	}
}
