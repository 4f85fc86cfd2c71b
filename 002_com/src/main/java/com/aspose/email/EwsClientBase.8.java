/*
 * Sends replies, reply-alls and forwards through an Exchange Web Services binding, keeps a map of
 * custom HTTP headers, and builds a calendar-sharing invitation from several server lookups. Each
 * outgoing response takes one path: a public reply or forward method turns the referenced message
 * into an item id, a builder fills a smart-response item, and sendMessage saves it, uploads any
 * attachments, then sends it. Every request checks the class of the first response message and
 * throws ExchangeException with the response code and text when it is not the expected one.
 * Operations that need a newer server build throw at once, with getVersionInfo() in the message.
 * The header map is state shared across threads, and each access to it locks on the map object
 * itself.
 */
package com.aspose.email;
import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.types.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FolderInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResolveNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SendItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAttachmentsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SmartResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.MemoryStream;
import java.util.List;

abstract class EwsClientBase extends EWSClient {

	protected String mailbox;
	protected boolean impersonating;
	protected String userName;

	/**
	 * Custom HTTP headers keyed by name. getHeaders, addHeader and removeHeader all synchronize on
	 * this instance, so assigning a new map to the field while another thread holds the lock would
	 * split the locking.
	 */
	protected Dictionary<String, String> headers = new Dictionary<String, String>();
	/**
	 * Built once, when the class loads, from KnownPropertyList.getValues(), and shared by every
	 * client instance.
	 */
	static final KnownPropertyList knownProperties = KnownPropertyList.getValues();
	protected AsyncTaskResult connection;

