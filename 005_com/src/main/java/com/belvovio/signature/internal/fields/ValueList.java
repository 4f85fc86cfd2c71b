/*
 * Base for converters that keep their values in a list indexed by position, where gaps hold null.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.ListHelper;

import java.util.ArrayList;

abstract class ValueList extends ByteConverter implements Cloneable
{
	private ArrayList values = new ArrayList();

	protected ValueList(int index, int tag)
	{
		super(index, tag);
	}

	@Override
	final ByteConverter copy()
	{
		ValueList valueList = (ValueList)memberwiseClone();
		// The copy gets its own list holding the same element objects, so adding to one list
		// leaves the other unchanged.
		valueList.values = new ArrayList();
		for (Object value : values)
		{
			ListHelper.add(valueList.values, value);
		}
		return valueList;
	}

	final void setValueAt(Object value, int index)
	{
		if (index >= 0)
		{
			// Pad the list with nulls until the index exists
			while (values.size() <= index)
			{
				ListHelper.add(values, (Object)null);
			}

			// For example, index 3 on an empty list adds four nulls and then sets position 3; a
			// negative index appends instead.
			values.set(index, value);
		}
		else
		{
			ListHelper.add(values, value);
		}
	}

	final ArrayList getValues()
	{
		return values;
	}

	@Override
	final int getItemCount()
	{
		return values.size();
	}

	@Override
	protected final Object memberwiseClone()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
