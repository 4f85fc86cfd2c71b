package com.aspose.email.internal.text;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.internal.text2.CharUtil;

/**
 * Defines properties and behaviors specific to a writing system, such as
 * the casing of characters.
 */
public class TextInfo
{
	/**
	 * Represents the casing data.
	 * 
	 */
	public static class CasingEntry
	{
		private int index;
		private int start;
		private int count;
		private int mask;
		private char ch;

		/**
		 * Constructor
		 * 
		 * @param index The index.
		 * @param start The start.
		 * @param count The count.
		 * @param mask The mask.
		 * @param ch The char.
		 */
		public CasingEntry(int index, int start, int count, int mask, char ch)
		{
			this.index = index;
			this.start = start;
			this.count = count;
			this.mask = mask;
			this.ch = ch;
		}
	}

	private String charString;
	private String name;
	private int flags;
	private boolean initialized;
	private int lcid;
	private CalendarProvider provider;
	private boolean turkicCasing;
	private CasingEntry data;

	/**
	 * Constructor
	 * 
	 * @param calendarProvider The CalendarProvider.
	 * @param lcid The Lcid.
	 * @param entry The CasingEntry.
	 */
	TextInfo(CalendarProvider calendarProvider, int lcid, CasingEntry entry)
	{
		// The entry is checked before the provider, so when both are null the reported argument is
		// "data".
		if (entry == null)
		{
			throw new ArgumentNullException2("data");
		}
		if (calendarProvider == null)
		{
			throw new ArgumentNullException2("CultureInfo");
		}

		this.lcid = lcid;
		this.provider = calendarProvider;
		this.data = entry;
		// Turkic casing depends on the provider's lcid, not on the lcid argument. Only the two
		// values listed enable it.
		switch (calendarProvider.getLcid())
		{
			case 0x1f:
			case 0x2c:
				this.turkicCasing = true;
				break;
		}
	}

	/**
	 * Constructor
	 * 
	 * @param info The info to clone.
	 */
	private TextInfo(TextInfo info)
	{
		this.lcid = info.lcid;
		this.flags = info.flags;
		this.initialized = info.initialized;
		// Going through the getters forces the lazy strings to be filled on the source first. The
		// casing entry and provider are shared, not copied.
		this.charString = info.getCharString();
		this.name = info.getName();
		this.provider = info.provider;
		this.turkicCasing = info.turkicCasing;
		this.data = info.data;
	}

	/**
	 * Gets the index of the casing data.
	 * 
	 * @return The index.
	 */
	public int getIndex()
	{
		return data.index;
	}

	/**
	 * Gets the CharString.
	 * 
	 * @return The CharString.
	 */
	public String getCharString()
	{
		// Built on first use from the entry's character and then kept.
		if (charString == null)
		{
			charString = Character.toString(data.ch);
		}
		return charString;
	}

	/**
	 * Gets the Name.
	 * 
	 * @return The Name.
	 */
	public String getName()
	{
		// Read from the provider once and then kept, so later provider changes are not seen.
		if (name == null)
		{
			name = provider.getName();
		}
		return name;
	}

	@Override
	public boolean equals(Object o)
	{
		// Only lcid and provider take part. The hash uses lcid alone, which stays consistent
		// because equal instances share it.
		if (this == o)
			return true;
		if ((o == null) || getClass() != o.getClass())
			return false;

		TextInfo textInfo = (TextInfo)o;

		if (lcid != textInfo.lcid)
			return false;
		if (provider != null ? !provider.equals(textInfo.provider)
			: textInfo.provider != null)
			return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		return lcid;
	}

	@Override
	public String toString()
	{
		return "TextInfo - " + lcid;
	}

	/**
	 * Converts the specified character to its uppercase equivalent using
	 * the casing rules of this culture.
	 * 
	 * @param ch The ch.
	 * @return The uppercase equivalent of the character specified by c, or the
	 *         unchanged value of c if c is already uppercase or not an
	 *         alphabetic character.
	 */
	public char toUpperChar(char ch)
	{
		// Everything below 96 passes through unchanged, which includes 'A' to 'Z', digits and
		// punctuation.
		if (ch < 96)
		{
			return ch;
		}

		// Turkic cultures map 'i' to the dotted capital I below
		if (ch >= 'a' && ch <= 'z' && (!turkicCasing || ch != 'i'))
		{
			// ASCII fast path: subtracting 32 turns 'a' into 'A'.
			return (char)(ch - 32);
		}

		// The special cases apply only to non-invariant providers. The invariant culture relies on
		// CharUtil alone.
		if (provider != null && provider.getLcid() != 127)
		{
			switch (ch)
			{
				case (char)0x0069: // Small i
					if (turkicCasing)
						return (char)0x130; // capital dotted I
					break;

				case (char)0x0131: // Small dotless i
					// Dotless i maps to plain 'I' in every non-invariant culture, not only Turkic
					// ones.
					return (char)0x49;

				// Titlecase digraphs map to their all-capital forms.
				case (char)0x01C5: // Titlecase DZ with caron
					return (char)0x01C4; // "DŽ"

				case (char)0x01C8: // Titlecase LJ
					return (char)0x01C7; // "LJ"

				case (char)0x01CB: // Titlecase NJ
					return (char)0x01CA; // "NJ"

				case (char)0x01F2: // Titlecase DZ
					return (char)0x1F1; // "DZ"

				// Greek symbol variants map to the ordinary capital letters.
				case (char)0x03D0: // Beta symbol
					return (char)0x0392;

				case (char)0x03D5: // Phi symbol
					return (char)0x03A6;

				case (char)0x03D6: // Pi symbol
					return (char)0x03A0;

				case (char)0x03F0: // Kappa symbol
					return (char)0x039A;

				case (char)0x03F1: // Rho symbol
					return (char)0x03A1;

				case (char)0x03D1: // Theta symbol
					return (char)0x398;

				case (char)0x0390: // Iota with dialytika and tonos
					return (char)0x03AA;

				case (char)0x03B0: // Upsilon with dialytika and tonos
					return (char)0x03AB;
			}
			return CharUtil.toUpperCase(ch);
		}

		return CharUtil.toUpperCase(ch);
	}

	@Override
	public Object clone()
	{
		return new TextInfo(this);
	}

}
