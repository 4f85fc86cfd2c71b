/*
 * Holds numeric values by position and formats each one with the FormatRecord at the same position
 * in formatCodes. The first value serves as the overall value. Stored values must be Double for
 * the double casts to succeed.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.ListHelper;

import java.util.ArrayList;

class NumericValue extends ValueList
{
	private ArrayList formatCodes;

	NumericValue(int index, ArrayList formatCodes)
	{
		super(index, 4);
		this.formatCodes = formatCodes;
	}

	@Override
	protected final TextBlock createTextRun(int index)
	{
		ArrayList textBlocks = new ArrayList();
		for (int i = 0; i < getValues().size(); i++)
		{
			if (getValues().get(i) != null)
			{
				// Null values stay as null entries so that each text line keeps the position of
				// its value.
				ListHelper.add(textBlocks, (Object)(TargetResolver.formatValue((double)getValues().get(i), 1.0, getFormatCodeAt(i))));
			}
			else
			{
				ListHelper.add(textBlocks, (Object)null);
			}
		}
		return FontReader.fromLines(textBlocks);
	}

	@Override
	final ByteConverter getPartAt(int index)
	{
		if (index >= 0 && index < getItemCount() && getValues().get(index) != null)
		{
			return new TargetResolver(getIndex(), (double)getValues().get(index), getFormatCodeAt(index));
		}
		else
		{
			// Falls back to a Range built from the first value, not from the value at index.
			return new Range(getIndex(), (float)getValue());
		}
	}

	final void setFormats(ArrayList value)
	{
		formatCodes = value;
	}

	private String getFormatCodeAt(int index)
	{
		// With two format records, index 2 has none and gets null.
		if (formatCodes != null && formatCodes.size() > index)
		{
			return ((FormatRecord)formatCodes.get(index)).getFormatCode();
		}
		return null;
	}

	@Override
	final String getStringValue()
	{
		return TargetResolver.formatValue(getValue(), 1.0, getFormatCodeAt(0));
	}

	@Override
	final float getFloatValue()
	{
		return (float)getValue();
	}

	@Override
	final double getValue()
	{
		// At least one entry must be stored; a null first entry reads as 0.
		return getValues().get(0) != null ? (double)(getValues().get(0)) : 0;
	}

	@Override
	final boolean hasValue()
	{
		return FontReader.isDateFormat(getFormatCodeAt(0));
	}
}
