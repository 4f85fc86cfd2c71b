/*
 * Font-id factory bound to the system font resolver singleton; it tries the base resolution first
 * and falls back to a FontSelector.
 */
package com.belvovio.signature.internal.chart.layout;

class DefaultFormatFactory extends FontIdFactory
{
	public DefaultFormatFactory()
	{
		super(com.belvovio.signature.internal.font.SystemFontResolver.getInstance());
	}

	@Override
	protected TextRunKey resolveFont(com.belvovio.signature.internal.font.FontProvider fontProvider,
							   String fontName, byte fontSizeUnits, int charset,
							   float fontSize, int spacing, boolean autoHinting)
	{
		TextRunKey fontId =
			super.resolveFont(fontProvider, fontName, fontSizeUnits, charset, fontSize, spacing, autoHinting);
		// Only a null result from the base factory triggers the selector, which is built from the
		// font name and spacing alone.
		if (fontId == null)
		{
			FontSelector selector = new FontSelector(fontName, spacing);
			fontId = selector.select(fontProvider, autoHinting, fontSize, fontSizeUnits, charset, true);
		}
		return fontId;
	}
}
