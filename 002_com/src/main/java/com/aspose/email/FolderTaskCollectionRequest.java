/*
 * A paged request for the tasks of one folder. The folder path is parsed leniently into an
 * ItemIdentifier once, in the constructor. The request body is built from that folder and an
 * optional store id. Each page's PropertyBag is turned into a MapiTaskCollection by TaskConverter
 * and stored with setResult. The folder's index and suffix override the base resource values when
 * the index is nonzero.
 */
package com.aspose.email;

import com.aspose.email.internal.data.PropertyBag;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.util.StringHelper;

class FolderTaskCollectionRequest extends PagedCollectionRequest<MapiTaskCollection>
{
	protected final ItemIdentifier folder;

	public FolderTaskCollectionRequest(RequestContext context, String folderPath)
		 
	{
		this(context, folderPath, null);
	}

	public FolderTaskCollectionRequest(RequestContext context, String folderPath, ODataQueryBuilder builder)
		 
	{
		super(context, builder);
		if (StringHelper.isNullOrEmpty(folderPath))
		{
			this.folder = ItemIdentifier.parseLenient(GraphKnownFolders.TodoTasks);
		}
		else
		{
			this.folder = ItemIdentifier.parseLenient(folderPath);
		}
	}

	@Override public String getRequestBody()
	{
		String storeId = this.folder.getStoreId();
		// A null store id is replaced so that trim below never receives null.
		if (storeId == null)
		{
			storeId = "";
		}
		// The store segment is added only when the trimmed store id is non-empty. A store id of "
		// " trims to length 0, so the body is just the folder.
		return new TextBuilder().append(this.folder.getFolder())
			.append((StringHelper.trim(storeId).length() == 0) ? "" : StringHelper.concat(new String[]{"/", this.folder.getStoreId(), StringDecoder.decode(new byte[]{})}))
			.toString();
	}

	@Override public int getResource2()
	{
		// An index of 0 means the folder carries no index, so the base class value is used.
		return folder != null && folder.getIndex() != 0 ? folder.getIndex() : super.getResource2();
	}

	@Override public String getResourceId2()
	{
		return folder != null && folder.getIndex() != 0 ? folder.getSuffix() : super.getResourceId2();
	}

	@Override protected void parsePage(PropertyBag bag)
	{
		MapiTaskCollection tasks = TaskConverter.readTaskCollection(bag, this.folder, this.getRequestBody());
		setResult(tasks);
	}
}
