/*
 * Adds Exchange Web Services operations to the base EWS client: marking items as junk or not junk,
 * setting the read flag on all items of whole folders, creating a folder or a nested folder path,
 * searching people, archiving items, listing searchable mailboxes and fetching a conversation's
 * messages. Each operation checks its input, builds one JAXB request from the 2006 messages/types
 * schema, and sends it through the SOAP message handler taken from the base class. It then turns
 * the response messages into library objects or exceptions. Overloads funnel into one worker per
 * operation, so argument checks and error handling sit in one place each.
 */
package com.aspose.email;

import com.aspose.email.internal.exchange.ResponseCodeConverter;
import com.aspose.email.internal.strings.StringExtensions;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArchiveItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderPathType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindPeopleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetConversationItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetConversationItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetConversationItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetSearchableMailboxesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAllItemsAsReadType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MarkAsJunkType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfConversationRequestsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfPermissionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationNodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfFoldersType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PermissionSetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PersonaType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SearchableMailboxType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

/**
 * Client that adds newer EWS calls on top of ExchangeEwsClient; it declares no fields of its own,
 * so every call reads its connection, mailbox, timezone and folder-separator settings from the
 * superclass.
 */
class ExchangeEwsClient2 extends ExchangeEwsClient implements IEWSClient {

    public ExchangeEwsClient2(String serviceUrl, ICredentials credentials, WebProxy proxy,
                              boolean internetProtocolVersion6, String timezoneId, ServerVersionInfo serverVersionInfo) {
        // All connection settings go straight to the base constructor and nothing is added here,
        // so this client is usable as soon as the base client is built.
        super(serviceUrl, credentials, proxy, internetProtocolVersion6, timezoneId, serverVersionInfo);
    }

