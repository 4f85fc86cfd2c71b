/*
 * Typed list of GlyphRange nodes; get delegates to getNode, which casts each stored element.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;

final class GlyphRangeList extends ArrayList
{
	public final GlyphRange getNode(int i)
	{
		return (GlyphRange) super.get(i);
	}

	@Override
	public final Object get(int i)
	{
		return getNode(i);
	}
}
