/*
 * Lists message summaries in one folder and converts each JSON page with
 * GraphMessageInfoCollection.parseMessages. A blank folder id defaults to the inbox. The request
 * path is built from folder, optional store id, fixed segments, the joined field values and one
 * URL-encoded part. parsePage builds a shorter base URL from the same folder and store id.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.internal.text.TextBuilder;

class GraphMessageListRequest extends PagedCollectionRequest<GraphMessageInfoCollection> {
    private final static String[] noValues = new String[]{};
    /**
     * Joined once at class load and appended unchanged to every request path.
     */
    private final static String noValuesJoined = StringHelper.join(",", noValues);
    private final ItemIdentifier folderPath;

    public GraphMessageListRequest(RequestContext client, String folderId) {
        this(client, folderId, null);
    }

    public GraphMessageListRequest(RequestContext client, String folderId, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);

        this.folderPath = ItemIdentifier.parseLenient("".equals(StringHelper.trim(folderId == null ? "" : folderId)) ? GraphKnownFolders.Inbox : folderId);
    }

    @Override
    public String getRequestBody() {
        // The store id part, a slash plus the id, is added only when the store id is non-blank.
        // The fixed segments and joined values follow in every case.
        String storeId = folderPath.getStoreId();
        return new TextBuilder().append(folderPath.getFolder())
                .append(
                        StringHelper.trim(storeId == null ? "" : storeId).length() == 0
                                ? ""
                                : StringHelper.concat(new String[]{"/", folderPath.getStoreId()}))
                .append(TextDecoder.decode(new byte[]{}))
                .append(noValuesJoined)
                .append(TextDecoder.decode(new byte[]{}) + HttpUtility.urlEncode(TextDecoder.decode(new byte[]{})))
                .toString();
    }

    @Override
    public int getResource() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        String storeId = folderPath.getStoreId();
        // The base URL repeats the folder and store part of the request path with one fixed
        // suffix. It leaves out the joined values and the encoded segment.
        String baseUrl = new TextBuilder().append(folderPath.getFolder())
                .append(
                        StringHelper.trim(storeId == null ? "" : storeId).length() == 0
                                ? ""
                                : StringHelper.concat(new String[]{"/", folderPath.getStoreId()}))
                .append(TextDecoder.decode(new byte[]{}))
                .toString();

        super.setResult(GraphMessageInfoCollection.parseMessages(json, folderPath, baseUrl));
    }
}
