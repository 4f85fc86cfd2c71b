/*
 * Picks a substitute family name from fixed rules on a descriptor's panose digits, charset, first
 * code-page word, family and pitch, returning null when no rule applies.
 */
package com.belvovio.signature.internal.pdf;

public final class FallbackFontNames implements FontNameStrategy
{
	@Override
	public final String selectFontName(FontDescriptor fontDescriptor, SystemFontInfo[] systemFonts)
	{
		// Only descriptors whose panose family kind is 0 or 1 are handled here.
		if (fontDescriptor.getPanose().getValues()[0] != 0 && fontDescriptor.getPanose().getValues()[0] != 1)
		{
			return null;
		}
		boolean used = true;
		for (byte b : fontDescriptor.getPanose().getValues())
		{
			if (b != 0)
			{
				used = false;
				break;
			}
		}
		// Only a leading digit of 0 or 1 gets this far, and any nonzero digit, including a leading
		// 1, returns here, so every later check sees an all-zero panose.
		if (used == false)
		{
			return "Courier New";
		}
		if (fontDescriptor.getCharset() == 2)
		{
			if (fontDescriptor.getFamily() == 1)
			{
				return "Symbol";
			}
			return "Wingdings";
		}
		else if (fontDescriptor.getFontInfo().getCodePageRange1() == Integer.MIN_VALUE)
		{
			return "Symbol";
		}
		else if (fontDescriptor.getFontInfo().getCodePageRange1() == 1)
		{
			// Prepare our best-guess substitutions.
			switch (fontDescriptor.getFamily())
			{
				case 0:
				case 2:
				case 4:
				case 5:
				{
					return "Arial";
				}
				case 1:
				{
					return "Times New Roman";
				}
				case 3:
				{
					return "Courier New";
				}
				default:
				{
					return null;
				}
			}
		}
		else
		{
			// Prepare our best-guess substitutions.
			switch (fontDescriptor.getFamily())
			{
				case 0:
				case 1:
				{
					if (fontDescriptor.getPitch() == 1)
					{
						return "MS Mincho";
					}
					else
					{
						return "Times New Roman";
					}

				}
				case 2:
				case 3:
				{
					if (fontDescriptor.getPitch() == 1)
					{
						return "MS Gothic";
					}
					else
					{
						return "Arial";
					}

				}
				case 4:
				{
					return "Bradley Hand ITC";

				}
				case 5:
				{
					return "Gabriola";

				}
				default:
				{
					return null;
				}
			}
		}
	}
}
