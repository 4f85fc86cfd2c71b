/*
 * Exposes a NodeCollection2 as a W3C NodeList: the length comes straight from the collection, and
 * each item is converted through ShapeUtils.access$000 together with the cache map given at
 * construction.
 */
package com.belvovio.signature.internal.fields;

import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class ChildNodeList implements NodeList
{
	public ChildNodeList(NodeCollection2 collection, Map<Node4, com.belvovio.signature.internal.pdf.DomNodeAdapter> cache)
	{
		// Only the collection is checked for null; the cache reference is stored as given.
		if (collection == null)
			throw new IllegalArgumentException("Collection cannot be null");

		this.collection = collection;
		this.cache = cache;
	}

	private final NodeCollection2 collection;
	private final Map<Node4, com.belvovio.signature.internal.pdf.DomNodeAdapter> cache;

	// / <see cref="NodeList.item(int)">
	@Override
	public final Node item(int index)
	{
		// The index goes to getNode unchecked, so out-of-range handling is whatever the collection
		// does.
		return ShapeUtils.access$000(collection.getNode(index), cache);
	}

	// / <see cref="NodeList.getLength()">
	@Override
	public final int getLength()
	{
		return collection.getCount();
	}

}
