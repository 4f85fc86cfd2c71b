/*
 * Holds up to 16 theme color entries, a name and the resolver that owns them. Reads go through
 * getColor, which remaps indices 12–15 onto slots 0–3, while setColor writes the raw index
 * unchanged. copy starts from a shallow clone and gives each non-null entry its own duplicate.
 */
package com.belvovio.signature.internal.fields;

public class ColorScheme implements Cloneable
{
	private FontResolver owner;
	/**
	 * The static count is set when the class initialises, before any instance exists, so this
	 * array always gets 16 slots even though the static field is declared below.
	 */
	private ColorEntry[] colors = new ColorEntry[colorCount];
	private String colorSchemeName;
	private boolean modified;
	private static int colorCount = 16;

	ColorScheme(FontResolver owner)
	{
		this.owner = owner;
	}

	ColorScheme copy()
	{
		ColorScheme scheme=(ColorScheme) memberwiseClone();
		scheme.colors = new ColorEntry[colorCount];

		for (int i = 0; i < colorCount; ++i)
		{
			if (colors[i] != null)
			{
				scheme.colors[i] = colors[i].duplicate();
			}
		}

		return scheme;
	}

	void setOwner(FontResolver value)
	{
		this.owner = value;
	}

	void setColor(ColorEntry value, int colorIndex)
	{
		this.colors[colorIndex] = value;
	}

	ColorEntry getColor(int colorIndex)
	{
		int themeIndex;
		switch (colorIndex)
		{
			// getColor(13) reads colors[2] and getColor(14) reads colors[1]; indices 0–11 read
			// their own slot.
			case 12:
				themeIndex = 0;
				break;
			case 13:
				themeIndex = 2;
				break;
			case 14:
				themeIndex = 1;
				break;
			case 15:
				themeIndex = 3;
				break;
			default:
				themeIndex = colorIndex;
				break;
		}

		return colors[themeIndex];
	}

	String getName()
	{
		if (this.colorSchemeName == null)
		{
			this.colorSchemeName = "";
		}

		return this.colorSchemeName;
	}

	void setName(String value)
	{
		this.colorSchemeName = value;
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
		catch (CloneNotSupportedException e)
		{
			throw new java.lang.IllegalStateException(e);
		}
	}
}
