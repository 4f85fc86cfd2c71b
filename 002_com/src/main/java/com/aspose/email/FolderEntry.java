/*
 * Builds a Graph request for a folder. The folder's item id is parsed leniently, the folder's own
 * JSON is the payload, and the reply becomes a GraphFolderInfo tied to the request's id and
 * folder.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;

class FolderEntry extends GraphRequest<GraphFolderInfo>
{
  private final ItemIdentifier entryId;
  private final GraphFolderInfo folder;

  public FolderEntry(RequestContext context, GraphFolderInfo folder)
  {
    super(context);
    entryId = ItemIdentifier.parseLenient(folder.getItemId());
    this.folder = folder;
  }

  @Override
  public String getRequestBody()
  {
    // Unlike the entries that check the store id first, this always joins folder and store id with
    // a slash, even when the store id is empty.
    return StringHelper.concat(new String[] {entryId.getFolder(), "/", entryId.getStoreId()});
  }

  @Override
  protected int getOffset()
  {
    return 2;
  }

  @Override
  public int getResource2()
  {
    if (entryId != null && entryId.getIndex() != 0)
    {
      return entryId.getIndex();
    }
    else
    {
      return super.getResource2();
    }
  }

  @Override
  public String getResourceId2()
  {
    if (entryId != null && entryId.getIndex() != 0)
    {
      return entryId.getSuffix();
    }
    else
    {
      return super.getResourceId2();
    }
  }

  @Override
  protected String getAcceptHeader()
  {
    return folder.toJson();
  }

  @Override
  protected void onStringResult(String data)
  {
    setResult(GraphFolderInfo.fromResponse(new PropertyBag(data), entryId, entryId.getFolder()));
  }
}
