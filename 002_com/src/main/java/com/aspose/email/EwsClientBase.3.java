/*
 * Implements shared Exchange Web Services client operations: saving a message as EML to a stream
 * or file, setting a message's read flag, copying an item into a folder, and fetching attachments
 * by id. Item lookups go through fetchItems, which sends a GetItem request over the binding
 * returned by createServiceBinding and turns every error response into one ExchangeException.
 * setReadFlag depends on that lookup to get the item's current change key before it sends an
 * UpdateItem request. Many public operations here send no request at all and only throw an
 * ExchangeException naming the Exchange release that introduced them and the server version from
 * getVersionInfo.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.IntegerHelper;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.ky.OutputStreamAdapter;
import com.aspose.email.internal.ky.StreamBridge;
import com.aspose.email.internal.kz.ObjectHelper;
import com.aspose.email.internal.m.CultureInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CopyItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

abstract class EwsClientBase extends EWSClient {
    protected String mailbox;
    protected String userName;
    protected boolean impersonating;

    private ExchangeMailboxInfo mailboxInfo;

    /**
     * Builds a version string from the parts the server reported, stopping at the first part after
     * the major version that is not specified. For example, major 14 and minor 3 with no major
     * build number gives a two-value format. A minor build number is used only when the major
     * build number is also specified. When the major version is missing, the result is the empty
     * string.
     */
    private String formatServerVersion(ServerVersionInfo serverInfo) {
        String version = StringHelper.EMPTY_STRING;

        // Without a major version no later part is looked at, so the initial empty value is
        // returned.
        if (serverInfo.getMajorVersionSpecified()) {
            if (!serverInfo.getMinorVersionSpecified()) {
                // Only the major version is known, so it is printed alone using the default
                // culture.
                version = IntegerHelper.toString(serverInfo.getMajorVersion().intValue(), CultureInfo.getDefaultCulture());
            } else if (!serverInfo.getMajorBuildNumberSpecified()) {
                // Each branch from here on passes one more value to the format pattern: two here,
                // then three, then all four in the final branch.
                version = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{ObjectHelper.box(serverInfo.getMajorVersion()), ObjectHelper.box(serverInfo.getMinorVersion())});
            } else if (!serverInfo.getMinorBuildNumberSpecified()) {
                version = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{ObjectHelper.box(serverInfo.getMajorVersion()), ObjectHelper.box(serverInfo.getMinorVersion()), ObjectHelper.box(serverInfo.getMajorBuildNumber())});
            } else {
                version = StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{ObjectHelper.box(serverInfo.getMajorVersion()), ObjectHelper.box(serverInfo.getMinorVersion()), ObjectHelper.box(serverInfo.getMajorBuildNumber()), ObjectHelper.box(serverInfo.getMinorBuildNumber())});
            }
        }
        return version;
    }

    public void saveMessage(String messageUri, OutputStream stream) {
        // wraps the output stream into an internal stream for the write
        StreamBridge.run(new OutputStreamAdapter(stream) {
            @Override
            public void process(Stream s) {
                // The outer instance is qualified explicitly because this runs inside the
                // anonymous adapter; the URI is captured from the enclosing method.
                EwsClientBase.this.saveMessageInternal(messageUri, s);
            }
        });
    }

    /**
     * Validates both arguments before any server call, then fetches the message and writes it in
     * EML form to the given stream.
     */
    public void saveMessageInternal(final String messageUri, Stream stream) {
        // A null or empty URI is rejected here, so fetchMessage is never called with it.
        if (StringHelper.isNullOrEmpty(messageUri))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
        if (stream == null)
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[]{}));

        MailMessage message = fetchMessage(messageUri);

        // If fetchMessage returns null, nothing is written and no error is raised, so the caller's
        // stream is left untouched.
        if (message != null) {
            message.writeEml(stream);
        }
    }

    public void saveMessage(final String messageUri, String filepath) {
        if (StringHelper.isNullOrEmpty(messageUri))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(filepath))
            throw new AsposeArgumentException(TextDecoder.decode(new byte[]{}));

        // The stream is opened before the try block, so if opening fails there is nothing to
        // dispose.
        FileStream stream = new FileStream(filepath, 2, 2);

        try {
            // Any exception from the fetch or the write skips the usage report but still reaches
            // the finally block.
            saveMessageInternal(messageUri, stream);

            // Stream usage is reported only when a license is activated, and only after the
            // message was written without error.
            if (LicenseManager.isActivated()) {
                Metered.reportStreamUsage(stream);
            }
        } finally {
            if (stream != null) {
                // Disposing in finally releases the file handle whether the save succeeded or
                // threw.
                stream.dispose();
            }
        }
    }

    private static class MessageEntry {
        Long messageId;
        MailMessage message;
    }

    /**
     * The ID_ONLY shape asks the server for identifiers only; in EWS these include the item's
     * current change key, which setReadFlag needs.
     */
    private ItemType[] fetchItemsById(Iterable<ItemIdType> itemIds) {
        return fetchItems(itemIds, DefaultShapeNamesType.ID_ONLY);
    }

    /**
     * Returns one item per successful response message, or throws once after collecting every
     * error. A null or empty id sequence returns an empty array without contacting the server.
     */
    private ItemType[] fetchItems(Iterable<ItemIdType> itemIds, DefaultShapeNamesType shape) {
        if (itemIds == null)
            return new ItemType[0];

        com.aspose.email.system.collections.generic.List<ItemIdType> idList = new com.aspose.email.system.collections.generic.List<ItemIdType>();

        for (ItemIdType ids : itemIds) {
            // The change key is cleared on the caller's own id objects, so the lookup matches by
            // Id alone and the server returns the current change key.
            ids.setChangeKey(null);
            idList.addItem(ids);
        }
        // Checked after the loop because an Iterable has no size; an empty input sends no request.
        if (idList.size() == 0) return new ItemType[0];
        // create the request

        GetItemType request = new GetItemType();
        request.setItemIds((BaseItemIdType[]) idList.toArray(new BaseItemIdType[0]));

        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(shape);

        // A new service binding is created for each call.
        SoapMessageHandler sh = createServiceBinding();
        GetItemResponseType response = sh.getItem(request);

        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        TextBuilder error = new TextBuilder();

        // The raw double cast is needed because the response list is not typed as
        // ItemInfoResponseMessageType.
        for (ItemInfoResponseMessageType rspInfo : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
            // Errors do not stop the loop, so a single exception can report several failures. For
            // example, three ids with two failures give a two-line message, and the one successful
            // item is discarded.
            if (rspInfo.getResponseClass() == ResponseClassType.ERROR) {
                // Adds a line break only between entries, so the message neither starts nor ends
                // with an empty line.
                if (error.length() > 0)
                    error.appendLine();
                error.appendFormat("Object(s) retrieving failed. Response code: {0}, Message text: {1}", new Object[]{ObjectHelper.box(rspInfo.getResponseCode()), rspInfo.getMessageText()});
            } else {
                // Only the first item of each successful response message is kept.
                items.addItem(rspInfo.getItems().getItems()[0]);
            }
        }

        if (error.length() > 0)
            throw new ExchangeException(error.toString());

        return (ItemType[]) items.toArray(new ItemType[0]);
    }

    public void setReadFlag(String messageUri) {
        // The one-argument form always marks the message as read.
        setReadFlag(messageUri, true);
    }

    /**
     * Looks up the item first to obtain its Id and current change key, then sends an UpdateItem
     * request that sets only the message IsRead field.
     */
    public void setReadFlag(String messageUri, boolean flag) {
        if (StringHelper.isNullOrEmpty(messageUri))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", TextDecoder.decode(new byte[]{}));

        // If the lookup fails, fetchItems throws an ExchangeException before any update is built.
        ItemIdType items = fetchItemsById(Array.toGenericList(new ItemIdType[]{parseItemId(messageUri)}))[0].getItemId();

        // A SetItemField pairs a field path, set below with setItem, with an item carrying the new
        // value, set with setItem1; the server copies the field at that path from the item.
        SetItemFieldType it = new SetItemFieldType();
        PathToUnindexedFieldType pr = new PathToUnindexedFieldType();

        MessageType message = new MessageType();
        message.setRead(flag);
        it.setItem1(message);
        pr.setFieldURI(UnindexedFieldURIType.MESSAGE_IS_READ);

        it.setItem(pr);

        ItemChangeType change = new ItemChangeType();
        change.setUpdates(new ItemChangeDescriptionType[1]);
        change.getUpdates().add(it);

        // setup id
        change.setItem(new ItemIdType());
        // The Id and change key are copied into a new id object. Sending the current change key
        // lets the server tell whether the item changed since the lookup.
        change.getItem().setId(items.getId());
        change.getItem().setChangeKey(items.getChangeKey());

        // create the request
        UpdateItemType request = new UpdateItemType();
        request.setItemChanges(new ItemChangeType[]{change});
        // With AUTO_RESOLVE, EWS settles a change key conflict itself instead of rejecting the
        // update.
        request.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
        // SAVE_ONLY keeps the update from sending the message.
        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        UpdateItemResponseType response = createServiceBinding().updateItem(request);
        // Only the first response message is checked. Any response class other than SUCCESS, a
        // warning included, throws with the response code and message text.
        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(TextDecoder.decode(new byte[]{}), new Object[]{ObjectHelper.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));

    }

    /**
     * Always throws without sending a request; the message includes the server version from
     * getVersionInfo.
     */
    public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions options) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions options) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public MailTips[] getMailTips(GetMailTipsOptions options) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void createUserConfiguration(UserConfiguration configuration) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void updateUserConfiguration(UserConfiguration configuration) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public UserConfiguration getUserConfiguration(UserConfigurationName name) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void deleteUserConfiguration(UserConfigurationName name) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Delegates with a null mailbox; the two-argument overload throws the version-requirement
     * exception.
     */
    public void createInboxRule(InboxRule inboxRule) {
        createInboxRule(inboxRule, null);
    }

    /**
     * Always throws, naming Exchange 2010 SP1 as the required release, whichever mailbox is
     * passed.
     */
    public void createInboxRule(InboxRule inboxRule, String mailbox) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void updateInboxRule(InboxRule rule) {
        updateInboxRule(rule, null);
    }

    public void updateInboxRule(InboxRule rule, String mailbox) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Builds the EWS address element for a recipient. Requires a non-null address whose getId() is
     * non-null.
     */
    protected EmailAddressType createEmailAddress(MailAddress address) {
        EmailAddressType type = new EmailAddressType();
        // With no EWS id, the address is sent as a plain SMTP address with its display name.
        if (StringHelper.isNullOrEmpty(address.getId().getEWSId())) {
            type.setEmailAddress(address.getAddress());
            type.setName(address.getDisplayName());
        } else {
            // With an EWS id, the entry is sent as a private distribution list identified by that
            // item id, and no address or display name is set.
            type.setMailboxType(MailboxTypeType.PRIVATE_DL);
            ItemIdType id = new ItemIdType();
            id.setId(address.getId().getEWSId());
            type.setItemId(id);
        }
        return type;
    }

    public void deleteInboxRule(String ruleId) {
        deleteInboxRule(ruleId, null);
    }

    public void deleteInboxRule(String ruleId, String mailbox) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public InboxRule[] getInboxRules() {
        return getInboxRules(null);
    }

    public InboxRule[] getInboxRules(String mailbox) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Like the other streaming and conversation operations here, this always throws without
     * contacting the server.
     */
    public ExchangeStreamedItem[] exportItems(String... itemIds) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] itemsToUpdate, String folderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] itemsToCreate, String folderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public ExchangeConversation[] findConversations(String folderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void deleteConversationItems(String conversationId) {
        // The short overloads of the conversation operations pass a null context folder and reach
        // the same exception.
        deleteConversationItems(conversationId, null);
    }

    public void deleteConversationItems(String conversationId, String contextFolderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Unlike its neighbours, this names Exchange 2013 as the release that introduced the
     * operation.
     */
    public MailMessageCollection fetchConversationMessages(String conversationId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void moveConversationItems(String conversationId, String destinationFolderId) {
        moveConversationItems(conversationId, null, destinationFolderId);
    }

    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void copyConversationItems(String conversationId, String destinationFolderId) {
        copyConversationItems(conversationId, null, destinationFolderId);
    }

    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    public void setConversationReadState(String conversationId, boolean isRead) {
        setConversationReadState(conversationId, null, isRead);
    }

    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Copies one item into the named folder and returns the Id of the new copy. The URI is used
     * directly as the item Id, with no lookup and no change key.
     */
    public String copyItem(final String messageUri, String folder) {
        if (StringHelper.isNullOrEmpty(messageUri))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", TextDecoder.decode(new byte[]{}));

        if (StringHelper.isNullOrEmpty(folder))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", TextDecoder.decode(new byte[]{}));

        final ItemIdType mids = new ItemIdType();
        mids.setId(messageUri);

        ItemIdType[] idants = new ItemIdType[]{mids};

        //    create the request
        CopyItemType request = new CopyItemType();
        request.setItemIds(idants);
        request.setToFolderId(new TargetFolderIdType());
        // The folder string is turned into an EWS folder id by getFolderIdType.
        request.getToFolderId().setItem(getFolderIdType(folder));

        //  receive the copy result
        List items = createServiceBinding().copyItem(request).getResponseMessages().getItems();

        MessageType message = null;
        // Any error response, or any response without items, throws at once. Otherwise each pass
        // overwrites message, so the item from the last response is the one returned.
        for (ItemInfoResponseMessageType item : (List<ItemInfoResponseMessageType>) items) {
            if (item.getResponseClass() == ResponseClassType.ERROR || (item.getItems() == null || item.getItems().getItems() == null || item.getItems().getItems().length < 1))
                throw new InvalidOperationException(TextDecoder.decode(new byte[]{}));

            // The first item is converted to MessageType. When the conversion yields null, the
            // check after the loop throws.
            message = ObjectHelper.as(item.getItems().getItems()[0], MessageType.class);
        }
        // message is also null when the response list was empty, so that case throws as well.
        if (message != null)
            return message.getItemId().getId();
        else
            throw new InvalidOperationException(TextDecoder.decode(new byte[]{}));
    }

    public void emptyFolder(String uri) {
        // Passes zero flags; the overload taking flags always throws the Exchange 2010 version
        // exception.
        emptyFolder(uri, 0);
    }

    public void emptyFolder(String uri, int flags) {
        throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 (build number 14). The server version is {0}", new Object[]{getVersionInfo()}));
    }

    /**
     * Fetches a single attachment with nested items included, and returns null when the server
     * returns none.
     */
    public Attachment fetchAttachment(String attachmentUri) {
        AttachmentCollection collection = fetchAttachmentsByUri(Array.toGenericList(new String[]{attachmentUri}), true);

        return collection.size() > 0 ? collection.get_Item(0) : null;
    }

    /**
     * Turns each URI into an attachment id request without checking it. A null sequence throws,
     * and an empty one returns an empty collection without a request.
     */
    public AttachmentCollection fetchAttachmentsByUri(Iterable<String> attachmentUris, boolean fetchNestedItems) {
        if (attachmentUris == null)
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[]{}));
        com.aspose.email.system.collections.generic.List<RequestAttachmentIdType> idAttachmentsList = new com.aspose.email.system.collections.generic.List<RequestAttachmentIdType>();

        for (String attachId : attachmentUris) {
            RequestAttachmentIdType idAtType = new RequestAttachmentIdType();
            idAtType.setId(attachId);
            idAttachmentsList.addItem(idAtType);
        }

        RequestAttachmentIdType[] ids = (RequestAttachmentIdType[]) idAttachmentsList.toArray(new RequestAttachmentIdType[0]);

        // The emptiness check comes after the conversion because the Iterable's size is unknown
        // until it has been walked.
        if (ids.length < 1) return new AttachmentCollection();

        return fetchAttachments(ids, fetchNestedItems);
    }

    /**
     * Keeps only the values of the key/value pairs returned by loadAttachmentsById, in the order
     * they are iterated, and drops the keys.
     */
    protected AttachmentCollection fetchAttachments(RequestAttachmentIdType[] ids, boolean fetchNestedItems) {
        AttachmentCollection result = new AttachmentCollection();
        Iterator iterator = loadAttachmentsById(ids, fetchNestedItems).iterator();

        while (iterator.hasNext()) {
            // The raw cast is needed because the iterator is untyped.
            result.addItem(((KeyValuePair) iterator.next()).getValue());
        }

        return result;
    }

}
