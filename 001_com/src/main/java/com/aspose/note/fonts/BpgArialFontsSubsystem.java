/*
 * Font lookup that falls back to the family named BPG Arial when a requested font cannot be found.
 * The constructor loads the font from ProductInfo's default stream into the inherited collections
 * and then picks a default font. The overridden lookups catch failures and null results and answer
 * with that BPG Arial entry instead.
 */
package com.aspose.note.fonts;

import com.aspose.note.internal.ProductInfo;
import com.aspose.note.internal.drawing.DefaultFonts;
import com.aspose.note.internal.truetype.TTFont;

class BpgArialFontsSubsystem extends SubstitutingFontsSubsystem
{
	public static final String DEFAULT_FAMILY = "BPG Arial";

	private java.awt.Font findDefaultFont()
	{
		return findFontFamilyInInternalCollection(DEFAULT_FAMILY);
	}

	static java.io.InputStream openDefaultFontStream()
	{
		return ProductInfo.getDefaultFontStream();
	}

	public BpgArialFontsSubsystem()
	{
		// No default font is passed up. One is chosen below, after the embedded stream has been
		// added, so that setDefaultFont can find it in the internal collection.
		super(null);
		java.io.InputStream stream = openDefaultFontStream();
		try
		{
			addFont(stream);
		}
		finally
		{
			if (stream != null)
			{
				try
				{
					stream.close();
				}
				catch (java.io.IOException e)
				{
				}
			}
		}
		// If the translated system default cannot be fetched or set, the BPG Arial entry added
		// above becomes the default.
		try
		{
			String defaultFontName = translateFontName(DefaultFonts.getDefault().getName());
			java.awt.Font defaultFont = fetchFontFamily(defaultFontName);
			setDefaultFont(defaultFont);
		}
		catch (RuntimeException e)
		{
			setDefaultFont(findDefaultFont());
		}
	}


	@Override
	public final java.awt.Font getFontFamily(String fontName)
	{
		try
		{
			java.awt.Font font = super.getFontFamily(fontName);
			// A null lookup result is replaced by the BPG Arial entry, which is itself null if the
			// embedded stream did not register that family.
			return font == null ? findDefaultFont() : font;
		}
		catch (RuntimeException e)
		{
			return findDefaultFont();
		}
	}

	@Override
	public TTFont getTTFont(String fontName, int style)
	{
		try
		{
			TTFont font = super.getTTFont(fontName, style);
			if (font != null)
			{
				return font;
			}

			return super.getTTFont(DEFAULT_FAMILY, style);
		}
		catch (java.lang.Exception ex)
		{
			// The retry runs outside the try, so a failure here reaches the caller.
			return super.getTTFont(DEFAULT_FAMILY, style);
		}
	}
}
