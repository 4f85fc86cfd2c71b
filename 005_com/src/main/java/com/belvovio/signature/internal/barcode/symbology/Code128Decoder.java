/*
 * Turns the codeword values of a Code 128 family candidate into text segments and appends them to
 * the layout's character list. process rebuilds the values as a char string. decodeSegments walks
 * that string after the start value and opens a new BarCodeValue at each code set switch.
 * decodeChar maps a single value within code set 1, 2 or 3.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.detection.TextRun;
import com.belvovio.signature.internal.barcode2.BarCodeValue;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.ObjectList;
import com.belvovio.signature.internal.conversion.IntBits;

class Code128Decoder extends AbstractCodeDecoder
{
	/**
	 * Set 1 adds 32 to values up to 63 and subtracts 64 from higher ones, set 2 always adds 32,
	 * and any other set gives a numeric string. For example, value 33 gives 'A' in sets 1 and 2,
	 * while value 65 gives char 1 in set 1 but 'a' in set 2.
	 */
	private static String decodeChar(char code, int codeSet)
	{
		if (codeSet == 1)
		{
			if (code <= '?')
			{
				return CharClass.charToString((char) (code + ' '));
			}

			return CharClass.charToString((char) (code - '@'));
		}

		if (codeSet == 2)
		{
			return CharClass.charToString((char) (code + ' '));
		}

		// Set 3 values below 10 get a leading "0".
		if (code < 10)
		{
			return StringUtils.concat(new String[]{ "0", CharStringUtils.charToString(code) });
		}

		return CharStringUtils.charToString(code);
	}

	@Override
	protected void process(TextRun layout, Candidate2 candidate)
	{
		if (!candidate.style.matchesAny(CodeConstants.CODE128, CodeConstants.CODE128_B, CodeConstants.CODE128_C, CodeConstants.EAN128, CodeConstants.GS1_DATABAR, CodeConstants.GS1_128, CodeConstants.GS1_128_CHECKED))
		{
			return;
		}

		// Passes ids.length - 2 as the count. An empty result returns early, which also keeps
		// decodeSegments from reading cardinals[0] of an empty array.
		String valueBase = IntegerArrayUtil.toCharStringPrefix(candidate.ids, candidate.ids.length - 2);
		if (StringUtils.isEmpty(valueBase))
		{
			return;
		}

		char[] cardinals = StringUtils.toCharArray(valueBase);
		ObjectList<BarCodeValue> newValues = this.decodeSegments(cardinals);
		layout.getCharList().addAll(newValues);
	}

	/**
	 * Returns segments in scan order, each with its code set and text. A bad start value gives an
	 * empty list; otherwise the last open segment is always added, even when it is empty.
	 */
	protected ObjectList<BarCodeValue> decodeSegments(char[] cardinals)
	{
		ObjectList<BarCodeValue> listValue = new ObjectList<BarCodeValue>();
		// the start character selects the initial code set (1..3)
		int codeSet = cardinals[0] - '\u0067' + 1;
		// Start value 103 gives set 1, 104 gives set 2 and 105 gives set 3.
		if (codeSet > 3 || codeSet < 1)
		{
			return listValue;
		}

		BarCodeValue barCodeValue = new BarCodeValue(codeSet, "");
		for (int i = 1; i < cardinals.length; i++)
		{
			char code = cardinals[i];
			// Values below 96 are data. Higher values are tested in the order below, so in set 3 a
			// value from 96 to 99 is appended encoded before any switch test sees it.
			if (code < '`')
			{
				String ch = this.decodeChar(code, codeSet);
				barCodeValue.setData(barCodeValue.getData() + ch);
			}
			else if (codeSet == 3 && code < 'd')
			{
				barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf(code)));
			}
			else if (code == '`')
			{
				barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf('\u00C9')));
			}
			else if (code == 'a')
			{
				barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf('\u00CA')));
			}
			else if (code == 'f')
			{
				barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf('\u00CF')));
			}
			else if (codeSet == 2 && code == 'd')
			{
				barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf('\u00CD')));
			}
			else if (code == 'b' && i + 1 < cardinals.length)
			{
				// A shift consumes the next value and decodes it in the other set (1 or 2); a shift
				// as the final value matches nothing and is ignored.
				char shiftCode = cardinals[++i];
				barCodeValue.setData(barCodeValue.getData() + this.decodeChar(shiftCode, codeSet == 1 ? 2 : 1));
			}
			else if (code == 'c')
			{
				codeSet = 3;
				listValue.add(barCodeValue);
				barCodeValue = new BarCodeValue(codeSet, "");
			}
			else if (code == 'd')
			{
				if (codeSet == 2)
				{
					barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf(code)));
				}
				else
				{
					codeSet = 2;
					listValue.add(barCodeValue);
					barCodeValue = new BarCodeValue(codeSet, "");
				}
			}
			else if (code == 'e')
			{
				if (codeSet == 1)
				{
					barCodeValue.setData(barCodeValue.getData() + IntBits.encode(Character.valueOf(code)));
				}
				else
				{
					codeSet = 1;
					listValue.add(barCodeValue);
					barCodeValue = new BarCodeValue(codeSet, "");
				}
			}
		}

		listValue.add(barCodeValue);
		return listValue;
	}
}
