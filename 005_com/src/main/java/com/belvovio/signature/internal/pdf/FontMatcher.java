package com.belvovio.signature.internal.pdf;

/**
 * Picks the system font with the lowest mismatch score. Returns null when systemFonts is empty.
 */
final class FontMatcher implements FontNameStrategy
{
	@Override
	public final String selectFontName(FontDescriptor fontDescriptor, SystemFontInfo[] systemFonts)
	{
		// Score every system font by the unicode-range and code-page bits it lacks and by its panose
		// differences; the font with the lowest score wins.
		FontKey requiredPanose;
		if (fontDescriptor.getPanose().getValues()[0] == 0)
		{
			// No panose given: pick a typical one for the family and pitch.
			switch (fontDescriptor.getFamily())
			{
				case 0:
				case 1:
				{
					if (fontDescriptor.getPitch() == 1)
					{
						requiredPanose = new FontKey(new byte[] { 2, 2, 6, 9, 4, 2, 5, 8, 3, 4 });
					}
					else
					{
						requiredPanose = new FontKey(new byte[] { 2, 2, 6, 3, 5, 4, 5, 2, 3, 4 });
					}
					break;
				}
				case 2:
				case 3:
				{
					if (fontDescriptor.getPitch() == 1)
					{
						requiredPanose = new FontKey(new byte[] { 2, 11, 6, 9, 7, 2, 5, 8, 2, 4 });
					}
					else
					{
						requiredPanose = new FontKey(new byte[] { 2, 11, 6, 4, 2, 2, 2, 2, 2, 4 });
					}
					break;
				}
				case 4:
				{
					requiredPanose = new FontKey(new byte[] { 3, 7, 4, 2, 5, 3, 2, 3, 2, 3 });
					break;
				}
				case 5:
				{
					requiredPanose = new FontKey(new byte[] { 4, 4, 6, 5, 5, 16, 2, 2, 13, 2 });
					break;
				}
				// Families outside 0–5 keep the descriptor's own panose, whose kind is 0.
				default:
				{
					requiredPanose = fontDescriptor.getPanose();
					break;
				}
			}
		}
		else
		{
			requiredPanose = fontDescriptor.getPanose();
		}

		CodePageRange info;
		// Only a charset that fits in a byte is folded into the required code pages. Any other
		// charset uses the font info unchanged.
		if (fontDescriptor.getCharset() >= 0 && fontDescriptor.getCharset() <= 255)
		{
			info = fontDescriptor.getFontInfo().withCharset((byte) fontDescriptor.getCharset());
		}
		else
		{
			info = fontDescriptor.getFontInfo();
		}

		SystemFontInfo bestMatchFontName = null;
		// The comparison below is strict, so on equal scores the earlier font in systemFonts wins.
		int bestMatchScore = Integer.MAX_VALUE;
		for (SystemFontInfo systemFont : systemFonts)
		{
			int fontScore = 0;
			UnicodeCoverage systemFontUnicodeRanges = systemFont.getPanose();

			CodePageRange currentInfo = systemFont.getExtraInfo();

			// Each required bit missing from the system font == 100 points.
			fontScore += countDifferingBits(fontDescriptor.getCoverage().getUnicodeRange0(), systemFontUnicodeRanges.getUnicodeRange0());
			fontScore += countDifferingBits(fontDescriptor.getCoverage().getUnicodeRange1(), systemFontUnicodeRanges.getUnicodeRange1());
			fontScore += countDifferingBits(fontDescriptor.getCoverage().getUnicodeRange2(), systemFontUnicodeRanges.getUnicodeRange2());
			fontScore += countDifferingBits(fontDescriptor.getCoverage().getUnicodeRange3(), systemFontUnicodeRanges.getUnicodeRange3());

			fontScore += countDifferingBits(info.getCodePageRange1(), currentInfo.getCodePageRange1());
			fontScore += countDifferingBits(info.getCodePageRange2(), currentInfo.getCodePageRange2());
			// Panose adds at most 30 (or 9 × 2 = 18), so a single missing coverage bit (100)
			// outweighs any panose difference.
			fontScore *= 100;

			// Panose family kind: a value of 1 on either side or a mismatch adds 30, a value of 0 adds 20.
			FontKey systemFontPanose = systemFont.getSignature();
			// A kind of 1 is tested before 0, so a pair of 1 and 0 scores 30.
			if (requiredPanose.getValues()[0] == 1 || systemFontPanose.getValues()[0] == 1)
			{
				fontScore += 30;
			}
			else if (requiredPanose.getValues()[0] == 0 || systemFontPanose.getValues()[0] == 0)
			{
				fontScore += 20;
			}
			else if (requiredPanose.getValues()[0] != systemFontPanose.getValues()[0])
			{
				fontScore += 30;
			}
			else
			{
				// Remaining panose digits: +2 for a value of 1 or a mismatch, +1 for a value of 0.
				for (int i = 1; i < 10; i++)
				{
					byte requiredValue = requiredPanose.getValues()[i];
					byte currentValue = systemFontPanose.getValues()[i];
					fontScore += (requiredValue == 1 || currentValue == 1) ? 2 : ((requiredValue == 0 || currentValue == 0) ? 1 : ((requiredValue == currentValue) ? 0 : 2));
				}
			}
			if (fontScore < bestMatchScore)
			{
				bestMatchFontName = systemFont;
				bestMatchScore = fontScore;
				// 0 is the lowest possible score, so no later font can beat this one.
				if (fontScore == 0)
					break;
			}
		}

		if (bestMatchFontName != null)
		{
			return bestMatchFontName.getFontFamilyName();
		}
		return null;
	}

	// Counts the bits set in a that are not set in b.
	private static int countDifferingBits(int a, int b)
	{
		// Compute the difference bit vector
		int diff = (int) ((a & 0xFFFFFFFFL) & ~(b & 0xFFFFFFFFL));
		// Compute the population count
		// This code assumes that words are 32 bits wide
		diff = diff - (diff >> 1 & 0x55555555);
		diff = (diff & 0x33333333) + (diff >> 2 & 0x33333333);
		diff = (diff + (diff >> 4)) & 0x0f0f0f0f;
		// Multiplying gathers the four byte counts into the top byte. The count is at most 32, so
		// the shift yields a non-negative value.
		diff = diff * 0x01010101 >> 24;
		return diff;
	}
}
