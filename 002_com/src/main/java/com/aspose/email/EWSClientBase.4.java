/*
 * Fetches attachment and contact-photo content from an Exchange Web Services server, switches the
 * two mail-enabling flags of a public folder, reads folder details, and sets impersonation and
 * delegate access. Each remote operation builds a request from the EWS schema types, sends it
 * through the binding returned by createServiceBinding(), and checks the response class. When the
 * class is not SUCCESS it throws ExchangeException with the response code and message text. The
 * two fill methods collect ids from photos and attachments and pass them to loadAttachmentsById,
 * which turns each returned attachment into an Attachment through toAttachment. They then copy the
 * downloaded content back onto the inputs whose ids match. The delegateAccess overloads all end in
 * the collection overload.
 */
package com.aspose.email;

import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AddDelegateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectingSIDType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DelegateUserType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeVersionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetFolderFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

abstract class EWSClientBase extends EWSClient {
    /**
     * The delegateAccess methods take a parameter with this same name, which hides this field
     * inside them, so they do not read it.
     */
    protected String mailbox;
    protected boolean impersonating;
    TimeZoneDefinitionType timeZone;

    /**
     * Load attachments by their attachments Id's.
     * @param attachmentIds The attachment ids.
     * @param isInline If true, contact photo attachments are skipped.
     * @return The attachments collection.
     */
    private Dictionary<String, Attachment> loadAttachmentsById(RequestAttachmentIdType[] attachmentIds,
                                                               boolean isInline) {
        // A null id array is rejected before any request is built.
        if (attachmentIds == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // An empty id array returns an empty dictionary without contacting the server.
        if (attachmentIds.length < 1) {
            return new Dictionary<String, Attachment>();
        }

        // One GetAttachment request carries every id, so all attachments arrive in a single round
        // trip.
        GetAttachmentType req = new GetAttachmentType();
        req.setAttachmentIds(attachmentIds);
        req.setAttachmentShape(new AttachmentResponseShapeType());
        // MIME content is requested so that item attachments come back with the MimeContent that
        // toAttachment decodes from base64.
        req.getAttachmentShape().setIncludeMimeContent(true);

        GetAttachmentResponseType resp = createServiceBinding().getAttachment(req);
        Dictionary<String, Attachment> attachments = new Dictionary<String, Attachment>();

        // Response messages that failed or are not attachment-info messages are skipped without
        // throwing, so an id the server cannot serve simply has no entry in the result.
        for (ResponseMessageType rmt : resp.getResponseMessages().getItems()) {
            if (rmt.getResponseClass() == ResponseClassType.SUCCESS
                    && ObjectConverter.isInstanceOf(rmt, AttachmentInfoResponseMessageType.class)) {
                for (AttachmentType at : ((AttachmentInfoResponseMessageType) rmt).getAttachments()
                        .getItemAttachmentOrFileAttachment()) {
                    // The server's mixed list of file and item attachments can hold null entries,
                    // and these are skipped.
                    if (at == null) {
                        continue;
                    }

                    //Create attachment
                    Attachment attachment = toAttachment(at, isInline);
                    // toAttachment returns null for a contact photo it skips, and that result is
                    // not added. When two results share an EWS id, only the first is kept. For
                    // example, two entries both with id A leave one dictionary entry.
                    if (attachment != null
                            && !attachments.containsKey(attachment.getObjectIdentifier().getEWSId())) {
                        attachments.addItem(attachment.getObjectIdentifier().getEWSId(), attachment);
                    }
                }
            }
        }

        return attachments;
    }

    /**
     * Convert external Attachment type object to attachment.
     * @param type The external type.
     * @param isInline If true, contact photo attachments are skipped.
     * @return The attachment object, or null for a skipped contact photo.
     */
    private static Attachment toAttachment(AttachmentType type, boolean isInline) {
        // A null attachment type is rejected at once rather than producing an empty attachment.
        if (type == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        // The stream starts empty, so an attachment with no content still gets a non-null,
        // zero-length MemoryStream.
        MemoryStream stream = new MemoryStream();
        // The content type comes from the server's value and is null when the server sent none.
        ContentType mmt = StringHelper.isNullOrEmpty(type.getContentType())
                ? null
                : new ContentType(type.getContentType());

        // A non-null result from asType marks this as a file attachment. The other branch handles
        // item attachments.
        if (ObjectConverter.asType(type, FileAttachmentType.class) != null) {
            FileAttachmentType fat = (FileAttachmentType) type;
            // A contact photo is dropped only when its flag is specified, the flag is true and
            // isInline is true. Both fill methods pass false, so they keep photos.
            if (fat.isContactPhotoSpecified() && fat.isContactPhoto() && isInline) {
                return null;
            }
            if (fat.getContent() != null) {
                // The raw content bytes of a file attachment are wrapped directly as the stream.
                stream = new MemoryStream(fat.getContent());
            }
        } else if (ObjectConverter.isInstanceOf(type, ItemAttachmentType.class)) {
            //If this is an item attachment read the mime stream from there
            ItemAttachmentType iat = (ItemAttachmentType) type;
            ItemType item = iat.getItem();
            if (item.getMimeContent() != null) {
                // Item MIME content arrives as base64 text and is decoded into the bytes that back
                // the stream.
                stream = new MemoryStream(BinaryEncoder.fromBase64(item.getMimeContent().getValue()));
            }
            // For a message item, the server's content type is replaced by a fixed one. The
            // charset and a name built from the trimmed subject are then added when present.
            if (ObjectConverter.isInstanceOf(item, MessageType.class)) {
                mmt = new ContentType(StringDecoder.decode(new byte[]{}));
                if (item.getMimeContent() != null
                        && StringHelper.isNullOrEmpty(item.getMimeContent().getCharacterSet()) == false) {
                    mmt.setCharSet(item.getMimeContent().getCharacterSet());
                }
                if (StringHelper.isNullOrEmpty(item.getSubject()) == false) {
                    mmt.setName(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{StringHelper.trim(item.getSubject(), new char[]{})}));
                }
            }
        }

        Attachment attachment = new Attachment(stream, mmt, type.getName(),
                type.getContentLocation(), type.getContentId());
        // The EWS id is stored on the attachment, and loadAttachmentsById uses it as the
        // dictionary key.
        attachment.getObjectIdentifier().setEWSId(type.getAttachmentId().getId());

        return attachment;
    }

    /**
     * Downloads the byte arrays and streams for given photos and attachments.
     * @param photos The photos to fill data.
     * @param attachments The attachments to fill stream.
     */
    public void fillPhotoAndAttachmentContent(Iterable<ContactPhoto> photos,
                                              Iterable<Attachment> attachments) {
        // Ids from photos and from attachments go into one list, so both kinds are fetched in the
        // same request. Null entries are skipped here.
        List<RequestAttachmentIdType> ids = new List<RequestAttachmentIdType>();
        for (ContactPhoto photo : photos) {
            if (photo == null) {
                continue;
            }

            RequestAttachmentIdType attachmentId = new RequestAttachmentIdType();
            attachmentId.setId(photo.getId().getEWSId());
            ids.addItem(attachmentId);
        }
        for (Attachment attachment : attachments) {
            if (attachment == null) {
                continue;
            }

            RequestAttachmentIdType attachmentId = new RequestAttachmentIdType();
            attachmentId.setId(attachment.getObjectIdentifier().getEWSId());
            ids.addItem(attachmentId);
        }
        // With no ids collected, the method returns before any server call.
        RequestAttachmentIdType[] arr = ids.toArray(new RequestAttachmentIdType[0]);
        if (arr.length < 1) {
            return;
        }

        // Results are matched back by comparing id strings in nested loops, so the work grows with
        // results times inputs. Both iterables are walked again here, so they must allow more than
        // one pass.
        for (KeyValuePair<String, Attachment> item : loadAttachmentsById(arr, false)) {
            for (ContactPhoto photo : photos) {
                if (StringHelper.areEqual(item.getKey(), photo.getId().getEWSId())) {
                    // A photo receives a byte copy of the downloaded MemoryStream. The cast holds
                    // because toAttachment always builds a MemoryStream.
                    photo.setData(((MemoryStream) item.getValue().getStream()).toArray());
                }
            }
            for (Attachment attachment : attachments) {
                if (StringHelper.areEqual(item.getKey(), attachment.getObjectIdentifier().getEWSId())) {
                    // An attachment receives the downloaded stream object itself rather than a
                    // copy.
                    attachment.setStream(item.getValue().getStream());
                }
            }
        }
    }

    /**
     * Downloads the byte arrays and streams for given photos, and mapi attachments.
     * @param photos The photos to fill data.
     * @param attachments The mapi attachments to fill binary data.
     */
    public void fillPhotoAndMapiAttachmentContent(Iterable<ContactPhoto> photos,
                                                  Iterable<MapiAttachment> attachments) {
        // Follows the same collect, fetch and match steps as fillPhotoAndAttachmentContent, but a
        // MAPI attachment is identified by getItemId and receives a byte array.
        List<RequestAttachmentIdType> ids = new List<RequestAttachmentIdType>();
        for (ContactPhoto photo : photos) {
            if (photo == null) {
                continue;
            }

            RequestAttachmentIdType attachmentId = new RequestAttachmentIdType();
            attachmentId.setId(photo.getId().getEWSId());
            ids.addItem(attachmentId);
        }
        for (MapiAttachment attachment : attachments) {
            if (attachment == null) {
                continue;
            }

            RequestAttachmentIdType attachmentId = new RequestAttachmentIdType();
            // The MAPI attachment's item id serves as its attachment id in the request and again
            // when matching.
            attachmentId.setId(attachment.getItemId());
            ids.addItem(attachmentId);
        }
        RequestAttachmentIdType[] arr = ids.toArray(new RequestAttachmentIdType[0]);
        if (arr.length < 1) {
            return;
        }

        for (KeyValuePair<String, Attachment> item : loadAttachmentsById(arr, false)) {
            for (ContactPhoto photo : photos) {
                if (StringHelper.areEqual(item.getKey(), photo.getId().getEWSId())) {
                    photo.setData(((MemoryStream) item.getValue().getStream()).toArray());
                }
            }
            for (MapiAttachment attachment : attachments) {
                if (StringHelper.areEqual(item.getKey(), attachment.getItemId())) {
                    // A 1 MiB buffer is rented from the shared pool. The finally block returns it
                    // even if reading throws.
                    byte[] buffer = getByteArrayPool().rent(1024 * 1024);
                    try {
                        MemoryStream memStream = new MemoryStream();
                        int bytesRead = 0;
                        // Copies from the stream's current position until read reports no more
                        // bytes. A stream of 3 MiB takes three full reads before the loop ends.
                        while ((bytesRead = item.getValue().getStream().read(buffer, 0, buffer.length)) > 0) {
                            memStream.write(buffer, 0, bytesRead);
                        }
                        // The whole copied content becomes the MAPI attachment's binary data.
                        attachment.setBinaryData(memStream.toArray());
                    } finally {
                        getByteArrayPool().return_(buffer);
                    }
                }
            }
        }
    }

    /**
     * Enables mail on the public folder.
     * @param folderUri the public folder's URI.
     */
    public void mailEnablePublicFolder(String folderUri) {
        // Sets both mail-enabling flags to true in one server update.
        setPublicFolderMailEnabled(folderUri, true);
    }

    /**
     * Disables mail on the public folder.
     * @param folderUri the public folder's URI.
     */
    public void mailDisablePublicFolder(String folderUri) {
        // Sets both mail-enabling flags to false in one server update.
        setPublicFolderMailEnabled(folderUri, false);
    }

    /**
     * Sets both boolean folder properties used for mail enabling to the specified value.
     * @param folderUri the public folder's URI.
     * @param value the value to set.
     */
    private void setPublicFolderMailEnabled(String folderUri, boolean value) {
        // A null or empty folder URI is rejected before any request is built.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        // Each flag is a boolean extended property identified by a property tag.
        PathToExtendedFieldType primaryFlagPath = new PathToExtendedFieldType();
        primaryFlagPath.setPropertyTag(StringDecoder.decode(new byte[]{}));
        primaryFlagPath.setPropertyType(MapiPropertyTypeType.BOOLEAN);

        ExtendedPropertyType primaryFlagProperty = new ExtendedPropertyType();
        primaryFlagProperty.setExtendedFieldURI(primaryFlagPath);
        // The boolean is sent as the text "1" for true and "0" for false.
        primaryFlagProperty.setItem(value ? "1" : "0");

        FolderType primaryFlagFolder = new FolderType();
        primaryFlagFolder.setExtendedProperty(new ExtendedPropertyType[]{primaryFlagProperty});

        // A SetFolderField pairs the property path with a FolderType that carries the new value,
        // which is how the update names the field to change.
        SetFolderFieldType primaryFlagField = new SetFolderFieldType();
        primaryFlagField.setItem(primaryFlagPath);
        primaryFlagField.setItem1(primaryFlagFolder);

        PathToExtendedFieldType secondaryFlagPath = new PathToExtendedFieldType();
        secondaryFlagPath.setPropertyTag(StringDecoder.decode(new byte[]{}));
        secondaryFlagPath.setPropertyType(MapiPropertyTypeType.BOOLEAN);

        ExtendedPropertyType secondaryFlagProperty = new ExtendedPropertyType();
        secondaryFlagProperty.setExtendedFieldURI(secondaryFlagPath);
        secondaryFlagProperty.setItem(value ? "1" : "0");

        FolderType secondaryFlagFolder = new FolderType();
        secondaryFlagFolder.setExtendedProperty(new ExtendedPropertyType[]{secondaryFlagProperty});

        SetFolderFieldType secondaryFlagField = new SetFolderFieldType();
        secondaryFlagField.setItem(secondaryFlagPath);
        secondaryFlagField.setItem1(secondaryFlagFolder);

        FolderChangeType folderChange = new FolderChangeType();
        folderChange.setItem(getFolderId2(folderUri));
        // Both updates go in one FolderChange, secondary first, so a single UpdateFolder call sets
        // both flags.
        folderChange.setUpdates(new FolderChangeDescriptionType[] {secondaryFlagField, primaryFlagField});

        UpdateFolderType request = new UpdateFolderType();
        request.setFolderChanges(new FolderChangeType[]{folderChange});

        // Only the first response message is checked, because the request holds exactly one folder
        // change.
        UpdateFolderResponseType response = createServiceBinding().updateFolder(request);
        if (response.getResponseMessages().getItems().get(0).getResponseClass()
                != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                    new Object[]{
                          ObjectConverter.toEnumName(
                                  response.getResponseMessages().getItems().get(0).getResponseCode()),
                          response.getResponseMessages().getItems().get(0).getMessageText() }));
        }
    }

    public ExchangeFolderInfo getFolderInfo(String folder) {
        // A null or empty folder name is rejected before any lookup.
        if (StringHelper.isNullOrEmpty(folder)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        GetFolderType request = new GetFolderType();
        BaseFolderIdType[] folderId = new BaseFolderIdType[1];
        // tryResolveFolder writes the resolved id into the one-element array, which acts as an out
        // parameter.
        if (!tryResolveFolder(folder, folderId)) {
            //Folder id could not be resolved, so look the folder up under the mailbox root
            ExchangeFolderInfoCollection col = listSubFoldersIn(getMailboxInfo().getRootUri(), folder);
            if (col.size() == 0) {
                throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
            }
            return col.get_Item(0);
        }

        request.setFolderIds(folderId);
        request.setFolderShape(new FolderResponseShapeType());
        // All properties are requested, plus the extended message-size property, which the base
        // shape does not include.
        request.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getFolderShape().setAdditionalProperties(new BasePathToElementType[0]);
        PathToExtendedFieldType extFld = toExtendedFieldPath(KnownPropertyList.MESSAGE_SIZE);
        request.getFolderShape().getAdditionalProperties().add(extFld);

        GetFolderResponseType response = createServiceBinding().getFolder(request);
        if (response.getResponseMessages().getItems().get(0).getResponseClass()
                != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                        new Object[]{
                              ObjectConverter.toEnumName(response.getResponseMessages().getItems().get(0).getResponseCode()),
                              response.getResponseMessages().getItems().get(0).getMessageText() }));
        }

        // A successful response is cast to a folder-info message, and only the first folder in it
        // is converted.
        FolderInfoResponseMessageType resp
                = (FolderInfoResponseMessageType) response.getResponseMessages().getItems().get(0);
        return toFolderInfo(resp.getFoldersArray()[0]);
    }

    /**
     * Sets the impersonated user.
     * @param valueType id type of impersonated user.
     * @param value id of impersonated user.
     */
    public void impersonateUser(int valueType, String value) {
        // valueType picks the identity field: 0 primary SMTP address, 1 principal name, 2 SID, 3
        // SMTP address.
        ExchangeImpersonationType impersonation = new ExchangeImpersonationType();
        impersonation.setConnectingSID(new ConnectingSIDType());
        switch (valueType) {
            case 0:
                impersonation.getConnectingSID().setPrimarySmtpAddress(value);
                break;
            case 1:
                impersonation.getConnectingSID().setPrincipalName(value);
                break;
            case 2:
                impersonation.getConnectingSID().setSID(value);
                break;
            case 3:
                impersonation.getConnectingSID().setSmtpAddress(value);
                break;
            default:
                // Any other valueType throws before setImpersonation runs, so the current
                // impersonation setting stays as it was.
                throw new AsposeException(StringDecoder.decode(new byte[]{}));
        }

        setImpersonation(impersonation);
    }

    /**
     * Resets the current impersonation.
     */
    public void resetImpersonation() {
        // Passing null to setImpersonation clears any impersonation set earlier.
        setImpersonation((ExchangeImpersonationType) null);
    }

    public void delegateAccess(String delegateSmtpAddress, int permissionLevel, String mailbox) {
        // An empty delegate address is rejected before a delegate user object is built.
        if (StringHelper.isNullOrEmpty(delegateSmtpAddress)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }
        delegateAccess(new ExchangeDelegateUser(delegateSmtpAddress, permissionLevel), mailbox);
    }

    public void delegateAccess(ExchangeDelegateUser delegateUser, String mailbox) {
        // The single user is wrapped in a one-element collection so that all validation and
        // request building happen in the collection overload.
        if (delegateUser == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        ExchangeDelegateUserCollection users = new ExchangeDelegateUserCollection();
        users.addItem(delegateUser);
        this.delegateAccess(users, mailbox);
    }

    public void delegateAccess(ExchangeDelegateUserCollection delegateUsers, String mailbox) {
        // Checks run in order: null collection, empty mailbox, then an empty collection returns
        // without any server call.
        if (delegateUsers == null) {
            throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        if (StringHelper.isNullOrEmpty(mailbox)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        if (delegateUsers.size() == 0) {
            return;
        }

        // Adding delegates is refused when the binding's requested server version is Exchange
        // 2007.
        if (createServiceBinding().getRequestServerVersion().getVersion() == ExchangeVersionType.EXCHANGE_2007) {
            throw new ExchangeException(StringDecoder.decode(new byte[]{}));
        }

        AddDelegateType request = new AddDelegateType();
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailbox(new EmailAddressType());
            request.getMailbox().setEmailAddress(mailbox);
        }

        request.setDelegateUsers(new DelegateUserType[delegateUsers.size()]);
        for (int i = 0; i < delegateUsers.size(); i++) {
            // Each user is converted through toDelegateUser, keeping the collection's order.
            request.getDelegateUsers().add(toDelegateUser(delegateUsers.get_Item(i)));
        }

        AddDelegateResponseMessageType response = createServiceBinding().addDelegate(request);
        // The overall response class is checked first. checkDelegateResponses then compares the
        // per-user response messages with the users that were sent.
        if (response.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    StringDecoder.decode(new byte[]{}),
                        new Object[]{
                              ObjectConverter.toEnumName(response.getResponseCode()),
                              response.getMessageText() }));
        }

        checkDelegateResponses(response.getResponseMessagesArray(),
                request.getDelegateUsersArray());
    }
}
