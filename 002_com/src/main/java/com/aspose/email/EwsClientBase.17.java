/*
 * Lists messages and folders through the service binding returned by createServiceBinding. Message
 * listing goes through loadMessageItems: the items a page or folder query finds are split into
 * batches by item type, each batch is reloaded with a GetItem request that carries a type-specific
 * set of property paths, and the loaded items are converted to message info objects. Folder
 * listing builds FindFolder requests, optionally filtered by display name and walked one
 * slash-separated segment at a time. Public folder listing instead issues one GetFolder per child
 * of the public folders root. The static field paths are built once and reused by every GetItem
 * request built here.
 */
package com.aspose.email;
import com.aspose.email.internal.core.ItemGroupKey;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import java.util.Iterator;

/**
 * Abstract client layer whose public listing methods all reduce to service binding calls built by
 * the private helpers below.
 */
abstract class EwsClientBase extends EWSClient {

    /**
     * Creates a new page descriptor from the page size and offset, then fills that descriptor's
     * own item collection with the messages of that page of the folder.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, int itemsPerPage, int pageOffset, int options) {
        PageInfo pageInfo;
        pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
        appendPageMessages(((ExchangeMessagePageInfo) pageInfo).getItems(), pageInfo, folder);
        return (ExchangeMessagePageInfo) pageInfo;
    }

    /**
     * Shortcut that passes 0 for options.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, PageInfo pageInfo) {
        return this.listMessagesByPage(folder, pageInfo, 0);
    }

    /**
     * Reuses the caller's page descriptor: the messages of the page it describes are appended to
     * its existing item collection, and the same object is returned, so a caller holding pageInfo
     * sees the new items.
     */
    public ExchangeMessagePageInfo listMessagesByPage(String folder, PageInfo pageInfo, int options) {
        ExchangeMessagePageInfo messages;
        messages = ObjectConverter.tryCast(pageInfo, ExchangeMessagePageInfo.class);
        appendPageMessages(messages.getItems(), messages, folder);
        return messages;
    }

    /**
     * Queries a folder of the current mailbox by passing null as the mailbox address.
     */
    private ExchangeMessageInfoCollection queryMessages(String folderUri, int option, MailQuery query, boolean includeBody, Iterable<PropertyDescriptor> properties) {
        return queryMessagesInFolder(null, folderUri, option, query, includeBody, properties);
    }

