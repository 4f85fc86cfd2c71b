/*
 * Maps HTML-style attributes of an XmlNode onto CSS properties in a CssStyleBuilder2.
 * applyAttributes handles dir first, then the subclass hook applyElementStyle, then the optional
 * applyExtraStyle, and last the hidden check. Because the hidden check runs last, display:none is
 * set after every other property. The static helpers translate bgcolor and valign for subclasses.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.StringHelper;

abstract class ElementStyler
{
	/**
	 * The switches look keywords up by position. Indices 0-3 are valign values and 4-5 are dir
	 * values, so reordering this list changes the mapping.
	 */
	private static final ElementNameTable ATTRIBUTE_KEYWORDS = new ElementNameTable("top",
			"middle",
			"bottom",
			"baseline",
			"ltr",
			"rtl");

	final void applyAttributes(XmlNode elem, CssStyleBuilder2 style, int flags)
	{
		// The value is lowercased, so "RTL" maps to rtl. A missing dir defaults to the empty
		// string, which matches no case and sets nothing.
		switch (ElementStyler.ATTRIBUTE_KEYWORDS.indexOf(StringHelper.toLower(elem
				.getAttributeValue("dir", ""))))
		{
			case 4:
				style.set(new NamedPart("direction", CssValue.ltr));
				style.set(new NamedPart("unicode-bidi", CssValue.embed));
				break;
			case 5:
				style.set(new NamedPart("direction", CssValue.rtl));
				style.set(new NamedPart("unicode-bidi", CssValue.embed));
				break;
		}

		applyElementStyle(elem, style);
		// Setting bit 1 of flags skips applyExtraStyle. No other bit is tested here.
		if ((flags & 1) == 0)
		{
			applyExtraStyle(elem, style);
		}

		if (supportsHiddenAttribute() && elem.getPrefix("hidden") != null)
		{
			style.set(new NamedPart("display", CssValue.none));
		}
	}

	protected boolean supportsHiddenAttribute()
	{
		return true;
	}

	protected abstract void applyElementStyle(XmlNode elem, CssStyleBuilder2 style);

	protected void applyExtraStyle(XmlNode elem, CssStyleBuilder2 style)
	{
	}

	protected static void applyBackgroundColor(XmlNode elem, CssStyleBuilder2 style)
	{
		CssValue color;
		// background-color is set only when parseColor returns a non-null value.
		if ((color = CssValueParser.parseColor(elem.getPrefix("bgcolor"))) != null)
		{
			style.set(new NamedPart("background-color", color));
		}
	}

	protected static void applyVerticalAlign(XmlNode elem, CssStyleBuilder2 style)
	{
		// For example, valign="Middle" lowercases to index 1 and sets vertical-align: middle. The
		// values ltr and rtl fall into no case here.
		switch (ElementStyler.ATTRIBUTE_KEYWORDS.indexOf(StringHelper.toLower(elem
				.getAttributeValue("valign", ""))))
		{
			case 0:
				style.set(new NamedPart("vertical-align", CssValue.top));
				break;
			case 1:
				style.set(new NamedPart("vertical-align", CssValue.middle));
				break;
			case 2:
				style.set(new NamedPart("vertical-align", CssValue.bottom));
				break;
			case 3:
				style.set(new NamedPart("vertical-align", CssValue.baseline));
				break;
		}
	}
}
