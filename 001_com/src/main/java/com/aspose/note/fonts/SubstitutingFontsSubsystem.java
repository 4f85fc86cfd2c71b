/*
 * Font subsystem that maps Java's logical font names to fixed family names and resolves other
 * names through AWT and the shared TrueType provider. The constructor registers the logical-name
 * substitutions. fetchFontFamily treats a name that AWT resolves only to the Dialog family as
 * unknown, so the caller falls back to the default font.
 */
package com.aspose.note.fonts;

import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.internal.drawing.DefaultFonts;
import com.aspose.note.internal.drawing.GenericFontFamilies;
import com.aspose.note.internal.truetype.TTFont;
import com.aspose.note.internal.truetype.TTFontProvider;
import com.aspose.note.internal.types.TypeHelper;

class SubstitutingFontsSubsystem extends FontsSubsystem
{
	public static final String COURIER_NEW = "Courier New";
	public static final String TIMES_NEW_ROMAN = "Times New Roman";
	public static final String MICROSOFT_SANS_SERIF = "Microsoft Sans Serif";
	public static final String TAHOMA = "Tahoma";
	public static final String TAHOMA_ALT = "Tahoma";

	protected SubstitutingFontsSubsystem(java.awt.Font defaultFont)
	{
		super(defaultFont);
		// The map is empty here and the keys are distinct, so translateFontName returns each key
		// unchanged and every logical name maps to the fixed name given last.
		addSubstitution(java.awt.Font.MONOSPACED, GenericFontFamilies.getMonospace().getName(), COURIER_NEW);
		addSubstitution(java.awt.Font.SERIF, GenericFontFamilies.getSerif().getName(), TIMES_NEW_ROMAN);
		addSubstitution(java.awt.Font.SANS_SERIF, GenericFontFamilies.getSansSerif().getName(), MICROSOFT_SANS_SERIF);
		addSubstitution(java.awt.Font.DIALOG, DefaultFonts.getDialog().getName(), TAHOMA);
		addSubstitution(java.awt.Font.DIALOG_INPUT, DefaultFonts.getDialog().getName(), TAHOMA);
	}


	@Override
	public TTFont getTTFont(String fontName, int style)
	{
		TTFont font = super.getTTFont(fontName, style);
		if (font != null)
		{
			return font;
		}

		// Both provider lookups always run. The face for the requested name is used if found,
		// otherwise the face for the default font's name.
		TTFont typeface1 = TTFontProvider.getInstance().getFont(fontName, style);
		TTFont typeface2 = TTFontProvider.getInstance().getFont(getDefaultFont().getName(), style);

		return TypeHelper.coalesce(typeface1, typeface2);
	}

	@Override
	protected java.awt.Font fetchFontFamily(String fontName)
	{
		if (StringHelper.isNullOrEmpty(fontName))
		{
			return getDefaultFont();
		}

		try
		{
			java.awt.Font font = new java.awt.Font(fontName, java.awt.Font.PLAIN, 12);
			// AWT gives the Dialog family for a name it cannot resolve, so decode is tried next
			// for names that carry style or size parts.
			if (java.awt.Font.DIALOG.equals(font.getFamily()))
			{
				font = java.awt.Font.decode(fontName);
			}
			if (!java.awt.Font.DIALOG.equals(font.getFamily()))
			{
				return font;
			}
		}
		catch (java.lang.Exception e)
		{
			// Records the failing name as a substitution for the default font, so later lookups
			// translate it directly instead of failing again.
			addFontSubstitution(fontName, getDefaultFont().getName());
			return getDefaultFont();
		}
		// Null tells getFontFamily to use the default font.
		return null;
	}

	private void addSubstitution(String keyString, String key, String valueString)
	{
		addFontSubstitution(keyString, translateFontName(keyString).equalsIgnoreCase(keyString) ? valueString : key);
	}
}
