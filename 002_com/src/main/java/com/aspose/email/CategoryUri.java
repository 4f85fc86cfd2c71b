/*
 * Fetches one Outlook category; the body is the category default value joined by "/" to the store
 * id from the parsed URI. From the response bag it reads the category name and an uppercased
 * color. A type 4 identifier built from a bag value, the category default value, and this
 * request's index and suffix is serialized into the category id, so the category can be addressed
 * again.
 */
package com.aspose.email;

import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.json.PropertyBag;

class CategoryUri extends GraphRequest<OutlookCategory>
{
    private ItemIdentifier path;

    public CategoryUri(RequestContext context, String uri)
    {
        super(context);

        path = ItemIdentifier.parseLenient(uri);
    }

    @Override
    public String getRequestBody()
    {
        return StringHelper.concat(new String[] { OutlookCategory.DefaultValue, "/", path.getStoreId() });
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
        PropertyBag propertyBag = new PropertyBag(result);

        // A null path and a zero index both give index 0 and a null suffix, matching the fallback
        // used by getResource and getResourceId.
        ItemIdentifier id = new ItemIdentifier(4, propertyBag.getString(""),
            (String)null, OutlookCategory.DefaultValue,
            path == null ? 0 : path.getIndex(),
            (path == null || path.getIndex() == 0) ? null : path.getSuffix());

        OutlookCategory category = new OutlookCategory(
            propertyBag.getString(zbnx.a(new byte[]{})),
            -1
        );
        category.setColor(propertyBag.getString(zbnx.a(new byte[]{})).toUpperCase());
        category.setId(ItemIdentifier.serialize(id));

        setResult(category);
    }
}
