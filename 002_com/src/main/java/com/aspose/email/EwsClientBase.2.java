/*
 * Converts between the library's mail objects and Exchange Web Services item and folder types, and
 * carries out folder deletion and size queries against the server. createItem turns a MailMessage
 * into a reply, reply-all, message or forward item whose body is the message's Base64 MIME, and
 * adds recipients, headers and extended properties. Every folder deletion overload funnels into
 * the StringCollection variant, which sends a single DeleteFolder request and checks each response
 * message. toItemInfo goes the other way, building a MessageFlags summary from a server item.
 * Version lookups map the server version to a small integer code, and the reconnect count is kept
 * at one or more.
 */
package com.aspose.email;
import com.aspose.email.internal.common.Base64Helper;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.common.MathUtil;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CalendarItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedPropertySetType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ForwardItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailboxTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MapiPropertyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToExtendedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyAllToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ReplyToItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SingleRecipientType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.specialized.StringCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Base implementation of the Exchange Web Services client.
 * 
 *
 */
abstract class EwsClientBase extends EWSClient {

	/**
	 * The mailbox Uri.
	 */
	protected String mailbox;
	protected boolean impersonating;
	String charsetName;
	TimeZoneDefinitionType timeZone;

	/**
	 * Starts at 1, and setReconnectCount never lets it drop below 1.
	 */
	private int reconnectCount = 1;
	protected AsyncTaskResult connection;

