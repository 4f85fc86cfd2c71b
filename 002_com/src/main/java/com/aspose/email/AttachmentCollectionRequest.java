/*
 * Builds a paged request for an item's attachments. The constructor parses the path into a
 * locator, which getRequestBody turns into folder, slash, store id and a decoded suffix. parsePage
 * reads a list from each page and converts it into a MAPI attachment collection tied to that
 * locator.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;

class AttachmentCollectionRequest extends PagedCollectionRequest<MapiAttachmentCollection> {
    /**
     * Parsed once in the constructor and shared by the body, the resource overrides and page
     * parsing.
     */
    protected final ItemIdentifier locator;

    public AttachmentCollectionRequest(RequestContext client, String path) {
        this(client, path, null);
    }

    public AttachmentCollectionRequest(RequestContext client, String path, ODataQueryBuilder builder){
        super (client, builder);
        this.locator = ItemIdentifier.parseLenient(path);

    }

    @Override
    public String getRequestBody() {
        return StringHelper.concat(new String[] {
                this.locator.getFolder(),
                "/",
                this.locator.getStoreId(),
                TextDecoder.decode(new byte[]{})
        });
    }

    @Override
    public int getResource2() {
        // A nonzero locator index overrides the inherited resource; index 0 or a null locator
        // falls back to the base value.
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getIndex() : super.getResource2();
    }

    @Override
    public String getResourceId2() {
        return this.locator != null && this.locator.getIndex() != 0 ? this.locator.getSuffix() : super.getResourceId2();
    }

    @Override
    protected void parsePage(PropertyBag bag) {
        PropertyList props = bag.getList(TextDecoder.decode(new byte[]{}));

        // getRequestBody is passed so the converter sees the same path this request addressed.
        setResult(AttachmentConverter2.toMapiAttachmentCollection(props, this.locator, getRequestBody()));
    }
}
