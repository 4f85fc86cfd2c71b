/*
 * Base font registry that resolves a requested name to an AWT font and, separately, to parsed
 * TrueType faces. Fonts added from streams, files or folders are stored twice: the AWT font under
 * its family name, and the TrueType records under each face's family. getFontFamily first follows
 * the substitution chain. It then tries the default font, the added fonts, a cache of earlier
 * answers and the subclass's fetchFontFamily, and falls back to the default font.
 */
package com.aspose.note.fonts;

import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.foundation.StreamUtils;
import com.aspose.note.internal.io.Directory;
import com.aspose.note.internal.io.File;
import com.aspose.note.internal.io.Stream;
import com.aspose.note.internal.truetype.FileFontData;
import com.aspose.note.internal.truetype.FontData;
import com.aspose.note.internal.truetype.FontRecord;
import com.aspose.note.internal.truetype.MemoryFontData;
import com.aspose.note.internal.truetype.TTFont;
import com.aspose.note.internal.truetype.TTFontFamily;
import com.aspose.note.internal.truetype.TTFontReader;
import com.aspose.note.system.exceptions.ArgumentNullException;
import com.aspose.note.system.exceptions.IO.DirectoryNotFoundException;
import com.aspose.note.system.exceptions.IO.InvalidDataException;

public abstract class FontsSubsystem implements IFontsSubsystem
{
	private final java.util.HashMap<String, java.awt.Font> fontsByFamily = new java.util.HashMap<String, java.awt.Font>();
	/**
	 * Caches fetchFontFamily results by translated name. A null answer is stored but reads back as
	 * null, so such a name is fetched again on each call.
	 */
	private final java.util.HashMap<String, java.awt.Font> fontsByRequestedName = new java.util.HashMap<String, java.awt.Font>();
	private final TTFontReader ttFontReader;
	private final java.util.HashMap<String, TTFontFamily> fontFamilies;
	private final java.util.HashMap<String, String> fontSubstitutions;
	/**
	 * Null only while a subclass has passed null and not yet called setDefaultFont; getDefaultFont
	 * throws in that state.
	 */
	private java.awt.Font defaultFont;

	protected FontsSubsystem(java.awt.Font defaultFont, java.util.HashMap<String, String> fontsSubstitutions)
	{
		java.util.HashMap<String, String> substitutions = fontsSubstitutions;

		if (substitutions == null)
		{
			substitutions = new java.util.HashMap<String, String>();
		}
		this.fontSubstitutions = substitutions;

		this.defaultFont = defaultFont;

		this.ttFontReader = new TTFontReader();
		this.fontFamilies = new java.util.HashMap<String, TTFontFamily>();
	}

	protected FontsSubsystem(java.awt.Font defaultFont)
	{
		this(defaultFont, null);
	}

	protected FontsSubsystem()
	{
		this(getSystemDefaultFont());
	}

	public final java.awt.Font getDefaultFont()
	{

		{
			if (defaultFont == null)
			{
				throw new ArgumentNullException("DefaultFont", "DefaultFont is not initialized properly: null");
			}
			return defaultFont;
		}
	}

	protected final void setDefaultFont(java.awt.Font value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("DefaultFont");
		}
		// An added font with the same name takes precedence over the given object, so the default
		// becomes the copy loaded through addFont.
		java.awt.Font font = findFontFamilyInInternalCollection(value.getName());
		if (font == null)
		{
			font = value;
		}

