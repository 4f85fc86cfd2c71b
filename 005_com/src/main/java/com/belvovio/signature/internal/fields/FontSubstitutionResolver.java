package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.foundation.Font;
import com.belvovio.signature.internal.foundation.FontInfoCollection;
import com.belvovio.signature.internal.foundation.FontProvider;
import com.belvovio.signature.internal.foundation.FontSubstitutionCache;
import com.belvovio.signature.internal.foundation.ParsedFont;
import com.belvovio.signature.internal.foundation.StringCollection;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Resolves font names against the document's font sources and font info, falling back step by step
 * until some font is found. Substitution warnings go to the document's warning callback, and each
 * distinct text is sent once.
 */
final class FontSubstitutionResolver implements FontProvider, Cloneable
{
	private Document2 document;
	private FontSubstitutionCache substitutionCache;
	private StringCollection warnings = new StringCollection();
	private FontInfoCollection fontInfo = new FontInfoCollection();

	FontSubstitutionResolver(Document2 document)
	{
		this.document = document;
		// The cache receives this resolver, so it is created only after document is assigned.
		this.substitutionCache = new FontSubstitutionCache(this);
	}

	/** 
	 Creates a font object with specified parameters.
	 
	 @param name The font name.
	 @param emSize Size of the em.
	 @param style The style.
	 @return The created font.
	*/
	@Override
	public final Font createFont(String name, float emSize, int style)
	{
		// The requested style is also used as the supported style.
		return createFont(name, emSize, style, style, false);
	}

	/** 
	 Creates a font object with specified parameters.
	 
	 @param name The font name.
	 @param emSize Size of the em.
	 @param supportStyle The style which this font actually supports.
	 @param srcStyle The style that was requested for this font.
	 @param curveTextFont If set to <c>true</c> creates curved text font.
	 @return The created font.
	*/
	public final Font createFont(String name, float emSize, int supportStyle, int srcStyle, boolean curveTextFont)
	{
		return createFont(name, emSize, supportStyle, srcStyle, curveTextFont, true);
	}

	/** 
	 Creates a font object with specified parameters.
	 
	 @param name The font name.
	 @param emSize Size of the em.
	 @param supportStyle The style which this font actually supports.
	 @param srcStyle The style that was requested for this font.
	 @param curveTextFont If set to <c>true</c> creates curved text font.
	 @param allowSubs If set to <c>true</c> the font substitution mechanism can be used.
	 @return The created font.
	*/
	public final Font createFont(String name, float emSize, int supportStyle, int srcStyle, boolean curveTextFont, boolean allowSubs)
	{
		// Lookup uses srcStyle while the Font records supportStyle. findFontOrFallback never
		// returns null; it throws when no font exists at all.
		return new Font(emSize, supportStyle, findFontOrFallback(name, srcStyle), curveTextFont, allowSubs);
	}

	/** 
	 Finds a font with specified parameters.
	 
	 @param name The name.
	 @param styleInfo The style.
	 @return The found font. 	 Null if font is not found.
	*/
	@Override
	public final ParsedFont findFont(String name, int styleInfo)
	{
		// Null or empty names return null at once.
		if (!StringHelper2.hasChars(name))
			return null;

		// Looked up before the exact search because the style fallbacks and the alternative name
		// below both need it.
		FontInfo2 basicFamily = findFontFamily(name);

		ParsedFont font;

		// Search for the exact font family/style in document font sources.
		if ((font = document.getFontSettings().findExactFont(name, styleInfo)) != null)
			return font;

		// Flags are cleared one at a time: style 3 tries index 3, then 1, then 2, then 0.
		if (basicFamily != null)
		{
			// Find the exact font matching the name/style combination.
			if ((font = findFontFromEntry(basicFamily, styleInfo)) != null)
				return font;
			// Find the font with the same family name and fewer style flags.
			if ((font = findFontFromEntry(basicFamily, styleInfo & (~2))) != null)
				return font;
			if ((font = findFontFromEntry(basicFamily, styleInfo & (~1))) != null)
				return font;
			// Find any font by the same name.
			if ((font = findFontFromEntry(basicFamily, 0)) != null)
				return font;
		}

		// Substitution is tried only after every style of the named family has failed.
		if ((font = findSubstitute(name, styleInfo)) != null)
			return font;

		// Without a family entry, the empty name makes findFontBySource return null.
		String altName = (basicFamily == null) ? "" : basicFamily.getAltName();

		if ((font = findFontBySource(altName, styleInfo)) != null)
		{
			logSubstitution(name, altName, "alternative name from document");
			return font;
		}

		return null;
	}

