/*
 * Fetches a single attachment through the inherited path handling and converts the JSON response
 * to an attachment. Its item id is then replaced with an encoded locator that combines the
 * response's id with the type, folder, index and suffix of the request path.
 */
package com.aspose.email;

import com.aspose.email.internal.lb.PropertyBag;

class ItemRequest extends AttachmentPath {
    public ItemRequest(RequestContext client, String path){
        super (client, path);
    }

    @Override
    protected void onStringResult(String s) {
        PropertyBag json = new PropertyBag(s);
        setResult(AttachmentConverter.toAttachment(json));

        ItemIdentifier locator = new ItemIdentifier(path.getType(),
                json.getString(""),
                null,
                path.getFolder(),
                path.getIndex(),
                path.getSuffix());

        getResult().updateItemId(locator.toEncodedString());
        getResult().setProperty(KnownPropertyList.OBJECT_URI, getResult().getItemId());
    }
}
