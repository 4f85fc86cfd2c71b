/*
 * Keeps CodePageEntry objects in a CollectionBase list and finds them by id, not by position;
 * indexed access through get_Item is routed to that id lookup.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;

class CodePageEntryList extends com.aspose.email.internal.c.CollectionBase
{
	public CodePageEntryList()
	{
		super();
	}

	public final CodePageEntry findById(int id)
	{
		// Linear scan in insertion order: when ids repeat the first added entry wins, and null
		// means no match.
		for (CodePageEntry o : (Iterable<CodePageEntry>) this)
		{
			if (o.getId() == id)
			{
				return o;
			}
		}
		return null;
	}

	public final void add(CodePageEntry entry)
	{
		// Appends without checking for an existing id.
		this.getList().addItem(entry);
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder();

		for (CodePageEntry o : (Iterable<CodePageEntry>) this)
		{
			sb.append(com.aspose.email.internal.b.EnvironmentHelper.getNewLine());

			sb.append(StringHelper.concat(new String[] {
				TextDecoder.decode(new byte[] {}), 
				com.aspose.email.internal.b.IntFormatter.format(o.getId()), 
				TextDecoder.decode(new byte[] {}), 
				o.getName()
			}
		));
		}
		return sb.toString();
	}

	@Override
	public Object get_Item(int arg0)
	{
		// The argument is an id: get_Item(2) returns the entry whose id is 2, not the third entry.
		return this.findById(arg0);
	}
}
