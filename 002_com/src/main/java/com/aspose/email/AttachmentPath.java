/*
 * Requests a MapiAttachment addressed by an ItemIdentifier parsed leniently from the URI, sending
 * "folder/storeId" as the body. The response bag is converted together with the identifier and
 * that same body string.
 */
package com.aspose.email;

import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.json.PropertyBag;

class AttachmentPath extends GraphRequest<MapiAttachment>
{
    final protected ItemIdentifier path;

    public AttachmentPath(RequestContext context, String uri)
    {
        super(context);

        path = ItemIdentifier.parseLenient(uri);
    }

    @Override
    public String getRequestBody()
    {
        return StringHelper.concat(new String[] { path.getFolder(), "/", path.getStoreId() });
    }

    @Override
    public int getResource()
    {
        // A nonzero identifier index replaces the base resource code, and its suffix becomes the
        // resource id.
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
        setResult(AttachmentConverter2.toMapiAttachment(new PropertyBag(result), path, getRequestBody()));
    }
}