		defaultFont = font;
	}

	public final void addFontSubstitution(String substituted, String substitution)
	{
		fontSubstitutions.put(substituted, substitution);
	}

	public final void addFont(java.io.InputStream stream)
	{
		try
		{
			// The stream is buffered whole because the bytes are used twice: once to build the AWT
			// font and once as in-memory TrueType data.
			byte[] buffer = StreamUtils.readAllBytes(Stream.fromInputStream(stream));
			java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(buffer));
			fontsByFamily.put(font.getFamily(), font);
			addTTFontData(new MemoryFontData(buffer));
		}
		catch (java.lang.Exception ex2)
		{
			// Any failure, including one while reading the stream, is reported as invalid data.
			throw new InvalidDataException("It seems stream contains non TrueType font.", ex2);
		}
	}

	public final void addFont(String file) throws java.io.FileNotFoundException
	{
		try
		{
			addFont(new java.io.FileInputStream(file));
			addTTFontData(new FileFontData(file));
		}
		catch (com.aspose.note.system.exceptions.IO.FileNotFoundException ex2)
		{
			// A missing file is rethrown as is. An existing file that still failed is reported as
			// not holding a TrueType font.
			if (File.exists(file))
			{
				throw new InvalidDataException(
					StringHelper.format("It seems file \'{0}\' contains non TrueType font.", file), ex2);
			}
			throw ex2;
		}
	}

	public final void loadFontsFromFolder(String folder) throws java.io.FileNotFoundException
	{
		if (StringHelper.isNullOrEmpty(folder))
		{
			throw new ArgumentNullException("folder");
		}
		if (!Directory.exists(folder))
		{
			throw new DirectoryNotFoundException(folder);
		}

		String[] files = Directory.getFiles(folder);

		// Files are added in the order Directory.getFiles returns. The first one that fails stops
		// the loop with its exception, and fonts added before it stay registered.
		for (String file : files)
		{
			addFont(file);
		}
	}


	@Override
	public java.awt.Font getFontFamily(String fontName)
	{
		String translatedFontName = translateFontName(fontName);
		// The comparison uses the translated name, so a name whose substitution chain ends at the
		// default font's name returns the default directly.
		if (StringHelper.equals(getDefaultFont().getName(), translatedFontName))
		{
			return getDefaultFont();
		}

		java.awt.Font ret_val = findFontFamilyInInternalCollection(translatedFontName);
		if (ret_val != null)
		{
			return ret_val;
		}

		ret_val = fontsByRequestedName.get(translatedFontName);
		if (ret_val == null)
		{
			ret_val = fetchFontFamily(translatedFontName);
			fontsByRequestedName.put(translatedFontName, ret_val);
		}

		if (ret_val != null)
		{
			// A fetched font whose name matches an added font is swapped for the added one, so
			// fonts loaded through addFont win over system copies.
			java.awt.Font tmp = findFontFamilyInInternalCollection(ret_val.getName());
			return (tmp != null) ? tmp : ret_val;
		}
		else
		{
			return getDefaultFont();
		}
	}

	protected final String translateFontName(String fontName)
	{
		if (!StringHelper.isNullOrEmpty(fontName))
		{
			// Follows substitutions until a name has no entry; for example, with A mapped to B and
			// B to C, A becomes C. The map must hold no cycle, or this loop never ends. Null and
			// empty names come back unchanged.
			while (true)
			{
				String substitution = fontSubstitutions.get(fontName);
				if (substitution == null)
				{
					return fontName;
				}
				fontName = substitution;
			}
		}
		return fontName;
	}

	protected abstract java.awt.Font fetchFontFamily(String fontName);

	protected final java.awt.Font findFontFamilyInInternalCollection(String fontFamilyName)
	{
		return fontsByFamily.get(fontFamilyName);
	}

	protected static java.awt.Font getSystemDefaultFont()
	{
		return new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 12);
	}

	void addTTFontData(FontData fontData)
	{
		// One font file may hold several faces, so each record is read and filed under its own
		// family name. Faces of one family share a TTFontFamily.
		FontRecord[] records = ttFontReader.readRecords(fontData);
		TTFont[] fonts = new TTFont[records.length];

		for (int i = 0; i < fonts.length; ++i)
		{
			fonts[i] = ttFontReader.readFont(fontData, records[i].getIndex());

			TTFontFamily family = fontFamilies.get(fonts[i].getFamilyName());
			if (family == null)
			{
				family = new TTFontFamily(fonts[i].getFamilyName());
				fontFamilies.put(fonts[i].getFamilyName(), family);
			}

			family.add(fonts[i]);
		}
	}

	TTFont getTTFont(String fontName, int style)
	{

		{
			// The exact family name is used without translateFontName, so substitutions do not
			// apply here; an unknown family gives null.
			TTFontFamily family = fontFamilies.get(fontName);
			if (family != null)
			{
				return family.getFont(style, false);
			}

			return null;
		}
	}
}
