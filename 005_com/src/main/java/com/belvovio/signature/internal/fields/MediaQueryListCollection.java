/*
 * Holds media query lists in the order they were added; iterator exposes the backing list's
 * iterator directly.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;

final class MediaQueryListCollection implements Iterable<MediaQueryList>
{
	private ArrayList items;
	MediaQueryListCollection() { items = new ArrayList(); }
	@Override
	public final Iterator iterator() { return items.iterator(); }
	final void addQuery(MediaQueryList ml)
	{
		ObjectUtils.addItem(items, ml);
	}
	final int getCount() { return items.size(); }
}
