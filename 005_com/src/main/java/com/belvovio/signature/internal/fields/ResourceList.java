/*
 * Keeps resources in one list; getItems returns that same list, not a copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class ResourceList
{
	private ArrayList items = new ArrayList();

	final void add(Resource resource) {
		Adapters.addItem(items, resource);
    }

	final ArrayList getItems() {
		return items;
    }
}
