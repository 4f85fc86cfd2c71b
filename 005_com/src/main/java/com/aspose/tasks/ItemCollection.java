/*
 * Keeps TextTriple items in insertion order. Only package code can add through addItem, while any
 * caller can iterate through the backing list's enumerator.
 */
package com.aspose.tasks;

import java.util.Iterator;

public  class ItemCollection implements Iterable<TextTriple>{
	private com.aspose.tasks.private_.collections2.IObjectCollection<TextTriple> items = new com.aspose.tasks.private_.collections2.ObjectList<TextTriple>();

	ItemCollection() {
	}

	@Override
	public Iterator<TextTriple> iterator() {
		return items.getEnumerator();
	}

	void addItem(TextTriple acodeDescriptor) {
		items.addItem(acodeDescriptor);
	}
}