    /**
     * Rejects a null or empty folder URI before any request is sent; otherwise fetches the
     * matching items, passing includeBody through to the fetch, and reloads them with the extra
     * requested properties.
     */
    private ExchangeMessageInfoCollection queryMessagesInFolder(String mailboxAddress, String folderUri, int option, MailQuery query, boolean includeBody, Iterable<PropertyDescriptor> properties) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        ExchangeMessageInfoCollection messages;
        messages = loadMessageItems(fetchItemsInMailbox(mailboxAddress, folderUri, option, query, includeBody), properties);
        return messages;
    }

    /**
     * Only bit 0 of flags is used here: flags 3 passes true and flags 2 passes false as the last
     * argument of fetchItemsInFolder.
     */
    private ExchangeMessageInfoCollection queryMessagesWithFlags(String folderUri, int option, MailQuery query, int flags, Iterable<PropertyDescriptor> properties) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        ExchangeMessageInfoCollection messages;
        messages = loadMessageItems(this.fetchItemsInFolder(folderUri, option, query, (flags & 1) == 1), properties);
        return messages;
    }

    /**
     * Lists a plain page by passing a null query.
     */
    private void appendPageMessages(ExchangeMessageInfoCollection messages, PageInfo pageInfo, String folderUri) {
        appendQueriedMessages(messages, null, pageInfo, folderUri);
    }

    /**
     * Loads one page of items with no extra properties (an empty descriptor list) and appends each
     * result, in order, to the given collection, which may already hold items.
     */
    private void appendQueriedMessages(ExchangeMessageInfoCollection messages, MailQuery query, PageInfo pageInfo, String folderUri) {
        Iterator iterator = loadMessageItems(fetchItemsByPage(pageInfo, query, folderUri), Array.toGenericList(new PropertyDescriptor[0])).iterator();
        while (iterator.hasNext()) {
            messages.addItem((ExchangeMessageInfo) iterator.next());
        }
    }

    /**
     * Returns an empty collection for null input, or when the first batch is empty, which is how
     * an empty item sequence looks after grouping.
     */
    private ExchangeMessageInfoCollection loadMessageItems(Iterable<ItemType> items, Iterable<PropertyDescriptor> properties) {
        ExchangeMessageInfoCollection messages;
        if (items == null)
            return new ExchangeMessageInfoCollection();
        List<List<ItemType>> itemsByKey;
        itemsByKey = groupItemsByKey(items);
        if (itemsByKey.size() == 0 || ((List<ItemType>) itemsByKey.get_Item(0)).size() == 0)
            return new ExchangeMessageInfoCollection();
        List<ItemType> loadedItems;
        loadedItems = new List<ItemType>();
        List<PropertyDescriptor> requestedProperties;
        requestedProperties = new List<PropertyDescriptor>();
        if (properties != null) {
            for (PropertyDescriptor descriptor : properties) {
                requestedProperties.add(descriptor);
            }
        }
        // Batches are processed one after another, and the items of all batches land in one list
        // in the order the responses return them.
        for (List<ItemType> keyGroup : itemsByKey) {
            // Repeats the request until every item of the batch has been loaded; transient server errors are retried.
            while (keyGroup.size() > 0) {
                GetItemType request;
                request = new GetItemType();
                request.setItemIds(new BaseItemIdType[keyGroup.size()]);
                for (ItemType item : keyGroup) {
                    ItemIdType itemId;
                    itemId = new ItemIdType();
                    itemId.setId(item.getItemId().getId());
                    request.getItemIds().add(itemId);
                }
                // The ID_ONLY base shape limits the response to the id plus the listed paths: the
                // caller's descriptors merged with the type-specific paths for the batch, chosen
                // from the key of its first item because all items of a batch share a key.
                request.setItemShape(new ItemResponseShapeType());
                request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                request.getItemShape().setAdditionalProperties(buildPathArray(requestedProperties, getMessagePropertyPaths(ObjectHelper.getGroupKey(keyGroup.get_Item(0)))));
                for (ItemInfoResponseMessageType message : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) this.createServiceBinding().getItem(request)
                        .getResponseMessages().getItems()) {
                    // On success the first item of the message is taken and its id is removed from
                    // the batch, which shrinks the while condition, so the loop ends once every id
                    // has come back successfully.
                    if (message.getResponseClass() == ResponseClassType.SUCCESS) {
                        ItemType item;
                        item = (ItemType) message.getItems().getItemOrMessageOrCalendarItem().get(0);
                        loadedItems.addItem(item);
                        removeItemById(keyGroup, item.getItemId().getId());
                    } else if (message.getResponseCode() != ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR) {
                        throw new ExchangeException(StringHelper.format(EncodedStrings.decode(new byte[]{}), new Object[]{message.getResponseCode(), message.getMessageText()}));
                    }
                }
            }
        }
        // Items are converted to info objects only after all batches are finished.
        messages = new ExchangeMessageInfoCollection();
        for (ItemType item : loadedItems) {
            messages.addItem(toItemInfo(item));
        }
        return messages;
    }

    // Splits the items into batches of at most 1000 consecutive items of the same type.
    private List<List<ItemType>> groupItemsByKey(Iterable<ItemType> items) {
        // Every batch is a new list, and the result always holds at least one batch.
        List<List<ItemType>> groupedItems;
        groupedItems = new List<List<ItemType>>();
        List<ItemType> keyGroup;
        keyGroup = new List<ItemType>();
        int itemsInGroup;
        itemsInGroup = 0;
        // The first item's key is read through a separate iterator, so the loop does not open a
        // batch for the very first item; the loop then iterates items again from the start, so the
        // sequence must be iterable more than once.
        Iterator iterator = items.iterator();
        ItemGroupKey currentKey;
        currentKey = iterator.hasNext() ? ObjectHelper.getGroupKey(iterator.next()) : null;
        for (ItemType item : items) {
            ItemGroupKey itemKey;
            itemKey = ObjectHelper.getGroupKey(item);
            // Opens a new batch when the current one holds 1000 items or the key changes (compared
            // with !=). Example: 2500 items of one type give batches of 1000, 1000 and 500; the
            // types M, M, P, M give [M, M], [P], [M].
            if (itemsInGroup >= 1000 || itemKey != currentKey) {
                itemsInGroup = 0;
                groupedItems.addItem(keyGroup);
                keyGroup = new List<ItemType>();
            }
            itemsInGroup++;
            keyGroup.addItem(item);
            currentKey = itemKey;
        }
        // The last batch is always appended, so an empty input yields a single empty batch rather
        // than none.
        groupedItems.addItem(keyGroup);
        return groupedItems;
    }

    /**
     * The attachments path always comes first. Keys assignable to MessageType get the common item
     * paths plus read state, internet message id, sender, to, cc, bcc and from. Keys assignable to
     * PostItemType get the common paths plus read state, internet message id and from. Any other
     * item type gets only the common item paths. MessageType is tested first.
     */
    private List<BasePathToElementType> getMessagePropertyPaths(ItemGroupKey key) {
        List<BasePathToElementType> properties;
        properties = new List<BasePathToElementType>();
        properties.addItem(attachmentsPath);
        if (ObjectConverter.typeOf(MessageType.class).isAssignableFrom(key)) {
            properties.addRange(Array.toGenericList(new BasePathToElementType[]{createdPath, receivedPath, sentPath, draftPath, fromMePath, hasAttachmentsPath, unmodifiedPath, itemClassPath, submittedPath, resendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedPath, sizePath, subjectFieldPath, headersPath, isReadPath, internetMessageIdPath, senderPath, ccRecipientsPath, toRecipientsPath, bccRecipientsPath, fromPath}));
        } else if (ObjectConverter.typeOf(PostItemType.class).isAssignableFrom(key)) {
            properties.addRange(Array.toGenericList(new BasePathToElementType[]{createdPath, receivedPath, sentPath, draftPath, fromMePath, hasAttachmentsPath, unmodifiedPath, itemClassPath, submittedPath, resendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedPath, sizePath, subjectFieldPath, headersPath, isReadPath, internetMessageIdPath, fromPath}));
        } else {
            properties.addRange(Array.toGenericList(new BasePathToElementType[]{createdPath, receivedPath, sentPath, draftPath, fromMePath, hasAttachmentsPath, unmodifiedPath, itemClassPath, submittedPath, resendPath, displayCcPath, displayToPath, attachmentsPath, lastModifiedPath, sizePath, subjectFieldPath, headersPath}));
        }
        return properties;
    }

    /**
     * Removes only the first item whose id equals itemId; when no item matches, the list is left
     * unchanged.
     */
    private void removeItemById(List<ItemType> items, String itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (StringHelper.areEqual(items.get_Item(i).getItemId().getId(), itemId)) {
                items.removeAt(i);
                return;
            }
        }
    }

    /**
     * Wraps an unindexed field URI in the path element used for the additional properties of a
     * response shape.
     */
    private static PathToUnindexedFieldType createFieldPath(UnindexedFieldURIType fieldURI) {
        PathToUnindexedFieldType pathToElement;
        pathToElement = new PathToUnindexedFieldType();
        pathToElement.setFieldURI(fieldURI);
        return pathToElement;
    }

    /**
     * These path elements are created once, at class initialisation, and the same instances go
     * into every property list built by getMessagePropertyPaths.
     */
    private static final PathToUnindexedFieldType isReadPath = createFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);

    private static final PathToUnindexedFieldType draftPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT);
    private static final PathToUnindexedFieldType fromMePath = createFieldPath(UnindexedFieldURIType.ITEM_IS_FROM_ME);
    private static final PathToUnindexedFieldType createdPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_CREATED);
    private static final PathToUnindexedFieldType receivedPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
    private static final PathToUnindexedFieldType sentPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
    private static final PathToUnindexedFieldType hasAttachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
    private static final PathToUnindexedFieldType unmodifiedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_UNMODIFIED);
    private static final PathToUnindexedFieldType itemClassPath = createFieldPath(UnindexedFieldURIType.ITEM_ITEM_CLASS);
    private static final PathToUnindexedFieldType submittedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
    private static final PathToUnindexedFieldType resendPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_RESEND);
    private static final PathToUnindexedFieldType internetMessageIdPath = createFieldPath(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
    private static final PathToUnindexedFieldType ccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);

    private static final PathToUnindexedFieldType displayCcPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_CC);
    private static final PathToUnindexedFieldType toRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_TO_RECIPIENTS);
    private static final PathToUnindexedFieldType displayToPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_TO);
    private static final PathToUnindexedFieldType bccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
    private static final PathToUnindexedFieldType fromPath = createFieldPath(UnindexedFieldURIType.MESSAGE_FROM);
    private static final PathToUnindexedFieldType lastModifiedPath = createFieldPath(UnindexedFieldURIType.ITEM_LAST_MODIFIED_TIME);
    private static final PathToUnindexedFieldType sizePath = createFieldPath(UnindexedFieldURIType.ITEM_SIZE);
    private static final PathToUnindexedFieldType subjectFieldPath = createFieldPath(UnindexedFieldURIType.ITEM_SUBJECT);
    private static final PathToUnindexedFieldType headersPath = createFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS);
    private static final PathToUnindexedFieldType senderPath = createFieldPath(UnindexedFieldURIType.MESSAGE_SENDER);
    private static final PathToUnindexedFieldType attachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);

    /**
     * Asks only for the ids of the direct children of the public folders root (shallow traversal,
     * ID_ONLY); the full details of each folder are fetched afterwards.
     */
    private static FindFolderType buildPublicFoldersRequest() {
        FindFolderType findFolder;
        findFolder = new FindFolderType();
        findFolder.setFolderShape(new FolderResponseShapeType());
        findFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
        DistinguishedFolderIdType publicFolderIdType;
        publicFolderIdType = new DistinguishedFolderIdType();
        publicFolderIdType.setId(DistinguishedFolderIdNameType.PUBLICFOLDERSROOT);
        findFolder.setParentFolderIds(new BaseFolderIdType[]{publicFolderIdType});
        findFolder.setTraversal(FolderQueryTraversalType.SHALLOW);
        return findFolder;
    }

    /**
     * Requests all properties of one folder plus the hidden attribute and the message size;
     * buildPathArray merges these descriptors with whatever paths the newly set shape already
     * reports.
     */
    private GetFolderType buildGetFolderRequest(FolderIdType folderId) {
        GetFolderType getFolder;
        getFolder = new GetFolderType();
        getFolder.setFolderIds(new BaseFolderIdType[]{folderId});
        getFolder.setFolderShape(new FolderResponseShapeType());
        getFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        List<PropertyDescriptor> folderProperties;
        folderProperties = new List<PropertyDescriptor>();
        folderProperties.addRange(Array.toGenericList(new PropertyDescriptor[]{KnownPropertyList.ATTRIBUTE_HIDDEN, KnownPropertyList.MESSAGE_SIZE}));
        getFolder.getFolderShape().setAdditionalProperties(buildPathArray(folderProperties, toPathList(getFolder.getFolderShape().getAdditionalProperties())));
        return getFolder;
    }

    /**
     * Converts the first folder of each response, in order; a single failed or wrongly typed
     * response makes the whole result empty and discards folders already converted.
     */
    private ExchangeFolderInfoCollection toFolderInfoCollection(List<GetFolderResponseType> folderResponses, String timeZoneId) {
        ExchangeFolderInfoCollection folders;
        folders = new ExchangeFolderInfoCollection();
        for (GetFolderResponseType response : folderResponses) {
            FolderInfoResponseMessageType message;
            message = ObjectConverter.tryCast(response.getResponseMessages().getItems().get(0), FolderInfoResponseMessageType.class);
            if (message == null || message.getResponseClass() != ResponseClassType.SUCCESS) {
                return new ExchangeFolderInfoCollection();
            }
            ExchangeFolderInfo folderInfo;
            folderInfo = toFolderInfo(message.getFolders().get(0));
            folders.addItem(folderInfo);
        }
        return folders;
    }

    /**
     * Works in two stages, one FindFolder call for the child ids and then one GetFolder call per
     * child, so N public folders cost N + 1 calls. A failed or wrongly typed FindFolder response
     * yields an empty collection.
     */
    public ExchangeFolderInfoCollection listPublicFolders() {
        FindFolderResponseMessageType message;
        FindFolderType findFolder;
        findFolder = buildPublicFoldersRequest();
        message = ObjectConverter.tryCast(this.createServiceBinding().findFolder(findFolder).getResponseMessages().getItems().get(0), FindFolderResponseMessageType.class);
        if (message == null || message.getResponseClass() != ResponseClassType.SUCCESS) {
            return new ExchangeFolderInfoCollection();
        }
        List<GetFolderResponseType> responses;
        responses = new List<GetFolderResponseType>();
        for (BaseFolderType folder : message.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder()) {
            GetFolderType getFolder;
            getFolder = buildGetFolderRequest(folder.getFolderId());
            responses.add(this.createServiceBinding().getFolder(getFolder));
        }
        return this.toFolderInfoCollection(responses, this.getTimezoneId());
    }

    /**
     * Uses the default mailbox (null) and no name filter.
     */
    public ExchangeFolderInfoCollection listSubFolders(String parentFolderUri) {
        return this.listSubFolders((String) null, parentFolderUri);
    }

    /**
     * Lists all direct subfolders, with no name filter.
     */
    public ExchangeFolderInfoCollection listSubFolders(String mailbox, String parentFolderUri) {
        return this.listSubFoldersWithFilter(mailbox, parentFolderUri, null);
    }

    /**
     * Recursion step of findSubFolders: searches below folderId in the default mailbox for the
     * remaining pattern segments.
     */
    private ExchangeFolderInfoCollection listSubFoldersIn(String folderId, String folderNamePattern) {
        return this.listSubFoldersWithFilter((String) null, folderId, folderNamePattern);
    }

    /**
     * Rejects a null or empty URI, resolves the URI to a folder id in the given mailbox (null
     * meaning the default one), and then searches one level below that folder.
     */
    private ExchangeFolderInfoCollection listSubFoldersWithFilter(String mailboxAddress, String folderUri, String folderNamePattern) {
        BaseFolderIdType parentFolderId;
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        parentFolderId = resolveFolderId(mailboxAddress, folderUri);
        return this.findSubFolders(parentFolderId, folderNamePattern);
    }

    /**
     * Throws when folder resolution produced no id.
     */
    private ExchangeFolderInfoCollection findSubFolders(BaseFolderIdType parentFolderId, String folderNamePattern) {
        if (parentFolderId == null) {
            throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
        }
        FindFolderType findFolder;
        findFolder = new FindFolderType();
        findFolder.setTraversal(FolderQueryTraversalType.SHALLOW);
        findFolder.setParentFolderIds(new BaseFolderIdType[]{parentFolderId});
        findFolder.setFolderShape(new FolderResponseShapeType());
        findFolder.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        List<PropertyDescriptor> folderProperties;
        folderProperties = new List<PropertyDescriptor>();
        // The hidden attribute and message size are added to the all-properties shape, the same
        // set that buildGetFolderRequest uses.
        folderProperties.addRange(Array.toGenericList(new PropertyDescriptor[]{KnownPropertyList.ATTRIBUTE_HIDDEN, KnownPropertyList.MESSAGE_SIZE}));
        findFolder.getFolderShape().setAdditionalProperties(buildPathArray(folderProperties, toPathList(findFolder.getFolderShape().getAdditionalProperties())));
        // With slash separators, the first segment filters by display name and the rest is searched below the match.
        String path = null;
        String subfolder = null;
        if (folderNamePattern != null) {
            int slashIndex;
            // With the separator enabled, "Inbox/Archive/2020" gives path "Inbox" and subfolder
            // "Archive/2020"; with it disabled, or when the pattern has no slash, path is the
            // whole pattern and subfolder stays null.
            slashIndex = StringHelper.indexOf(folderNamePattern, "/", (short) 4);
            path = getUseSlashAsFolderSeparator() && slashIndex > -1 ? StringHelper.substring(folderNamePattern, 0, slashIndex) : folderNamePattern;
            subfolder = getUseSlashAsFolderSeparator() && slashIndex > -1 ? StringHelper.substring(folderNamePattern, slashIndex + 1) : null;
        }
        // An empty path (a null pattern, or one starting with a slash) sends no restriction, so
        // all direct children are returned and no recursion follows.
        if (!StringHelper.isNullOrEmpty(path)) {
            IsEqualToType filterExpression;
            filterExpression = new IsEqualToType();
            PathToUnindexedFieldType displayNamePath;
            displayNamePath = new PathToUnindexedFieldType();
            displayNamePath.setFieldURI(UnindexedFieldURIType.FOLDER_DISPLAY_NAME);
            filterExpression.setItem(displayNamePath);
            filterExpression.setFieldURIOrConstant(new FieldURIOrConstantType());
            ConstantValueType displayNameValue;
            displayNameValue = new ConstantValueType();
            displayNameValue.setValue(path);
            filterExpression.getFieldURIOrConstant().setItem(displayNameValue);
            findFolder.setRestriction(new RestrictionType());
            findFolder.getRestriction().setItem(filterExpression);
        }
        FindFolderResponseMessageType message;
        // Only the first response message is read; a non-success class leaves the result empty.
        message = (FindFolderResponseMessageType) this.createServiceBinding().findFolder(findFolder).getResponseMessages().getItems().get(0);
        ExchangeFolderInfoCollection result;
        result = new ExchangeFolderInfoCollection();
        if (message.getResponseClass() == ResponseClassType.SUCCESS) {
            for (BaseFolderType folder : message.getRootFolder().getFolders().getFolderOrCalendarFolderOrContactsFolder()) {
                ExchangeFolderInfo folderInfo;
                folderInfo = toFolderInfo(folder);
                result.addItem(folderInfo);
                // The first folder whose display name equals path, ignoring case, ends the search
                // at this level and the remaining segments are searched below it, dropping the
                // folders collected so far. When no folder matches, the folders found at this
                // level are returned.
                if (getUseSlashAsFolderSeparator() && !StringHelper.isNullOrEmpty(subfolder) && !StringHelper.isNullOrEmpty(path) && StringHelper.areEqual(StringHelper.foldCase(folderInfo.getDisplayName()), StringHelper.foldCase(path))) {
                    return this.listSubFoldersIn(folderInfo.getUri(), subfolder);
                }
            }
        }
        return result;
    }

    /**
     * These protected fields are state shared with subclasses; none of them is read by the methods
     * above.
     */
    protected String userName;

    protected boolean impersonating;

    protected String mailbox;

    protected ServerVersionInfo serverVersion;

    /**
     * Package-private, so other classes of this package can read it without subclassing; the same
     * holds for timeZone.
     */
    String charsetName;

    TimeZoneDefinitionType timeZone;

    /**
     * Private and not touched by the methods above, so subclasses cannot reach it directly.
     */
    private SoapMessageHandler ewsService;

    protected Dictionary<String, Integer> fieldOrdinals;

    protected CancellationTokenSource cancellationChecker;

    protected AsyncTaskResult connection;

}
