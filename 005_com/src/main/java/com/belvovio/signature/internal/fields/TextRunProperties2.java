package com.belvovio.signature.internal.fields;

/////// <summary>
/// Rendering properties.
/// </summary>
final class TextRunProperties2 implements Cloneable
{
	/////// <summary>
	/// Gets or sets the name of the font.
	/// </summary>
	/// <value>The name of the font.</value>
	private String fontName = "";

	/// <summary>
	/// Gets or sets the scale.
	/// </summary>
	/// <value>The scale.</value>
	private int scale = 1;

	/// <summary>
	/// Gets or sets the baseline shift.
	/// </summary>
	/// <value>The baseline.</value>
	private int baseline;

	/// <summary>
	/// Gets or sets the language.
	/// </summary>
	/// <value>The language.</value>
	private String language = "";

	/// <summary>
	/// Creates a copy of this instance.
	/// </summary>
	final TextRunProperties2 copy()
	{
		// All fields are ints or immutable Strings, so the shallow copy is independent of this
		// instance.
		return (TextRunProperties2)this.memberwiseClone();
	}

	/// <summary>
	/// Gets the language.
	/// </summary>
	/// <value>The language.</value>
	final String getLanguage()
	{
		// A null passed to setLanguage becomes an empty string on the next read, so this getter
		// never returns null.
		if (language == null)
			language = "";
		return language;
	}

	final void setLanguage(String value)
	{
		language = value;
	}

	/// <summary>
	/// Gets the baseline shift.
	/// </summary>
	/// <value>The baseline.</value>
	final int getBaseline()
	{
		return baseline;
	}

	final void setBaseline(int value)
	{
		baseline = value;
	}

	/// <summary>
	/// Gets the name of the font.
	/// </summary>
	/// <value>The name of the font.</value>
	final String getFontName()
	{
		// A null font name becomes an empty string on the next read, so this getter never returns
		// null.
		if (fontName == null)
			fontName = "";
		return fontName;
	}

	final void setFontName(String value)
	{
		fontName = value;
	}

	/// <summary>
	/// Gets the scale.
	/// </summary>
	/// <value>The scale.</value>
	final int getScale()
	{
		return scale;
	}

	final void setScale(int value)
	{
		scale = value;
	}

	private Object memberwiseClone()
	{
		try
		{
			// The class implements Cloneable, so Object.clone does not throw here; the catch only
			// satisfies the checked exception.
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
