/*
 * Builds a paged request for the appointments of one folder and converts each JSON page into an
 * AppointmentCollection. The constructor resolves folderId once into folderPath. getRequestBody,
 * getResource and getResourceId all derive their output from folderPath. parsePage passes
 * folderPath and the request path to GraphCalendarMapper.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class AppointmentCollectionRequest extends PagedCollectionRequest<AppointmentCollection> {

    /**
     * Set once in the constructor and never reassigned, so the request path and resource overrides
     * stay fixed for the life of the request.
     */
    protected final ItemIdentifier folderPath;

    public AppointmentCollectionRequest(RequestContext client, String folderId) {
        this(client, folderId, null);
    }

    public AppointmentCollectionRequest(RequestContext client, String folderId, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);

        // A null, empty or whitespace-only folderId builds a type-3 identifier instead of parsing
        // the text. getResource and getResourceId are called here while folderPath is still null,
        // so their null check returns the base class values.
        if ("".equals(StringHelper.trim(folderId == null ? "" : folderId))) {
            this.folderPath = new ItemIdentifier(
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
        // The path is the folder alone when the store id is null or blank. Otherwise a slash, the
        // store id and a fixed suffix are appended to the folder.
        return new TextBuilder()
                .append(folderPath.getFolder())
                .append(StringHelper.trim(storeId == null ? "" : storeId).length() == 0 ? "" : StringHelper.concat(new String[]{"/", folderPath.getStoreId(), TextDecoder.decode(new byte[]{})}))
                .toString();
    }

    @Override
    public int getResource() {
        // The base class resource applies while folderPath is null or its index is 0. Any other
        // index overrides it, and getResourceId switches to the identifier's suffix under the same
        // condition.
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        super.setResult(GraphCalendarMapper.toAppointmentCollection(json, folderPath, getRequestBody()));
    }
}
