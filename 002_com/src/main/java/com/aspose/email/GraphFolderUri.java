/*
 * Finds folder info in two steps. This request asks for one selected field, with its identifier
 * fixed to the known contact folders path. A folder id is then taken from the response. That id
 * drives a nested FolderInfoRequest run with retry, and its result becomes this request's result.
 */
package com.aspose.email;

import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.internal.json.PropertyBag;

class GraphFolderUri extends GraphRequest<GraphFolderInfo>
{
    private final ItemIdentifier path = ItemIdentifier.parseLenient(GraphKnownFolders.ContactFolders);

    public GraphFolderUri(RequestContext context)
    {
        super(context);
        selectFields.addItem(zbnx.a(new byte[]{}));
    }

    @Override
    public String getRequestBody()
    {
        return zbnx.a(new byte[]{});
    }

    @Override
    public int getResource()
    {
        return (path == null || path.getIndex() == 0) ? super.getResource() : path.getIndex();
    }

    @Override
    public String getResourceId()
    {
        return (path == null || path.getIndex() == 0) ? super.getResourceId() : path.getSuffix();
    }

    @Override
    protected void onStringResult(String result)
    {
        // The result is cleared first, so an empty response or a missing folder id leaves it null.
        setResult((GraphFolderInfo)(Object)null);

        if (StringHelper.isNullOrEmpty(result))
        {
            return;
        }

        String folderId = null;

        PropertyBag bag = new PropertyBag(result);
        if (bag.hasKey(zbnx.a(new byte[]{})))
        {
            // Each array element overwrites folderId, so only the last element counts, and an
            // element without the field resets it to null.
            for (PropertyBag folder : (Iterable<PropertyBag>) (Iterable) bag.getObjectArray(zbnx.a(new byte[]{})))
            {
                folderId = folder.getStringOrDefault(zbnx.a(new byte[]{}), (String)null);
            }
        }

        if (folderId == null)
        {
            return;
        }

        ItemIdentifier newPath = new ItemIdentifier(3,
            folderId, (String)null, zbnx.a(new byte[]{}),
            0, (String)null);

        // The client is cast to RequestContext so the nested request runs with this request's
        // client.
        FolderInfoRequest request = new FolderInfoRequest(ObjectConverter.cast(getClient(), RequestContext.class), ItemIdentifier.serialize(newPath));
        setResult(request.executeWithRetry());
    }
}
