/*
 * Gives its subclasses a non-null namespace dictionary that all of them share, with no entries
 * added here.
 */
package com.belvovio.signature.internal.opc.contenttypes;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.OrderedDictionary;

public abstract class NamespacedPartBase extends BasePartType
{
	/**
	 * An empty anonymous subclass; the one static instance is returned by every subclass that does
	 * not override getNamespaces.
	 */
	public final static OrderedDictionary<String, String> namespaces = new OrderedDictionary<String, String>()
	{
	};

	@Override
	public OrderedDictionary<String, String> getNamespaces()
	{
		return namespaces;
	}
}
