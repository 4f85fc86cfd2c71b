/*
 * Keeps numbered properties in a PropertyStore that is chained through a Reference to a shared
 * default collection, whose slots 0 to 3 are filled in the static block. copyDeep clones the
 * object and its store, then replaces slots 2 and 3 with the results of StyleSet2.deepCopy and
 * ExtensionListHolder.copyExtensions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.util.ExtensionList;

final class ItemCollection3 implements Cloneable
{
	private PropertyStore items = new PropertyMap2();
	private static ItemCollection3 defaultInstance = new ItemCollection3();

	static
	{
		// Defaults inherited by every new instance
		defaultInstance.put(0, 0);
		defaultInstance.put(1, 7);
		defaultInstance.put(2, new StyleSet2());
		defaultInstance.put(3, null); 
	}

	ItemCollection3()
	{
		// The static field defaultInstance is still null while it is being built, so that first
		// instance gets a Reference with no owner.
		addReference(defaultInstance);
	}

	final void addReference(ItemCollection3 line)
	{
		items.addReference(new Reference(line));
	}

	final ItemCollection3 copyDeep()
	{
		ItemCollection3 g = (ItemCollection3)memberwiseClone();
		// The store is replaced before the puts below, so those puts land in the copy's store and
		// not in the source's.
		g.items = items.copy();
		StyleSet2 color = (StyleSet2)getEntry(2);
		if (color != null)
		{
			g.put(2, color.deepCopy());
		}
		ExtensionList orx = (ExtensionList)getEntry(3);
		if (orx != null)
		{
			g.put(3, ExtensionListHolder.copyExtensions(orx));
		}

		return g;
	}

	final void put(int index, Object value)
	{
		items.put(index, value);
	}

	final Object getItem(int index)
	{
		return items.getItem(index);
	}

	final Object getEntry(int index)
	{
		return items.getEntry(index);
	}

	final int getCount()
	{
		return items.getCount();
	}

	private Object memberwiseClone()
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

	static final class Reference implements Styleable, Cloneable
	{
		private ItemCollection3 owner;

		Reference(ItemCollection3 owner)
		{
			this.owner = owner;
		}

		@Override
		public final PropertyStore getItems()
		{
			// A Reference with no owner, which the default instance holds, yields no store.
			return owner != null ? owner.items : null;
		}

		@Override
		public final Styleable copy()
		{
			Reference mark = (Reference)memberwiseClone();
			if (owner != null)
			{
				// Copying a Reference also deep-copies the collection it points to, through
				// copyDeep.
				mark.owner = owner.copyDeep();
			}
			return mark;
		}

		private Object memberwiseClone()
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
}