	/**
	 * Throws ExchangeException before any request is built, and the {0} placeholder takes
	 * getVersionInfo(). Every markAllItems and markAllItemsAs overload below behaves the same way.
	 */
	public void markAllItemsAsUnread(String... folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	public void markAllItemsAsRead(Iterable<String> folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	public void markAllItemsAsUnread(Iterable<String> folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	public void markAllItems(boolean read, String... folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	public void markAllItems(boolean read, boolean suppressReadReceipts, String... folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	public void markAllItems(boolean read, boolean suppressReadReceipts, Iterable<String> folderIds) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Makes three round trips in a fixed order: CreateItem to save the response without sending
	 * it, CreateAttachment if the message has attachments, then SendItem. resourcePath is the
	 * format string for every error raised here, with {0} as the response code text and {1} as the
	 * server's message text.
	 */
	private void sendMessage(SmartResponseType sendForward, MailMessage message, String resourcePath) {
		// Sets the draft flag on the caller's own MailMessage, so the caller sees the change after
		// the call.
		message.isDraft(false);
		SoapMessageHandler serviceBinding = createServiceBinding();

		sendForward.setNewBodyContent(new BodyType());
		sendForward.getNewBodyContent().setBodyType(message.isBodyHtml() ? BodyTypeType.HTML : BodyTypeType.TEXT);
		sendForward.getNewBodyContent().setValue(message.getBody());
		// Only the value 1 turns on both read and delivery receipts. Any other value, such as 0,
		// leaves both flags unset.
		if (message.getDeliveryNotificationOptions() == 1) {
			sendForward.setIsReadReceiptRequested(true);
			sendForward.setIsDeliveryReceiptRequested(true);
		}

		com.aspose.email.system.collections.generic.List<ExtendedPropertyType> headers = new com.aspose.email.system.collections.generic.List<ExtendedPropertyType>();
		// Only headers whose raw value is a String become INTERNET_HEADERS extended properties of
		// type STRING. Any header with a non-String value is skipped without an error.
		for (String headerName : message.getHeaders().getAllKeys()) {
			Object headerValue = message.getHeaders().getRawValue(headerName);
			if (ObjectConverter.isInstance(headerValue, String.class)) {
				PathToExtendedFieldType propTag = new PathToExtendedFieldType();
				propTag.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
				propTag.setPropertyName(headerName);
				propTag.setPropertyType(MapiPropertyTypeType.STRING);

				ExtendedPropertyType extendedProperty = new ExtendedPropertyType();
				extendedProperty.setExtendedFieldURI(propTag);
				extendedProperty.setValue((String) headerValue);

				headers.addItem(extendedProperty);
			}
		}

		// Headers are attached only when at least one was collected and the item is not a forward,
		// reply or reply-all.
		if (headers.size() > 0 && !ObjectConverter.isInstance(sendForward, ForwardItemType.class)
				&& !ObjectConverter.isInstance(sendForward, ReplyToItemType.class)
				&& !ObjectConverter.isInstance(sendForward, ReplyAllToItemType.class)) {
			sendForward
					.setExtendedProperty((ExtendedPropertyType[]) headers.toArray(new ExtendedPropertyType[0]));
		}

		// SAVE_ONLY stores the item on the server without sending it, so attachments can be added
		// to it before SendItem. Sending in this call would leave no saved item to attach files
		// to.
		CreateItemType createItem = new CreateItemType();
		createItem.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
		createItem.setItems(new NonEmptyArrayOfAllItemsType());
		createItem.getItems().setItems(new ItemType[] { sendForward });

		// Only the first response message is read, because exactly one item was submitted.
		ItemInfoResponseMessageType createItemResponse = (ItemInfoResponseMessageType) serviceBinding
				.createItem(createItem).getResponseMessages().getItems().get(0);
		if (createItemResponse.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(
					StringHelper.format(resourcePath, new Object[] { ObjectConverter.toText(createItemResponse.getResponseCode()),
							createItemResponse.getMessageText() }));
		}

		// Without attachments, the id returned by CreateItem is used as is. With attachments, the
		// root item id and change key reported for the attachments replace it, because adding
		// attachments changes the parent item.
		ItemIdType savedItemId = new ItemIdType();
		if (message.getAttachments() != null && message.getAttachments().size() > 0) {
			ArrayList attachments = new ArrayList();
			for (Attachment attachment : message.getAttachments()) {
				// Each attachment is written in full into memory and uploaded as a file
				// attachment, whatever kind of attachment it is.
				FileAttachmentType fileAttachment = new FileAttachmentType();
				MemoryStream ms = new MemoryStream();
				try {
					attachment.saveTo(ms);
					fileAttachment.setContent(ms.toArray());
				} finally {
					// Disposing in finally frees the stream even when saveTo throws.
					if (ms != null)
						ms.dispose();
				}

				fileAttachment.setName(attachment.getName());
				// Only the media type is sent, so content-type parameters are not carried to the
				// server.
				fileAttachment.setContentType(attachment.getContentType().getMediaType());
				attachments.addItem(fileAttachment);
			}

			CreateAttachmentType createAttachments = new CreateAttachmentType();
			createAttachments.setAttachments(new NonEmptyArrayOfAttachmentsType());
			createAttachments.getAttachments().getItemAttachmentOrFileAttachment().addAll(attachments);
			// All attachments go in a single request, with the item saved above as their parent.
			createAttachments.setParentItemId(createItemResponse.getItems().getItems()[0].getItemId());

			CreateAttachmentResponseType createAttachmentResponse = serviceBinding.createAttachment(createAttachments);
			// One failed attachment response stops the whole send before SendItem runs. The item
			// saved by CreateItem is not removed here.
			for (Object o : createAttachmentResponse.getResponseMessages().getItems()) {
				AttachmentInfoResponseMessageType attachmentResponse = (AttachmentInfoResponseMessageType) o;
				if (attachmentResponse.getResponseClass() != ResponseClassType.SUCCESS) {
					throw new ExchangeException(StringHelper.format(resourcePath,
							new Object[] { ObjectConverter.toText(attachmentResponse.getResponseCode()),
									attachmentResponse.getMessageText() }));
				}
			}

			// The last response message and its last attachment supply the root id. For example,
			// with three attachments the third one's root item id and change key are used.
			List aifList = createAttachmentResponse.getResponseMessages().getItems();
			List aiList = ((AttachmentInfoResponseMessageType) aifList.get(aifList.size() - 1)).getAttachments()
					.getItemAttachmentOrFileAttachment();
			AttachmentType attachment = (AttachmentType) aiList.get(aiList.size() - 1);
			savedItemId.setChangeKey(attachment.getAttachmentId().getRootItemChangeKey());
			savedItemId.setId(attachment.getAttachmentId().getRootItemId());
		} else {
			savedItemId = createItemResponse.getItems().getItems()[0].getItemId();
		}

		// With SaveItemToFolder set, the server stores the sent copy in the distinguished
		// SENTITEMS folder.
		DistinguishedFolderIdType sentFolder = new DistinguishedFolderIdType();
		sentFolder.setId(DistinguishedFolderIdNameType.SENTITEMS);

		SendItemType sendItem = new SendItemType();
		sendItem.setSavedItemFolderId(new TargetFolderIdType());
		sendItem.getSavedItemFolderId().setItem(sentFolder);
		sendItem.setSaveItemToFolder(true);
		sendItem.setItemIds(new BaseItemIdType[1]);
		sendItem.getItemIds().add(savedItemId);

		// A failed send raises the same kind of error as the steps before it, with this response's
		// code and text.
		ResponseMessageType sendItemResponse = (ResponseMessageType) serviceBinding.sendItem(sendItem)
				.getResponseMessages().getItems().get(0);
		if (sendItemResponse.getResponseClass() != ResponseClassType.SUCCESS) {
			throw new ExchangeException(StringHelper.format(resourcePath,
					new Object[] { ObjectConverter.toText(sendItemResponse.getResponseCode()),
							sendItemResponse.getMessageText() }));
		}
	}

	/**
	 * Copies only the CC and BCC lists of the message into the reply. The To list and subject are
	 * not set here, and the reference id names the message being answered. The body, receipts and
	 * attachments are added later in sendMessage.
	 */
	private void replyToMessage(MailMessage message, ItemIdType id) {
		ReplyToItemType replyItem = new ReplyToItemType();
		replyItem.setReferenceItemId(id);
		replyItem.setCcRecipients(new ArrayOfRecipientsType());
		for (MailAddress ma : message.getCC()) {
			replyItem.getCcRecipients().add(toEmailAddress(ma));
		}

		replyItem.setBccRecipients(new ArrayOfRecipientsType());
		for (MailAddress ma : message.getBcc()) {
			replyItem.getBccRecipients().add(toEmailAddress(ma));
		}

		// The decoded bytes become the format string that sendMessage uses for all its error
		// messages.
		sendMessage(replyItem, message,
				TextDecoder.decode(new byte[] {}));
	}

	/**
	 * Views the info object as MessageFlags. The item id comes from getUniqueUri() and the change
	 * key from getText().
	 */
	private ItemIdType toItemId(ExchangeMessageInfo info) {
		ItemIdType itemId = new ItemIdType();
		MessageFlags flags = ObjectConverter.asType(info, MessageFlags.class);
		itemId.setId(flags.getUniqueUri());
		itemId.setChangeKey(flags.getText());
		return itemId;
	}

	/**
	 * Replies to the given message.
	 * 
	 * @param message
	 *            The message which will be sent as response.
	 * @param referencedMessage
	 *            Represents the message to which
	 *            the response is created.
	 **/

	public void reply(MailMessage message, ExchangeMessageInfo referencedMessage) {
		// Differs from the String overload only in how the item id is built: here from the info
		// object through toItemId.
		replyToMessage(message, toItemId(referencedMessage));
	}

	/**
	 * Replies to the given message.
	 * 
	 * @param message
	 *            The message which will be sent as response.
	 * @param referencedUri
	 *            Unique URI of the message to
	 *            which the new message is a reply.
	 **/

	public void reply(MailMessage message, String referencedUri) {
		// parseItemId turns the unique URI string into the item id used as the reference.
		replyToMessage(message, parseItemId(referencedUri));
	}

	/**
	 * Replies to all the recipients of the given message.
	 * 
	 * @param message
	 *            The message which will be sent as response.
	 * @param referencedMessage
	 *            Represents the message to which
	 *            the response is created.
	 **/

	public void replyAll(MailMessage message, ExchangeMessageInfo referencedMessage) {
		// Builds the reply-all inline, in the same way as replyToMessage. Only CC and BCC are
		// copied from the message, then sendMessage handles body, attachments and sending.
		ReplyAllToItemType replyItem = new ReplyAllToItemType();
		replyItem.setReferenceItemId(toItemId(referencedMessage));
		replyItem.setCcRecipients(new ArrayOfRecipientsType());
		for (MailAddress ma : message.getCC()) {
			replyItem.getCcRecipients().add(toEmailAddress(ma));
		}

		replyItem.setBccRecipients(new ArrayOfRecipientsType());
		for (MailAddress ma : message.getBcc()) {
			replyItem.getBccRecipients().add(toEmailAddress(ma));
		}

		sendMessage(replyItem, message,
				TextDecoder.decode(new byte[] {}));
	}

	/**
	 * Unlike the replies, a forward sets its own subject, To, CC and BCC lists and From address
	 * from the message. Each address is converted with toEmailAddress.
	 */
	private void forwardMessage(MailMessage message, ItemIdType id) {
		ForwardItemType forwardItem = new ForwardItemType();
		forwardItem.setReferenceItemId(id);
		forwardItem.setSubject(message.getSubject());
		
		int i = 0;
		forwardItem.setToRecipients(new EmailAddressType[message.getTo().size()]);
		for(MailAddress ma : message.getTo()) {
			forwardItem.getToRecipients().add(toEmailAddress(ma));
		}

		i = 0;
		forwardItem.setCcRecipients(new EmailAddressType[message.getCC().size()]);
		for(MailAddress ma : message.getCC()) {
			forwardItem.getCcRecipients().add(toEmailAddress(ma));
		}

		i = 0;
		forwardItem.setBccRecipients(new EmailAddressType[message.getBcc().size()]);
		for(MailAddress ma : message.getBcc()) {
			forwardItem.getBccRecipients().add(toEmailAddress(ma));
		}

		forwardItem.setFrom(new SingleRecipientType());
		// The sender is wrapped in a SingleRecipientType, because the item's From takes a
		// recipient wrapper and not a bare address.
		forwardItem.getFrom().setItem(toEmailAddress(message.getFrom()));

		sendMessage(forwardItem, message,
				TextDecoder.decode(new byte[] {}));
	}

	/**
	 * Forwards the given message.
	 * 
	 * @param message
	 *            The message which will be send as response.
	 * @param referencedMessage
	 *            Represents the message to which
	 *            this message is response.
	 **/

	public void forward(MailMessage message, ExchangeMessageInfo referencedMessage) {
		// Turns the info object into an item id through toItemId, then hands off to
		// forwardMessage.
		forwardMessage(message, toItemId(referencedMessage));
	}

	/**
	 * Forwards the given message.
	 * 
	 * @param message
	 *            The message which will be send as response.
	 * @param referencedUri
	 *            Unique URI of the message to
	 *            which this message is response.
	 **/
	public void forward(MailMessage message, String referencedUri) {
		// Parses the unique URI string into an item id, then hands off to forwardMessage.
		forwardMessage(message, parseItemId(referencedUri));
	}

	/**
	 * @return Returns the custom http headers.
	 */

	public com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> getHeaders() {
		// Returns a snapshot. Each pair is cloned into a new list while the lock is held, so later
		// addHeader or removeHeader calls do not change the returned list, and edits to it do not
		// reach the map.
		synchronized (headers) {
			com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>> arl = new com.aspose.email.system.collections.generic.List<KeyValuePair<String, String>>();
			for (Object kp : headers) {
				KeyValuePair<String, String> kp1 = ((KeyValuePair<String, String>) kp);
				arl.addItem(kp1.Clone());
			}

			return arl;
		}
	}

	/**
	 * Adds custom http header.
	 * 
	 * @param name
	 *            The name of the http header.
	 * @param value
	 *            The value of the http header.
	 **/

	public void addHeader(String name, String value) {
		synchronized (headers) {
			// Removing before adding makes this a replace. For example, addHeader("X-A","1")
			// followed by addHeader("X-A","2") leaves a single entry with value "2".
			if (headers.containsKey(name)) {
				headers.removeItemByKey(name);
			}

			headers.addItem(name, value);
		}
	}

	/**
	 * Removes custom http header.
	 * 
	 * @param name
	 *            The name of the http header.
	 **/

	public void removeHeader(String name) {
		synchronized (headers) {
			// Removing a name that is not present does nothing.
			if (headers.containsKey(name)) {
				headers.removeItemByKey(name);
			}
		}
	}

	/**
	 * Creates distribution list on the Exchange server.
	 * Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param distributionList
	 *            The distribution list to be
	 *            created.
	 * @param members
	 *            The members of the created distribution
	 *            list.
	 * @return The identifier of the distribution list.
	 **/

	public String createDistributionList(ExchangeDistributionList distributionList,
			MailAddressCollection members) {
		// No request is sent, and {0} in the message takes getVersionInfo(). The distribution-list
		// methods below follow the same pattern.
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Adds members to the created distribution list on the Exchange
	 * server. Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param distributionList
	 *            The distribution list.
	 * @param members
	 *            The members to be added to the distribution list.
	 **/
	public void addToDistributionList(ExchangeDistributionList distributionList,
			MailAddressCollection members) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Deletes members from the created distribution list on the Exchange
	 * server. Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param distributionList
	 *            The distribution list.
	 * @param members
	 *            The members to be deleted from the distribution list.
	 **/

	public void deleteFromDistributionList(ExchangeDistributionList distributionList,
			MailAddressCollection members) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Deletes the created distribution list from the Exchange server.
	 * Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param distributionList
	 *            The distribution list.
	 * @param deletePermanently
	 *            Specifies if the deletion is permanent or not.
	 **/
	public void deleteDistributionList(ExchangeDistributionList distributionList,
			boolean deletePermanently) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Lists the distribution list from the Exchange
	 * server. Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @return The list of distribution lists
	 **/
	public ExchangeDistributionList[] listDistributionLists() {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Lists the members of the created distribution list from
	 * the Exchange server. Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param distributionList
	 *            The distribution list
	 * @return The members of the distribution list
	 **/
	public MailAddressCollection fetchDistributionList(
			ExchangeDistributionList distributionList) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Expands Distribution List specified by corresponding
	 * address. Requires Exchange 2010 or later; here it always throws.
	 * 
	 * @param mailAddress
	 *            The Distribution list address
	 * @return The members of the distribution list
	 **/
	public MailAddressCollection expandDistributionList(MailAddress mailAddress) {
		throw new ExchangeException(StringHelper.format(
				"This operation was introduced in Exchange 2010 (build number 14). The server version is {0}",
				new Object[] { getVersionInfo() }));
	}

	/**
	 * Creates the MapiMessage inviting the recipient to share the calendar.
	 * 
	 * @param recipient
	 *            Recipient's address.
	 * @return The calendar sharing invitation message.
	 **/
	public MapiMessage createCalendarSharingInvitationMessage(String recipient) {
		// Makes three server lookups in order: the calendar folder id, the current user through
		// ResolveNames, and the Inbox entry id through GetFolder. A failure in any of them throws
		// before the builder produces a message.
		MapiMessageBuilder builder = new MapiMessageBuilder();
		// The cast requires getFolderId2 to return a FolderIdType, or a ClassCastException
		// follows.
		FolderIdType calendar = (FolderIdType) getFolderId2(getMailboxInfo().getCalendarUri());
		EmailAddressType address = resolveCurrentUser();
		builder.setRecipientAddress(recipient);
		builder.setMailAddress(new MailAddress(address.getEmailAddress(), address.getName(), true));
		builder.setEntryId(getInboxEntryId());
		// The subject is the value convertId returns for the calendar folder id and the user's
		// address.
		builder.setSubject(convertId(calendar.getId(), address.getEmailAddress()));
		return builder.toMapiMessage();
	}

	// Resolves the credential's user name to the first matching mailbox.
	private EmailAddressType resolveCurrentUser() {
		// Requires getCredentials() to return a NetworkCredential, or the cast throws. Full
		// contact data is requested for the entry being resolved.
		ResolveNamesType resolveNames = new ResolveNamesType();
		resolveNames.setReturnFullContactData(true);
		resolveNames.setUnresolvedEntry(((NetworkCredential) getCredentials()).getUserName());

		ResolveNamesResponseMessageType response = (ResolveNamesResponseMessageType) createServiceBinding()
				.resolveNames(resolveNames).getResponseMessages().getItems().get(0);
		// Any response class other than ERROR goes on to the scan, so a WARNING result with a
		// resolution set is still read.
		if (response.getResponseClass() != ResponseClassType.ERROR) {
			if (response.getResolutionSet() != null && response.getResolutionSet().getResolution() != null
					&& response.getResolutionSet().getResolution().size() >= 1) {
				// Only resolutions whose mailbox type is MAILBOX qualify. When none qualifies, the
				// same "Empty response" error is thrown as when the set is missing or empty.
				for (ResolutionType resolution : response.getResolutionSet().getResolution()) {
					if (resolution.getMailbox() != null
							&& resolution.getMailbox().getMailboxType() == MailboxTypeType.MAILBOX) {
						return resolution.getMailbox();
					}
				}

				throw new ExchangeException("Empty response was received");
			} else {
				throw new ExchangeException("Empty response was received");
			}
		} else {
			// The server's response code and message text fill the decoded format string.
			throw new ExchangeException(StringHelper.format(
					TextDecoder.decode(new byte[] {}),
					new Object[] { ObjectConverter.toText(response.getResponseCode()), response.getMessageText() }));
		}
	}

	// Reads a binary property of the Inbox folder and returns it as a hex string without dashes.
	private String getInboxEntryId() {
		// Asks only for the folder id plus one extra binary property chosen by its tag. This keeps
		// the response to the single value that is needed.
		GetFolderType getFolderArgs = new GetFolderType();
		DistinguishedFolderIdType inboxId = new DistinguishedFolderIdType();
		inboxId.setId(DistinguishedFolderIdNameType.INBOX);
		getFolderArgs.setFolderIds(new BaseFolderIdType[] { inboxId });
		getFolderArgs.setFolderShape(new FolderResponseShapeType());
		getFolderArgs.getFolderShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);

		BasePathToElementType[] props = new BasePathToElementType[1];
		PathToExtendedFieldType prop = new PathToExtendedFieldType();
		prop.setPropertyTag(TextDecoder.decode(new byte[] {}));
		prop.setPropertyType(MapiPropertyTypeType.BINARY);
		props[0] = prop;
		getFolderArgs.getFolderShape().setAdditionalProperties(props);

		FolderInfoResponseMessageType getFolderResponse = (FolderInfoResponseMessageType) createServiceBinding()
				.getFolder(getFolderArgs).getResponseMessages().getItems().get(0);
		// Reads the first extended property of the first folder returned. Its value text goes
		// through BinaryEncoder.toByteArray, then BitConverter.toString gives dash-separated hex
		// and the dashes are removed, so bytes 0x0A, 0xFF turn into "0A-FF" and then "0AFF".
		if (getFolderResponse.getResponseClass() == ResponseClassType.SUCCESS) {
			return StringHelper.replace(
					BitConverter.toString(
							BinaryEncoder.toByteArray(((ExtendedPropertyType) getFolderResponse.getFolders().get(0)
									.getExtendedProperty().get(0)).getItem().toString())),
					"-",
					"");
		} else {
			// Any class other than SUCCESS throws, with the response code and message text filling
			// the decoded format string.
			throw new ExchangeException(StringHelper.format(
					TextDecoder.decode(new byte[] {}),
					new Object[] { ObjectConverter.toText(getFolderResponse.getResponseCode()),
							getFolderResponse.getMessageText() }));
		}
	}
}
