/*
 * Formats one level of an outline code, where a length, a numbering style and a one-character
 * separator decide how an integer is written. format rejects values above the limit from
 * getMaxValue. It then writes the number in base 10, 26 or 52 using the style's first symbol and
 * left-pads it to the set length with prefixChars.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

public  class OutlineCodeLevel
{
	private byte length;
	private int startValue;
	private String separator = ByteUtil.decode(new byte[]{});
	private int numberingStyle = 0;

	public byte getLength()
	{
		return length;
	}
	public void setLength(byte value)
	{
		length = value;
	}

	void setStartValue(int value)
	{
		startValue = value;
	}

	public String getSeparator()
	{
		return separator;
	}

	public void setSeparator(String value)
	{
		String val = value;
		if (val == null)
		{
			val = StringHelper.empty;
		}

		separator = val;

		// Null is replaced by StringHelper.empty, and anything longer than one character is cut to
		// its first character.
		if (separator.length() > 1)
		{
			separator = StringHelper.substring(separator, 0, 1);
		}
	}

	public int getNumberingStyle()
	{
		return numberingStyle;
	}
	public void setNumberingStyle(int value)
	{
		numberingStyle = value;
	}

	/**
	 * Styles other than 1, 2 and 3 fall back to decimal digits based at '1', which pairs with a
	 * symbol count of 10 below.
	 */
	private char getFirstSymbol()
	{
		switch(getNumberingStyle())
		{
			case 1:
				return 'A';
			case 2:
				return 'a';
			case 3:
				return '*';
			default:
				return '1';
		}
	}

	private int getSymbolCount()
	{
		switch(getNumberingStyle())
		{
			case 1:
			case 2:
				return 26;
			case 3:
				return 52;
			default:
				return 10;
		}
	}

	/**
	 * A length of 0 means no limit. Otherwise style 0 allows 10^length - 1 (length 4 gives 9999)
	 * and the other styles allow base^length.
	 */
	private long getMaxValue()
	{
		if (ArrayConverter.toInt32(Byte.valueOf(length), 6) == 0)
		 return Long.MAX_VALUE;

		if (getNumberingStyle() == 0)
			return ArrayConverter.toInt64(MathHelper.pow(10.0, ArrayConverter.toDouble(Byte.valueOf(getLength()), 6)) - 1.0, 14);

		if (getNumberingStyle() == 3)
			return ArrayConverter.toInt64(MathHelper.pow(52.0, ArrayConverter.toDouble(Byte.valueOf(getLength()), 6)), 14);
		return ArrayConverter.toInt64(MathHelper.pow(26.0, ArrayConverter.toDouble(Byte.valueOf(getLength()), 6)), 14);
	}

	String format(int value)
	{
		int numberValue = value;
		long maxValue = getMaxValue();
		// A value above the limit throws ProjectStateException; a limit that is not positive skips
		// the check.
		if (maxValue > 0 && numberValue > maxValue)
		{
			throw new ProjectStateException(ByteUtil.decode(new byte[]{}));
		}

		TextBuilder stringBuilder = new TextBuilder();
		char startSymbol = getFirstSymbol();
		if (getNumberingStyle() == 3)
		{
			byte len;
			if (ArrayConverter.toInt32(Byte.valueOf(getLength()), 6) > 0)
			{
				len = getLength();
			}
			else
			{
				len = ArrayConverter.toByte(Integer.valueOf(1), 9);
			}

			prefixChars(stringBuilder, startSymbol, len);
			return stringBuilder.toString();
		}

		int symbolCount = getSymbolCount();
		// Digits come out lowest first and are inserted at the front, with digit d written as
		// startSymbol + d - 1. In decimal, 42 gives '2' and then '4', so the text is "42". Zero or
		// negative values produce no digits.
		while (numberValue > 0)
		{
			stringBuilder.insertChar(0, ArrayConverter.toChar(startSymbol + numberValue % symbolCount - 1, 9));
			numberValue = numberValue / symbolCount;
		}

		// With a set length the text is left-padded, with '0' for decimal and the first symbol
		// otherwise, so 42 at length 4 becomes "0042". Text that is already as long gives a
		// non-positive count and no padding.
		if (ArrayConverter.toInt32(Byte.valueOf(getLength()), 6) > 0)
		{
			char fillSymbol = (getNumberingStyle() == 0) ? '0' : startSymbol;
			prefixChars(stringBuilder, fillSymbol, ArrayConverter.toByte(Integer.valueOf(ArrayConverter.toInt32(Byte.valueOf(getLength()), 6) - stringBuilder.getLength()), 9));
		}

		return stringBuilder.toString();
	}



	// Inserts the symbol at the front as many times as the count says
	private void prefixChars(TextBuilder stringBuilder, char symbol, byte charnumber)
	{
		while (true)
		{
			// The count is tested before each insert, so a count of zero or less inserts nothing.
			byte num = charnumber;
			charnumber--;
			if (ArrayConverter.toInt32(Byte.valueOf(num), 6) <= 0)
			{
				return;
			}

			stringBuilder.insertChar(0, symbol);
		}

	}
}
