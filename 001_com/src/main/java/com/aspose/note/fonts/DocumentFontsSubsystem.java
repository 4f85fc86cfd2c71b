/*
 * Font subsystem that resolves names through the shared FontsSubsystemProvider and keeps one
 * process-wide default instance. The static initializer creates that default with the sans-serif
 * system font. If that fails, it uses the provider's font for an empty name. fetchFontFamily
 * treats a name as unknown when the provider answers with the same object it gives for an empty
 * name.
 */
package com.aspose.note.fonts;

import com.aspose.note.internal.FontsSubsystemProvider;
import com.aspose.note.internal.common.ObjectHelper;
import com.aspose.note.internal.common.StringHelper;
import com.aspose.note.system.exceptions.ArgumentNullException;

public class DocumentFontsSubsystem extends FontsSubsystem
{
	private static DocumentFontsSubsystem defaultSubsystem;

	public DocumentFontsSubsystem(java.awt.Font defaultFont, java.util.HashMap<String, String> fontsSubstitutions)
	{
		super(defaultFont, fontsSubstitutions);
	}

	public DocumentFontsSubsystem(java.awt.Font defaultFont)
	{
		this(defaultFont, null);
	}

	public DocumentFontsSubsystem(java.util.HashMap<String, String> fontsSubstitutions)
	{
		this(getSystemDefaultFont(), fontsSubstitutions);
	}

	public DocumentFontsSubsystem()
	{
		this(getSystemDefaultFont(), null);
	}


	public static DocumentFontsSubsystem getDefault()
	{
		return defaultSubsystem;
	}

	/**
	 * Rejecting null means getDefault never returns null once the static initializer has
	 * completed.
	 */
	public static void setDefault(DocumentFontsSubsystem value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("Default");
		}
		defaultSubsystem = value;
	}

	static
	{
		try
		{
			DocumentFontsSubsystem.setDefault(new DocumentFontsSubsystem());
		}
		catch (RuntimeException ex)
		{
			DocumentFontsSubsystem.setDefault(new DocumentFontsSubsystem(FontsSubsystemProvider.getInstance().getFontFamily(StringHelper.EMPTY)));
		}
	}


	@Override
	protected java.awt.Font fetchFontFamily(String fontName)
	{
		java.awt.Font family1 = FontsSubsystemProvider.getInstance().getFontFamily(StringHelper.EMPTY);
		if (StringHelper.equals(family1.getName(), fontName))
		{
			return family1;
		}

		java.awt.Font family2 = FontsSubsystemProvider.getInstance().getFontFamily(fontName);
		// The provider's answer for an empty name acts as its fallback, so getting that same
		// object back means the name was not found. Returning null lets the base class use its
		// default font.
		if (ObjectHelper.referenceEquals(family2, family1))
		{
			return null;
		}
		return family2;
	}
}
