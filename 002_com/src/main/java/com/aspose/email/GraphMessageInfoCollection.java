/*
 * Builds a GraphMessageInfoCollection from a response bag by reading one list from it and
 * converting each element with GraphMessageInfo.createGraphMessageInfo.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 Represents a collection of Graph message information objects.
*/
public final class GraphMessageInfoCollection extends List<GraphMessageInfo>
{
	static GraphMessageInfoCollection parseMessages(com.aspose.email.internal.lb.PropertyBag pars, ItemIdentifier itemId, String defaultFolder)
	{
		GraphMessageInfoCollection result = new GraphMessageInfoCollection();
		// A list read from a single key supplies every message entry.
		com.aspose.email.internal.lb.PropertyList collection = pars.getList(zbnx.a(new byte[]{}));
		for (int i = 0; i < collection.size(); i++)
		{
			// The same itemId and defaultFolder go to each element, and results keep the list's
			// order.
			result.addItem(GraphMessageInfo.createGraphMessageInfo(collection.get(i), itemId, defaultFolder));
		}

		return result;
	}
}
