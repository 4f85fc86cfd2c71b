package com.aspose.email;

import com.aspose.email.internal.drawing.Color;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IEnumerable;
import com.aspose.email.system.collections.IEnumerator;

import java.util.Iterator;

class EntryList implements IEnumerable
{
	/**
	 * Contains the raw objects.
	 */
	private ArrayList items;

	/**
	 * Indicates whether duplicate entries are skipped.
	 */
	private boolean unique;

	/**
	 * Initializes a new instance of the EntryList type.
	 */
	public EntryList()
	{
		this.items = new ArrayList();
		this.unique = true;
	}

	/**
	 * Gets an element with the specified index from the collection.
	 * @param index The index of the entry.
	 * @return The color.
	 */
	public final Color getEntry(int index)
	{

		return ((Color)(ObjectConverter.cast(this.items.get_Item(index),Color.class)));
	}

	/**
	 * Sets the unique flag.
	 */
	public final void setUnique(boolean value)
	{
		this.unique = value;
	}

	/**
	 * Adds an entry to the list.
	 * @param entry The entry to add.
	 */
	public final void add(Color entry)
	{
		// Skip empty entries.
		if (entry.isEmpty())
		{
			return;
		}

		// Fully transparent entries are skipped.
		if ((entry.getA() & 255) == 0)
		{
			return;
		}

		// Make the entry opaque.
		if ((entry.getA() & 255) != 255)
		{
			Color top = Color.fromArgb(255, entry.copy());
			top.copyTo(entry);
		}

		if (this.unique)
		{
			// Search for the exact entry for duplicates.
			if (this.indexOf(entry.copy()) < 0)
			{
				this.items.addItem(entry.copy());
			}
		}
		else
		{
			this.items.addItem(entry.copy());
		}
	}

	/**
	 * Searches for the specified entry and returns the index.
	 * @param entry The entry to find.
	 * @return The index of the object.
	 */
	public final int indexOf(Color entry)
	{
		// Fully transparent entries are never found.
		if ((entry.getA() & 255) == 0)
		{
			return -1;
		}

		// Make the entry opaque.
		if ((entry.getA() & 255) != 255)
		{
			Color top = Color.fromArgb(255, entry.copy());
			top.copyTo(entry);
		}

		for (int x = 0; x < this.items.size(); x++)
		{
			if (((Color)(ObjectConverter.cast(this.items.get_Item(x),Color.class))).copy().toArgb() == entry.toArgb())
			{
				return x;
			}
		}

		return -1;
	}

	/**
	 * Removes all elements in the collection.
	 */
	public final void clear()
	{
		this.items.clear();
	}

	/**
	 * Gets the number of elements contained in the collection.
	 * @return The number elements.
	 */
	public final int size()
	{
		return this.items.size();
	}

	/**
	 * Builds a token group holding all the entries.
	 * @return The token group.
	 */
	public final TokenGroup build()
	{
		TokenGroup stream = new TokenGroup();
		stream.add(new Token(1, TokenNames.colorTable));
		stream.add(new Token(4, ";"));

		// Loop through all the items and add them.
		Iterator iterator = this.items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				Color e = (Color)iterator.next();
				addField(stream, TextDecoder.decode(new byte[] {}), e.getR());
				addField(stream, TextDecoder.decode(new byte[] {}), e.getG());
				addField(stream, TextDecoder.decode(new byte[] {}), e.getB());
				stream.add(new Token(4, ";"));
			}
		}
		finally
		{
			if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		return stream;
	}

	private static void addField(TokenGroup stream, String key, byte value)
	{
		Token field = new Token(1, key);
		field.setParent(stream);
		field.setParameter(value & 255);
		stream.add(field);
	}

	/**
	 * Returns an enumerator that iterates through a collection.
	 * @return An enumerator object that can be used to iterate through the 
	 * collection.
	 */
@Override
public final IEnumerator iterator() 
{
	return this.items.iterator();
}

}
