/*
 * Implements Exchange Web Services operations shared by the client: converting item ids, turning
 * folder URIs into EWS folder ids, deleting items, and uploading messages into folders. Folder
 * URIs pass through getFolderId2 into resolveFolderId, which maps a well-known folder name or a
 * length-prefixed "length:id+changekey" string to a folder id object, while folderIdToString feeds
 * a folder id's length, id and change key into a string. Every public append overload ends in
 * either the private batching appendMessages or the single MAPI appendMessage, which builds
 * CreateItem requests through createItemRequest and sends them via createServiceBinding. The
 * overloads without a folder target the Inbox from getMailboxInfo, and calendar defaults come from
 * currentCalendarFolderUri.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.Base642;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ConvertIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AffectedTaskOccurrencesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdBaseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AlternateIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemCreateOrDeleteOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IdFormatType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import java.util.List;

abstract class EwsClientBase extends EWSClient {
    protected String mailbox;

    protected boolean impersonating;

    protected String userName;

    protected String password;
    private ExchangeMailboxInfo mailboxInfo;
    protected ServerVersionInfo serverVersion;
    String charsetName;
    /**
     * Calendar folder used by getFolderIdOrDefault when the caller gives no folder URI; when
     * empty, the distinguished Calendar folder is used instead.
     */
    String currentCalendarFolderUri;

    TimeZoneDefinitionType _timeZone;

    protected com.aspose.email.internal.ah.Buffer _bufferPool =
            new com.aspose.email.internal.ah.Buffer(false);

    /**
     * Asks the server to convert one EWS-format item id into hex entry id format for the given
     * mailbox. Only the first response message is read: a non-success class raises
     * ExchangeException with its code and text, otherwise the converted id is returned.
     */
    private String convertId(String itemId, String mailboxAddress) {
        ConvertIdType request = new ConvertIdType();
        // The source id array is created with one slot, and the single alternate id is then added
        // through the list accessor.
        request.setSourceIds(new AlternateIdBaseType[1]);
        AlternateIdType alternateId = new AlternateIdType();
        alternateId.setFormat(IdFormatType.EWS_ID);
        alternateId.setId(itemId);
        alternateId.setMailbox(mailboxAddress);
        request.getSourceIds().add(alternateId);

        request.setDestinationFormat(IdFormatType.HEX_ENTRY_ID);

        ConvertIdResponseMessageType response = ((ConvertIdResponseMessageType) ((createServiceBinding()).convertId(request))
                .getResponseMessages().getItems().get(0));
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(TextDecoder
                    .decode(new byte[]{}), new Object[] {
                    com.aspose.email.internal.kz.ObjectConverter.box(response.getResponseCode()), response.getMessageText()}));
        }

        return ((AlternateIdType) response.getAlternateId()).getId();
    }

    /**
     * Picks the folder in priority order: the explicit URI if non-empty, then
     * currentCalendarFolderUri if non-empty, and otherwise the distinguished Calendar folder. Both
     * URI cases go through getFolderId2, so a malformed URI raises AsposeArgumentException rather
     * than falling back.
     */
    protected BaseFolderIdType getFolderIdOrDefault(String folderUri) {
        if (!StringHelper.isNullOrEmpty(folderUri)) {
            return getFolderId2(folderUri);
        }
        if (!StringHelper.isNullOrEmpty(currentCalendarFolderUri)) {
            return getFolderId2(currentCalendarFolderUri);
        }
        DistinguishedFolderIdType dfi = new DistinguishedFolderIdType();
        dfi.setId(DistinguishedFolderIdNameType.CALENDAR);

        return dfi;

    }

    /**
     * Lists the subfolders.
     *
     * @param parentFolder The parent folder.
     * @return List of {@link ExchangeFolderInfo}.
     */
    public ExchangeFolderInfoCollection listSubFolders(ExchangeFolderInfo parentFolder) {
        // Delegates using only the folder's URI, so a null parentFolder fails here before any
        // request is made.
        return listSubFolders(parentFolder.getUri());
    }

    /**
     * Lists the messages in the specified folder.
     *
     * @param folder The folder URI.
     * @param maxNumberOfMessages Max number of messages
     * @return List of {@link ExchangeMessageInfo}.
     */
    public ExchangeMessageInfoCollection listMessages(String folder, int maxNumberOfMessages) {
        // Option value 0 is passed through unchanged; the meaning of the option is defined by
        // listMessagesByOption.
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }

    /**
     * Returns list of messages using the specified folder and the maximum number of messages.
     *
     * @param folder The folder URI.
     * @param maxNumberOfMessages The maximum number of messages to return.
     * @return List of {@link ExchangeMessageInfo}.
     */
    public ExchangeMessageInfoCollection listMessagesByMaxNumberOfMessages(String folder, int maxNumberOfMessages) {
        return listMessagesByOption(folder, maxNumberOfMessages, 0);
    }

    /**
     * Checks if specified folder exists.
     *
     * @param parentFolderUri The folder uri.
     * @param folderName The name of the folder to be checked.
     * @return true if the folder exists.
     */
    public boolean folderExists(String parentFolderUri, String folderName) {
        // The one-element array is an output slot for the matching folder, which this overload
        // creates and discards, returning only the boolean.
        return folderExists(parentFolderUri, folderName, new ExchangeFolderInfo[] { null });
    }

    /**
     * Rejects a null or empty URI, then wraps it in a one-item list so a single delete goes
     * through the same request and error handling as deleteItems.
     */
    public void deleteItem(String itemUri, DeletionOptions options) {
        if (StringHelper.isNullOrEmpty(itemUri)) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    TextDecoder.decode(new byte[] {}));
        }

        Iterable<String> itemUriList = Array.toGenericList(new String[] {itemUri});
        deleteItems(itemUriList, options);
    }

    /**
     * Deletes all given items in one DeleteItem request. Each URI is parsed with parseItemId
     * before anything is sent, so a bad URI fails before the request. An empty sequence returns
     * without contacting the server.
     */
    public void deleteItems(Iterable<String> itemUris, DeletionOptions options) {
        if (itemUris == null) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                    TextDecoder.decode(new byte[] {}));
        }

        com.aspose.email.system.collections.generic.List<ItemIdType> list =
                new com.aspose.email.system.collections.generic.List<ItemIdType>();
        for (String uri : itemUris) {
            ItemIdType itemIdType = parseItemId(uri);
            list.addItem(itemIdType);
        }

        // An empty list means no request is built, so options are not validated in that case
        // either.
        if (list.size() == 0) {
            return;
        }

        // Set default options.
        if (options == null) {
            // Null options fall back to DeletionOptions.getDefault(), so the switch below always
            // has a type to read.
            options = DeletionOptions.getDefault();
        }

        // Process deletion.
        SoapMessageHandler service = createServiceBinding();
        DeleteItemType request = new DeleteItemType();
        // Types 0 and 2 both map to a hard delete, and type 1 moves items to Deleted Items. Any
        // other value throws AsposeArgumentOutOfRangeException before the request is sent.
        switch (options.getType()) {
            case 0:
            case 2:
                request.setDeleteType(DisposalType.HARD_DELETE);
                break;
            case 1:
                request.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
                break;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                        com.aspose.email.internal.kz.ObjectConverter.boxInteger(options.getType()).intValue());
        }

        request.setItemIds(list.toArray(new ItemIdType[0]));
        // Task deletions always affect every occurrence, whatever the options say.
        request.setAffectedTaskOccurrences(AffectedTaskOccurrencesType.ALL_OCCURRENCES);

        // Meeting-cancellation behaviour is set only when the options are CalendarDeletionOptions.
        // For plain DeletionOptions the field is left unset.
        CalendarDeletionOptions calendarDeletionOptions =
                com.aspose.email.internal.kz.ObjectConverter.tryCast(options, CalendarDeletionOptions.class);
        if (calendarDeletionOptions != null) {
            // Notification type 0 leaves cancellations unset, 1 sends none, 2 sends to all, and 3
            // sends to all and saves a copy. Other values throw before anything is sent.
            switch (calendarDeletionOptions.getNotyficationType()) {
                case 0:
                    break;
                case 1:
                    request.setSendMeetingCancellations(
                            CalendarItemCreateOrDeleteOperationType.SEND_TO_NONE);
                    break;
                case 2:
                    request.setSendMeetingCancellations(
                            CalendarItemCreateOrDeleteOperationType.SEND_ONLY_TO_ALL);
                    break;
                case 3:
                    request.setSendMeetingCancellations(
                            CalendarItemCreateOrDeleteOperationType.SEND_TO_ALL_AND_SAVE_COPY);
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}",
                            com.aspose.email.internal.kz.ObjectConverter.boxInteger(
                                    calendarDeletionOptions.getNotyficationType()).intValue());
            }
        }

        DeleteItemResponseType response = service.deleteItem(request);

        // Response messages are checked in order, and the first non-success one throws. The
        // exception therefore reports only that one failure, even if several items failed.
        for (int i = 0; i < response.getResponseMessages().getItems().size(); i++) {
            ResponseMessageType item = (ResponseMessageType) response.getResponseMessages().getItems()
                    .get(i);
            if (item.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(
                        "Deletion failed. Response code: {0}, Message text: {1}",
                        new Object[] {com.aspose.email.internal.kz.ObjectConverter.box(item.getResponseCode()),
                                item.getMessageText()}));
            }
        }
    }

    /**
     * Appends the MIME message to specified folder.
     *
     * @param message A message to be appended.
     * @return The ID of appended message.
     */
    public String appendMessage(MailMessage message) {
        // Appends to the Inbox URI taken from getMailboxInfo(), through the folder overload.
        return appendMessage(getMailboxInfo().getInboxUri(), message);
    }

    /**
     * Appends the MIME message to specified folder.
     *
     * @param folderUri The folder URI where to append message.
     * @param message A message to be appended.
     * @return The ID of appended message.
     */
    public String appendMessage(String folderUri, MailMessage message) {
        // Sends a one-message batch and returns the single id. Index 0 exists only when the create
        // succeeded, because a failure throws inside appendMessages.
        return appendMessages(folderUri, message)[0];
    }

    /**
     * Appends the MIME messages to specified folder.
     *
     * @param messages The messages to be appended.
     * @return An array with IDs of messages.
     */
    public String[] appendMessages(MailMessage... messages) {
        return appendMessages(getMailboxInfo().getInboxUri(),
                Array.<MailMessage>toGenericList(messages));
    }

    public String[] appendMessages(Iterable<MailMessage> messages) {
        return appendMessages(getMailboxInfo().getInboxUri(), messages);
    }

    public String[] appendMessages(String folderUri, MailMessage... messages) {
        return appendMessages(folderUri, Array.<MailMessage>toGenericList(messages));
    }

    /**
     * Builds one flag value per message, in iteration order, so the batching method can pair flags
     * with messages by index. Drafts get 8 and other messages 4, and read messages also get 1. For
     * example, a read non-draft message gives 4 | 1 = 5, and an unread draft gives 8.
     */
    public String[] appendMessages(String folderUri, Iterable<MailMessage> messages) {
        com.aspose.email.system.collections.generic.List<Long> messageIds =
                new com.aspose.email.system.collections.generic.List<Long>();
        for (MailMessage message : messages) {
            long messageId = 0L;
            if (message.isDraft()) {
                messageId |= 8;
            } else {
                messageId |= 4;
            }

            if (message.isRead()) {
                messageId |= 1;
            }

            messageIds.add(messageId);
        }

        return appendMessages(folderUri, messages, messageIds);
    }

    /**
     * Converts each MAPI message to a MailMessage and keeps its own flags unchanged, in the same
     * order. The batching method then pairs each converted message with its original flags.
     */
    public String[] appendMapiMessages(String folderUri, Iterable<MapiMessage> messages) {
        com.aspose.email.system.collections.generic.List<MailMessage> convertedMessages =
                new com.aspose.email.system.collections.generic.List<MailMessage>();
        com.aspose.email.system.collections.generic.List<Long> flags =
                new com.aspose.email.system.collections.generic.List<Long>();
        for (MapiMessage message : messages) {
            convertedMessages.add(message.toMailMessage(new MailConversionOptions()));
            flags.add(message.getFlags());
        }

        return appendMessages(folderUri, convertedMessages, flags);
    }

    /**
     * Uploads the messages in CreateItem requests of at most chunkSize items and returns the new
     * item ids in request order. messageIds must hold at least one entry per message, paired by
     * index. Each item carries the flags value, a UTC delivery time and the message's remaining
     * properties as extended properties.
     */
    private String[] appendMessages(String folderUri, Iterable<MailMessage> messages,
                                    com.aspose.email.system.collections.generic.List<Long> messageIds) {
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    TextDecoder.decode(new byte[] {}));
        }

        // Check arguments.
        if (messages == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // Messages are sent in batches of chunkSize.
        com.aspose.email.system.collections.generic.List<ItemType> items =
                new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<MessageEntry> messagesToSend =
                new com.aspose.email.system.collections.generic.List<MessageEntry>();
        com.aspose.email.system.collections.generic.List<MailMessage> messagesList =
                new com.aspose.email.system.collections.generic.List<MailMessage>();
        // The iterable is copied into a list so the count is known, which the last-batch test
        // below needs, and so messages can be read by index.
        for (MailMessage msg : messages) {
            messagesList.add(msg);
        }
        com.aspose.email.system.collections.generic.List<String> itemIds =
                new com.aspose.email.system.collections.generic.List<String>();
        int chunkSize = 500;
        for (int i = 0; i < messagesList.size(); i++) {
            // Add message.
            MessageEntry me = new MessageEntry();
            me.message = messagesList.get_Item(i);
            me.messageId = messageIds.get_Item(i);
            messagesToSend.addItem(me);

            // Send request when messages count has reached chunk size or it's
            // last item.
            if (messagesToSend.size() >= chunkSize || (i + 1) >= messagesList.size()) {
                CreateItemType request = createItemRequest(folderUri);

                for (MessageEntry meToSend : messagesToSend) {
                    MailMessage messageToAppend = meToSend.message;
                    ItemType item = toItemType(messageToAppend, false);

                    // Extended properties already set by toItemType are kept, and the flag,
                    // delivery time and property map entries are appended after them.
                    List<ExtendedPropertyType> withheldExtendedProperties = item.getExtendedProperty();
                    if (withheldExtendedProperties == null) {
                        withheldExtendedProperties = new java.util.ArrayList<ExtendedPropertyType>();
                    }
                    com.aspose.email.system.collections.generic.List<ExtendedPropertyType> extendedProperties =
                            new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
                    extendedProperties.addAll(withheldExtendedProperties);
                    long propertyValue = meToSend.messageId;
                    ExtendedPropertyType prop = toExtendedProperty(KnownPropertyList.MESSAGE_FLAGS,
                            Base642.encode(propertyValue));
                    extendedProperties.addItem(prop);

                    // date and time
                    DateTime date =
                            DateTime.op_Inequality(messageToAppend.getDeliveryTime(), DateTime.MinValue)
                                    ? messageToAppend.getDeliveryTime()
                                    : DateTime.getNow();

                    String deliveryTime = date.toUniversalTime()
                            .toString(TextDecoder.decode(new byte[] {}));
                    prop = toExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime);
                    extendedProperties.addItem(prop);

                    // Add all remaining properties
                    for (PropertyDescriptor descriptor : messageToAppend.getPropertyMap().getKeys()) {
                        // The four excluded properties (message class, subject, body and HTML
                        // body) are skipped and are not copied as extended properties, and null
                        // descriptors are skipped too.
                        if (isExcludedProperty(descriptor)) {
                            continue;
                        }
                        if (descriptor == null) {
                            continue;
                        }
                        Object val = messageToAppend.getPropertyMap().get_Item(descriptor);
                        ExtendedPropertyType epropVal = toExtendedProperty(descriptor, val);
                        extendedProperties.addItem(epropVal);
                    }

                    item.setExtendedProperty(
                            extendedProperties.toArray(new ExtendedPropertyType[0]));

                    items.addItem(item);

                    // The request's item array is reset after every message. After the inner loop
                    // ends, it holds the whole current batch.
                    request.getItems().setItems(items.toArray(new ItemType[0]));
                }

                // Send request
                CreateItemResponseType response = createServiceBinding().createItem(request);
                TextBuilder failedUploads = new TextBuilder();
                // Failures are collected across the whole response before throwing, so one
                // exception lists every failed item in the batch. Ids gathered from earlier
                // batches are not returned to the caller when this throws.
                for (ItemInfoResponseMessageType item : (List<ItemInfoResponseMessageType>) (List) response
                        .getResponseMessages().getItems()) {
                    // Error occurred
                    if (item.getResponseClass() != ResponseClassType.SUCCESS) {
                        failedUploads.appendFormat(StringHelper
                                        .concat(new String[] {
                                                "Operation failed. Response code: {0}, Message text: {1}",
                                                TextDecoder.decode(new byte[] {})}),
                                new Object[] {
                                        com.aspose.email.internal.kz.ObjectConverter
                                                .box(item.getResponseCode()),
                                        item.getMessageText()});
                    } else {
                        // Each successful response message adds the id of its first item. Ids are
                        // therefore returned in the same order as the batch.
                        itemIds.addItem(item.getItems().getItems()[0].getItemId().getId());
                    }
                }

                // Throw exception
                if (failedUploads.length() > 0) {
                    throw new ExchangeException(StringHelper.trim(failedUploads.toString()));
                }

                // Both lists are cleared so the next batch starts empty. Otherwise items from the
                // last batch would be sent again.
                messagesToSend.clear();
                items.clear();
            }
        }

        // Return IDs
        return itemIds.toArray(new String[0]);
    }

    /**
     * Pairs one message with the flags value to store for it.
     */
    private static class MessageEntry {
        MailMessage message;
        Long messageId;
    }

    /**
     * Appends the {@link MapiMessage} to Inbox folder.
     *
     * @param mapiMessage The {@link MapiMessage} to append.
     * @return The item ID of appended message.
     */

    public String appendMessage(MapiMessage mapiMessage) {
        // Appends to the Inbox as a non-sent item, so the copy is kept or made a draft by the
        // three-argument overload.
        return appendMessage(getMailboxInfo().getInboxUri(), mapiMessage, false);
    }

    /**
     * Appends the {@link MapiMessage} to Inbox folder.
     *
     * @param mapiMessage The {@link MapiMessage} to append.
     * @param markAsSent Indicates this is a sent item. The message's flags will be marked as sent.
     * @return The item ID of appended message.
     */

    public String appendMessage(MapiMessage mapiMessage, boolean markAsSent) {
        return appendMessage(getMailboxInfo().getInboxUri(), mapiMessage, markAsSent);
    }

    /**
     * Appends the {@link MapiMessage} to specified folder.
     *
     * @param folderUri The folder URI.
     * @param mapiMessage The {@link MapiMessage} to append.
     * @param markAsSent Indicates this is a sent item. The message's flags will be marked as sent.
     * @return The item ID of appended message.
     */

    public String appendMessage(String folderUri, MapiMessage mapiMessage, boolean markAsSent)

    {
        // Uploads one MAPI message. The converted copy's draft flag is set to the opposite of
        // markAsSent, the MAPI properties are copied onto the item through a filter, and a single
        // CreateItem request is sent. The result is the id of the created item.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified",
                    TextDecoder.decode(new byte[] {}));
        }

        // Check arguments.
        if (mapiMessage == null) {
            throw new AsposeArgumentNullException(TextDecoder.decode(new byte[] {}));
        }

        // Convert to MailMessage
        MailMessage message = mapiMessage.toMailMessage(new MailConversionOptions());
        // Cloning happens only when the draft flag must change. For example, markAsSent true with
        // a draft converted message gives a non-draft clone, while a message that is already
        // non-draft is used as is.
        if (message.isDraft() == markAsSent) {
            message = message.deepClone();
            message.isDraft(!markAsSent);
        }

        // Convert MapiMessage to ItemType
        ItemType item = buildItem(message, false, mapiMessage.getMessageClass(), 2);
        MapiMessageFactory.copyProperties(mapiMessage, null, item, new PropertyFilter() {
            @Override
            public String getDelegateId() {
                return TextDecoder.decode(
                        new byte[] {});
            }

            @Override
            public boolean accept(PropertyDescriptor descriptor1) {
                final PropertyDescriptor descriptor = descriptor1;
                return isExcludedProperty(descriptor);
            }
        });

        // Status flags
        long messageId;
        // Sent items get flag 4 and others flag 8. This path never adds the read bit used by the
        // MailMessage batching path.
        if (markAsSent) {
            messageId = 4L;
        } else {
            messageId = 8L;
        }
        createExtendedProperty(KnownPropertyList.MESSAGE_FLAGS, Base642.encode(messageId),
                charsetName);

        // date and time
        DateTime date = DateTime.op_Inequality(message.getDeliveryTime(), DateTime.MinValue)
                ? message.getDeliveryTime()
                : DateTime.getNow();
        toExtendedProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME,
                date.toUniversalTime().toString(TextDecoder.decode(new byte[] {})));

        // Create the request.
        CreateItemType request = createItemRequest(folderUri);

        request.getItems().setItems(new ItemType[] {item});

        // Send request
        CreateItemResponseType response = createServiceBinding().createItem(request);
        // Only the first response message is checked, because the request holds exactly one item.
        // A failure throws ExchangeException with that message's code and text.
        if (((ResponseMessageType) response.getResponseMessages().getItems().get(0))
                .getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(TextDecoder
                            .decode(new byte[] {}),
                    new Object[] {
                            com.aspose.email.internal.kz.ObjectConverter
                                    .box(((ResponseMessageType) response.getResponseMessages().getItems().get(0))
                                            .getResponseCode()),
                            ((ResponseMessageType) response.getResponseMessages().getItems().get(0))
                                    .getMessageText()}));
        }

        // Return result
        return ((ItemInfoResponseMessageType) response.getResponseMessages().getItems().get(0))
                .getItems().getItems()[0].getItemId().getId();
    }

    /**
     * Returns true for the message class, subject and body properties.
     */
    protected final boolean isExcludedProperty(PropertyDescriptor descriptor) {
        // Matches by descriptor equality against exactly four known properties: message class,
        // subject, body and HTML body.
        return PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY_HTML);

    }

    /**
     * Creates a save-only CreateItem request aimed at the resolved folder, with an empty item
     * array for the caller to fill. An invalid folder URI throws here, before any item is built.
     */
    private CreateItemType createItemRequest(String folderUri) {
        CreateItemType request = new CreateItemType();
        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        request.setSavedItemFolderId(new TargetFolderIdType());
        request.getSavedItemFolderId().setItem(getFolderId2(folderUri));
        request.setItems(new NonEmptyArrayOfAllItemsType());
        return request;
    }

    /**
     * Returns the resolved id through result[0] and true. If getFolderId2 throws
     * AsposeArgumentException, it stores null and returns false; other exception types still
     * propagate.
     */
    private boolean tryResolveFolder(String folderUri, BaseFolderIdType[] result) {
        try {
            result[0] = getFolderId2(folderUri);
            return true;
        } catch (AsposeArgumentException e) {
            result[0] = null;
            return false;
        }
    }

    /**
     * Resolves without a mailbox, so distinguished folder ids made here carry no mailbox element.
     */
    protected BaseFolderIdType getFolderId2(String folderUri) {
        return resolveFolderId((String) null, folderUri);
    }

    /**
     * Turns a folder URI into an EWS folder id. Spaces are removed first, and matching is
     * case-insensitive. The root folder name and defined distinguished folder names become
     * distinguished ids, with the mailbox attached only when it is non-blank. Any other URI must
     * have the form "length:id+changekey".
     */
    protected BaseFolderIdType resolveFolderId(String mailbox, String uri) {
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
        }

        uri = StringHelper.replace(uri, " ", "");
        if (StringHelper.areEqual(StringHelper.toLowerInvariant(uri), TextDecoder.decode(new byte[] {}))) {
            DistinguishedFolderIdType folderId = new DistinguishedFolderIdType();
            folderId.setId(DistinguishedFolderIdNameType.MSGFOLDERROOT);
            String mailboxStr = mailbox != null ? mailbox : "";
            if (StringHelper.trim(mailboxStr).length() > 0) {
                folderId.setMailbox(new EmailAddressType());
                folderId.getMailbox().setEmailAddress(mailbox);
            }
            return folderId;
        } else if (DistinguishedFolderIdNameType.isDefined(StringHelper.toLowerInvariant(uri))) {
            DistinguishedFolderIdType folderId = new DistinguishedFolderIdType();
            folderId.setId(DistinguishedFolderIdNameType.fromValue(uri.toLowerCase()));
            String mailboxStr = mailbox != null ? mailbox : "";
            if (StringHelper.trim(mailboxStr).length() > 0) {
                folderId.setMailbox(new EmailAddressType());
                folderId.getMailbox().setEmailAddress(mailbox);
            }
            return folderId;
        } else {
            FolderIdType folderId = new FolderIdType();

            // Get index of ':'
            int index = StringHelper.indexOf(uri, (char) 0x3a);
            // Without a colon the string cannot be a length-prefixed id, so it is rejected with
            // AsposeArgumentException.
            if (index < 0) {
                throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
            }

            // Get the length of the ID
            int[] tempRef_count = {0};
            // The text before the colon must parse as the integer length of the id. Otherwise the
            // URI is rejected.
            if (!com.aspose.email.internal.b.Format.tryParse(StringHelper.substring(uri, 0, index), tempRef_count)) {
                throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
            }
            int count = tempRef_count[0];

            // Get actual folder id and change key
            folderId.setId(StringHelper.substring(uri, index + 1, count));
            folderId.setChangeKey(StringHelper.substringFrom(uri, index + count + 1));

            return folderId;
        }
    }

    /**
     * Returns null when the folder id or its id text is null or empty. Otherwise it formats the
     * id's length, the id and the change key, the same three parts the length-prefixed branch of
     * resolveFolderId reads back.
     */
    protected String folderIdToString(FolderIdType folderId) {
        if (folderId == null || StringHelper.isNullOrEmpty(folderId.getId())) {
            return null;
        } else {
            return StringHelper
                    .format(TextDecoder.decode(new byte[] {}), new Object[] {
                            com.aspose.email.internal.kz.ObjectConverter.boxInteger(folderId.getId().length()),
                            folderId.getId(), folderId.getChangeKey()});
        }
    }
}
