/*
 * Builds a GraphFolderInfoCollection from a response bag by reading one list from it and
 * converting each entry with GraphFolderInfo.fromResponse, using the same itemId and defaultFolder
 * for every entry.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 Represents a collection of Graph folder information objects.
*/
public final class GraphFolderInfoCollection extends List<GraphFolderInfo>
{
	static GraphFolderInfoCollection parseFolders(com.aspose.email.internal.lb.PropertyBag pars, ItemIdentifier itemId, String defaultFolder)
	{
		GraphFolderInfoCollection result = new GraphFolderInfoCollection();
		com.aspose.email.internal.lb.PropertyList collection = pars.getList(zbnx.a(new byte[]{}));
		for (int i = 0; i < collection.size(); i++)
		{
			// Entries are added in list order, including any null that fromResponse returns.
			result.addItem(GraphFolderInfo.fromResponse(collection.get(i), itemId, defaultFolder));
		}

		return result;
	}
}