    /**
     * Marks message as Junk email or as Not Junk email
     *
     * @param isJunk         Specifies which action need to be performed for the messages: mark it as Junk email or mark it as Not Junk email.
     * @param messageUriEn Messages URIs.
     * @return New messages URIs.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, String ... messageUriEn) {
        // Varargs URIs are wrapped into a list and moveItem defaults to false, so messages stay
        // where they are; failures surface as an ExchangeException from the three-argument
        // Iterable overload.
        return markAsJunk(isJunk, false, Array.toGenericList(messageUriEn));
    }

    /**
     * Marks message as Junk email or as Not Junk email
     *
     * @param isJunk         Specifies which action need to be performed for the messages: mark it as Junk email or mark it as Not Junk email.
     * @param moveItem       Specifies whether message needs to be moved to Junk Email folder or not.
     * @param messageUriEn Messages URIs.
     * @return New messages URIs.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, String ... messageUriEn) {
        // Same as the Iterable overload with the caller's moveItem flag; only the varargs array is
        // converted to a list first.
        return markAsJunk(isJunk, moveItem, Array.toGenericList(messageUriEn));
    }

    /**
     * Marks message as Junk email or as Not Junk email
     *
     * @param isJunk         Specifies which action need to be performed for the messages: mark it as Junk email or mark it as Not Junk email.
     * @param messageUriEn Messages URIs.
     * @return New messages URIs.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, Iterable<String> messageUriEn) {
        // Defaults moveItem to false and delegates, so the caller receives only the ids of items
        // that succeeded, or an exception.
        return markAsJunk(isJunk, false, messageUriEn);
    }

    /**
     * Marks message as Junk email or as Not Junk email
     *
     * @param isJunk         Specifies which action need to be performed for the messages: mark it as Junk email or mark it as Not Junk email.
     * @param moveItem       Specifies whether message needs to be moved to Junk Email folder or not.
     * @param messageUriEn Message URI.
     * @return New messages URIs.
     */
    @Override
    public String[] markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn) {
        // One-element arrays act as out parameters: the six-argument overload fills slot 0 of each
        // with a freshly sized array.
        String[][] tempOut_movedMessageIds = new String[][]{null};
        String[][] tempOut_failedMessageIds = new String[][]{null};
        String[][] tempOut_errorMessages = new String[][]{null};
        // The argument checks run inside this call, so a null or empty URI sequence throws before
        // any request is sent.
        markAsJunk(isJunk, moveItem, messageUriEn, tempOut_movedMessageIds, tempOut_failedMessageIds,
                tempOut_errorMessages);
        String[] movedMessageIds = tempOut_movedMessageIds[0];
        String[] failedMessageIds = tempOut_failedMessageIds[0];
        String[] errorMessages = tempOut_errorMessages[0];
        // A single failed item turns the whole call into an exception, even if other items were
        // marked; this overload does not return the failed-id list. With no errors, the moved ids
        // come back in the order the server listed them.
        if (errorMessages.length != 0) {
            TextBuilder sb = new TextBuilder();
            // A fixed prefix is written first, then every per-item error text is appended with no
            // separator between them.
            sb.append(zbnx.a(new byte[]{}));
            for (String errorMessage : errorMessages) {
                sb.append(errorMessage);
            }
            throw new ExchangeException(sb.toString());
        }
        return movedMessageIds;
    }

    /**
     * Marks message as Junk email or as Not Junk email
     *
     * @param isJunk               Specifies which action need to be performed for the messages: mark it as Junk email or mark it as Not Junk email.
     * @param moveItem             Specifies whether message needs to be moved to Junk Email folder or not.
     * @param messageUriEn       Message URI.
     * @param movedMessageIds      New messages URIs.
     * @param failedMessageIds     Failed message URIs.
     * @param errorMessages        Errors for failed messages.
     */
    @Override
    public void markAsJunk(boolean isJunk, boolean moveItem, Iterable<String> messageUriEn,
                                 String[][] movedMessageIds, String[][] failedMessageIds, String[][] errorMessages) {
        // A null sequence is rejected at once. An empty one is rejected only after it has been
        // copied, so the server never receives a request with no item ids.
        if (messageUriEn == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }

        // Copying into a list lets the code count the URIs before building the request and then
        // walk them again below.
        List uris = new List();
        for (String uri : messageUriEn) {
            uris.add(uri);
        }
        if (uris.size() == 0) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        // IsJunk and MoveItem apply to all items in this one request; each URI becomes an ItemId,
        // in input order.
        MarkAsJunkType request = new MarkAsJunkType();
        request.setIsJunk(isJunk);
        request.setMoveItem(moveItem);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        for (String item : (List<String>) uris) {
            ItemIdType itemIdType = new ItemIdType();
            itemIdType.setId(item);
            request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()
                    .add(itemIdType);
        }
        // All items travel in one round trip; the response holds one message per item as the
        // server reports them.
        MarkAsJunkResponseType response = getSoapMessageHandler().executeMarkAsJunk(request);
        List messageIds = new List();
        List failedMessageUris = new List();
        List responseErrors = new List();
        // Each response message is read as a MarkAsJunk message. A success adds its MovedItemId to
        // the moved list. Any other class adds that id to the failed list, plus a formatted line
        // holding the id, the converted response code and the server text.
        for (JAXBElement responseMessage : response.getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            MarkAsJunkResponseMessageType message = (MarkAsJunkResponseMessageType) responseMessage.getValue();
            if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                String currentItem = message.getMovedItemId().getId();
                failedMessageUris.addItem(currentItem);
                responseErrors.addItem(StringExtensions.format(zbnx.a(new byte[]{}),
                        new Object[]{currentItem, ResponseCodeConverter.convert(message.getResponseCode()),
                                message.getMessageText()}));
            } else {
                messageIds.addItem(message.getMovedItemId().getId());
            }
        }
        // Results are copied into exact-size arrays in slot 0 of each out parameter. For example,
        // three response messages with one failure yield two moved ids, one failed id and one
        // error line.
        movedMessageIds[0] = new String[messageIds.size()];
        messageIds.copyTo(movedMessageIds[0]);
        failedMessageIds[0] = new String[failedMessageUris.size()];
        failedMessageUris.copyTo(failedMessageIds[0]);
        errorMessages[0] = new String[responseErrors.size()];
        responseErrors.copyTo(errorMessages[0]);
    }

    /**
     * Marks all items in inbox folder as read
     *
     */
    @Override
    public void markAllItemsAsRead() {
        // Targets only the inbox URI reported by getMailboxInfo, and suppresses read receipts.
        markAllItems(true, true, new String[]{getMailboxInfo().getInboxUri()});
    }

    /**
     * Marks all items in inbox folder as unread
     *
     */
    @Override
    public void markAllItemsAsUnread() {
        // Same as the inbox read overload but clears the read flag; read receipts are still
        // suppressed.
        markAllItems(false, true, new String[]{getMailboxInfo().getInboxUri()});
    }

    /**
     * Marks all items as read in specified folders
     *
     * @param folderIds Folder URIs.
     */
    @Override
    public void markAllItemsAsRead(String ... folderIds) {
        // The varargs and Iterable convenience overloads all suppress read receipts; only the
        // three-argument forms let the caller choose.
        markAllItems(true, true, Array.toGenericList(folderIds));
    }

    /**
     * Marks all items as unread in specified folders
     *
     * @param folderIds Folder URIs.
     */
    @Override
    public void markAllItemsAsUnread(String ... folderIds) {
        markAllItems(false, true, Array.toGenericList(folderIds));
    }

    /**
     * Marks all items as read in specified folders
     *
     * @param folderIds Folder URIs.
     */
    @Override
    public void markAllItemsAsRead(Iterable<String> folderIds) {
        markAllItems(true, true, folderIds);
    }

    /**
     * Marks all items as unread in specified folders
     *
     * @param folderIds Folder URIs.
     */
    @Override
    public void markAllItemsAsUnread(Iterable<String> folderIds) {
        markAllItems(false, true, folderIds);
    }

    /**
     * Marks all items in specified folders as read or unread
     *
     * @param read      Marks items as read or unread.
     * @param folderIds Folder URIs.
     */
    @Override
    public void markAllItems(boolean read, String ... folderIds) {
        // Here the read flag is the caller's choice, while suppressReadReceipts stays true.
        markAllItems(read, true, Array.toGenericList(folderIds));
    }

    /**
     * Marks all items in specified folders as read or unread
     *
     * @param read                   Marks items as read or unread.
     * @param suppressReadReceipts Specifies whether send read receipt for the messages or not.
     * @param folderIds             Folder URIs.
     */
    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, String ... folderIds) {
        markAllItems(read, suppressReadReceipts, Array.toGenericList(folderIds));
    }

    /**
     * Marks all items in specified folders as read or unread
     *
     * @param read                   Marks items as read or unread.
     * @param suppressReadReceipts Specifies whether send read receipt for the messages or not.
     * @param folderIds             Folder URIs.
     */
    @Override
    public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds) {
        // Same null and empty rule as markAsJunk: null throws right away, and an empty sequence
        // throws after being copied, before any request is built.
        if (folderIds == null) {
            throw new AsposeArgumentNullException(zbnx.a(new byte[]{}),
                    zbnx.a(new byte[]{}));
        }
        List uris = new List();
        for (String uri : folderIds) {
            uris.add(uri);
        }
        if (uris.size() == 0) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        // One MarkAllItemsAsRead request covers every folder; each URI is converted by the
        // inherited toFolderId, in input order.
        MarkAllItemsAsReadType request = new MarkAllItemsAsReadType();
        request.setSuppressReadReceipts(suppressReadReceipts);
        request.setReadFlag(read);
        request.setFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        for (String item : (List<String>) uris) {
            request.getFolderIds().getFolderIdOrDistinguishedFolderId().add(toFolderId(item));
        }
        // Only the first response message is inspected, and its class decides whether the whole
        // call succeeded.
        ResponseMessageType message = (ResponseMessageType) ((JAXBElement) getSoapMessageHandler()
                .executeMarkAllItemsAsRead(request).getResponseMessages()
                .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        // A non-success class is reported as an ExchangeException carrying the converted response
        // code and the server's message text.
        if (message.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(
                    StringExtensions.format(zbnx.a(new byte[]{}),
                            new Object[]{ResponseCodeConverter.convert(message.getResponseCode()),
                                    message.getMessageText()}));
        }
    }

    /**
     * Creates a folder under positionId and returns its info. When the slash separator is enabled
     * and the path has several segments, one CreateFolderPath request creates the chain. Otherwise
     * one CreateFolder request is sent, with the whole path as the display name. Permissions are
     * converted with toPermissionType in collection order, and folderClass is used only in the
     * single-folder branch.
     */
    @Override
    ExchangeFolderInfo createFolder(BaseFolderIdType positionId, String path, ExchangeFolderPermissionCollection permissions, String folderClass) {
        if (positionId == null) {
            new AsposeArgumentNullException(zbnx.a(new byte[]{}));
        }
        // A null or empty path is rejected before any conversion or request.
        if (StringExtensions.isNullOrEmpty(path)) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }
        TargetFolderIdType parentFolder = new TargetFolderIdType();
        parentFolder.setItem(positionId);
        List extendedProperties = new List();
        extendedProperties.addRange(Array.toGenericList(new ExtendedPropertyType[0]));

        // Backslashes are normalised to forward slashes so both separators split alike; for
        // example "Work\Reports/Q1" becomes "Work/Reports/Q1" and splits into three segments.
        String safePath = StringExtensions.replace(path, "\\", "/");
        String[] folders = StringExtensions.split(safePath, new String[]{"/"}, 1);
        // Example: "Work\Reports" with the separator flag on gives two segments and takes this
        // branch. With the flag off, or for a plain name like "Work", the else branch creates one
        // folder whose display name is the original path, backslash included.
        if (this.getUseSlashAsFolderSeparator() && folders.length != 1) {
            CreateFolderPathType request = new CreateFolderPathType();
            request.setParentFolderId(parentFolder);
            request.setRelativeFolderPath(new NonEmptyArrayOfFoldersType());
            // One permission set is built once and attached to every segment's FolderType, so all
            // folders in the path share the same permissions; it stays null when the collection is
            // null or empty.
            PermissionSetType permissionSet = null;
            if (permissions != null && permissions.size() > 0) {
                permissionSet = new PermissionSetType();
                permissionSet.setPermissions(new ArrayOfPermissionsType());
                for (int i = 0; i < permissions.size(); i++) {
                    permissionSet.getPermissions().getPermission().add(toPermissionType(permissions.get_Item(i)));
                }
            }
            // Segments are added in path order, so the first segment is the outermost folder below
            // the parent.
            for (String folder : folders) {
                FolderType objFolder = new FolderType();
                objFolder.setDisplayName(folder);
                objFolder.setPermissionSet(permissionSet);
                if (extendedProperties.size() > 0) {
                    objFolder.getExtendedProperty().addAll(extendedProperties);
                }
                request.getRelativeFolderPath().getFolderOrCalendarFolderOrContactsFolder().add(objFolder);
            }
            CreateFolderPathResponseType createFolderPathResponse =
                    getSoapMessageHandler().executeCreateFolderPath(request);
            // folder is overwritten by each response message that carries folders, so the result
            // comes from the last such message; it stays null if none of them carry a folder.
            ExchangeFolderInfo folder = null;
            for (JAXBElement responseMessage : createFolderPathResponse.getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                FolderInfoResponseMessageType message =
                        (FolderInfoResponseMessageType) responseMessage.getValue();
                // Any failing message aborts with AsposeInvalidOperationException holding the raw
                // response code and text; folders already created for earlier segments are not
                // removed here.
                if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new AsposeInvalidOperationException(
                            StringExtensions.format(zbnx.a(new byte[]{}),
                                    new Object[]{message.getResponseCode(), message.getMessageText()}));
                }
                if (message.getFolders() != null && message.getFolders().getFolderOrCalendarFolderOrContactsFolder
                        () != null &&
                        message.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() > 0) {
                    folder = convertFolder(
                            message.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
                }
            }
            return folder;
        } else {
            // folder with single name sent.
            FolderType folderObj = new FolderType();
            // Builds a single folder whose display name is the unmodified path argument, not the
            // normalised one.
            if (extendedProperties.size() > 0) {
                folderObj.getExtendedProperty().addAll(extendedProperties);
            }
            folderObj.setDisplayName(path);

            // FolderClass is set only when the caller gave a non-empty value; otherwise the
            // element is left unset.
            if (!StringExtensions.isNullOrEmpty(folderClass)) {
                folderObj.setFolderClass(folderClass);
            }
            if (permissions != null && permissions.size() > 0) {
                folderObj.setPermissionSet(new PermissionSetType());
                folderObj.getPermissionSet().setPermissions(new ArrayOfPermissionsType());
                for (int i = 0; i < permissions.size(); i++) {
                    folderObj.getPermissionSet().getPermissions().getPermission()
                            .add(toPermissionType(permissions.get_Item(i)));
                }
            }

            // Build request for soap
            CreateFolderType request = new CreateFolderType();
            // The request carries exactly one folder under parentFolder, and only the first
            // response message is read.
            request.setFolders(new NonEmptyArrayOfFoldersType());
            request.getFolders().getFolderOrCalendarFolderOrContactsFolder().add(folderObj);
            request.setParentFolderId(parentFolder);
            // call the service and process the response
            FolderInfoResponseMessageType message = (FolderInfoResponseMessageType) ((JAXBElement) getSoapMessageHandler()
                    .executeCreateFolder(request).getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0))
                    .getValue();
            if (message.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new AsposeInvalidOperationException(
                        StringExtensions.format(zbnx.a(new byte[]{}),
                                new Object[]{message.getResponseCode(),
                                        message.getMessageText()}));
            }

            // Unlike the path branch, a successful response with no folder in it is treated as a
            // failure instead of returning null.
            if (message.getFolders() == null || message.getFolders().getFolderOrCalendarFolderOrContactsFolder() ==
                    null ||
                    message.getFolders().getFolderOrCalendarFolderOrContactsFolder().size() == 0) {
                throw new AsposeInvalidOperationException(zbnx.a(new byte[]{}));
            }
            return convertFolder(message.getFolders().getFolderOrCalendarFolderOrContactsFolder().get(0));
        }
    }

    /**
     * Searches the directory, addressed as the distinguished DIRECTORY folder, for personas
     * matching the query string. Each persona is converted to a Contact, in server order.
     */
    @Override
    public Contact[] findPeople(String queryString, int maxNumberOfItems) {

        FindPeopleType request = new FindPeopleType();
        DistinguishedFolderIdType folder = new DistinguishedFolderIdType();
        folder.setId(DistinguishedFolderIdNameType.DIRECTORY);

        TargetFolderIdType parentFolder = new TargetFolderIdType();
        parentFolder.setItem(folder);
        request.setParentFolderId(parentFolder);

        IndexedPageViewType pageView = new IndexedPageViewType();
        // Non-positive limits mean no limit: 0 or -5 become Integer.MAX_VALUE (2147483647), while
        // 25 stays 25. Paging starts at offset 0 from the beginning, so only the first page is
        // requested.
        pageView.setMaxEntriesReturned(maxNumberOfItems <= 0 ? Integer.MAX_VALUE : maxNumberOfItems);
        pageView.setOffset(0);
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        request.setIndexedPageItemView(pageView);
        request.setQueryString(queryString);

        java.util.List<PersonaType> people =
                getSoapMessageHandler().executeFindPeople(request).getPeople().getPersona();
        // The array is sized to the returned persona count, so an empty result gives a zero-length
        // array.
        Contact[] contacts = new Contact[people.size()];
        int index = 0;
        for (PersonaType person : people) {
            Contact contact = convertPersona(person);
            contacts[index++] = contact;
        }
        return contacts;
    }

    /**
     * Uses the same paging as the directory overload, but searches the folder given by folderUri.
     * A non-null query is turned into a restriction by toRestriction; a null query sends no
     * restriction and matches everything in that folder.
     */
    @Override
    public Contact[] findPeople(String folderUri, MailQuery query, int maxNumberOfItems) {

        FindPeopleType request = new FindPeopleType();

        TargetFolderIdType parentFolder = new TargetFolderIdType();
        parentFolder.setItem(toFolderId(folderUri));
        request.setParentFolderId(parentFolder);

        IndexedPageViewType pageView = new IndexedPageViewType();
        pageView.setMaxEntriesReturned(maxNumberOfItems <= 0 ? Integer.MAX_VALUE : maxNumberOfItems);
        pageView.setOffset(0);
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        request.setIndexedPageItemView(pageView);

        if (query != null) {
            request.setRestriction(toRestriction(query));
        }
        java.util.List<PersonaType> people =
                getSoapMessageHandler().executeFindPeople(request).getPeople().getPersona();
        Contact[] contacts = new Contact[people.size()];
        int index = 0;
        for (PersonaType person : people) {
            Contact contact = convertPersona(person);
            contacts[index++] = contact;
        }
        return contacts;
    }


    /**
     * Builds a Contact from a persona's name, company, file-as, nickname, display name and
     * department fields, with Generation mapped to Suffix. The persona's single email address,
     * when present, becomes the preferred Email1 entry and keeps its routing type.
     */
    private Contact convertPersona(PersonaType person) {
        Contact contact = new Contact();


        if (person.getEmailAddress() != null) {
            EmailAddressType emailAddress = person.getEmailAddress();
            EmailAddress address = new EmailAddress(emailAddress.getEmailAddress(), emailAddress.getName());
            address.setRoutingType(emailAddress.getRoutingType());
            address.setPrefered(true);
            address.setCategory(EmailAddressCategory.getEmail1());

            contact.getEmailAddresses().add(address);
        }
        contact.setGivenName(person.getGivenName());
        contact.setMiddleName(person.getMiddleName());
        contact.setSurname(person.getSurname());
        contact.setSuffix(person.getGeneration());
        contact.setCompanyName(person.getCompanyName());
        contact.setFileAs(person.getFileAs());
        contact.setNickname(person.getNickname());
        contact.setDisplayName(person.getDisplayName());
        contact.setDepartmentName(person.getDepartment());

        return contact;
    }

    @Override
    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        // The item's OBJECT_URI property supplies the EWS id. If the property is missing, itemId
        // stays null and archiveItemById throws AsposeArgumentNullException.
        MapiProperty property = item.getProperty(KnownPropertyList.OBJECT_URI);
        ItemIdType itemId = null;
        if (property != null) {
            itemId = EwsIdConverter.toItemId((String) property.getValue());
        }
        archiveItemById(sourceFolderUri, itemId);
    }

    @Override
    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        // The appointment is converted to a calendar item only to take its ItemId.
        archiveItemById(sourceFolderUri, new AppointmentConverter(appointment, 5).toCalendarItem().getItemId());
    }

    @Override
    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        // The task is converted using the client's timezone id, and only its ItemId is used.
        archiveItemById(sourceFolderUri, new TaskConverter(task, getTimezoneId()).toTaskItem().getItemId());
    }

    @Override
    public void archiveItem(String sourceFolderUri, String uniqueId) {
        // The unique id string is turned into an ItemIdType by EwsIdConverter before archiving.
        archiveItemById(sourceFolderUri, EwsIdConverter.toItemId(uniqueId));
    }

    /**
     * Archives the item with the given id from the given source folder.
     */
    void archiveItemById(String targetFolderUri, ItemIdType itemId) {
        // Every archiveItem overload ends here, so this null check covers a missing id from any of
        // them.
        if (itemId == null)
        {
            throw new AsposeArgumentNullException(StringExtensions.format("Parameter can not be null", new Object[0]));
        }
        SoapMessageHandler msgHandler = getSoapMessageHandler();
        ArchiveItemType request = new ArchiveItemType();
        request.setArchiveSourceFolderId(new TargetFolderIdType());
        // The folder URI is placed in the request as the archive source folder, and exactly one
        // item id is sent per call.
        request.getArchiveSourceFolderId().setItem(toFolderId(targetFolderUri));
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        request.getItemIds().add(itemId);

        // The response is not read, so only an exception thrown by the handler reports a failure
        // to the caller.
        msgHandler.executeArchiveItem(request);
    }

    /**
     * Returns contact list of mailboxes which the current user has access to.
     *
     * @param filter The retrieval filter. You can use asterisk to match any number, or any
     *               sequence of characters at this position. For example, use ab* to find email addresses
     *               starting with ab.
     *               Set this parameter to "" to retrieve all records.
     * @return Contacts of the found mailboxes.
     */
    @Override
    public MapiContactCollection listMailboxes(String filter) {
        // Any RuntimeException raised while building, sending or reading the
        // GetSearchableMailboxes request makes the method fall back to the base class's
        // listMailboxes with the same filter.
        try {
            SoapMessageHandler msgHandler = getSoapMessageHandler();
            GetSearchableMailboxesType request = new GetSearchableMailboxesType();
            // A null, empty or whitespace-only filter leaves SearchFilter unset, which retrieves
            // all records. Otherwise the untrimmed filter is sent, so " ab*" keeps its leading
            // space.
            if (!"".equals(filter == null ? "" : filter.trim())) {
                request.setSearchFilter(filter);
            }

            GetSearchableMailboxesResponseMessageType response =
                    msgHandler.executeGetSearchableMailboxes(request);
            // Only the ERROR class throws here; any other class is still read for mailboxes.
            if (response.getResponseClass() == ResponseClassType.ERROR) {
                throw new ExchangeException(
                        StringExtensions.format("Operation failed. Response code: {0}, Message text: {1}",
                                new Object[]{ResponseCodeConverter.convert(response.getResponseCode()),
                                        response.getMessageText()}));
            }
            // Each searchable mailbox becomes a MapiContact with only a display name and an Email1
            // address taken from its primary SMTP address. A missing mailbox list yields an empty
            // collection.
            MapiContactCollection contactCollection = new MapiContactCollection();
            if (response.getSearchableMailboxes() != null && response.getSearchableMailboxes().getSearchableMailbox() != null)
            {
                for (SearchableMailboxType searchableMailbox : response.getSearchableMailboxes().getSearchableMailbox()) {
                    MapiContact contact = new MapiContact();
                    contact.setNameInfo(new MapiContactNamePropertySet());
                    contact.getNameInfo().setDisplayName(searchableMailbox.getDisplayName());
                    contact.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());
                    contact.getElectronicAddresses().setEmail1(MapiContactElectronicAddress.to_MapiContactElectronicAddress(searchableMailbox.getPrimarySmtpAddress()));
                    contactCollection.add(contact);
                }
            }
            return contactCollection;
        }
        catch (RuntimeException ex)    {
            return super.listMailboxes(filter);
        }
    }

    @Override
    public MailMessageCollection fetchConversationMessages(String conversationId) {
        // A null or empty conversation id is rejected before any request is built.
        if (StringExtensions.isNullOrEmpty(conversationId)) {
            throw new AsposeArgumentException(zbnx.a(new byte[]{}));
        }

        // The request asks for exactly one conversation, identified by the given id.
        GetConversationItemsType request = new GetConversationItemsType();
        request.setConversations(new ArrayOfConversationRequestsType());

        ConversationRequestType conversationRequested = new ConversationRequestType();
        request.getConversations().getConversation().add(conversationRequested);
        conversationRequested.setConversationId(new ItemIdType());
        conversationRequested.getConversationId().setId(conversationId);

        // Internet message headers and the draft flag are requested explicitly, on top of the
        // AllProperties base shape.
        BasePathToElementType[] additionalProperties = new BasePathToElementType[]{
                                                                           toPathToElement(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
                                                                           toPathToElement(UnindexedFieldURIType.ITEM_IS_DRAFT)
        };

        // Three extended properties are requested as well. combineAdditionalProperties merges them
        // with a copy of the shape's current additional properties and the two fields above.
        List additionalPropertyUri = new List();
        additionalPropertyUri.addRange(Array.toGenericList(new PropertyDescriptor[]{KnownPropertyList.ORIGINAL_DISPLAY_TO, KnownPropertyList.VERB_STREAM, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS}));

        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // MIME content is included so each returned item carries its full message content for
        // conversion.
        request.getItemShape().setIncludeMimeContent(true);

        request.getItemShape().setAdditionalProperties(combineAdditionalProperties(additionalPropertyUri, copyAdditionalProperties(request.getItemShape().getAdditionalProperties()), Array.toGenericList(additionalProperties)));
        GetConversationItemsResponseType response = getSoapMessageHandler().executeGetConversationItems(request);
        MailMessageCollection messages = new MailMessageCollection();
        // Only messages of the GetConversationItems response type are processed; others are
        // skipped without error. Each node's items are converted by convertItems with no extra
        // property filter and gathered into one collection, in node order.
        for (ResponseMessageType responseMessage : response.getResponseMessages().getItems()) {
            if (responseMessage instanceof GetConversationItemsResponseMessageType) {
                for (ConversationNodeType conversationNode : ((GetConversationItemsResponseMessageType) responseMessage).getConversation().getConversationNodes().getConversationNode()) {
                    messages.a(convertItems(conversationNode.getItems().getItemsArray(), (Iterable) null));
                }
            }
        }
        return messages;
    }
}
