/*
 * Lists contact folders under a given folder and turns each folder object of a JSON page into a
 * GraphFolderInfo built from MAPI properties. A blank folder id is replaced by the contact folders
 * root before parsing. The parent's identifier supplies both the request path and the type, index
 * and suffix of each child's new identifier. That identifier is encoded into the child's
 * OBJECT_URI property, so the child can be addressed later.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.strings.StringHelper;

class GraphContactFoldersRequest extends PagedCollectionRequest<GraphFolderInfoCollection> {
    /**
     * Identifier of the parent folder whose children are listed. It never holds a raw blank id,
     * because the constructor substitutes the root first.
     */
    private final ItemIdentifier folderPath;

    public GraphContactFoldersRequest(RequestContext client, String folderId) {
        this(client, folderId, null);
    }

    public GraphContactFoldersRequest(RequestContext client, String folderId, ODataQueryBuilder queryBuilder) {
        super(client, queryBuilder);
        // A missing or blank folder id falls back to the contact folders root
        folderPath = ItemIdentifier.parseLenient("".equals(StringHelper.trim(folderId == null ? "" : folderId)) ? GraphKnownFolders.ContactFolders : folderId);
    }

    @Override
    public String getRequestBody() {
        String storeId = folderPath.getStoreId();
        // Without a store id the path is just the folder. With a store id, a slash, the store id
        // and a fixed suffix follow the folder.
        return StringHelper.trim(storeId == null ? "" : storeId).length() == 0
                ? folderPath.getFolder()
                : StringHelper.concat(new String[]{folderPath.getFolder(), "/", folderPath.getStoreId(), TextDecoder.decode(new byte[]{})});
    }

    @Override
    public int getResource() {
        // Index 0 keeps the base class resource. Any other index from the parsed identifier
        // overrides it, and getResourceId follows the same rule.
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResource() : folderPath.getIndex();
    }

    @Override
    public String getResourceId() {
        return (folderPath == null || folderPath.getIndex() == 0) ? super.getResourceId() : folderPath.getSuffix();
    }

    @Override
    protected void parsePage(PropertyBag json) {
        // A page without the folder array leaves the result as it was.
        if (json.hasArray(TextDecoder.decode(new byte[]{}))) {
            for (PropertyBag folderInfo : (Iterable<PropertyBag>) (Iterable) json.getObjects(TextDecoder.decode(new byte[]{}))) {
                // Each folder object is mapped to its own MAPI property collection, which becomes
                // one GraphFolderInfo.
                MapiPropertyCollection propertyList = new MapiPropertyCollection();

                {
                    // Create MAPI properties:
                    String displayName = folderInfo.getString(TextDecoder.decode(new byte[]{}));
                    // The display name is added only when it is non-empty, so an unnamed folder
                    // carries no DISPLAY_NAME property at all.
                    if (!StringHelper.isNullOrEmpty(displayName)) {
                        propertyList.add(new MapiProperty(KnownPropertyList.DISPLAY_NAME, displayName));
                    }

                    // SUBFOLDERS is derived from the child count: 3 gives true, and 0 or any
                    // negative value gives false.
                    int childCount = folderInfo.optInt(TextDecoder.decode(new byte[]{}));
                    propertyList.add(new MapiProperty(KnownPropertyList.SUBFOLDERS, Boolean.valueOf(childCount > 0)));

                    // The unread and total counts are stored as Integer values read from two more
                    // fixed keys.
                    int unreadCount = folderInfo.optInt(TextDecoder.decode(new byte[]{}));
                    propertyList.add(new MapiProperty(KnownPropertyList.CONTENT_UNREAD_COUNT, Integer.valueOf(unreadCount)));

                    int totalCount = folderInfo.optInt(TextDecoder.decode(new byte[]{}));
                    propertyList.add(new MapiProperty(KnownPropertyList.CONTENT_COUNT, Integer.valueOf(totalCount)));

                    // The container class is set only when the lowercased parent folder path
                    // contains one of the fixed markers. A path matching neither marker gets no
                    // container class.
                    if (StringHelper.contains(StringHelper.toLower(folderPath.getFolder()), TextDecoder.decode(new byte[]{}))) {
                        propertyList.add(new MapiProperty(KnownPropertyList.CONTAINER_CLASS, TextDecoder.decode(new byte[]{})));
                    } else if (StringHelper.contains(StringHelper.toLower(folderPath.getFolder()), TextDecoder.decode(new byte[]{}))) {
                        propertyList.add(new MapiProperty(KnownPropertyList.CONTAINER_CLASS, TextDecoder.decode(new byte[]{})));
                    }

                    // The child keeps the parent's type, index and suffix. It takes its own JSON
                    // id, and this request's path serves as its folder.
                    ItemIdentifier folderId = new ItemIdentifier(
                            folderPath.getType(),
                            folderInfo.getId(""),
                            null,
                            getRequestBody(),
                            folderPath.getIndex(),
                            folderPath.getSuffix());
                    // Add new folder to the collection:
                    propertyList.setProperty(KnownPropertyList.OBJECT_URI, folderId.toEncodedString());

                    super.setResult(new GraphFolderInfoCollection());
                    super.getResult().addItem(new GraphFolderInfo(propertyList));
                }
            }
        }
    }
}
