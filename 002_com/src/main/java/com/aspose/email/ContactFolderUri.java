/*
 * Requests a contact; a null or empty URI targets the known contact folders, otherwise the URI is
 * parsed leniently. The body is the folder, plus "/storeId" when the store id is not blank. The
 * response bag is mapped to a MapiContact. An identifier rebuilt from two bag values and this
 * request's type, folder, index and suffix is encoded into both the item URI and the OBJECT_URI
 * property.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.system.StringHelper;
import com.aspose.email.internal.json.PropertyBag;

class ContactFolderUri extends GraphRequest<MapiContact>
{
    private final ItemIdentifier path;

    public ContactFolderUri(RequestContext context, String contactUri)
    {
        super(context);

        path = ItemIdentifier.parseLenient(StringHelper.isNullOrEmpty(contactUri)
            ? GraphKnownFolders.ContactFolders
            : contactUri);
    }

    @Override
    public String getRequestBody()
    {
        TextBuilder fullResourceId = new TextBuilder();

        fullResourceId.append(path.getFolder());

        // A null or blank store id adds nothing, so the body is just the folder; folder "f" with
        // store id "x" gives "f/x".
        fullResourceId.append(StringHelper.trim(path.getStoreId() != null ? path.getStoreId() : "").length() == 0
            ? "" : StringHelper.concat(new String[] { "/", path.getStoreId() }));

        return fullResourceId.toString();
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
        setResult(ContactMapper2.fromPropertyBag(propertyBag));

        ItemIdentifier path2 = new ItemIdentifier(this.path.getType(),
            propertyBag.getString(""),
            propertyBag.getString(zbnx.a(new byte[]{})),
            path.getFolder(), path.getIndex(), path.getSuffix());

        getResult().setItemUri(path2.toEncodedString());
        getResult().getProperties().setProperty(KnownPropertyList.OBJECT_URI, path2.toEncodedString());
    }
}
