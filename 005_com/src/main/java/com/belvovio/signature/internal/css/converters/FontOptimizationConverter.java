/*
 * Converts FontOptimization values to and from keyword text. Both numberings agree here: token
 * list positions 0 to 3 match the numeric values format switches on, from auto to no-compress.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.FontOptimization;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The FontOptimization converter
/// </summary>
class  FontOptimizationConverter extends EnumConverter2<FontOptimization>
{
	/**
	 * parse relies on these positions, so reordering keywords would change which constant each
	 * text yields.
	 */
	private final static KeywordIndex tokens = new KeywordIndex(
		"auto",        // 0
		"compress",    // 1
		"use-glyphs",  // 2
		"no-compress"  // 3
	);

	@Override
	public String format(FontOptimization value)
	{
		switch (value.getValue())
		{
			case 0:
				return "auto";

			case 1:
				return "compress";

			case 2:
				return "use-glyphs";

			case 3:
				return "no-compress";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, FontOptimization[] value)
	{
		// Writes value[0] and returns true for positions 0 to 3. Every other index throws
		// InvalidValueException, so a false result never occurs.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = FontOptimization.AUTO;
				return true;

			case 1:
				value[0] = FontOptimization.COMPRESS;
				return true;

			case 2:
				value[0] = FontOptimization.USE_GLYPHS;
				return true;

			case 3:
				value[0] = FontOptimization.NO_COMPRESS;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
