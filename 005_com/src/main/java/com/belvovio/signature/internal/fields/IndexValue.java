/*
 * Holds category labels as text and reports each label's one-based position as its number, so an
 * entry at index 2 reads as 3.0. Where a label is missing, the code falls back to a Range from
 * index to index+1.
 */
package com.belvovio.signature.internal.fields;

final class IndexValue extends ValueList
{
	IndexValue(int index)
	{
		super(index, 3);
	}

	@Override
	protected final TextBlock createTextRun(int index)
	{
		return FontReader.fromLines(getValues());
	}

	@Override
	final ByteConverter getPartAt(int index)
	{
		if (index >= 0 && index < getItemCount() && getValues().get(index) != null)
		{
			return new ListLabel2(getIndex(), (String)getValues().get(index));
		}
		else
		{
			return new Range(getIndex(), (float)(getIndex() + 1));
		}
	}

	@Override
	final String getStringValue()
	{
		return (String)getValues().get(0);
	}

	@Override
	final float getFloatValue()
	{
		return (getIndex() + 1);
	}

	@Override
	final double getValue()
	{
		return (float)(getIndex() + 1);
	}

	@Override
	final boolean hasValue()
	{
		return false;
	}
}
