/*
 * Holds a document theme: major and minor font schemes, a color scheme, a format scheme,
 * per-script default languages and the XML part it was read from. getFontName picks a font by
 * theme slot and script, and the color and format getters create empty schemes on first use. copy
 * builds a deep copy, and writeThemeOverride turns that copy's part into a themeOverride document.
 * A shared default theme is loaded once from an embedded document resource.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ThemeOverride implements FontResolver, FormatHolder2, Cloneable
{
	private HashMap extraParts = new HashMap();
	private FontScheme majorFontScheme;
	private FontScheme minorFontScheme;
	private com.belvovio.signature.internal.pdf.Options extension;
	private Document2 sourceDocument;

	public FontScheme getMajorFontScheme()
	{
		return this.majorFontScheme;
	}

	public FontScheme getMinorFontScheme()
	{
		return this.minorFontScheme;
	}

	private ColorScheme colorScheme;
	private ElementCollections elementCollections;
	private ExtraData fillStyles;
	private ScriptDefaults scriptDefaults;
	private com.belvovio.signature.internal.pdf.Part partContainer;
	private String themeName;
	private String schemeName;
	private String namespaceUri;
	private static ThemeOverride defaultInstance;
	private static Object lock = new Object();

	/**
	 * The outer test skips the lock once the theme is loaded. The inner test stops a thread that
	 * waited on the lock from loading it a second time.
	 */
	static ThemeOverride getDefaultTheme() throws Exception
	{
		if (defaultInstance == null)
		{
			synchronized (lock)
			{
				if (defaultInstance == null)
				{
					defaultInstance = loadBuiltInTheme();
				}
			}
		}

		return defaultInstance;
	}

	@Override
	@Deprecated
	public String getFontName(int fontTheme)
	{
		// Masked bits equal to 0x10000 select the major scheme; any other value, including zero,
		// selects the minor one. For example, 0x10003 uses the major scheme's East Asian slot.
		FontScheme scheme=((int)(fontTheme & 0xFF0000) == 65536) ? majorFontScheme : minorFontScheme;
		if (scheme == null)
		{
			return null;
		}

		int lcid;
		FontInfo2 font;
		// Slots 1 and 4 both read the Latin font. All four known slots read scriptDefaults, so it
		// must be set before such a call or a NullPointerException follows. Any other slot gives a
		// null font.
		switch ((int)(fontTheme & 0xFFFF))
		{
			case 1:
			case 4:
				lcid = scriptDefaults.latinLang;
				font = scheme.latinFont;
				break;
			case 2:
				lcid = scriptDefaults.complexLang;
				font = scheme.complexScriptFont;
				break;
			case 3:
				lcid = scriptDefaults.eastAsianLang;
				font = scheme.eastAsianFont;
				break;
			default:
				lcid = 0x0400;
				font = null;
				break;
		}

		String script;
		// The low byte of the language id picks a four-letter script tag. For low byte 0x04 the
		// full id decides, so 0x0404 gives "Hant" and 0x0804 gives "Hans".
		switch (((int) lcid) & 0xFF)
		{
			case 0x01:
				script = "Arab";
				break;
			case 0x0d:
				script = "Hebr";
				break;
			case 0x11:
				script = "Jpan";
				break;
			case 0x12:
				script = "Hang";
				break;
			case 0x04:
				script = ((lcid == 0x0C04) || (lcid == 0x0404) || (lcid == 0x1404)) ? "Hant" : "Hans";
				break;
			case 0x2a:
				script = "Viet";
				break;
			case 0x1e:
				script = "Thai";
				break;
			case 0x54:
				script = "Laoo";
				break;
			case 0x53:
				script = "Khmr";
				break;
			case 0x45:
				script = "Beng";
				break;
			case 0x46:
				script = "Guru";
				break;
			case 0x47:
				script = "Gujr";
				break;
			case 0x48:
				script = "Orya";
				break;
			case 0x49:
				script = "Taml";
				break;
			case 0x4a:
				script = "Telu";
				break;
			case 0x4b:
				script = "Knda";
				break;
			case 0x4c:
				script = "Mlym";
				break;
			case 0x59:
				script = "Deva";
				break;
			case 0x73:
				script = "Ethi";
				break;
			case 0x78:
				script = "Yiii";
				break;
			case 0x51:
				script = "Tibt";
				break;
			case 0x50:
				script = "Mong";
				break;
			case 0x5d:
				script = "Cans";
				break;
			case 0x5a:
				script = "Syrc";
				break;
			case 0x65:
				script = "Thaa";
				break;
			case 0x5b:
				script = "Sing";
				break;
			case 0x5c:
				script = "Cher";
				break;
			default:
				script = null;
				break;
		}

		ScriptFont scriptFont;
		// A script font is used only if the tag is known, the scheme maps it and its typeface is
		// non-empty. Otherwise the slot's base font name is returned, or null when there is none.
		if (com.belvovio.signature.internal.pdf.StringHelper2.hasValue(script) && (scriptFont = (ScriptFont) scheme.getScriptFonts().get(script)) != null && com.belvovio.signature.internal.pdf.StringHelper2.hasValue(scriptFont.getTypeface()))
		{
			return scriptFont.getTypeface();
		}
		else if (font != null)
		{
			return font.getName();
		}
		else
		{
			return null;
		}
	}

	@Override
	@Deprecated
	public ColorEntry getFontFamily(int colorTheme)
	{
		// getColorScheme creates an empty scheme when none exists, so on such a theme getColor
		// returns null and the duplicate() call throws a NullPointerException.
		return getColorScheme().getColor(colorTheme).duplicate();
	}

	@Override
	@Deprecated
	public FillBase getFontRegular(int colorTheme)
	{
		return getFormatScheme().getFontRegular(colorTheme).duplicate();
	}

	@Override
	@Deprecated
	public FillBase getFontBold(int colorTheme)
	{
		return getFormatScheme().getFontBold(colorTheme).duplicate();
	}

	@Override
	@Deprecated
	public Annotation2 getFontItalic(int colorTheme)
	{
		return getFormatScheme().getFontItalic(colorTheme).copy();
	}

	@Override
	@Deprecated
	public StyleSet getFontSpacing(int colorTheme)
	{
		return getFormatScheme().getFontSpacing(colorTheme).copy();
	}

	void setMajorFontScheme(FontScheme value)
	{
		this.majorFontScheme=value;
	}

	void setMinorFontScheme(FontScheme value)
	{
		this.minorFontScheme = value;
	}

	/**
	 * Two themes count as font-equal when getFontName agrees for every id in
	 * RunProperties2.lineBreakKeys. The same reference is equal, and a single null is not.
	 */
	static boolean fontsEqual(ThemeOverride a, ThemeOverride b)
	{
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(a, b))
			{
				return true;
			}
		}
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, a))
			{
				return false;
			}
		}
		{
			if (com.belvovio.signature.internal.pdf.Adapters.referenceEquals(null, b))
			{
				return false;
			}
		}

		for (int fontId : RunProperties2.lineBreakKeys)
		{
			if (!com.belvovio.signature.internal.pdf.StringHelper.equals(a.getFontName(fontId), b.getFontName(fontId)))
			{
				return false;
			}
		}

		return true;
	}

	ThemeOverride copy()
	{
		ThemeOverride theme=(ThemeOverride) memberwiseClone();
		// The clone shares every field with this theme, so each mutable part is replaced below.
		// partContainer is dereferenced without a check and must already be set.
		theme.setPartContainer(partContainer.copy(), namespaceUri);

		if (colorScheme != null)
		{
			theme.colorScheme = colorScheme.copy();
			// Without this, the copied color scheme would still name the original theme as its
			// owner.
			theme.colorScheme.setOwner(theme);
		}

		if (elementCollections != null)
		{
			theme.elementCollections = elementCollections.deepCopy();
		}

		if (majorFontScheme != null)
		{
			theme.majorFontScheme = majorFontScheme.copy();
		}

		if (minorFontScheme != null)
		{
			theme.minorFontScheme = minorFontScheme.copy();
		}

		if (extraParts != null)
		{
			theme.extraParts = new HashMap();
			for (Map.Entry entry:(Set<Map.Entry>) extraParts.entrySet())
			{
				theme.extraParts.put(entry.getKey(), ((com.belvovio.signature.internal.pdf.Part)entry.getValue()).copy());
			}
		}

		if (scriptDefaults != null)
		{
			theme.scriptDefaults = scriptDefaults.copy();
		}

		theme.extension = ExtensionListHolder.copyExtensions(extension);

		// fillStyles and sourceDocument are not replaced, so the copy shares them with this theme.
		return theme;
	}

	static void convertTokens(ThemeOverride theme, RunProperties2 tokens)
	{
		// Keys 230, 235, 240 and 270 are resolved against the theme and collected in a separate
		// set. Writing into tokens only after the loop keeps the index-based walk from seeing its
		// own changes.
		RunProperties2 convertedTokens = new RunProperties2();

		boolean found230font = false;
		for (int i = 0; i < tokens.getCount(); ++i)
		{
			int key = tokens.getKey(i);
			Object rawValue = tokens.getValue(i);

			switch (key)
			{
				case 230:
					convertedTokens.set(key, NamedObject.toObject(NamedObject.resolve(rawValue, theme)));
					break;

				case 235:
					convertedTokens.set(key, NamedObject.toObject(NamedObject.resolve(rawValue, theme)));
					break;

				case 240:
					convertedTokens.set(key, NamedObject.toObject(NamedObject.resolve(rawValue, theme)));
					break;

				case 270:
					convertedTokens.set(key, NamedObject.toObject(NamedObject.resolve(rawValue, theme)));
					break;

				case 500:
					found230font = true;
					break;

				default:
					break;
			}
		}

		tokens.mergeAllFrom(convertedTokens);

		// Key 500 is removed after the merge, and only when the loop found it.
		if (found230font)
		{
			tokens.remove(500);
		}
	}

	ThemeOverride writeThemeOverride()
	{
		try
		{
			ThemeOverride theme = copy();
			// The source stream is rewound first so that repeated calls read the part from its
			// start.
			partContainer.getStream().setPosition(0L);

			com.belvovio.signature.internal.pdf.XmlReader reader = new com.belvovio.signature.internal.pdf.XmlReader(partContainer.getStream());
			com.belvovio.signature.internal.pdf.ByteSource buffer = new com.belvovio.signature.internal.pdf.ByteSource();

			com.belvovio.signature.internal.pdf.PageSizeUtil writer = new com.belvovio.signature.internal.pdf.PageSizeUtil(buffer, false);
			writer.startDocument("a:themeOverride");

			writer.writeAttribute("xmlns:a", theme.namespaceUri);

			// The output root is a:themeOverride carrying the copy's namespace. The input is
			// expected to open with theme followed by themeElements.
			reader.readStartElement("theme");
			reader.readStartElement("themeElements");

			// Every node inside themeElements is copied in order; nothing after its end element is
			// read.
			while (!reader.isEndElement("themeElements"))
			{
				writer.writeNode(reader.readNode());
			}

			writer.endDocument();

			buffer.setPosition(0L);
			// The rewound buffer becomes the copy's part stream, so this theme keeps its own part.
			theme.partContainer.setStream(buffer);
			return theme;
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	void setPartContainer(com.belvovio.signature.internal.pdf.Part value, String namespaceUri)
	{
		partContainer = value;
		this.namespaceUri = namespaceUri;
	}

	com.belvovio.signature.internal.pdf.Part getPartContainer()
	{
		return this.partContainer;
	}

	String getNamespaceUri()
	{
		return this.namespaceUri;
	}

	HashMap getExtraParts()
	{
		return this.extraParts;
	}

	String getName()
	{
		return this.themeName;
	}

	void setName(String value)
	{
		this.themeName = value;
	}

	String getSchemeName()
	{
		return this.schemeName;
	}

	void setSchemeName(String value)
	{
		this.schemeName = value;
	}

	ScriptDefaults getScriptDefaults()
	{
		return this.scriptDefaults;
	}

	void setScriptDefaults(ScriptDefaults value)
	{
		this.scriptDefaults = value;
	}

	ColorScheme getColorScheme()
	{
		if (this.colorScheme == null)
		{
			this.colorScheme = new ColorScheme(this);
		}

		return this.colorScheme;
	}

	ElementCollections getFormatScheme()
	{
		if (this.elementCollections == null)
		{
			this.elementCollections = new ElementCollections();
		}

		return this.elementCollections;
	}

	ExtraData getFillStyles()
	{
		return this.fillStyles;
	}

	void setFillStyles(ExtraData value)
	{
		this.fillStyles = value;
	}

	@Override
	@Deprecated
	public com.belvovio.signature.internal.pdf.Options getFormat()
	{
		return this.extension;
	}

	@Override
	@Deprecated
	public void setFormat(com.belvovio.signature.internal.pdf.Options value)
	{
		this.extension = value;
	}

	boolean isModified()
	{
		// Any of the two font schemes or the color scheme reporting a change makes the theme
		// modified. Absent schemes count as unmodified.
		return (this.majorFontScheme != null && this.majorFontScheme.isModified()) || (this.minorFontScheme != null && this.minorFontScheme.isModified()) || (this.colorScheme != null && this.colorScheme.isModified());
	}

	void attachSource(Document2 sourceDoc)
	{
		this.sourceDocument = sourceDoc;

		// The theme is applied to the new source document only when the color scheme is modified.
		if (this.colorScheme != null && this.colorScheme.isModified())
		{
			applySourceDocument();
		}
	}

	private void applySourceDocument()
	{
		if (this.sourceDocument != null)
		{
			ShapeUtils.applyTheme(sourceDocument);
		}
	}

	private static ThemeOverride loadBuiltInTheme() throws Exception
	{
		try
		{
			com.belvovio.signature.internal.pdf.PageSource stream = com.belvovio.signature.internal.pdf.ResourceUtil.openResource("Aspose.Words.Resources.AllStyles2007.docx");

			try
			{
				Document2 doc = new Document2(stream);
				return doc.getTheme();
			}
			finally
			{
				// The resource stream is closed whether or not building the document succeeds, and
				// any failure becomes an IllegalStateException.
				stream.close();
			}
		}
		catch(Exception e)
		{
			throw new java.lang.IllegalStateException("Cannot load built in theme from an embedded resource.", e);
		}
	}

	protected Object memberwiseClone()
	{
		try
		{
			// Cloneable is implemented, so Object.clone makes a shallow field copy; the checked
			// exception is wrapped as an unchecked one.
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new java.lang.IllegalStateException(e);
		}
	}
}
