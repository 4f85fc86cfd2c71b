/*
 * Implements Exchange Web Services operations shared by the client's concrete implementations.
 * syncFolder turns a caller's SyncState into SyncFolderItems and SyncFolderHierarchy requests,
 * sent through one service binding, and gathers the returned changes into a SyncFolderResult that
 * carries fresh sync tokens. Static helpers turn item ids into strings and back, and move DateTime
 * values into and out of a server-named time zone. The public archiveItem and findPeople overloads
 * do not contact the server and only throw ExchangeException. syncFolder depends on
 * resolveFolderId, createServiceBinding, createMessageInfo, createFolderInfo and formatFolderId,
 * which are defined elsewhere in the hierarchy.
 */
package com.aspose.email;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.convert.LookupTable;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsReadFlagType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.List;

/* package-access */ abstract class EwsClientBase extends EWSClient {
    /**
     * Static LookupTable built once, when the class loads, from a fixed ordered list of strings.
     * The list includes the comparison symbols "<", "<=", ">", ">=", "=", "!=" and a few empty
     * entries.
     */
    private static final LookupTable searchFilterNames = new
            LookupTable(
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "<", "<=", ">", ">=", "=", "!=",
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));

    /**
     * Protected, so subclasses read and assign these directly; none of the methods shown here use
     * them.
     */
    protected String mailbox;
    protected boolean impersonating;
    protected String userName;
    private ExchangeMailboxInfo mailboxInfo;

    /**
     * Package-private, so other classes in this package can read or assign it without an accessor.
     */
    TimeZoneDefinitionType timeZone;

    /**
     * Synchronizes the specified folder.
     *
     * @param syncState State of the synchronization.
     */
    @Override
    public SyncFolderResult syncFolder(SyncState syncState) {
        // The folder id is resolved once, and the same object is used by both the item request and
        // the hierarchy request below.
        BaseFolderIdType folder = resolveFolderId(syncState.getFolderUri());

        // The result gets a new SyncState that copies the folder URI, the known item ids and the
        // sync type from the input, and the input object is never written to. The items and
        // folders sync tokens are set only by the branches that run.
        SyncFolderResult result = new SyncFolderResult();
        result.setSyncObject(new SyncState());
        result.getSyncObject().setFolderUri(syncState.getFolderUri());
        result.getSyncObject().getItemIds().addRange(syncState.getItemIds());
        result.getSyncObject().setSyncType(syncState.getSyncType());
        ExchangeMessageInfoCollection createdItems = new ExchangeMessageInfoCollection();
        ExchangeMessageInfoCollection updatedItems = new ExchangeMessageInfoCollection();
        // Maps an item id to its new read flag, filled from read-flag changes only.
        Dictionary<String, Boolean> changedItems = new Dictionary<String, Boolean>();
        com.aspose.email.system.collections.generic.List<String> deletedItems = new com.aspose.email.system.collections.generic.List<String>();
        ExchangeFolderInfoCollection createdFolders = new ExchangeFolderInfoCollection();
        ExchangeFolderInfoCollection updatedFolders = new ExchangeFolderInfoCollection();
        com.aspose.email.system.collections.generic.List<String> deletedFolders = new com.aspose.email.system.collections.generic.List<String>();
        // One binding serves the GetItem call, every SyncFolderItems page and the hierarchy
        // request within this call.
        SoapMessageHandler serviceBinding = createServiceBinding();

        // Bit 1 of the sync type selects item sync and bit 2 selects hierarchy sync. For example,
        // 3 runs both, 1 runs items only, 2 runs folders only, and 0 runs neither, so the result
        // then holds only empty collections.
        if ((syncState.getSyncType() & 1) == 1) {
            // Each known id is wrapped as an ItemIdType with only its Id set and no change key.
            com.aspose.email.system.collections.generic.List<ItemIdType> itemIds = new com.aspose.email.system.collections.generic.List<ItemIdType>();
            for (String messageInfo : syncState.getItemIds()) {
                ItemIdType itemId = new ItemIdType();
                itemId.setId(messageInfo);
                itemIds.addItem(itemId);
            }

            if (itemIds.size() > 0) {
                // Fetch the current ids of the known items so they can be ignored by the sync request
                GetItemType getItemRequest = new GetItemType();
                // ID_ONLY keeps the response small, since only the returned ItemId of each item is
                // needed.
                getItemRequest.setItemShape(new ItemResponseShapeType());
                getItemRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                getItemRequest.setItemIds((BaseItemIdType[]) itemIds.toArray(new ItemIdType[0]));
                GetItemResponseType getItemResponse = serviceBinding.getItem(getItemRequest);
                // The list can be cleared because toArray already copied the ids into the request
                // array. It is then refilled with the ids the server returns, so any known id that
                // failed to resolve is left out of the ignore list.
                itemIds.clear();
                for (ItemInfoResponseMessageType responseInfo : (List<ItemInfoResponseMessageType>) (List) getItemResponse.getResponseMessages().getItems()) {
                    if (responseInfo.getResponseClass() == ResponseClassType.SUCCESS) {
                        if ((responseInfo.getItems() != null) && (responseInfo.getItems().getItems() != null) && (responseInfo.getItems().getItems().length > 0)) {
                            // Only the first item of each successful response message is taken,
                            // and messages whose class is not SUCCESS are skipped.
                            itemIds.addItem(responseInfo.getItems().getItems()[0].getItemId());
                        }
                    }
                }
            }

            SyncFolderItemsType syncItemsRequest = new SyncFolderItemsType();
            syncItemsRequest.setItemShape(new ItemResponseShapeType());
            syncItemsRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);

            syncItemsRequest.setSyncFolderId(new TargetFolderIdType());
            syncItemsRequest.getSyncFolderId().setItem(folder);

            // Caps each round trip at 512 changes; larger change sets are fetched over several
            // pages by the loop below.
            int maxChanges = 512;

            syncItemsRequest.setMaxChangesReturned(maxChanges);
            boolean includesLastItem;
            // Ignore is set only when at least one id survived the GetItem step, so an empty array
            // is never sent.
            if (itemIds.size() > 0) {
                syncItemsRequest.setIgnore((ItemIdType[]) itemIds.toArray(new ItemIdType[0]));
            }

            // With a null or empty token the request carries no SyncState, so the server reports
            // changes from the start rather than from a previous sync.
            if (! StringHelper.isNullOrEmpty(syncState.getItemsSyncState())) {
                syncItemsRequest.setSyncState(syncState.getItemsSyncState());
            }

            // Each pass sends one page and feeds the returned token into the next request until
            // the last item is included. For example, 1200 pending changes take three calls
            // returning 512, 512 and 176 changes.
            do {
                SyncFolderItemsResponseType syncItemsResponse = serviceBinding.syncFolderItems(syncItemsRequest);
                // Only the first response message is examined, and a missing or empty message list
                // becomes null, which the next check turns into an AsposeException.
                SyncFolderItemsResponseMessageType aResponse = ((syncItemsResponse.getResponseMessages().getItems() != null) && (syncItemsResponse.getResponseMessages().getItems().size() > 0)) ? (SyncFolderItemsResponseMessageType) syncItemsResponse.getResponseMessages().getItems().get(0) : null;

                if (aResponse == null) {
                    throw new AsposeException(StringDecoder.decode(new byte[]{}));
                }

                // A non-success response aborts the whole sync. The exception text includes the
                // response code when the server specified one, and otherwise only the message
                // text.
                if (aResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw(aResponse.getResponseCodeSpecified())
                            ? new AsposeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.convert.StringConverter.fromEnum(aResponse.getResponseCode()), aResponse.getMessageText()}))
                            : new AsposeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{aResponse.getMessageText()}));
                }

                // An absent IncludesLastItemInRange counts as false, so another page is requested.
                includesLastItem = aResponse.getIncludesLastItemInRangeSpecified() && aResponse.isIncludesLastItemInRange().booleanValue();
                if ((aResponse.getChanges() != null) && (aResponse.getChanges().getItems() != null)) {
                    // The element name of each change selects how it is handled: a deletion keeps
                    // only the item id string, a read-flag change records id and flag, and the two
                    // create/update kinds are converted through createMessageInfo into the new or
                    // updated collection.
                    for (int index = 0; index < aResponse.getChanges().getItems().size();) {
                        String changeType = aResponse.getChanges().getItemsElementName(index);
                        if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                            deletedItems.addItem(((SyncFolderItemsDeleteType)aResponse.getChanges().getItems(index)).getItemId().getId());
                        }

                        if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                            SyncFolderItemsReadFlagType readFlagItem = ((SyncFolderItemsReadFlagType)aResponse.getChanges().getItems(index));
                            // Boolean.valueOf boxes the primitive read flag for the Dictionary.
                            changedItems.addItem(readFlagItem.getItemId().getId(), Boolean.valueOf(readFlagItem.isIsRead()));
                        }

                        if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                            createdItems.addItem(createMessageInfo(((SyncFolderItemsCreateOrUpdateType)aResponse.getChanges().getItems(index)).getItemEx()));
                        }

                        if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                            updatedItems.addItem(createMessageInfo(((SyncFolderItemsCreateOrUpdateType)aResponse.getChanges().getItems(index)).getItemEx()));
                        }

                        // The index advances here rather than in the for header, after every
                        // comparison for this change has run.
                        index++;
                    }
                }

                // Intermediate tokens only go into the next request; the result receives the token
                // of the final page alone, so it resumes after everything returned here.
                if (includesLastItem) {
                    result.getSyncObject().setItemsSyncState(aResponse.getSyncState());
                } else {
                    syncItemsRequest.setSyncState(aResponse.getSyncState());
                }
            }
            while (! includesLastItem);
        }

        // Hierarchy sync sends a single request with no paging loop and no ignore list.
        if ((syncState.getSyncType() & 2) == 2) {
            SyncFolderHierarchyType syncFoldersRequest = new SyncFolderHierarchyType();
            syncFoldersRequest.setFolderShape(new FolderResponseShapeType());
            syncFoldersRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            syncFoldersRequest.setSyncFolderId(new TargetFolderIdType());
            syncFoldersRequest.getSyncFolderId().setItem(folder);

            // As with items, an empty saved folders token makes the server report the hierarchy
            // from the start.
            if (! StringHelper.isNullOrEmpty(syncState.getFoldersSyncState())) {
                syncFoldersRequest.setSyncState(syncState.getFoldersSyncState());
            }

            SyncFolderHierarchyResponseType syncFoldersResponse = serviceBinding.syncFolderHierarchy(syncFoldersRequest);
            // Only the first response message is used; a missing one raises the AsposeException
            // below.
            SyncFolderHierarchyResponseMessageType aResponse = ((syncFoldersResponse.getResponseMessages().getItems() != null) && (syncFoldersResponse.getResponseMessages().getItems().size() > 0)) ? (SyncFolderHierarchyResponseMessageType) syncFoldersResponse.getResponseMessages().getItems().get(0) : null;

            if (aResponse == null) {
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
            }

            // Same error handling as for items: the response code is included only when the server
            // specified one.
            if (aResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                throw(aResponse.getResponseCodeSpecified())
                        ? new AsposeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.convert.StringConverter.fromEnum(aResponse.getResponseCode()), aResponse.getMessageText()}))
                        : new AsposeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{aResponse.getMessageText()}));
            }

            if ((aResponse.getChanges() != null) && (aResponse.getChanges().getItems() != null)) {
                for (int index = 0; index < aResponse.getChanges().getItems().size();) {
                    String changeType = aResponse.getChanges().getItemsElementName(index);
                    if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                        // Deleted folders are reported as strings built by formatFolderId, while
                        // created and updated folders become full objects via createFolderInfo.
                        deletedFolders.addItem(formatFolderId(((SyncFolderHierarchyDeleteType)aResponse.getChanges().getItems(index)).getFolderId()));
                    }
                    if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                        createdFolders.addItem(createFolderInfo(((SyncFolderHierarchyCreateOrUpdateType)aResponse.getChanges().getItems(index)).getItem()));
                    }
                    if (changeType.equals(StringDecoder.decode(new byte[]{}))) {
                        updatedFolders.addItem(createFolderInfo(((SyncFolderHierarchyCreateOrUpdateType)aResponse.getChanges().getItems(index)).getItem()));
                    }

                    index++;
                }
            }

            // Stored after every change has been processed; the hierarchy token is set only when
            // bit 2 was requested.
            result.getSyncObject().setFoldersSyncState(aResponse.getSyncState());
        }

        // All seven collections are always assigned, so a skipped branch leaves its collections
        // empty rather than null.
        result.setNewFolders(createdFolders);
        result.setUpdatedFolders(updatedFolders);
        result.setDeletedFolders((String[]) deletedFolders.toArray(new String[0]));
        result.setNewItems(createdItems);
        result.setUpdatedItems(updatedItems);
        result.setChangedItems(changedItems);
        result.setDeletedItems((String[]) deletedItems.toArray(new String[0]));

        return result;
    }

    /**
     * Returns null when itemId is null or its Id is null or empty. Otherwise the template is
     * filled with the Id's length, the Id and the change key, so the length can later tell
     * tryParseItemId where the Id ends.
     */
    static String formatItemId(ItemIdType itemId) {
        return (itemId != null && ! StringHelper.isNullOrEmpty(itemId.getId()))
                ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.convert.StringConverter.fromInt(itemId.getId().length()), itemId.getId(), itemId.getChangeKey()})
                : null;
    }

    /**
     * Takes an output array: result[0] is null when eid is null or empty. With no ':' the whole
     * string becomes the Id and no change key is set. Otherwise the digits before the first ':'
     * give the Id's length N. For "5:abcdeKEY" the separator is at 1 and N is 5, so the Id is the
     * 5 characters from index 2, "abcde", and the change key is everything from index 7, "KEY". If
     * N is not a number or falls outside 0 to eid.length() minus one, it returns false and
     * result[0] keeps the new, empty ItemIdType.
     */
    static boolean tryParseItemId(String eid, ItemIdType[] result) {
        result[0] = null;
        if (StringHelper.isNullOrEmpty(eid)) {
            return false;
        }

        result[0] = new ItemIdType();
        int separatorPos = StringHelper.indexOf(eid, ':');
        if (separatorPos < 0) /* no change key offset specified - assume id only */ {
            result[0].setId(eid);
        } else {
            int[] parsedOffset = {0};
            // The offset is checked only against the full string length, not against the length
            // remaining after the separator.
            boolean invalidOffset = ! com.aspose.email.internal.helpers.IntFormatter.tryParse(StringHelper.substring(eid, 0, separatorPos), parsedOffset) || ! (0 <= parsedOffset[0] && parsedOffset[0] < eid.length());
            int changeKeyOffset = parsedOffset[0];
            if (! invalidOffset) {
                result[0].setId(StringHelper.substring(eid, separatorPos + 1, changeKeyOffset));
                result[0].setChangeKey(StringHelper.substringFrom(eid, separatorPos + 1 + changeKeyOffset));
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Wraps tryParseItemId and throws AsposeArgumentException both for a null or empty eid and for
     * a string that fails to parse, so callers never receive null.
     */
    static ItemIdType parseItemId(String eid) {
        if (StringHelper.isNullOrEmpty(eid)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ItemIdType[] parsedId = new ItemIdType[]{ null };
        boolean parseFailure = ! tryParseItemId(eid, parsedId);
        ItemIdType itemId = parsedId[0];
        if (parseFailure) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        return itemId;
    }


    /**
     * Converts the datetime to the time zone specified by the Exchange server
     *
     * @param dt   date and time to convert
     * @param id   time zone specified by the Exchange server
     */
    static DateTime convertToTimeZone(DateTime dt, String id) {
        // MinValue is passed through untouched and returned as a copy, never converted.
        if (DateTime.op_Equality(dt, DateTime.MinValue)) {
            return DateTime.MinValue.Clone();
        }

        DateTime origin = dt.Clone();
        // A kind-2 value with no zone id is returned as is. With an id, the local zone's toUtcTime
        // result is written into origin, while dt itself keeps its original value and kind.
        if (dt.getKind() == 2) {
            if (StringHelper.isNullOrEmpty(id)) {
                return dt;
            }

            TimeZoneResolver.getLocalTimeZone().toUtcTime(dt.Clone()).CloneTo(origin);
        }

        // Values whose kind is neither 1 nor 2 are returned unchanged.
        if (dt.getKind() != 2 && dt.getKind() != 1) {
            return dt;
        }

        // With no zone id, a kind-1 value is converted with toLocalTime.
        if (StringHelper.isNullOrEmpty(id)) {
            return dt.toLocalTime();
        }

        // The id is first looked up as a zone id and then as a zone name. If both fail, dt is
        // returned unchanged, not origin.
        TimeZoneConverter tz = TimeZoneResolver.findById(id);
        if (tz == null) {
            tz = TimeZoneResolver.findByName(id);
        }

        // origin is relabelled kind 1 before toZoneTime, and the zone-local result is relabelled
        // kind 0.
        DateTime localOrigin = DateTime.specifyKind(origin, 1);
        return tz == null
                ? dt
                : DateTime.specifyKind(tz.toZoneTime(localOrigin).Clone(), 0);
    }

    /**
     * Converts the datetime from the time zone specified by the Exchange server to universal time
     *
     * @param dt   date and time to convert
     * @param id   time zone specified by the Exchange server
     */
    static DateTime convertFromTimeZone(DateTime dt, String id) {
        // MinValue is returned as a copy without any conversion.
        if (DateTime.op_Equality(dt, DateTime.MinValue)) {
            return DateTime.MinValue.Clone();
        }

        // Only null takes this path; an empty id goes on to the lookups and, when they find
        // nothing, still ends in toUniversalTime.
        if (id == null) {
            return dt.toUniversalTime();
        }

        // Lookup order is by id first, then by name.
        TimeZoneConverter tz = TimeZoneResolver.findById(id);
        if (tz == null) {
            tz = TimeZoneResolver.findByName(id);
        }

        // A kind-0 value is relabelled kind 2 before conversion, so both conversion paths below
        // treat it as kind 2.
        if (dt.getKind() == 0) {
            DateTime.specifyKind(dt.Clone(), 2).CloneTo(dt);
        }

        // Uses the resolved zone's toUtcTime when a zone was found, and otherwise toUniversalTime.
        return tz != null
                ? tz.toUtcTime(dt.Clone())
                : dt.toUniversalTime();
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param sourceFolderUri folder to get the item from.
     * @param item            item to move.
     */
    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        // Sends nothing to the server; the message embeds getVersionInfo() so the caller sees
        // which server version refused the operation.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param sourceFolderUri folder to get the item from.
     * @param appointment     item to move.
     */
    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        // Same version error as the other archiveItem overloads; the appointment is not read.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param sourceFolderUri folder to get the item from.
     * @param task            item to move.
     */
    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        // Same version error; the task argument is not read.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param sourceFolderUri folder to get the item from.
     * @param uniqueId        Unique identifier of the item to move.
     */
    public void archiveItem(String sourceFolderUri, String uniqueId) {
        // Same version error; uniqueId is not parsed or checked.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param queryString Query string to search for.
     * @param maxNumberOfItems  Maximum count of contacts to return.
     */
    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        // Neither the query string nor the item limit is checked before the version error is
        // thrown.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }

    /**
     * Not supported before Exchange 2013; always throws.
     *
     * @param folderUri Folder to search contacts in.
     * @param mailQuery Query to search contacts with.
     * @param maxNumberOfItems  Maximum count of contacts to return.
     */
    public Contact[] findPeople(String folderUri, MailQuery mailQuery, int maxNumberOfItems) {
        // Same version error as the other findPeople overload; the folder and query are not read.
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{this.getVersionInfo()}));
    }
}
