/*
 * Loads one message through a GraphRequest and returns it as a MapiMessage. The constructor parses
 * both identifiers. The parent drives the request body and the resource overrides in the same way
 * as the folder loader, and the item decides the header bag. onStringResult converts the JSON
 * response to MAPI properties, adds an encoded OBJECT_URI and copies everything into a new
 * message.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.collections.generic.KeyValuePair;

class MessageInfoLoader extends GraphRequest<MapiMessage> {
    final ItemIdentifier parentId;
    final ItemIdentifier itemId;
    protected boolean flagged = false;

    public MessageInfoLoader(RequestContext context, String id, String parentId) {
        super(context);
        this.parentId = ItemIdentifier.parseLenient(parentId);
        this.itemId = ItemIdentifier.parseLenient(id);
    }

    @Override
    public String getRequestBody() {
        return StringHelper.join(new String[] {parentId.getFolder(), "/", parentId.getStoreId(), TextDecoder.decode(new byte[] {})});
    }

    @Override
    protected int getOffset() {
        return 1;
    }

    @Override
    public int getResource2() {
        if (parentId != null && parentId.getIndex() != 0) {
            return parentId.getIndex();
        }
        return super.getResource2();
    }

    @Override
    public String getResourceId2() {
        if (parentId != null && parentId.getIndex() != 0) {
            return parentId.getSuffix();
        }

        return super.getResourceId2();
    }

    @Override
    protected String getAcceptHeader() {
        // A null store id is treated as empty so the trim below cannot fail. A non-blank store id
        // is sent as is; otherwise the folder is sent, with a marker substring removed when the
        // folder contains it.
        PropertyBag container = new PropertyBag();
        String storeId = itemId.getStoreId();
        if (storeId == null) {
            storeId = "";
        }
        if (StringHelper.trim(storeId).length() > 0) {
            container.setObject(TextDecoder.decode(new byte[] {}), (Object) itemId.getStoreId());
        } else if (StringHelper.contains(itemId.getFolder(), TextDecoder.decode(new byte[] {}))) {
            container.setObject(TextDecoder.decode(new byte[] {}), (Object) StringHelper.replace(itemId.getFolder(), TextDecoder.decode(new byte[] {}), ""));
        } else {
            container.setObject(TextDecoder.decode(new byte[] {}), (Object) itemId.getFolder());
        }

        return container.toString();
    }

    @Override
    protected void onStringResult(String result) {
        PropertyBag bag = new PropertyBag(result);
        MapiPropertyCollection properties = GraphMessageInfo.toMapiProperties(bag);

        String storeId = itemId.getStoreId();
        if (storeId == null) {
            storeId = "";
        }

        // parentPath is the folder alone when the store id is blank, or folder, slash and store id
        // otherwise; for folder Inbox and store id abc that is Inbox/abc, before trimEnd drops the
        // trailing characters named by its second argument.
        String parentPath = StringHelper.trimEnd((StringHelper.trim(storeId).length() == 0) ? itemId.getFolder() :
                StringHelper.join(new String[] {itemId.getFolder(), "/", itemId.getStoreId()}),
                TextDecoder.decode(new byte[] {}));

        // The identifier keeps the parent's type, index and suffix but takes two text values from
        // the response and the item-derived path.
        ItemIdentifier encodedId = new ItemIdentifier(parentId.getType(), bag.getText(""), bag.getText(TextDecoder.decode(new byte[] {})), parentPath, parentId.getIndex(), parentId.getSuffix());
        properties.setProperty(KnownPropertyList.OBJECT_URI, encodedId.toEncodedString());

        // The result is set before the loop so that getResult returns the message being filled,
        // which then receives each property's descriptor and data.
        this.setResult(new MapiMessage());
            for (KeyValuePair item : properties) {
            this.getResult().setProperty(((MapiProperty) item.getValue()).getDescriptor(), ((MapiProperty) item.getValue()).getData());
        }

    }
}
