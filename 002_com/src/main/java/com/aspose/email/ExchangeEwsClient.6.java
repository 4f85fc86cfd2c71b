/*
 * Converts EWS schema objects into the library's own conversation and streamed-item types, and
 * runs three EWS round trips: uploading new items, updating existing items and exporting raw item
 * data. Each public entry point checks its arguments, builds one request object, sends it through
 * getService() and walks the response messages. Each message of the expected type becomes one
 * result object, in response order. Upload and export refuse a server whose reported version is
 * below 14.1 when both version parts are known. createItems runs through uploadItems with the
 * create-new action, while updateItems builds UpdateItem changes instead.
 */
package com.aspose.email;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.objects.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlagStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OccurrenceItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecurringMasterItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

/**
 * Member of the EWS client that implements IEWSClient. Every request here is sent synchronously
 * through getService(), and every result array is built from the response alone.
 */
class ExchangeEwsClient extends ExchangeClient2 implements IEWSClient {

    /**
     * Copies each populated field of an EWS conversation into a new ExchangeConversation and
     * throws on a null argument. Absent schema fields are skipped, so the result keeps its
     * constructor defaults. The exceptions are flag status, global flag status, importance and
     * global importance, which become -1 when absent, and the two attachment flags, which become
     * false.
     */
    ExchangeConversation convertConversation(ConversationType conversation) {
        if (conversation == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        ExchangeConversation result = new ExchangeConversation();
        // Each string-list block appends to the collection the result already owns rather than
        // replacing it. An absent list leaves that collection untouched.
        if (conversation.getCategories() != null) {
            result.getCategories().addRange(conversation.getCategories().getString().toArray(new String[0]));
        }
        if (conversation.getGlobalCategories() != null) {
            result.getGlobalCategories().addRange(conversation.getGlobalCategories().getString().toArray(new String[0]));
        }
        if (conversation.getGlobalItemClasses() != null) {
            result.getGlobalItemClasses().addRange(conversation.getGlobalItemClasses().getItemClass().toArray(new String[0]));
        }
        if (conversation.getGlobalUniqueRecipients() != null) {
            result.getGlobalUniqueRecipients().addRange(conversation.getGlobalUniqueRecipients().getString().toArray(new String[0]));
        }
        if (conversation.getGlobalUniqueSenders() != null) {
            result.getGlobalUniqueSenders().addRange(conversation.getGlobalUniqueSenders().getString().toArray(new String[0]));
        }
        if (conversation.getGlobalUniqueUnreadSenders() != null) {
            result.getGlobalUniqueUnreadSenders().addRange(conversation.getGlobalUniqueUnreadSenders().getString().toArray(new String[0]));
        }
        if (conversation.getItemClasses() != null) {
            result.getItemClasses().addRange(conversation.getItemClasses().getItemClass().toArray(new String[0]));
        }
        if (conversation.getUniqueRecipients() != null) {
            result.getUniqueRecipients().addRange(conversation.getUniqueRecipients().getString().toArray(new String[0]));
        }
        if (conversation.getUniqueSenders() != null) {
            result.getUniqueSenders().addRange(conversation.getUniqueSenders().getString().toArray(new String[0]));
        }
        if (conversation.getUniqueUnreadSenders() != null) {
            result.getUniqueUnreadSenders().addRange(conversation.getUniqueUnreadSenders().getString().toArray(new String[0]));
        }

        // An id entry can be one of three schema id kinds, and null entries are skipped. An entry
        // that casts to ItemIdType contributes its Id. Otherwise the two other kinds each
        // contribute the accessor shown for them, and an entry of any other type is dropped.
        if ((conversation.getGlobalItemIds() != null)) {
            for (Object oId : conversation.getGlobalItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {
                if (oId == null) {
                    continue;
                }
                // A null from the cast sends the entry on to the two instance checks below; the
                // continue keeps an ItemIdType from being added twice.
                ItemIdType idId = (ItemIdType) ObjectConverter.cast(oId, ItemIdType.class);
                if (idId != null) {
                    result.getGlobalItemIds().addItem(idId.getId());
                    continue;
                }
                if (ObjectConverter.isInstance(oId, OccurrenceItemIdType.class)) {
                    result.getGlobalItemIds().addItem(((OccurrenceItemIdType) oId).getRecurringMasterId());
                    continue;
                }
                if (ObjectConverter.isInstance(oId, RecurringMasterItemIdType.class)) {
                    result.getGlobalItemIds().addItem(((RecurringMasterItemIdType) oId).getOccurrenceId());
                }
            }
        }

        // Same three-way id mapping as the global ids above, but it fills getItemIds of the
        // result.
        if ((conversation.getItemIds() != null)) {
            for (Object oId : conversation.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {
                if (oId == null) {
                    continue;
                }
                ItemIdType idId = (ItemIdType) ObjectConverter.cast(oId, ItemIdType.class);
                if (idId != null) {
                    result.getItemIds().addItem(idId.getId());
                    continue;
                }
                if (ObjectConverter.isInstance(oId, OccurrenceItemIdType.class)) {
                    result.getItemIds().addItem(((OccurrenceItemIdType) oId).getRecurringMasterId());
                    continue;
                }
                if (ObjectConverter.isInstance(oId, RecurringMasterItemIdType.class)) {
                    result.getItemIds().addItem(((RecurringMasterItemIdType) oId).getOccurrenceId());
                }
            }
        }

        if (conversation.getConversationId() != null) {
            result.setConversationId(conversation.getConversationId().getId());
        }

        result.setConversationTopic(conversation.getConversationTopic());

        // A missing flag status is stored as -1, outside the 0..2 range of convertFlagStatus; for
        // example FLAGGED gives 1 and null gives -1.
        result.setFlagStatus(conversation.getFlagStatus() != null ? convertFlagStatus(conversation.getFlagStatus()) : -1);
        result.setGlobalFlagStatus(conversation.getGlobalFlagStatus() != null ? convertFlagStatus(conversation.getGlobalFlagStatus()) : -1);

        // Null and FALSE both map to false here, so the result cannot tell an absent attachment
        // flag from a false one.
        result.setHasAttachments((conversation.isHasAttachments() != null) && (conversation.isHasAttachments().booleanValue()));
        result.setGlobalHasAttachments((conversation.isGlobalHasAttachments() != null) && (conversation.isGlobalHasAttachments().booleanValue()));

        result.setGlobalImportance(conversation.getGlobalImportance() != null ? getImportanceValue(conversation.getGlobalImportance()) : -1);

        if (conversation.getLastDeliveryTime() != null) {
            result.setLastDeliveryTime(DateConverter.toDate(conversation.getLastDeliveryTime()));
        }
        if (conversation.getGlobalLastDeliveryTime() != null) {
            result.setGlobalLastDeliveryTime(DateConverter.toDate(conversation.getGlobalLastDeliveryTime()));
        }
        // Counts and sizes are copied only when present; otherwise the result keeps whatever value
        // it was constructed with.
        if (conversation.getGlobalMessageCount() != null) {
            result.setGlobalMessageCount(conversation.getGlobalMessageCount());
        }
        if (conversation.getGlobalSize() != null) {
            result.setGlobalSize(conversation.getGlobalSize());
        }
        if (conversation.getGlobalUnreadCount() != null) {
            result.setGlobalUnreadCount(conversation.getGlobalUnreadCount());
        }
        if (conversation.getMessageCount() != null) {
            result.setMessageCount(conversation.getMessageCount());
        }
        if (conversation.getSize() != null) {
            result.setSize(conversation.getSize());
        }
        if (conversation.getUnreadCount() != null) {
            result.setUnreadCount(conversation.getUnreadCount());
        }

        // As with global importance, -1 marks an importance the server did not send.
        result.setImportance(conversation.getImportance() != null ? getImportanceValue(conversation.getImportance()) : -1);

        return result;
    }

    /**
     * Maps schema flag status to int codes: NOT_FLAGGED 0, FLAGGED 1, COMPLETE 2, and throws for
     * any other constant. A null argument fails in the enum switch with NullPointerException,
     * which is why convertConversation checks for null first.
     */
    int convertFlagStatus(FlagStatusType flagStatus) {
        switch (flagStatus) {
            case COMPLETE:
                return 2;
            case FLAGGED:
                return 1;
            case NOT_FLAGGED:
                return 0;
            default:
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Creates new items in the given folder. Each item must have an empty item id, or uploadItems
     * throws for that index.
     */
    @Override public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return uploadItems(items, parentFolderUri, CreateActionType.CREATE_NEW);
    }

    /**
     * Updates go through UpdateItem rather than UploadItems, and each source's own item id picks
     * the item to change.
     */
    @Override public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return sendItemUpdates(items);
    }

    /**
     * Builds one ItemChange per source item, sends them all in a single UpdateItem request and
     * converts the replies. A null array and an empty array are both rejected before any request
     * is built.
     */
    private ExchangeUploadItemResult[] sendItemUpdates(ExchangeStreamedItem[] sources) {
        if (sources == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (sources.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        List<ItemChangeType> changes = new List<ItemChangeType>();
        for (ExchangeStreamedItem source : sources) {
            ItemChangeType change = new ItemChangeType();
            // The change set for each item comes from MapiMessageFactory.createUpdates, which is
            // given the whole source item, not just its data.
            change.setItem(toItemIdType(source.getItemId()));
            change.setUpdates(MapiMessageFactory.createUpdates(source));
            changes.addItem(change);
        }

        UpdateItemType request = new UpdateItemType();
        // ALWAYS_OVERWRITE makes the server apply the changes even if the item changed since it
        // was read. SAVE_ONLY saves the updated items without sending them.
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        // The changes are copied into a fresh NonEmptyArrayOfItemChangesType. The earlier length
        // check keeps that array from being empty.
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        for (ItemChangeType change : changes) {
            request.getItemChanges().add(change);
        }
        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        // A service exception propagates unchanged, so the caller gets no partial results from a
        // failed call.
        final UpdateItemResponseType response = getService().updateItem(request);
        ArrayList results = new ArrayList();

        if (response.getResponseMessages() != null) {
            if (response.getResponseMessages().getItems() != null) {

                // One result per UpdateItem response message, in response order. Messages of other
                // types are dropped, so the array can be shorter than the sources. These results
                // carry only success and error text, never an item id.
                for (ResponseMessageType o : response.getResponseMessages().getItems()) {
                    UpdateItemResponseMessageType msg = (UpdateItemResponseMessageType) ObjectConverter.cast(o, UpdateItemResponseMessageType.class);
                    if (msg != null) {
                        ExchangeUploadItemResult result = new ExchangeUploadItemResult();
                        // Only ResponseClassType.SUCCESS counts as success; warnings and errors
                        // both mark the result failed.
                        result.setSuccessful((boolean) (o.getResponseClass() == ResponseClassType.SUCCESS));

                        if (!result.isSuccessful()) {
                            // The error text is formatted from the response code and the server's
                            // message text.
                            result.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{o.getResponseCode(), o.getMessageText()}));
                        }
                        results.addItem(result);
                    }
                }
            }
        }

        // A response with no message list yields an empty array, not null.
        return ObjectConverter.castArray(results.toArray(ObjectConverter.newArray(ExchangeUploadItemResult.class)), ExchangeUploadItemResult[].class);

    }

    /**
     * Shared upload path. It checks that items is non-null and non-empty and that parentFolderUri
     * is non-empty, rejects older servers, and builds one UploadItem per input. It then sends one
     * UploadItems request and converts each upload response message.
     */
    ExchangeUploadItemResult[] uploadItems(ExchangeStreamedItem[] items, String parentFolderUri, CreateActionType createAction) {
        if (items == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (items.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Throws only when major and minor are both known. For example 14.0 is rejected, while
        // 14.1 or an unknown version goes through and the server decides.
        if ((getServerVersion() != null) && (getServerVersion().getMajorVersion() != null) && (getServerVersion().getMajorVersion().intValue() <= 14) && ((getServerVersion().getMinorVersion() != null) && (getServerVersion().getMinorVersion().intValue() < 1))) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }

        UploadItemsType request = new UploadItemsType();
        request.setItems(new NonEmptyArrayOfUploadItemsType());
        for (int i = 0; i < items.length; i++) {
            // The id must match the action: with CREATE_NEW an item must have no id, and with any
            // other action it must have one. The exception carries the index i. Because the check
            // runs while the request is built, a bad item at index 2 stops everything before
            // anything is sent.
            if (StringHelper.isNullOrEmpty(items[i].getItemId())) {
                if (createAction != CreateActionType.CREATE_NEW) {
                    throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(i)}));
                }
            } else if (createAction == CreateActionType.CREATE_NEW) {
                throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.box(i)}));
            }

