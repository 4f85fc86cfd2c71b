/*
 * Abstract base for a parsed font, plus static factories for building one. createFromDefinition
 * picks a factory through FontFactory using the definition's index; if that fails, it logs the
 * failure with a description of the definition and rethrows it. createFromStream first wraps a
 * stream in a single-source definition. Subclasses supply the symbol table and definition, which
 * getGlyphs uses to map text to glyph references. render hands the font to a FontSaver for
 * writing.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.i.regex.RegexPattern;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;

public abstract class FontProgram
	implements ParserContext
{
	private static Logger2 logger;

	static
	{
		// The logger is fetched once when the class loads, so FontEnvironment must be usable
		// before FontProgram is first touched.
		logger = FontEnvironment.getInstance().getServices().getLogger();
	}

	private FontTableHolder state = new FontTableHolder();

	FontProgram()
	{
	}

	public static FontProgram createFromDefinition(FontDefinition fontDefinition)
	{
		try
		{
			// The factory is chosen by the definition's index alone; a RuntimeException is logged
			// and rethrown unchanged, so callers still receive the original exception.
			return FontFactory.create(fontDefinition.getIndex()).createFromDefinition(fontDefinition);
		}
		catch (RuntimeException ex)
		{
			logger.logError(
				StringUtils.format("Could not create font. \r\nFont definition: \r\n{0}", FontInfoFormatter.describe(fontDefinition)),
				ex);
			throw ex;
		}
	}

	public static FontProgram createFromStream(int index, FontStreamSource stream)
	{
        // The stream becomes an unnamed FontSource inside a definition whose names are empty
        // strings.
        FontSource source = new FontSource(stream);
		return createFromDefinition(new FontDefinition(index, source));
	}

	public static FontProgram createWithOption(int index, FontProgram source, ParseFlag flag)
	{
		switch (index)
		{
			// only format 0 can be copied
			case 0:
				return TtfFont.copyFont(source, flag);
			default:
				throw new FontFormatException2();
		}
	}

	public void render(RandomAccessStream stream)
	{
		// Writing goes to whatever saver FontSaver.createSaver picks for this font and the target
		// stream.
		FontSaver.createSaver(this, stream).save();
	}

	public AbstractObjectReference[] getGlyphs(String text)
	{
        // There is one lookup per UTF-16 char, so a surrogate pair becomes two separate symbol
        // lookups and a null text throws.
        AbstractObjectReference[] glyphs = new AbstractObjectReference[text.length()];
        for (int i = 0; i < text.length(); i++)
        {
            glyphs[i] = getSymbolTable().lookupSymbol(text.charAt(i));
        }

        return glyphs;
	}

	@Override
	public abstract SymbolTable getSymbolTable();

	public abstract FontDefinition getDefinition();

	/**
	 * Captures six uppercase letters, a plus sign, and the remainder: for "ABCDEF+Name", group 1
	 * is "ABCDEF" and group 2 is "Name".
	 */
	private static RegexPattern SUBSET_PREFIX_PATTERN = new RegexPattern("([A-Z]{6})\\+(.*)");

	/**
	 * Per-instance table state, created with the object and reachable only from this package.
	 */
	final FontTableHolder getState()
	{
		return state;
	}
}
