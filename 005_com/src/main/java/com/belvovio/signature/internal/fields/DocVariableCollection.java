/*
 * Keeps named document variables as strings in an OrderedMap, with a count, lookup by name and
 * iteration over the map's entries.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;
import java.util.Map;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.OrderedMap;
import com.belvovio.signature.internal.pdf.StringHelper2;

public class DocVariableCollection implements Iterable<Map.Entry>
{
	private OrderedMap values;

	DocVariableCollection()
	{
		values = new OrderedMap(false);
	}

	public int getCount()
	{
		return values.getCount();
	}

	public String get(String name)
	{
		Adapters.checkNotNull(name, "name");
		return (String)values.get(name);
	}

	@Override
	public Iterator iterator()
	{
		return values.iterator();
	}

	public void add(String name, String value)
	{
		// A value that StringHelper2.hasValue rejects is stored as an empty string, so lookups
		// never see that rejected value itself.
		values.set(name, StringHelper2.hasValue(value) ? value : "");
	}
}
