package com.belvovio.signature.internal.pdf;

import java.util.HashMap;

/**
 * Represents standard embedded pdf font.
 */
public final class StandardFont extends PdfFontBase
{
	/**
	 * Represents an original postscript name of font.
	 */
	private String baseFontName;

	/**
	 * Maps arial, courier, times and symbol to standard fonts
	 * 
	 */
	private static HashMap standardFontMap;

	/**
	 * Initializes a new standard pdf font.
	 *
	 * @param writerOptions The writer options.
	 * @param isEmbedded    Whether the font is embedded.
	 * @param isSubset      Whether the font is a subset.
	 * @param fontInfo      The font info.
	 * @param baseName      The postscript font name.
	 */
	public StandardFont(WriterOptions writerOptions, boolean isEmbedded, boolean isSubset, FontResourceInfo fontInfo, String 
                                                                                                                        baseName)
	{
                               // Only the exact name "Symbol" gets hex text encoding; every other
                               // base name uses byte encoding.
                               super(writerOptions, isEmbedded, isSubset, "Symbol".equals(baseName) ? new HexTextEncoding() : new ByteTextEncoding(), fontInfo);

		this.baseFontName = baseName;
	}

	/**
	 * Writes object content to stream.
	 *
	 * @throws Exception
	 */
	@Override
	protected final void writeContent(Output writer)
			throws Exception {
		{
			Output _out = writer;
			_out.beginDictionary();
			_out.writeEntry("/Type", "/Font");
			_out.writeEntry("/Subtype", "/Type1");
			// baseName is written after a slash as a PDF name; the mapped names contain no spaces.
			_out.writeEntry("/BaseFont", StringHelper.format("/{0}", this.baseFontName));
			this.getFontDescriptor().writeTo(_out);
			_out.endDictionary();
		}
	}

	/**
	 * Determines whether the specified font is a standard font.
	 *
	 * @param font The font info.
	 * @return True if the font has a standard font name.
	 */
	static boolean isStandardFont(FontInfo font)
	{
		// Matching is exact and case-sensitive, so "arial" or "Arial Italic Bold" is not a
		// standard font.
		return StandardFont.standardFontMap.containsKey(font.getName());
	}

	/**
	 * Gets the PostScript name of the standard font.
	 *
	 * @param font The font info.
	 * @return PostScript font name.
	 */
	static String getStandardFontName(FontInfo font)
	{
		// Returns null for a name that is not in the map; check isStandardFont first.
		return (String) StandardFont.standardFontMap.get(font.getName());
	}

	/**
	 * The map is filled once at class load and never changed after. Each key is a family name
	 * alone or with " Italic", " Bold" or " Bold Italic"; Symbol maps to itself.
	 */
	static
	{
		StandardFont.standardFontMap = new HashMap();
		StandardFont.standardFontMap.put("Arial", "Helvetica");
		StandardFont.standardFontMap.put("Arial Italic", "Helvetica-Oblique");
		StandardFont.standardFontMap.put("Arial Bold", "Helvetica-Bold");
		StandardFont.standardFontMap.put("Arial Bold Italic", "Helvetica-BoldOblique");
		StandardFont.standardFontMap.put("Courier New", "Courier");
		StandardFont.standardFontMap.put("Courier New Italic", "Courier-Oblique");
		StandardFont.standardFontMap.put("Courier New Bold", "Courier-Bold");
		StandardFont.standardFontMap.put("Courier New Bold Italic", "Courier-BoldOblique");
		StandardFont.standardFontMap.put("Times New Roman", "Times-Roman");
		StandardFont.standardFontMap.put("Times New Roman Italic", "Times-Italic");
		StandardFont.standardFontMap.put("Times New Roman Bold", "Times-Bold");
		StandardFont.standardFontMap.put("Times New Roman Bold Italic", "Times-BoldItalic");
		StandardFont.standardFontMap.put("Symbol", "Symbol");
	}
}
