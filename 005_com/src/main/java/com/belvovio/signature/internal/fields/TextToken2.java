/*
 * Holds a mutable piece of text plus its direction, bidi locale id, transform flag and numeral
 * format. normalizeNumerals reads these and may replace the text and mark it converted.
 */
package com.belvovio.signature.internal.fields;

final class TextToken2
{
	private String text;
	private boolean rightToLeft;
	private int localeId;
	private boolean transformEnabled;
	private int numeralFormat;
	private boolean converted;

	TextToken2()
	{
		// The defaults are empty text, no transform, left-to-right, locale 0 and numeral format 4.
		this("", false, false, 0, 4);
	}

	TextToken2(String inString, boolean inTransformEnabled, boolean inRightToLeft, int inLocaleId, int inNumeralFormat)
	{
		initialize(inString, inTransformEnabled, inRightToLeft, inLocaleId, inNumeralFormat);
	}

	/**
	 * Resets converted to false, so a reinitialized token starts unconverted.
	 */
	final void initialize(String inString, boolean inTransformEnabled, boolean inRightToLeft, int inLocaleId,
			int inNumeralFormat)
	{
		text = inString;
		transformEnabled = inTransformEnabled;
		rightToLeft = inRightToLeft;
		localeId = inLocaleId;
		numeralFormat = inNumeralFormat;
		converted = false;
	}

	final String getText()
	{
		return text;
	}

	final void setText(String value)
	{
		text = value;
	}

	final boolean isRightToLeft()
	{
		return rightToLeft;
	}

	final int getLocaleIdBi()
	{
		return localeId;
	}

	final boolean isTransformEnabled()
	{
		return transformEnabled;
	}

	final int getNumeralFormat()
	{
		return numeralFormat;
	}

	final boolean isConverted()
	{
		return converted;
	}

	final void markConverted(boolean value)
	{
		converted = true;
	}
}