	/**
	 * The kind argument picks the concrete item: 0 reply, 1 reply-all, 2 plain message, 3 forward;
	 * any other value throws an out-of-range exception that names the kind through
	 * ResponseMessageKind. A null itemClass makes the class come from a MAPI conversion of the
	 * message. From, Sender and the recipient lists are filled only when includeRecipients is true
	 * and the created item is a MessageType according to Operators.as.
	 */
	static ItemType createItem(MailMessage message, boolean includeRecipients, String itemClass, int kind) {
		ItemType item;
		switch (kind) {
		case 0:
			item = new ReplyToItemType();
			break;
		case 1:
			item = new ReplyAllToItemType();
			break;
		case 2:
			item = new MessageType();
			break;
		case 3:
			item = new ForwardItemType();
			break;
		default:
			throw new AsposeArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}),
					EnumExtensions.toString(ResponseMessageKind.class, kind));
		}
		// The full MIME form of the message is written to memory and stored as Base64 in
		// MimeContent; the finally block disposes the stream even when writeTo throws.
		MemoryStream stream = new MemoryStream();
		try {
			message.writeTo(stream);
			item.setMimeContent(new MimeContentType());
			item.getMimeContent().setValue(Base64Helper.encode(stream.toArray()));
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
		String messageClass = itemClass;
		if (itemClass == null) {
			MapiMessage mapiMessage;
			// If the message has exactly one attachment whose media type and name equal fixed
			// values, that attachment's stream is parsed as a MAPI message and its class is used.
			// Otherwise the whole MailMessage is converted with default MapiConversionOptions.
			if (message.attachments.size() == 1
					&& StringDecoder.decode(new byte[] {}).equals(message.attachments.get_Item(0).getContentType().getMediaType())
					&& StringDecoder.decode(new byte[] {}).equals(message.attachments.get_Item(0).getName())) {
				mapiMessage = new MapiMessageReader(message.attachments.get_Item(0).getContentStream()).readMessage();
			} else {
				mapiMessage = MapiMessage.fromMailMessage(message, new MapiConversionOptions());
			}
			messageClass = mapiMessage.getMessageClass();
		}
		item.setItemClass(messageClass);
		MessageType messageItem = Operators.as(item, MessageType.class);
		if (messageItem != null) {
			if (message.getFrom() != null && includeRecipients) {
				messageItem.setFrom(new SingleRecipientType());
				messageItem.getFrom().setItem(new EmailAddressType());
				messageItem.getFrom().getItem().setEmailAddress(message.getFrom().getAddress());
				// Sender gets the From address only when no sender is set yet, so a sender already
				// present is kept.
				if (messageItem.getSender() == null) {
					messageItem.setSender(new SingleRecipientType());
					messageItem.getSender().setItem(new EmailAddressType());
					messageItem.getSender().getItem().setEmailAddress(message.getFrom().getAddress());
				}
			}
			// Each To recipient with no EWS id goes out as a plain address with a fixed routing
			// type. A recipient that has an EWS id is sent as a PRIVATE_DL mailbox referenced by
			// that id instead, for example id "abc" becomes an ItemId of "abc" with no email
			// address set.
			if (message.getTo() != null && message.getTo().size() > 0 && includeRecipients) {
				messageItem.setToRecipients(new EmailAddressType[message.getTo().size()]);
				for (int i = 0; i < message.getTo().size(); i++) {
					messageItem.getToRecipients().add(new EmailAddressType());
					if (StringHelper.isNullOrEmpty(message.getTo().get_Item(i).getId().getEWSId())) {
						messageItem.getToRecipients(i).setEmailAddress(message.getTo().get_Item(i).getAddress());
						messageItem.getToRecipients(i).setRoutingType(StringDecoder.decode(new byte[] {}));
					} else {
						messageItem.getToRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType itemId = new ItemIdType();
						itemId.setId(message.getTo().get_Item(i).getId().getEWSId());
						messageItem.getToRecipients(i).setItemId(itemId);
					}
				}
			}
			// CC recipients follow the same address-or-private-list rule as To.
			if (message.getCC() != null && message.getCC().size() > 0 && includeRecipients) {
				messageItem.setCcRecipients(new EmailAddressType[message.getCC().size()]);
				for (int i = 0; i < message.getCC().size(); i++) {
					messageItem.getCcRecipients().add(new EmailAddressType());
					if (StringHelper.isNullOrEmpty(message.getCC().get_Item(i).getId().getEWSId())) {
						messageItem.getCcRecipients(i).setEmailAddress(message.getCC().get_Item(i).getAddress());
						messageItem.getCcRecipients(i).setRoutingType(StringDecoder.decode(new byte[] {}));
					} else {
						messageItem.getCcRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType itemId = new ItemIdType();
						itemId.setId(message.getCC().get_Item(i).getId().getEWSId());
						messageItem.getCcRecipients(i).setItemId(itemId);
					}
				}
			}
			// BCC recipients follow the same address-or-private-list rule as To.
			if (message.getBcc() != null && message.getBcc().size() > 0 && includeRecipients) {
				messageItem.setBccRecipients(new EmailAddressType[message.getBcc().size()]);
				for (int i = 0; i < message.getBcc().size(); i++) {
					messageItem.getBccRecipients().add(new EmailAddressType());
					if (StringHelper.isNullOrEmpty(message.getBcc().get_Item(i).getId().getEWSId())) {
						messageItem.getBccRecipients(i).setEmailAddress(message.getBcc().get_Item(i).getAddress());
						messageItem.getBccRecipients(i).setRoutingType(StringDecoder.decode(new byte[] {}));
					} else {
						messageItem.getBccRecipients(i).setMailboxType(MailboxTypeType.PRIVATE_DL);
						ItemIdType itemId = new ItemIdType();
						itemId.setId(message.getBcc().get_Item(i).getId().getEWSId());
						messageItem.getBccRecipients(i).setItemId(itemId);
					}
				}
			}
		}
		// Collects both message headers and the message's extended property map, so both end up in
		// the item's single ExtendedProperty array.
		com.aspose.email.system.collections.generic.List properties = new com.aspose.email.system.collections.generic.List<>();
		// headers are passed as extended properties of the internet headers property set
		for (String headerName : message.getHeaders().getAllKeys()) {
			String headerValue = Operators.as(message.getHeaders().getHeaderValue(headerName), String.class);
			// A header is skipped when its value is null, empty, or not a String, because
			// Operators.as yields null for non-string values.
			if (!StringHelper.isNullOrEmpty(headerValue)) {
				PathToExtendedFieldType fieldPath = new PathToExtendedFieldType();
				fieldPath.setDistinguishedPropertySetId(DistinguishedPropertySetType.INTERNET_HEADERS);
				fieldPath.setPropertyName(headerName);
				fieldPath.setPropertyType(MapiPropertyTypeType.STRING);
				ExtendedPropertyType property = new ExtendedPropertyType();
				property.setExtendedFieldURI(fieldPath);
				property.setItem(headerValue);
				properties.addItem(property);
			}
		}
		for (Object key : message.getExtendedPropertyMap().getKeys()) {
			// Map keys that are not PropertyDescriptor instances are ignored.
			PropertyDescriptor descriptor = Operators.as(key, PropertyDescriptor.class);
			if (descriptor != null) {
				properties.addItem(toExtendedProperty(descriptor, message.getExtendedPropertyMap().get_Item(descriptor)));
			}
		}
		// With no headers and no extended properties, ExtendedProperty stays unset rather than
		// being an empty array.
		if (properties.size() > 0) {
			item.setExtendedProperty((ExtendedPropertyType[]) properties.toArray(new ExtendedPropertyType[0]));
		}
		return item;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#deleteFolder(java.lang.String)
	 */
	@Override
	public void deleteFolder(String folderUri) {
		// Non-permanent by default, so the folder is moved to Deleted Items.
		deleteFolder(folderUri, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#deleteFolder(java.lang.String,
	 * boolean)
	 */
	@Override
	public void deleteFolder(String folderUri, boolean deletePermanently) {
		// A null URI and a URI that is blank after trimming are both rejected before any request.
		// A valid URI is wrapped in a one-element collection for the batch method.
		if (folderUri == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		if (StringHelper.areEqual(StringHelper.trim(folderUri), StringHelper.EMPTY))
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		StringCollection list = new StringCollection();
		list.addItem(folderUri);
		deleteFolders(list, deletePermanently);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#deleteFolders(com.aspose
	 * .email.ExchangeFolderInfoCollection)
	 */
	@Override
	public void deleteFolders(ExchangeFolderInfoCollection folders) {
		if (folders == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		// An empty collection returns at once without contacting the server.
		if (folders.size() == 0)
			return;
		deleteFolders(folders, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#deleteFolders(com.aspose
	 * .email.ExchangeFolderInfoCollection, boolean)
	 */
	@Override
	public void deleteFolders(ExchangeFolderInfoCollection folders, boolean deletePermanently) {
		if (folders == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		if (folders.size() == 0)
			return;
		StringCollection uris = new StringCollection();

		// Only each folder's URI is passed on; the rest of the folder info is not used for
		// deletion.
		for (ExchangeFolderInfo folder : folders) {
			uris.addItem(folder.getUri());
		}
		deleteFolders(uris, deletePermanently);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.aspose.email.EWSClient#deleteFolders(com.aspose.email.
	 * system.collections.specialized.StringCollection)
	 */
	@Override
	public void deleteFolders(StringCollection folderUris) {
		if (folderUris == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}));
		if (folderUris.size() == 0)
			return;
		// Non-permanent by default, like the single-folder overload.
		deleteFolders(folderUris, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.aspose.email.EWSClient#deleteFolders(com.aspose.email.
	 * system.collections.specialized.StringCollection, boolean)
	 */
	@Override
	public void deleteFolders(StringCollection folderUris, boolean deletePermanently) {
		if (folderUris == null)
			throw new AsposeArgumentNullException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		if (folderUris.size() == 0)
			return;
		DeleteFolderType request = new DeleteFolderType();
		// true maps to HARD_DELETE and false to MOVE_TO_DELETED_ITEMS.
		request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
		request.setFolderIds(new BaseFolderIdType[folderUris.size()]);
		for (int i = 0; i < folderUris.size(); i++) {
			// Each URI is turned into a folder id by toFolderId, keeping the order of the input
			// collection.
			request.getFolderIds().add(toFolderId(folderUris.get_Item(i)));
		}
		// All folders go out in one request. The response messages are checked in order, and the
		// first one that is not SUCCESS throws an ExchangeException carrying its response code and
		// text. Deletions the server already reported as successful are not reversed here.
		for (ResponseMessageType message : createServiceBinding().deleteFolder(request).getResponseMessages().getItems()) {
			if (message.getResponseClass() != ResponseClassType.SUCCESS)
				throw new ExchangeException(StringHelper.format(StringDecoder.decode(new byte[] {}),
						new Object[] { Operators.box(message.getResponseCode()), message.getMessageText() }));
		}
	}

	private static String formatFolderId(FolderIdType folderId) {
		// Puts the id's length, the id itself and its change key into a fixed format pattern.
		return StringHelper.format(StringDecoder.decode(new byte[] {}),
				new Object[] { Operators.box(folderId.getId().length()), folderId.getId(), folderId.getChangeKey() });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#getMailboxSizeEx(java.lang.
	 * String)
	 */
	@Override
	@Deprecated
	public long getMailboxSizeEx(String uri) {
		// Same as getFolderSize, so a null uri means the mailbox root and the result includes
		// every subfolder.
		return getFolderSize(uri);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#getMailboxSize(java.lang.String)
	 */
	@Override
	public long getMailboxSize(String accountName) {
		long sizes = 0L;
		// One-element arrays act as out parameters. fetchDistinguishedFolders fills slot 0 of
		// sizes_Samples with the total, and that value is returned.
		FolderIdEntry distinguishedIds[] = { null };
		long sizes_Samples[] = { sizes };
		fetchDistinguishedFolders(accountName, distinguishedIds, sizes_Samples);

		FolderIdEntry ids = distinguishedIds[0];

		return sizes_Samples[0];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.aspose.email.EWSClient#getMailboxSize()
	 */
	@Override
	public long getMailboxSize() {
		// Sums the root folder and all its descendants through getFolderSize.
		return getFolderSize(getMailboxInfo().getRootUri());
	}

	/**
	 * Adds the folder's own reported size to the recursive totals of its subfolders, making one
	 * getFolderInfo and one listSubFolders call per folder. For example, a root of 100 with
	 * children of 20 and 30, where the 30 holds a grandchild of 5, gives 155. Very deep folder
	 * trees mean equally deep recursion.
	 */
	long getFolderSize(String folderUri) {
		String uri = folderUri;
		if (uri == null)
			uri = getMailboxInfo().getRootUri();
		ExchangeFolderInfo folderInfo = getFolderInfo(uri);
		long folderSize = folderInfo.getSize();
		ExchangeFolderInfoCollection subFolders = listSubFolders(folderInfo.getUri());
		for (ExchangeFolderInfo subFolder : subFolders) {
			folderSize += getFolderSize(subFolder.getUri());
		}
		return folderSize;
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType address, String displayName) {
		// A null address is passed as a null array, so the display-name fallback below applies.
		return toMailAddresses((address != null) ? new EmailAddressType[] { address } : (EmailAddressType[]) null, displayName);
	}

	private static MailAddressCollection toMailAddresses(EmailAddressType[] addresses, String displayName) {
		MailAddressCollection list = new MailAddressCollection();
		// With no address entries, a non-null display name becomes a single MailAddress with an
		// empty address, so text such as DisplayTo survives. With a null display name the list
		// stays empty.
		if (addresses == null || addresses.length == 0) {
			if (displayName != null)
				list.addMailAddress(new MailAddress("", displayName, true));
			return list;
		}

		for (int i = 0; i < addresses.length; i++) {
			EmailAddressType addr1 = addresses[i];
			list.addMailAddress(new com.aspose.email.MailAddress(addr1.getEmailAddress(), addr1.getName(), true));
		}
		return list;
	}

	// region Creation helper
	private MessageFlags toItemInfo(ItemType item) {
		// Builds a MessageFlags summary from a server item. The headers are copied first, and the
		// item's subject is used only when the summary still has no subject after that.
		MessageFlags info = new MessageFlags();
		if (item.getInternetMessageHeaders() != null) {
			for (InternetHeaderType header : item.getInternetMessageHeaders().getInternetMessageHeader()) {
				info.headers.add(header.getHeaderName(), header.getValue());
			}
		}

		if (StringHelper.isNullOrEmpty(info.getSubject())) {
			info.setSubject(item.getSubject());
		}

		MessageType message = Operators.as(item, MessageType.class);
		PostItemType post = Operators.as(item, PostItemType.class);

		// Task items get a formatted id through formatItemId, while other items keep the raw id.
		// The change key is stored with setText.
		info.setItemId((Operators.is(item, TaskType.class)) ? formatItemId(item.getItemId()) : item.getItemId().getId());
		info.setText(item.getItemId().getChangeKey());
		info.setHasAttachments(item.hasAttachmentsSpecified() && item.hasAttachments());
		// A size the server did not specify becomes 0, and a missing last-modified time becomes
		// DateTime.MinValue.
		info.setSize((item.getSizeSpecified()) ? item.getSize().intValue() : 0L);
		info.setLastModifiedTime((item.getLastModifiedTimeSpecified()) ? DateConverter.toDateTime(item.getLastModifiedTime()) : DateTime.MinValue.Clone());

		// map item Type
		if (Operators.is(item, TaskType.class)) {
			info.setItemType(3);
		} else if (Operators.is(item, CalendarItemType.class)) {
			info.setItemType(2);
		} else if (Operators.is(item, MessageType.class)) {
			info.setItemType(1);
		} else if (Operators.is(item, PostItemType.class)) {
			info.setItemType(4);
		} else if (Operators.is(item, ContactItemType.class)) {
			info.setItemType(5);
		} else
			info.setItemType(0);

		info.setMessageClass(item.getItemClass());

		// For messages, CC and To fall back to the display strings when the recipient arrays are
		// empty, while BCC has no fallback. Sent and received dates default to MinValue when they
		// are not specified.
		if (message != null) {
			if (message.getFrom() != null)
				info.setFrom(new MailAddress(message.getFrom().getItem().getEmailAddress(), message.getFrom().getItem().getName(), true));
			info.setCc(toMailAddresses(message.getCcRecipientsArray(), message.getDisplayCc()));
			info.setBcc(toMailAddresses(message.getBccRecipientsArray(), (String) null));
			info.setTo(toMailAddresses(message.getToRecipientsArray(), message.getDisplayTo()));
			if (message.getSender() != null && message.getSender().getItem() != null) {
				info.setSender(MailAddress.to_MailAddress(toMailAddresses(message.getSender().getItem(), (String) null)));
			}
			info.setSentDate((message.getDateTimeSentSpecified()) ? DateConverter.toDateTime(message.getDateTimeSent()) : DateTime
					.MinValue.Clone());
			info.setReceivedDate((message.getDateTimeReceivedSpecified()) ? DateConverter.toDateTime(message.getDateTimeReceived()) : DateTime
					.MinValue.Clone());
			info.setInternetMessageId(message.getInternetMessageId());
			info.setRead(message.isRead());
			info.setReadReceipt(message.isSubmitted());
			info.setDeliveryReceipt(message.isDraft());
			info.setImportant(message.isFromMe());
			info.setFlagged(message.isResend());
			info.setDeleted(message.isUnmodified());
		} else if (post != null) {
			// Posts have no recipient arrays here, so To and CC come only from the display
			// strings. The sent date is converted without a specified-flag check.
			if (post.getFrom() != null && post.getFrom().getItem() != null)
				info.setFrom(new MailAddress(post.getFrom().getItem().getEmailAddress(), post.getFrom().getItem().getName(), true));
			info.setCc(toMailAddresses(Operators.cast(null, EmailAddressType[].class), post.getDisplayCc()));
			info.setTo(toMailAddresses(Operators.cast(null, EmailAddressType[].class), post.getDisplayTo()));
			info.setSentDate(DateConverter.toDateTime(post.getDateTimeSent()));
			info.setInternetMessageId(post.getInternetMessageId());
			info.setRead(post.isRead());
			info.setReadReceipt(post.isSubmitted());
			info.setDeliveryReceipt(post.isDraft());
			info.setImportant(post.isFromMe());
			info.setFlagged(post.isResend());
			info.setDeleted(post.isUnmodified());
		}

		// Each extended property is turned into a descriptor and value, using charsetName for
		// string decoding. The value is stored both in ExtendedProperties and in Properties.
		if (item.getExtendedProperty() != null && item.getExtendedProperty().size() > 0) {
			for (ExtendedPropertyType prop : item.getExtendedProperty()) {
				PropertyDescriptor prop2 = fromExtendedFieldPath(prop.getExtendedFieldURI());
				Object value = toPropertyValue(prop2, prop.getItem(), this.charsetName);
				info.getExtendedProperties().addItem(prop2, value);
				info.getProperties().setProperty(prop2, value);
			}

		}

		if (item.getAttachments() != null && item.getAttachments().size() > 0) {
			for (AttachmentType attachment : item.getAttachments().getItemAttachmentOrFileAttachment()) {
				ExchangeAttachmentInfo exchangeAttachment = null;
				ExchangeAttachmentInfo attachment_Sample[] = { exchangeAttachment };
				// A one-element array serves as the out parameter. Only entries that
				// readAttachment accepts, meaning non-null ones, are added.
				boolean bool = readAttachment(attachment, attachment_Sample);
				exchangeAttachment = attachment_Sample[0];

				if (bool) {
					info.getAttachments().addItem(exchangeAttachment);
				}

			}
		}
		return info;
	}

	/**
	 * Puts null in slot 0 and returns false for a null attachment. Otherwise it fills the id, the
	 * name and, only when specified, the size, then returns true.
	 */
	private static boolean readAttachment(AttachmentType attachmentInfo, ExchangeAttachmentInfo attachmentInfo_Sample[]) {
		if (attachmentInfo == null) {
			attachmentInfo_Sample[0] = null;
			return false;
		} else {
			attachmentInfo_Sample[0] = new ExchangeAttachmentInfo();
			attachmentInfo_Sample[0].attachmentUri = attachmentInfo.getAttachmentId().getId();
			attachmentInfo_Sample[0].name = attachmentInfo.getName();
			if (attachmentInfo.getSizeSpecified()) {
				attachmentInfo_Sample[0].size = attachmentInfo.getSize();
			}
			return true;
		}
	}

	// /#endregion

	/**
	 * Returns the version of the Exchange Web Service. Possible Values are as
	 * follows: <xmp> 0 Exchange2007 1 Exchange2007 SP1 2 Exchange2010 3
	 * Exchange2010 SP1 4 Exchange2010 SP2 5 Exchange2013 </xmp>
	 * 
	 * @return the server exchange Type.
	 */
	public int getExchangeType() {
		// Maps the server's request version to the codes 0 to 5 from the Javadoc; any other
		// version throws an AsposeException.
		switch (toRequestServerVersion(getServerVersionInfo()).getVersion()) {
		case EXCHANGE_2007:
			return 0;
		case EXCHANGE_2007_SP_1:
			return 1;
		case EXCHANGE_2010:
			return 2;
		case EXCHANGE_2010_SP_1:
			return 3;
		case EXCHANGE_2010_SP_2:
			return 4;
		case EXCHANGE_2013:
			return 5;
		default:
			throw new AsposeException(StringDecoder.decode(new byte[] {}));
		}
	}

	/**
	 * Returns the version of the Exchange Web Service, the same as
	 * {@link #getExchangeType()}.
	 * 
	 * 
	 * @return the server version.
	 */
	public int getServerVersion() {
		return this.getExchangeType();
	}

	/**
	 * Gets the version information of the Exchange Web Service.
	 * 
	 * 
	 * @return the formatted version information.
	 */
	public String getVersionInfo() {
		// When the version info is not known yet, getMailboxInfo is called only to fill it, and
		// its return value is discarded before the info is read again.
		if (this.getServerVersionInfo() == null)
			this.getMailboxInfo();

		return formatServerVersion(this.getServerVersionInfo());
	}

	/**
	 * Gets the Reconnect Count for SDK service clients.
	 * 
	 * 
	 * @return the reconnectCount
	 */
	public int getReconnectCount() {
		return reconnectCount;
	}

	/**
	 * Sets Reconnect Count for SDK service clients; values below 1 are
	 * raised to 1.
	 * 
	 * 
	 * @param value the reconnectCount to set
	 */
	public void setReconnectCount(int value) {
		// Clamps the value, so 0 or -3 become 1 while 5 stays 5.
		reconnectCount = MathUtil.max(1, value);
	}
}
