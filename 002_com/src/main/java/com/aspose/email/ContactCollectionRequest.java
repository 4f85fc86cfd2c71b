/*
 * Builds a paged request for the contacts of one folder and converts each JSON page into a
 * MapiContactCollection. The folder identifier is resolved once into folderPath. The request path
 * and the resource overrides are all derived from folderPath. parsePage hands the page, folderPath
 * and the request path to ContactMapper2.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class ContactCollectionRequest extends PagedCollectionRequest<MapiContactCollection> {

    /**
     * Final and assigned once per constructor branch. Every path and resource value is computed
     * from it on demand.
     */
    protected final ItemIdentifier folderPath;

    public ContactCollectionRequest(RequestContext client, String folderId) {
        this(client, folderId, null);
    }

    public ContactCollectionRequest(RequestContext client, String folderId, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);

        // A blank or null folderId yields a type-3 identifier. During this call folderPath is
        // still null, so getResource and getResourceId fall back to the base class values.
        if ("".equals(StringHelper.trim(folderId == null ? "" : folderId))) {
            folderPath = new ItemIdentifier(
                    3,
                    null,
                    null,
                    TextDecoder.decode(new byte[]{}),
                    getResource(),
                    getResourceId());
        } else {
            folderPath = ItemIdentifier.parseLenient(folderId);
        }
    }

    @Override
    public String getRequestBody() {
        String storeId = folderPath.getStoreId();
        // Gives the folder alone for a null or blank store id. Otherwise it gives the folder, a
        // slash, the store id and a fixed suffix.
        return new TextBuilder()
                .append(folderPath.getFolder())
                .append(StringHelper.trim(storeId == null ? "" : storeId).length() == 0 ? "" : StringHelper.concat(new String[]{"/", folderPath.getStoreId(), TextDecoder.decode(new byte[]{})}))
                .toString();
    }

    @Override
    public int getResource() {
        // Overrides the resource only when folderPath exists and has a nonzero index.
        // getResourceId uses the same test to choose the identifier's suffix.
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        super.setResult(ContactMapper2.toContactCollection(json, folderPath, getRequestBody()));
    }
}
