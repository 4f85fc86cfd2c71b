package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.OrderedMap;
import java.util.Iterator;

/**
 *Represents a list of items that are keyed by name.
 */
public class NamedItemList implements Iterable<XmlAttribute2>
{
	
	/**
	 * Keyed by each item's name. Iteration follows the map's value order.
	 */
	private OrderedMap items;
	
	/**
     * Creates a new instance of the NamedItemList class.
     */
    NamedItemList() {
    	items = new OrderedMap();
    }

	public int getCount() {
		return items.getCount();
	}

	/**
	 * Returns an iterator from the NamedItemList object that
	 * can be used to step through the items in the collection.
	 */
	@Override
	public Iterator iterator() {
		return items.values().iterator();
	}

	/* Adds an item keyed by its name. */
	public void add(XmlAttribute2 item) {
		// The key is taken from the item, so the item's name decides which entry it occupies.
		items.add(item.getName(), item);
	}
	
	/* Replaces an existing object in the collection with another. */
	final void replace(XmlAttribute2 item) {
		items.set(item.getName(), item);
	}
}
