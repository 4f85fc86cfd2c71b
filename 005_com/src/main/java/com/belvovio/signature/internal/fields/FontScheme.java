/*
 * Groups a theme's Latin, complex-script and East Asian fonts with a map of per-script fonts keyed
 * by script tag. copy starts from a shallow clone, replaces each non-null font with a deep clone,
 * and rebuilds the map with copied script fonts under the same keys. The name getters fall back to
 * "" when a font is absent.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FontScheme implements Cloneable
{
	FontInfo2 latinFont;
	FontInfo2 complexScriptFont;
	FontInfo2 eastAsianFont;
	private HashMap scriptFonts = new HashMap();
	private boolean modified;

	FontScheme()
	{
	}

	FontScheme copy()
	{
		FontScheme fontScheme=(FontScheme) memberwiseClone();

		if (complexScriptFont != null)
		{
			fontScheme.complexScriptFont = complexScriptFont.deepClone();
		}

		if (eastAsianFont != null)
		{
			fontScheme.eastAsianFont = eastAsianFont.deepClone();
		}

		if (latinFont != null)
		{
			fontScheme.latinFont = latinFont.deepClone();
		}

		fontScheme.scriptFonts = new HashMap();
		for (Map.Entry entry:(Set<Map.Entry>) scriptFonts.entrySet())
		{
			fontScheme.scriptFonts.put(entry.getKey(), ((ScriptFont)entry.getValue()).copy());
		}

		return fontScheme;
	}

	public String getLatin()
	{
		return latinFont != null ? latinFont.getName() : "";
	}

	public String getEastAsian()
	{
		return eastAsianFont != null ? eastAsianFont.getName() : "";
	}

	public String getComplexScript()
	{
		return complexScriptFont != null ? complexScriptFont.getName() : "";
	}

	/**
	 * Returns the live map, so callers that put or remove entries change this scheme.
	 */
	HashMap getScriptFonts()
	{
		return this.scriptFonts;
	}

	boolean isModified()
	{
		return this.modified;
	}

	protected Object memberwiseClone()
	{
		try
		{
			return this.clone();
		}
		catch(CloneNotSupportedException e)
		{
			throw new java.lang.IllegalStateException(e);
		}
	}
}
