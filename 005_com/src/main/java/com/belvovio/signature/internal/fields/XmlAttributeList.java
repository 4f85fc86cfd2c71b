/*
 * An ordered list of attribute items with lookup by name and an item-by-item copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.common.StringHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class XmlAttributeList implements Iterable
{
	private ArrayList items;

	XmlAttributeList()
	{
		this.items = new ArrayList();
	}

	final int getCount()
	{
		return this.items.size();
	}

	final XmlAttributeItem getAt(int i)
	{
		return (XmlAttributeItem) this.items.get(i);
	}

	final XmlAttributeItem findByName(String name)
	{
		// Returns the first item whose name equals the argument, or null when none does; namespace
		// URIs are not compared.
		Iterator iterator = this.items.iterator();
		while (iterator.hasNext())
		{
			XmlAttributeItem attribute = (XmlAttributeItem) iterator.next();
			if (StringHelper.equals(attribute.getName(), name))
			{
				return attribute;
			}
		}
		return null;
	}

	@Override
	public final Iterator iterator()
	{
		return this.items.iterator();
	}

	final int add(XmlAttributeItem attribute)
	{
		// Null items are rejected, so findByName and cloneList can call methods on every stored
		// entry.
		Adapters.checkNotNull(attribute, "value");
		return Adapters.addToList(this.items, attribute);
	}

	final void clear()
	{
		this.items.clear();
	}

	final XmlAttributeList cloneList()
	{
		// Each item is cloned, so setting a value in the copy leaves this list's items unchanged.
		XmlAttributeList copy = new XmlAttributeList();
		for (XmlAttributeItem attribute : (ArrayList<XmlAttributeItem>) this.items)
		{
			Adapters.addToList(copy.items, attribute.cloneAttribute());
		}
		return copy;
	}
}
