/*
 * Keeps an ordered list of strings. add rejects null through checkNotNull, and copy builds a new
 * list by adding each item in order.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

public class StringList2 implements Iterable<String>
{
	private ArrayList items = new ArrayList<>();

	StringList2()
	{
	}

	@Override
	public Iterator<String> iterator()
	{
		return items.iterator();
	}

	public void add(String value)
	{
		Adapters.checkNotNull((Object)value, "value");
		Adapters.addToList(items, (Object)value);
	}

	/**
	 * The new list is separate from this one, so adding to either later does not change the other.
	 */
	public StringList2 copy()
	{
		StringList2 copy = new StringList2();
		for (String item : this)
		{
			copy.add(item);
		}

		return copy;
	}
}