	/** 
	 Finds the font matching specified font and style or the default font or the first font available.
	 
	 @param name The name.
	 @param style The style.
	 @return The found font.
	*/
	@Override
	public final ParsedFont findFontOrFallback(String name, int style)
	{
		ParsedFont font;

		if ((font = findFont(name, style)) != null)
			return font;

		// The closest-match search runs only when substitution is enabled. The default-font and
		// first-available fallbacks run regardless.
		if (document.getFontSettings().getEnableFontSubstitution())
		{
			FontInfo2 basicFamily = findFontFamily(name);

			if (basicFamily != null)
			{
				// Find the closest match according to the font info from the document.
				font = document.getFontSettings().findClosestMatch(basicFamily.getFontDescriptor(), style);
				if (font != null)
				{
					logSubstitution(name, font.getFamilyName(), "closest match according to font info from the document");
					return font;
				}
			}
		}

		String origName = document.getFontSettings().getDefaultFontName();

		if ((font = findFontBySource(origName, style)) != null)
		{
			logSubstitution(name, font.getFamilyName(), "default font setting");
			return font;
		}

		// Use the first available font.
		if ((font = document.getFontSettings().getFirstAvailableFont()) != null)
		{
			logSubstitution(name, font.getFamilyName(), "first available font");
			return font;
		}

		// Reached only when the font settings expose no font at all.
		throw new IllegalStateException("Cannot find any fonts in specified font sources.");
	}

	/**
	 * Case-insensitive; the first matching entry wins. Returns null when the name is absent.
	 */
	final FontInfo2 findFontFamily(String name)
	{
		for (FontInfo2 f : document.getFontInfos())
		{
			if (StringHelper2.equalsIgnoreCase(f.getName(), name))
				return f;
		}

		return null;
	}

	/**
	 * Maps style bits 1 and 2 to an index from 0 to 3. Bit 1 alone gives 1, bit 2 alone gives 2,
	 * and both give 3. Other bits are ignored, so 7 also maps to 3.
	 */
	static int toStyleIndex(int style)
	{
		int styleIndex;
		if ((style & 2) != 0 && (style & 1) != 0)
			styleIndex = 3;
		else if ((style & 2) != 0)
			styleIndex = 2;
		else if ((style & 1) != 0)
			styleIndex = 1;
		else
			styleIndex = 0;
		return styleIndex;
	}

	/** 
	 Tries to find the font with specified name and style in the document font sources.
	 If such font is not available then tries to provide font substitution.
	 
	 @param name The name.
	 @param style The style.
	 @return Font if font/style is found or substitute can be used. Null is used if font/style is not found 	 and there are no substitutes.
	*/
	private ParsedFont findFontBySource(String name, int style)
	{
		if (!StringHelper2.hasChars(name))
			return null;

		ParsedFont font;

		// Search for the exact font family/style in document font sources.
		if ((font = document.getFontSettings().findExactFont(name, style)) != null)
			return font;

		// Provide font substitution.
		return findSubstitute(name, style);
	}

	/** 
	 Finds the font substitute with specified name and style.
	 
	 @param name The name.
	 @param style The style.
	 @return Font if substitution is provided. Null is used if substitution is unavailable.
	*/
	private ParsedFont findSubstitute(String name, int style)
	{
		ParsedFont font = document.getFontSettings().findSubstitute(name, style);
		if (font != null)
		{
			String fontFamilyName = font.getFamilyName();

			// Checked here because addWarning calls the callback unconditionally.
			if (document.getWarningCallback() != null)
				addWarning(StringHelper.format("Font substitutes: '{0}' replaced with '{1}'.", name, fontFamilyName));
		}

		return font;
	}

	/** 
	 Returns the font from the font entry with specified style.
	 
	 @param basicFamily Object containing comprehensive information about font.
	 @param style Font style.
	 @return The parsed font for the specified style, or null.
	*/
	private static ParsedFont findFontFromEntry(FontInfo2 basicFamily, int style)
	{
		FontEntry fontEntry;

		// Returns null rather than throwing when the family has no entry for that index.
		fontEntry = basicFamily.getDataBlock(toStyleIndex(style));
		if (fontEntry != null)
			return fontEntry.getParsedFont();
		return null;
	}

	/** 
	 Adds warning about font substitution.
	 
	 @param requested Original font name
	 @param replaced Substitute name
	 @param replacementTarget Name of resource from where substitution font was found
	*/
	private void logSubstitution(String requested, String replaced, String replacementTarget)
	{
		if (document.getWarningCallback() == null)
			return;

		addWarning(StringHelper.format("Font '{0}' has not been found" + ". Using '{1}' font instead. Reason: {2}.", requested, replaced, replacementTarget));
	}

	/**
	 * Requires a non-null warning callback, so callers check it first. Sent texts are kept in
	 * warnings, so an identical text is reported once per resolver.
	 */
	private void addWarning(String warningText)
	{
		if (!warnings.contains(warningText))
		{
			document.getWarningCallback().warning(new WarningInfo(131072, 1, warningText));
			warnings.add(warningText);
		}
	}

	/** 
	 Gets information about fonts used in the document.
	 
	*/
	final FontInfoCollection getFontInfo()
	{
		return this.fontInfo;
	}

	final void setFontInfo(FontInfoCollection value)
	{
		this.fontInfo = value;
	}

	/** 
	 Gets the font substitution cache.
	 
	*/
	@Override
	public final FontSubstitutionCache getSubstitutionCache()
	{
		return this.substitutionCache;
	}
}
