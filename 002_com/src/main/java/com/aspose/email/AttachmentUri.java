/*
 * Addresses an attachment either by a URI string or by the OBJECT_URI property of an existing
 * MapiAttachment, both parsed leniently into an ItemIdentifier. The body is "folder/storeId", the
 * offset is 4, and a nonzero identifier index overrides the resource code and id.
 */
package com.aspose.email;

import com.aspose.email.internal.system.StringHelper;

class AttachmentUri extends GraphRequest<MapiAttachment>
{
    final private ItemIdentifier path;

    public AttachmentUri(RequestContext context, String uri)
    {
        super(context);

        path = ItemIdentifier.parseLenient(uri);
    }

    public AttachmentUri(RequestContext context, MapiAttachment attachment)
    {
        super(context);

        // The attachment must already carry an OBJECT_URI property holding an encoded identifier.
        String encodedString = attachment.getProperty(KnownPropertyList.OBJECT_URI).getString();
        path = ItemIdentifier.parseLenient(encodedString);
    }

    @Override
    public String getRequestBody()
    {
        return StringHelper.concat(new String[] { path.getFolder(), "/", path.getStoreId() });
    }

    @Override
    protected int getOffset()
    {
        return 4;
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
}
