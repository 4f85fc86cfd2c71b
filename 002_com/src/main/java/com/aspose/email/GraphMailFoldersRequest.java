/*
 * Lists mail folders under a given folder and converts each JSON page with
 * GraphFolderInfoCollection.parseFolders. A blank folder id defaults to the mail folders root. The
 * parsed identifier gives both the request path and the resource overrides. That same path is
 * passed to the parser as its base URL.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;

class GraphMailFoldersRequest extends PagedCollectionRequest<GraphFolderInfoCollection> {
    private final ItemIdentifier folderPath;

    public GraphMailFoldersRequest(RequestContext client, String folderId) {
        this(client, folderId, null);
    }

    public GraphMailFoldersRequest(RequestContext client, String folderId, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);
        // A null, empty or whitespace-only id is replaced by the mail folders root, so folderPath
        // always comes from parsing some text.
        this.folderPath = ItemIdentifier.parseLenient("".equals(StringHelper.trim(folderId == null ? "" : folderId)) ? GraphKnownFolders.MailFolders : folderId);
    }

    @Override
    public String getRequestBody() {
        String storeId = folderPath.getStoreId();
        if (StringHelper.trim(storeId == null ? "" : storeId).length() == 0) {
            String sRet = folderPath.getFolder();
            // Nested folder paths get an extra suffix
            if (sRet != null && sRet.indexOf("/") > 0) {
                return sRet + TextDecoder.decode(new byte[]{});
            }
            return sRet;
        }

        // With a store id, the nested-path check is skipped. Folder, slash, store id and a fixed
        // suffix are always joined.
        return StringHelper.concat(new String[]{folderPath.getFolder(), "/", folderPath.getStoreId(), TextDecoder.decode(new byte[]{})});
    }

    @Override
    public int getResource() {
        // The resource comes from the identifier only for a nonzero index. getResourceId uses the
        // same rule to pick the suffix.
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        String baseUrl = getRequestBody();
        super.setResult(GraphFolderInfoCollection.parseFolders(json, folderPath, baseUrl));
    }
}