            // buildUploadItem checks the folder again; after the check above that never fails
            // here.
            request.getItems().getItem().add(buildUploadItem(items[i], parentFolderUri, createAction));
        }

        UploadItemsResponseType response = getService().uploadItems(request);
        ArrayList results = new ArrayList();

        // Each JAXBElement value is cast to ResponseMessageType first, then only UploadItems
        // messages become results. Other message types are skipped, so results can be fewer than
        // items.
        if ((response.getResponseMessages() != null) && (response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null)) {
            for (JAXBElement o : response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                UploadItemsResponseMessageType msg = (UploadItemsResponseMessageType) ObjectConverter.cast(((ResponseMessageType) o.getValue()), UploadItemsResponseMessageType.class);
                if (msg != null) {
                    results.addItem(convertUploadResult(msg));
                }
            }
        }

        return ObjectConverter.castArray(results.toArray(ObjectConverter.newArray(ExchangeUploadItemResult.class)), ExchangeUploadItemResult[].class);
    }

    /**
     * Turns one upload reply into a result: a success flag from the response class, formatted
     * error text for anything other than success, and the server-assigned item id when one was
     * returned. A failed reply without an id leaves the result's id unset. A null argument throws.
     */
    ExchangeUploadItemResult convertUploadResult(UploadItemsResponseMessageType result) {
        if (result == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeUploadItemResult upResult = new ExchangeUploadItemResult();
        upResult.setSuccessful((boolean) (result.getResponseClass() == ResponseClassType.SUCCESS));
        if (!upResult.isSuccessful()) {
            upResult.setErrorMessage(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.boxEnum(result.getResponseCode()), result.getMessageText()}));
        }

        if (result.getItemId() != null) {
            upResult.setItemId(result.getItemId().getId());
        }
        return upResult;
    }

    /**
     * Builds one UploadItems entry from the item's raw data, its id (set only when non-empty), the
     * parent folder resolved from the URI through toFolderIdType, and the requested create action.
     */
    UploadItemType buildUploadItem(ExchangeStreamedItem item, String parentFolderUri, CreateActionType createAction) {
        if (StringHelper.isNullOrEmpty(parentFolderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        UploadItemType node = new UploadItemType();
        node.setData(item.getData());

        if (!StringHelper.isNullOrEmpty(item.getItemId())) {
            node.setItemId(new ItemIdType());
            node.getItemId().setId(item.getItemId());
        }
        node.setParentFolderId(ObjectConverter.cast(toFolderIdType(parentFolderUri), FolderIdType.class));
        node.setCreateAction(createAction);

        return node;
    }

    /**
     * Exports raw item data by id. Null and empty ids are skipped quietly, and the call throws
     * only if none remain; for example {"", null, "A"} sends one id, "A". The version gate matches
     * the upload path.
     */
    @Override public ExchangeStreamedItem[] exportItems(String... itemIds) {
        if (itemIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (itemIds.length <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if ((getServerVersion() != null) && (getServerVersion().getMajorVersion() != null) && (getServerVersion().getMajorVersion().intValue() <= 14) && ((getServerVersion().getMinorVersion() != null) && (getServerVersion().getMinorVersion().intValue() < 1))) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
        }

        ArrayList ids = new ArrayList();
        for (String itemId : itemIds) {
            if (!StringHelper.isNullOrEmpty(itemId)) {
                ItemIdType item = new ItemIdType();
                item.setId(itemId);
                ids.addItem(item);
            }
        }

        if (ids.size() <= 0) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExportItemsType request = new ExportItemsType();
        request.setItemIds(new NonEmptyArrayOfItemIdsType());
        request.getItemIds().getItemId().addAll(ids);

        ExportItemsResponseType response = getService().exportItems(request);
        ArrayList results = new ArrayList();

        if (response.getResponseMessages() != null) {
            if (response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null) {

                // Unlike upload, a single non-success message aborts the whole export with
                // ExchangeException, and any items already converted are discarded.
                for (JAXBElement o : response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                    ResponseMessageType message = (ResponseMessageType) o.getValue();
                    if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                        throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ObjectConverter.boxEnum(message.getResponseCode()), message.getMessageText()}));
                    }

                    // Only ExportItems messages become results; successful messages of other types
                    // are ignored.
                    ExportItemsResponseMessageType msg = (ExportItemsResponseMessageType) ObjectConverter.cast(message, ExportItemsResponseMessageType.class);
                    if (msg != null) {
                        results.addItem(convertExportItem(msg));
                    }
                }
            }
        }

        return ((ExchangeStreamedItem[]) ObjectConverter.castArray(results.toArray(ObjectConverter.newArray(ExchangeStreamedItem.class)), ExchangeStreamedItem[].class));
    }

    /**
     * Turns one export reply into a streamed item holding the server's item id and data. It also
     * rejects a non-success reply; when called from exportItems, failed replies have already
     * thrown before reaching it.
     */
    ExchangeStreamedItem convertExportItem(ExportItemsResponseMessageType result) {
        if (result == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (result.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeStreamedItem item = new ExchangeStreamedItem();
        if (result.getItemId() != null) {
            item.setItemId(result.getItemId().getId());
        }

        // The exported data is stored as received, so it can be passed back through createItems to
        // upload the same item.
        item.setData(result.getData());

        return item;
    }
}
