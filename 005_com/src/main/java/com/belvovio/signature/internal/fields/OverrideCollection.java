/*
 * Stores list level overrides in a GlyphList, each set under its own index. copyCollection builds
 * a new collection holding a copy of every stored override.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.GlyphList;

final class OverrideCollection
{

	private GlyphList items = new GlyphList();

	final void add(ListLevelOverride over)
	{
		this.items.set(over.getIndex(), over);
	}

	final OverrideCollection copyCollection()
	{
		OverrideCollection c = new OverrideCollection();

		for (ListLevelOverride over : (Iterable<ListLevelOverride>) this.items.values())
		{
			c.add(over.copyOverride());
		}

		return c;
	}

	final GlyphList getItems()
	{
		return items;
	}
}
