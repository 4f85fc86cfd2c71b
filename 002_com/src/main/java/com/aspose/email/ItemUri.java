/*
 * Generic item request with an untyped result. The URI is required, is parsed leniently, and its
 * path becomes the next link. Types 8 and 9 skip normal addressing: no body, resource code 1 or 2,
 * and the store id as resource id. Other types use "folder/storeId" and the usual index override.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.system.StringHelper;

class ItemUri extends GraphRequest<Object>
{
    private final ItemIdentifier path;

    public ItemUri(RequestContext context, String uri)
    {
        super(context);

        // Null, empty or whitespace-only URIs are rejected with an argument exception before any
        // parsing.
        if (uri == null || "".equals(StringHelper.trim(uri != null ? uri : "")))
        {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", zbnx.a(new byte[]{}));
        }

        path = ItemIdentifier.parseLenient(uri);
        setNextLink(path.getPath());
    }

    @Override
    protected int getOffset()
    {
        return 4;
    }

    @Override
    public String getRequestBody()
    {
        TextBuilder sb = new TextBuilder();

        switch (path.getType())
        {
            case 8: return null;
            case 9: return null;
        }

        if (!("".equals(StringHelper.trim(path.getFolder() != null ? path.getFolder() : ""))))
        {
            sb.append(path.getFolder());
            // A trailing "/" is not doubled, so folders "a" and "a/" both give "a/" before the
            // store id; a blank folder leaves just the store id.
            if (!(StringHelper.endsWith(path.getFolder(), "/")))
            {
                sb.append("/");
            }
        }

        sb.append(path.getStoreId());

        return sb.toString();
    }

    @Override
    public int getResource()
    {
        switch (path.getType())
        {
            case 8: return 1;
            case 9: return 2;
        }

        return path.getIndex() == 0 ? super.getResource() : path.getIndex();
    }

    @Override
    public String getResourceId()
    {
        switch (path.getType())
        {
            case 8: return path.getStoreId();
            case 9: return path.getStoreId();
        }

        return path.getIndex() == 0 ? super.getResourceId() : path.getSuffix();
    }
}
