/*
 * Requests folder information as a GraphRequest and turns the string response into a
 * GraphFolderInfo. Both identifiers are parsed leniently from strings once, in the constructor.
 * The parent supplies the request body, the resource overrides and the result's folder, while the
 * item supplies only the store id sent in the header bag.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.text.StringHelper;

class FolderInfoLoader extends GraphRequest<GraphFolderInfo> {
    final ItemIdentifier parentId;
    final ItemIdentifier itemId;

    public FolderInfoLoader(RequestContext context, String id, String parentId) {
        super(context);
        this.parentId = ItemIdentifier.parseLenient(parentId);
        this.itemId = ItemIdentifier.parseLenient(id);
    }

    @Override
    public String getRequestBody() {
        return StringHelper
                .join(new String[] {parentId.getFolder(), "/", parentId.getStoreId(), TextDecoder.decode(new byte[] {})});
    }

    @Override
    protected int getOffset() {
        return 1;
    }

    /**
     * When the parent identifier carries a non-zero index, that index and its suffix replace the
     * superclass values; an index of zero falls back to them.
     */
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
        PropertyBag container = new PropertyBag();
        container.setObject(TextDecoder.decode(new byte[] {}), (Object) itemId.getStoreId());
        return container.toString();
    }

    @Override
    protected void onStringResult(String result) {
        setResult(GraphFolderInfo.fromResponse(new PropertyBag(result), parentId, parentId.getFolder()));
    }
}
