/*
 * Converts mail message data between a key/value PropertyBag, MailMessage objects and MAPI
 * property collections or MapiMessage instances. fromMailMessage and fromMapiMessage build bags.
 * toMailMessage, toMapiProperties and fillRecipients read bags back. createGraphMessageInfo runs a
 * bag through toMapiProperties and stores an encoded item identifier under OBJECT_URI, which
 * getItemId later reads. convertAddresses and fillAddresses share one address shape across these
 * methods: an outer bag holding an inner bag with an address and a display name. Every conversion
 * method is static and keeps no state between calls, so they can be called in any order.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.BinaryEncoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.lb.PropertyBag;
import com.aspose.email.internal.lb.PropertyList;
import com.aspose.email.system.DateTime;

/**
 * Message info backed by a MAPI property collection passed to MessageInfoBase; instances are
 * created through createGraphMessageInfo or the package-private constructor.
 */
public class GraphMessageInfo extends MessageInfoBase
{
	/**
	 * Returns the identifier string stored under OBJECT_URI, or an empty string rather than null
	 * when that property is absent, for example on an instance built without
	 * createGraphMessageInfo.
	 */
	public String getItemId()
	{
		MapiProperty prop = getProperties().getProperty(KnownPropertyList.OBJECT_URI);
		return prop == null ? StringHelper.Empty : prop.getString();
	}

	/**
	 * Builds the property collection from the bag first, then adds the identifier. The new
	 * ItemIdentifier keeps the type, index and suffix of the given identifier, takes two string
	 * fields from the bag, and takes the container class from the argument. identifier must not be
	 * null because its getters are called unconditionally.
	 */
	static GraphMessageInfo createGraphMessageInfo(PropertyBag info,
		ItemIdentifier identifier, String folderContainerClass)
	{
		MapiPropertyCollection properties = toMapiProperties(info);
		ItemIdentifier id = new ItemIdentifier(identifier.getType(),
			info.getString(""),
			info.getString(StringDecoder.decode(new byte[] {})),
			folderContainerClass,
			identifier.getIndex(),
			identifier.getSuffix());
		// Stored after toMapiProperties so the encoded identifier sits in the same collection that
		// getItemId reads through getProperties().
		properties.setProperty(KnownPropertyList.OBJECT_URI, id.toEncodedString());
		return new GraphMessageInfo(properties);
	}

	/**
	 * Produces text by converting the MAPI message to a bag with fromMapiMessage and returning
	 * that bag's own toString output, so the format is whatever PropertyBag renders.
	 */
	static String getMapiPropertyText(MapiMessage mapiMessage)
	{
		return fromMapiMessage(mapiMessage).toString();
	}

	GraphMessageInfo(MapiPropertyCollection properties)
	{
		super(properties);
	}

	/**
	 * Produces one list entry per address, in collection order. Each entry is an outer bag whose
	 * only value is an inner bag carrying the address and the display name. An empty collection
	 * yields an empty list, not null. fillAddresses and the address loops in toMapiProperties and
	 * fillRecipients read this shape back.
	 */
	static PropertyList convertAddresses(MailAddressCollection addrs)
	{
		PropertyList addressList = new PropertyList();
		for (int i = 0; i < addrs.size(); i++)
		{
			MailAddress addr = addrs.get_Item(i);
			PropertyBag addressInfo = new PropertyBag();
			PropertyBag emailAddress = new PropertyBag();
			// The outer bag is linked to the inner bag and added to the list before the inner bag
			// receives its two values.
			addressInfo.put(StringDecoder.decode(new byte[] {}), emailAddress);
			addressList.add(addressInfo);
			emailAddress.put(StringDecoder.decode(new byte[] {}), (Object) addr.getAddress());
			emailAddress.put(StringDecoder.decode(new byte[] {}), (Object) addr.getDisplayName());
		}
		return addressList;
	}

	/**
	 * Reverse of convertAddresses: appends one MailAddress per entry to the given collection
	 * without clearing it first, so calling it twice on the same collection duplicates the
	 * addresses. Entries lacking the inner-bag key are skipped silently instead of failing.
	 */
	static void fillAddresses(PropertyList addressList, MailAddressCollection mailAddressCollection)
	{

		for (PropertyBag address : (Iterable<PropertyBag>) (Iterable) addressList)
		{
			if (!address.containsKey(StringDecoder.decode(new byte[] {})))
				continue;

			// The first inner value read becomes the first MailAddress constructor argument and
			// the second becomes the second one. The literal true is passed through unchanged.
			String addressName = address
				.getBag(StringDecoder.decode(new byte[] {}))
				.optString(StringDecoder.decode(new byte[] {}));
			mailAddressCollection.addMailAddress(new MailAddress(addressName,
				address
					.getBag(StringDecoder.decode(new byte[] {}))
					.optString(StringDecoder.decode(new byte[] {})), true));
		}
	}

	/**
	 * Builds a new MailMessage and copies each field only when its key is present. Any missing key
	 * leaves the MailMessage default in place, so an empty bag yields a default message.
	 */
	static MailMessage toMailMessage(PropertyBag messageInfo)
	{
		MailMessage message = new MailMessage();
		{
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				message.isDraft(messageInfo.getBoolean(StringDecoder.decode(new byte[] {})));
			}
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				// The To, CC, Bcc and reply-to lists each come from their own key and are appended
				// through fillAddresses to the message's existing collections.
				fillAddresses(messageInfo.getList(StringDecoder.decode(new byte[] {})), message.getTo());
			}
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				fillAddresses(messageInfo.getList(StringDecoder.decode(new byte[] {})), message.getCC());
			}
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				fillAddresses(messageInfo.getList(StringDecoder.decode(new byte[] {})), message.getBcc());
			}

			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				fillAddresses(messageInfo.getList(StringDecoder.decode(new byte[] {})), message.getReplyToList());
			}

			// The body bag supplies the text and a type string. The text becomes the plain body
			// only when the type equals one specific marker; any other type string makes it the
			// HTML body.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				String bodyText = messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.getString(StringDecoder.decode(new byte[] {}));
				String bodyType = messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.getString(StringDecoder.decode(new byte[] {}));
				boolean bodyTypeHtml = !bodyType.equals(StringDecoder.decode(new byte[] {}));

				// A null or empty body text leaves both bodies untouched, even when a type is
				// present.
				if (!StringHelper.isNullOrEmpty(bodyText))
					switch (bodyTypeHtml ? 1 : 0)
					{
						case 0:
							message.setBody(bodyText);
							break;

						case 1:
							message.setHtmlBody(bodyText);
							break;
					}
			}
			// An empty raw-line list is ignored. Otherwise the list is copied by index into a new
			// array sized to the list, so three items fill indexes 0 to 2.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				if (!messageInfo.getList(StringDecoder.decode(new byte[] {})).isEmpty())
				{
					PropertyList rawLines = messageInfo.getList(StringDecoder.decode(new byte[] {}));
					// The array is allocated and set first, then filled element by element through
					// getRawLines().
					message.setRawLines(new String[rawLines.size()]);
					for (int i = 0; i < rawLines.size(); i++)
						message.getRawLines()[i] = rawLines.getString(i);
				}
			}

			// A single string is stored as the header named by StringIndexTable.getName(12).
			// fromMailMessage reads the same header name.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {}))) message.getHeaders().set(StringIndexTable.getName(12),
				messageInfo.getString(StringDecoder.decode(new byte[] {})));

			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				// The date string goes through DateTime.parse, so it must be in a form that parser
				// accepts.
				message.setDateTime(DateTime.parse(messageInfo.getString(StringDecoder.decode(new byte[] {}))));
			}

			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				// Only two importance strings map to High and Low. Every other string, including
				// unrecognised ones, leaves the priority Normal, and the priority is still set
				// explicitly.
				String importanceType = messageInfo.getString(StringDecoder.decode(new byte[] {}));
				MailPriority priority = MailPriority.Normal;

				if (importanceType.equals(StringDecoder.decode(new byte[] {}))) priority = MailPriority.High;
				else if (importanceType.equals(StringDecoder.decode(new byte[] {}))) priority = MailPriority.Low;

				message.setPriority(priority);
			}
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				TextBuilder headers = new TextBuilder();
				// Each header entry provides a name and a value and is written with
				// getHeaders().set in list order.
				for (PropertyBag header : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
				{
					message
						.getHeaders()
						.set(header.getString(StringDecoder.decode(new byte[] {})),
							header.getString(StringDecoder.decode(new byte[] {})));
				}
			}

			// The sender is set only when both the outer key and its inner address bag exist. The
			// first inner value read is the address and the second is the display name.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				if (messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.containsKey(StringDecoder.decode(new byte[] {})))
				{

					String senderAddress = messageInfo
						.getBag(StringDecoder.decode(new byte[] {}))
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {}));
					String senderDisplayName = messageInfo
						.getBag(StringDecoder.decode(new byte[] {}))
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {}));
					message.setSender(new MailAddress(senderAddress,
						senderDisplayName));
				}

			}

			// Same two-level check as the sender block, applied to the From address.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			{
				if (messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.containsKey(StringDecoder.decode(new byte[] {})))
				{

					String fromAddress =
						messageInfo
							.getBag(StringDecoder.decode(new byte[] {}))
							.getBag(StringDecoder.decode(new byte[] {}))
							.optString(StringDecoder.decode(new byte[] {}));
					String fromDisplayName = messageInfo
						.getBag(StringDecoder.decode(new byte[] {}))
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {}));
					message.setFrom(new MailAddress(fromAddress,
						fromDisplayName));
				}

			}

			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
				message.setSubject(messageInfo.getString(StringDecoder.decode(new byte[] {})));

			// The pending-save flag is read last, after every other field has been copied.
			if (messageInfo.containsKey(StringDecoder.decode(new byte[] {}))) message.setPendingSave(messageInfo.getBoolean(StringDecoder.decode(new byte[] {})));
		}
		return message;
	}

	/**
	 * Always writes the sendable flag, the To, Bcc, CC and reply-to lists (empty lists included),
	 * the body, the attachment flag, the priority and the subject. When pendingSaveOnly is true it
	 * stops there. Otherwise it also adds headers, the draft flag, timestamps, the pending-save
	 * flag and the From and Sender addresses.
	 */
	static PropertyBag fromMailMessage(MailMessage message,
		boolean pendingSaveOnly)
	{
		PropertyBag messageInfo = new PropertyBag();


		messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), message.isSendable());
		messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(message.getTo()));
		messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(message.getBcc()));
		messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(message.getCC()));
		messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(message.getReplyToList()));

		PropertyBag bodyMessage = new PropertyBag();
		// The body bag is attached to messageInfo before its type and content are put into it.
		messageInfo.put(StringDecoder.decode(new byte[] {}), bodyMessage);
		String bodyValue = null;
		// message.dirty decides the branch. When it is set, the HTML body is sent with one type
		// marker; otherwise the plain body is sent with the other. Either value may be null and is
		// stored as is.
		if (message.dirty)
		{
			bodyMessage.put(StringDecoder.decode(new byte[] {}), (Object) StringDecoder.decode(new byte[] {}));
			bodyValue = message.getHtmlBody();
		}
		else
		{
			bodyMessage.put(StringDecoder.decode(new byte[] {}),
				(Object) StringDecoder.decode(new byte[] {}));
			bodyValue = message.getBody();
		}

		bodyMessage.put(StringDecoder.decode(new byte[] {}), (Object) bodyValue);

		// Raw lines are written only when the array is non-null and non-empty, so toMailMessage
		// finds no key for an empty array.
		if (message.getRawLines() != null && message.getRawLines().length > 0)
		{
			PropertyList rawLines = new PropertyList();
			messageInfo.put(StringDecoder.decode(new byte[] {}), rawLines);
			for (String line : message.getRawLines()) rawLines.add(line);
		}

		// The header named by StringIndexTable.getName(12) is copied only when it is non-empty,
		// matching the header toMailMessage sets.
		String referenceID = message.getHeaders().get(StringIndexTable.getName(12));
		if (!StringHelper.isNullOrEmpty(referenceID)) messageInfo.put(StringDecoder.decode(new byte[] {}),
			(Object) referenceID);

		// True when the message has at least one attachment or one linked resource; for example,
		// zero attachments and two linked resources still gives true.
		messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), message.getAttachments().size() > 0 ||
			message.getLinkedResources().size() > 0);

		// The priority is stored as the enum's toString text, while toMailMessage compares against
		// its own marker strings when reading the value back.
		messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) message.getPriority().toString());

		messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) message.getSubject());

		if (!pendingSaveOnly)
		{
			PropertyList rawHeaders = new PropertyList();

			// Caps collected headers at five. The loop breaks as soon as the fifth matching header
			// is added, so later header names are never examined. Names are trimmed and
			// lower-cased before the prefix test.
			int count = 5;
			for (String headerName : message.getHeaders().getAllKeys())
			{
				if (headerName.trim().toLowerCase().startsWith(""))
				{
					PropertyBag headerInfo = new PropertyBag();
					headerInfo.put(StringDecoder.decode(new byte[] {}), (Object) headerName);

					String headerItem = message.getHeaders().get(headerName);
					// A header with a null value is stored as an empty string so each header bag
					// has both a name and a value.
					headerInfo.put(StringDecoder.decode(new byte[] {}), headerItem == null ? "" : (Object) headerItem);
					rawHeaders.add(headerInfo);


					if (rawHeaders.size() >= count) break;
				}
			}

			if (!rawHeaders.isEmpty()) messageInfo.put(StringDecoder.decode(new byte[] {}), rawHeaders);

			messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), message.isDraft());
			// One format string is used for every timestamp in this branch, and each time is
			// converted to UTC before formatting.
			String iso8601DateFormat = StringDecoder.decode(new byte[] {});
			messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) DateTime
				.toString(message.getDateTime().toUniversalTime(),
					iso8601DateFormat));
			// These two keys receive the current time rather than a value from the message, so two
			// calls on the same message can produce different bags.
			messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) DateTime
				.toString(DateTime.getNow().toUniversalTime(), iso8601DateFormat));
			messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) DateTime
				.toString(DateTime.getNow().toUniversalTime(), iso8601DateFormat));

			// Uses the latest date header when one is found, meaning anything other than
			// DateTime.MinValue. Otherwise it falls back to the message's own date.
			DateTime latestDate = MailMessageHelper.getLatestDateHeader(message);
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				latestDate != DateTime.MinValue ? (Object) latestDate.toUniversalTime()
					.toString(iso8601DateFormat) : (Object) message
							.getDateTime()
					.toUniversalTime()
					.toString(iso8601DateFormat));

			messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), message.isPendingSave());

			// From and Sender are written only when non-null. Each uses the nested address shape,
			// with the display name put before the address.
			if (message.getFrom() != null)
			{
				PropertyBag from = new PropertyBag();
				messageInfo.put(StringDecoder.decode(new byte[] {}), from);

				PropertyBag emailAddress = new PropertyBag();
				from.put(StringDecoder.decode(new byte[] {}), emailAddress);

				emailAddress.put(StringDecoder.decode(new byte[] {}),
					(Object) message.getFrom().getDisplayName());
				emailAddress.put(StringDecoder.decode(new byte[] {}),
					(Object) message.getFrom().getAddress());
			}

			if (message.getSender() != null)
			{
				PropertyBag sender = new PropertyBag();
				messageInfo.put(StringDecoder.decode(new byte[] {}), sender);

				PropertyBag emailAddress = new PropertyBag();
				sender.put(StringDecoder.decode(new byte[] {}), emailAddress);

				emailAddress.put(StringDecoder.decode(new byte[] {}),
					(Object) message.getSender().getDisplayName());
				emailAddress.put(StringDecoder.decode(new byte[] {}),
					(Object) message.getSender().getAddress());
			}
			return messageInfo;
		}

		return messageInfo;
	}

	/**
	 * Reads MAPI properties one by one and writes a key only for properties that exist, with one
	 * exception: the body bag is always added. The result can be fed back through
	 * toMapiProperties, whose flag, importance and header handling mirror the steps here.
	 */
	static PropertyBag fromMapiMessage(MapiMessage mapiMessage)
	{
		PropertyBag messageInfo = new PropertyBag();

		MapiProperty messageFlags = mapiMessage.getProperty(KnownPropertyList.MESSAGE_FLAGS);
		if (messageFlags != null)
		{
			// The 32-bit value is widened to long, and two bits each become a separate boolean.
			// For example, flags 9 sets both to true, flags 8 sets only the first, and flags 0
			// sets both to false. toMapiProperties rebuilds the same bits.
			long flags = messageFlags.getInt32();
			messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), (flags & 8) > 0);
			messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), (flags & 1) > 0);
		}

		MapiProperty displayBccValues = mapiMessage.getProperty(KnownPropertyList.DISPLAY_BCC);
		String displayBccValue = displayBccValues != null
			? displayBccValues.getString()
			: null;
		// Missing or whitespace-only display strings are skipped. Otherwise the string is parsed
		// into addresses, and the key is written only when parsing yields at least one address.
		if (StringHelper.trim(displayBccValue == null ? "" : displayBccValue)
			.length() != 0)
		{
			MailAddressCollection bccAddresses = MailAddressCollection
				.to_MailAddressCollection(displayBccValue);
			if (bccAddresses != null && bccAddresses.size() > 0)
				messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(bccAddresses));
		}

		String bodyContent = null;
		PropertyBag body = new PropertyBag();
		messageInfo.put(StringDecoder.decode(new byte[] {}), body);
		// Body type 0 takes the plain body, 1 the HTML body, and 2 the RTF body encoded to text
		// through TextCodec.encodeDefault. Any other value writes no type, and the content key is
		// still written with null.
		switch (mapiMessage.getBodyType())
		{
			case 0:
				body.put(StringDecoder.decode(new byte[] {}),
					(Object) StringDecoder.decode(new byte[] {}));
				bodyContent = mapiMessage.getBody();
				break;
			case 1:
				body.put(StringDecoder.decode(new byte[] {}),
					(Object) StringDecoder.decode(new byte[] {}));
				bodyContent = mapiMessage.getBodyHtml();
				break;
			case 2:
				body.put(StringDecoder.decode(new byte[] {}),
					(Object) StringDecoder.decode(new byte[] {}));
				bodyContent = TextCodec.encodeDefault(mapiMessage.getBodyRtf());
				break;

		}
		body.put(StringDecoder.decode(new byte[] {}), (Object) bodyContent);

		// The tag is looked up by name, and the property is treated as absent when the collection
		// has no entry for that tag.
		long refID = mapiMessage.getNamedPropertyTag(StringDecoder.decode(new byte[] {}));
		MapiProperty referenceIDValue = mapiMessage.getProperties().get_Item(refID);

		if (referenceIDValue != null)
		{
			String refIDValue = referenceIDValue.getString();
			// A null string is replaced with an empty one before splitting on commas. Each
			// resulting piece is then added to the list in order.
			refIDValue = refIDValue == null ? "" : refIDValue;
			String[] references = StringHelper.split(refIDValue, new char[] { ',' }, (short) 1);

			PropertyList refList = new PropertyList();
			messageInfo.put(StringDecoder.decode(new byte[] {}), refList);

			for (String reference : references) refList.add(reference);
		}

		MapiProperty displayCcValues = mapiMessage.getProperty(KnownPropertyList.DISPLAY_CC);
		String displayCcValue = displayCcValues != null
			? displayCcValues.getString()
			: null;
		if (StringHelper.trim(displayCcValue == null ? "" : displayCcValue)
			.length() != 0)
		{
			MailAddressCollection ccAddresses = MailAddressCollection
				.to_MailAddressCollection(displayCcValue);
			if (ccAddresses != null && ccAddresses.size() > 0)
				messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(ccAddresses));
		}

		MapiProperty conversationId = mapiMessage.getProperty(KnownPropertyList.CONVERSATION_ID);
		if (conversationId != null)
		{
			// The conversation id's raw bytes are turned into a string with BinaryEncoder, since
			// the bag holds only text values.
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				(Object) BinaryEncoder.encode(conversationId.getData()));
		}

		MapiProperty creationTimeProperty = mapiMessage.getProperty(KnownPropertyList.CREATION_TIME);
		if (creationTimeProperty != null)
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				(Object) DateTime
					.toString(creationTimeProperty.getDateTimeValue().toUniversalTime(),
						StringDecoder.decode(new byte[] {})));

		MapiProperty hasAttachments = mapiMessage.getProperty(KnownPropertyList.HAS_ATTACHMENTS);
		if (hasAttachments != null)
			messageInfo.putBoolean(StringDecoder.decode(new byte[] {}), hasAttachments.getBoolean());

		MapiProperty importance = mapiMessage.getProperty(KnownPropertyList.IMPORTANCE);
		if (importance != null)
		{
			// Importance values 0, 1 and 2 each map to their own marker string. Any other value
			// writes no key at all.
			switch (importance.getInt32())
			{
				case 0:
					messageInfo.put(StringDecoder.decode(new byte[] {}),
						(Object) StringDecoder.decode(new byte[] {}));
					break;

				case 1:
					messageInfo.put(StringDecoder.decode(new byte[] {}),
						(Object) StringDecoder.decode(new byte[] {}));
					break;

				case 2:
					messageInfo.put(StringDecoder.decode(new byte[] {}),
						(Object) StringDecoder.decode(new byte[] {}));
					break;
			}
		}

		if (mapiMessage.getAttachments() != null && mapiMessage.getAttachments().size() > 0)
		{
			PropertyList attachmentList = new PropertyList();
			messageInfo.put(StringDecoder.decode(new byte[] {}), attachmentList);
			// Each attachment is converted independently by GraphAttachmentConverter.toPropertyBag
			// and appended in collection order.
			for (MapiAttachment attach : mapiMessage.getAttachments())
				attachmentList.add(GraphAttachmentConverter.toPropertyBag(attach));
		}

		MapiProperty transportMessageHeaders = mapiMessage.getProperty(KnownPropertyList.TRANSPORT_MESSAGE_HEADERS);
		if (transportMessageHeaders != null)
		{
			String headersText = transportMessageHeaders.getString();
			if (!StringHelper.isNullOrEmpty(headersText))
			{
				// The header block is split on newlines and each line on ':'. Lines that do not
				// yield exactly two pieces are skipped, and so are null entries.
				String[] headerAry = StringHelper.split(headersText, '\n');
				PropertyList headers = new PropertyList();
				for (int i = 0; i < headerAry.length; i++)
				{
					String header = headerAry[i];
					if (header == null) continue;

					String[] pair = StringHelper.split(header, ':');
					if (pair.length != 2) continue;

					PropertyBag headerInfo = new PropertyBag();
					String headerName = StringHelper.trim(pair[0]);
					// The name and value are each trimmed, and a null piece is stored as an empty
					// string. The header list is added only when at least one header was kept.
					headerName = headerName == null ? "" : headerName;
					if (headerName.toLowerCase().startsWith(""))
					{
						headerInfo.put(StringDecoder.decode(new byte[] {}), (Object) StringHelper.trim(headerName));
						String value = pair[1];
						value = value == null ? "" : value;
						headerInfo.put(StringDecoder.decode(new byte[] {}), (Object) StringHelper.trim(value));

						headers.add(headerInfo);
					}
				}

				if (headers.size() > 0)
					messageInfo.put(StringDecoder.decode(new byte[] {}), headers);
			}
		}


		MapiProperty lastModificationTime = mapiMessage.getProperty(KnownPropertyList.LAST_MODIFICATION_TIME);
		if (lastModificationTime != null)
		{
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				(Object) DateTime
					.toString(lastModificationTime
						.getDateTimeValue()
						.toUniversalTime(), StringDecoder.decode(new byte[] {})));
		}

		MapiProperty messageDeliveryTime = mapiMessage.getProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME);
		if (messageDeliveryTime != null)
		{
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				(Object) DateTime
					.toString(messageDeliveryTime
						.getDateTimeValue()
						.toUniversalTime(), StringDecoder.decode(new byte[] {})));
		}

		MapiProperty replyRecipientNames = mapiMessage.getProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES);
		String replyRecipientNamesContent = replyRecipientNames != null
			? replyRecipientNames.getString()
			: null;
		if (StringHelper.trim(replyRecipientNamesContent == null ? "" : replyRecipientNamesContent)
			.length() != 0)
		{
			MailAddressCollection replyAddresses = MailAddressCollection
				.to_MailAddressCollection(replyRecipientNamesContent);
			if (replyAddresses != null && replyAddresses.size() > 0)
				messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(replyAddresses));
		}

		// The display name comes from SENDER_NAME and the email address from
		// SENT_REPRESENTING_EMAIL_ADDRESS. The bag is written when either one exists, and the
		// missing one is stored as null.
		MapiProperty senderNameValue = mapiMessage.getProperty(KnownPropertyList.SENDER_NAME);
		MapiProperty senderEmailValue = mapiMessage.getProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS);
		String senderNameValueText = senderNameValue == null
			? null
			: senderNameValue.getString();
		String senderEmailValueText = senderEmailValue == null
			? null
			: senderEmailValue.getString();
		if (senderNameValueText != null || senderEmailValueText != null)
		{
			PropertyBag sender = new PropertyBag();
			messageInfo.put(StringDecoder.decode(new byte[] {}), sender);

			PropertyBag emailAddress = new PropertyBag();
			sender.put(StringDecoder.decode(new byte[] {}), emailAddress);

			emailAddress.put(StringDecoder.decode(new byte[] {}), (Object) senderNameValueText);
			emailAddress.put(StringDecoder.decode(new byte[] {}), (Object) senderEmailValueText);
		}

		MapiProperty clientSubmitTime = mapiMessage.getProperty(KnownPropertyList.CLIENT_SUBMIT_TIME);
		if (clientSubmitTime != null)
			messageInfo.put(StringDecoder.decode(new byte[] {}),
				(Object) DateTime
					.toString(clientSubmitTime
						.getDateTimeValue()
						.toUniversalTime(), StringDecoder.decode(new byte[] {})));

		MapiProperty subjectValue = mapiMessage.getProperty(KnownPropertyList.TAG_SUBJECT);
		if (subjectValue != null)
			messageInfo.put(StringDecoder.decode(new byte[] {}), (Object) subjectValue.getString());

		MapiProperty displayToValues = mapiMessage.getProperty(KnownPropertyList.DISPLAY_TO);
		String displayToValue = displayToValues != null
			? displayToValues.getString()
			: null;
		if (StringHelper.trim(displayToValue == null ? "" : displayToValue)
			.length() != 0)
		{
			MailAddressCollection toAddresses = MailAddressCollection
				.to_MailAddressCollection(displayToValue);
			if (toAddresses != null && toAddresses.size() > 0)
				messageInfo.put(StringDecoder.decode(new byte[] {}), convertAddresses(toAddresses));
		}

		// The internet message id and both receipt flags are copied only when a boolean flag
		// written earlier in this method is present and true. Otherwise these properties are left
		// out even if the MAPI message has them.
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			boolean sent = messageInfo.getBoolean(StringDecoder.decode(new byte[] {}));

			if (sent)
			{
				MapiProperty internetMessageId = mapiMessage.getProperty(KnownPropertyList.INTERNET_MESSAGE_ID);
				if (internetMessageId != null) messageInfo.put(StringDecoder.decode(new byte[] {}),
					(Object) internetMessageId.getString());

				MapiProperty originatorDeliveryReportRequested = mapiMessage.getProperty(KnownPropertyList.ORIGINATOR_DELIVERY_REPORT_REQUESTED);
				if (originatorDeliveryReportRequested != null) messageInfo.putBoolean(StringDecoder.decode(new byte[] {}),
					originatorDeliveryReportRequested.getBoolean());

				MapiProperty readReceiptRequested = mapiMessage.getProperty(KnownPropertyList.READ_RECEIPT_REQUESTED);
				if (readReceiptRequested != null) messageInfo.putBoolean(StringDecoder.decode(new byte[] {}),
					readReceiptRequested.getBoolean());
			}
		}

		return messageInfo;
	}

	/**
	 * Reverse of fromMapiMessage: each key that is present becomes one MAPI property. Address
	 * lists are folded into single display strings with toDisplayString. The message-flags
	 * property is stored unconditionally, even when no flag key exists.
	 */
	static MapiPropertyCollection toMapiProperties(PropertyBag messageInfo)
	{
		MapiPropertyCollection properties = new MapiPropertyCollection();
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			MailAddressCollection bccAddresses = new MailAddressCollection();
			// Bcc entries without the inner address bag are skipped, but DISPLAY_BCC is still
			// added and may hold an empty display string.
			for (PropertyBag bccAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!bccAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				bccAddresses.addMailAddress(new MailAddress(bccAddress
					.getBag(StringDecoder.decode(new byte[] {}))
					.optString(StringDecoder.decode(new byte[] {})),
					bccAddress
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {})),
					true));
			}
			MapiProperty p = new MapiProperty(KnownPropertyList.DISPLAY_BCC,
				bccAddresses.toDisplayString());
			properties.add(p);
		}
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			String bodyText = messageInfo
				.getBag(StringDecoder.decode(new byte[] {}))
				.getString(StringDecoder.decode(new byte[] {}));
			String bodyType = messageInfo
				.getBag(StringDecoder.decode(new byte[] {}))
				.getString(StringDecoder.decode(new byte[] {}));
			// Uses the same rule as toMailMessage: one marker means plain BODY, anything else
			// means TAG_HTML, and empty text adds no body property.
			boolean bodyTypeHtml = !bodyType.equals(StringDecoder.decode(new byte[] {}));

			if (!StringHelper.isNullOrEmpty(bodyText))
			{
				switch (bodyTypeHtml ? 1 : 0)
				{
					case 0:
						properties.add(new MapiProperty(KnownPropertyList.BODY, bodyText));
						break;
					case 1:
						properties.add(new MapiProperty(KnownPropertyList.TAG_HTML, bodyText));
						break;
				}
			}
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			MailAddressCollection ccAddresses = new MailAddressCollection();
			for (PropertyBag ccAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!ccAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				ccAddresses
					.addMailAddress(new MailAddress(ccAddress
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {})),
						ccAddress
							.getBag(StringDecoder.decode(new byte[] {}))
							.optString(StringDecoder.decode(new byte[] {})),
						true));
			}
			MapiProperty p = new MapiProperty(KnownPropertyList.DISPLAY_CC,
				ccAddresses.toDisplayString());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			properties
				.add(new MapiProperty(KnownPropertyList.CONVERSATION_ID,
					messageInfo.getString(StringDecoder.decode(new byte[] {}))));
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			// Date strings are parsed with DateTime.parse and a clone of the parsed value is
			// stored in the property.
			DateTime creationTime =
				DateTime.parse(messageInfo.getString(StringDecoder.decode(new byte[] {})));

			MapiProperty p = new MapiProperty(KnownPropertyList.CREATION_TIME,
				creationTime.Clone());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			properties
				.add(new MapiProperty(KnownPropertyList.HAS_ATTACHMENTS,
					Boolean.valueOf(messageInfo.getBoolean(StringDecoder.decode(new byte[] {})))));

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			String importanceText = messageInfo.getString(StringDecoder.decode(new byte[] {}));

			// Importance starts at -1, and each of three marker strings maps to 1, 2 or 0.
			// Unrecognised text is still stored, as -1.
			int importance = -1;
			if (importanceText.equals(StringDecoder.decode(new byte[] {}))) importance = 1;
			else if (importanceText.equals(StringDecoder.decode(new byte[] {}))) importance = 2;
			else if (importanceText.equals(StringDecoder.decode(new byte[] {}))) importance = 0;

			MapiProperty p = new MapiProperty(KnownPropertyList.IMPORTANCE,
				Integer.valueOf(importance));
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			TextBuilder headers = new TextBuilder();
			for (PropertyBag header : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				// Each header becomes one "name:value" line with no space after the colon, and
				// TRANSPORT_MESSAGE_HEADERS receives the joined text.
				headers.appendLine(StringHelper
					.concat(new String[] {
						header.getString(StringDecoder.decode(new byte[] {})),
						":", header.getString(StringDecoder.decode(new byte[] {})) }));
			}
			properties.setProperty(KnownPropertyList.TRANSPORT_MESSAGE_HEADERS,
				headers.toString());
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {}))) properties.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID,
			messageInfo.getString(StringDecoder.decode(new byte[] {})));

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			properties
				.setProperty(KnownPropertyList.ORIGINATOR_DELIVERY_REPORT_REQUESTED,
					messageInfo.getBoolean(StringDecoder.decode(new byte[] {})));

		// Rebuilds the flags that fromMapiMessage split apart. The first key being true sets bit 8
		// and the second sets bit 1, so both true gives 9 and neither gives 0. The result is
		// always stored under the fixed tag.
		long messageFlags = 0;
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})) &&
			messageInfo.getBoolean(StringDecoder.decode(new byte[] {}))) messageFlags |= 8;

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})) &&
			messageInfo.getBoolean(StringDecoder.decode(new byte[] {}))) messageFlags |= 1;

		properties.storeProperty(MapiProperty.createMapiPropertyFromLong(0x0E070003L, messageFlags));

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			properties.setProperty(KnownPropertyList.READ_RECEIPT_REQUESTED,
				messageInfo.getBoolean(StringDecoder.decode(new byte[] {})));

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			DateTime lastModificationTime =
				DateTime.parse(messageInfo.getString(StringDecoder.decode(new byte[] {})));
			properties.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME,
				lastModificationTime.Clone());
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			DateTime messageDeliveryTime =
				DateTime.parse(messageInfo.getString(StringDecoder.decode(new byte[] {})));

			MapiProperty p = new MapiProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME,
				messageDeliveryTime.Clone());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			MailAddressCollection replyRecipientNames = new MailAddressCollection();
			for (PropertyBag replyRecipientName : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!replyRecipientName.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				replyRecipientNames
					.addMailAddress(new MailAddress(replyRecipientName
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {})),
						replyRecipientName
							.getBag(StringDecoder.decode(new byte[] {}))
							.optString(StringDecoder.decode(new byte[] {})),
						true));
			}
			MapiProperty p = new MapiProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES,
				replyRecipientNames.toDisplayString());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			if (messageInfo
				.getBag(StringDecoder.decode(new byte[] {}))
				.containsKey(StringDecoder.decode(new byte[] {})))
			{

				String senderEmail = messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.getBag(StringDecoder.decode(new byte[] {}))
					.optString(StringDecoder.decode(new byte[] {}));
				String senderName = messageInfo
					.getBag(StringDecoder.decode(new byte[] {}))
					.getBag(StringDecoder.decode(new byte[] {}))
					.optString(StringDecoder.decode(new byte[] {}));
				senderName =
					(StringHelper.trim(senderName).length() > 0) ? senderName : senderEmail;

				properties.setProperty(KnownPropertyList.SENDER_NAME, senderName);
				properties.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS,
					senderEmail);

				// SENDER_EMAIL_ADDRESS is written only when the email is empty or passes
				// MailMessageHelper.isEmailAddress. SENT_REPRESENTING_EMAIL_ADDRESS is written
				// regardless of that check.
				if (StringHelper.isNullOrEmpty(senderEmail) || MailMessageHelper.isEmailAddress(senderEmail))
					properties.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, senderEmail);
			}
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			DateTime sentDate =
				DateTime.parse(messageInfo.getString(StringDecoder.decode(new byte[] {})));
			MapiProperty p = new MapiProperty(KnownPropertyList.CLIENT_SUBMIT_TIME,
				sentDate.Clone());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
			properties.setProperty(KnownPropertyList.TAG_SUBJECT,
				messageInfo.getString(StringDecoder.decode(new byte[] {})));
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			MailAddressCollection toAddresses = new MailAddressCollection();
			for (PropertyBag toAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!toAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				toAddresses.addMailAddress(new MailAddress(toAddress
					.getBag(StringDecoder.decode(new byte[] {}))
					.optString(StringDecoder.decode(new byte[] {})),
					toAddress
						.getBag(StringDecoder.decode(new byte[] {}))
						.optString(StringDecoder.decode(new byte[] {})),
					true));
			}
			MapiProperty p = new MapiProperty(KnownPropertyList.DISPLAY_TO,
				toAddresses.toDisplayString());
			properties.add(p);
		}

		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			// Adds MESSAGE_SIZE from every item whose lower-cased string ends with the marker, so
			// several matching items add several size properties.
			for (PropertyBag item : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
				if (item.getString("").toLowerCase().endsWith(StringDecoder.decode(new byte[] {})))
					properties.add(new MapiProperty(KnownPropertyList.MESSAGE_SIZE,
						Long.valueOf(item.getLong(StringDecoder.decode(new byte[] {})))));
		}

		return properties;
	}

	/**
	 * Appends Bcc, CC and To recipients to the MAPI message in that order, passing recipient type
	 * 3, 2 and 1 respectively. Existing recipients are kept, and a null display name is passed as
	 * an empty string.
	 */
	static void fillRecipients(PropertyBag messageInfo, MapiMessage mapiMessage)
	{
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			for (PropertyBag bccAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				// Entries without the inner address bag are skipped, matching the checks in
				// fillAddresses and toMapiProperties.
				if (!bccAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				String displayName =
					bccAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {}));
				mapiMessage.getRecipients().add(displayName == null ? "" : displayName,
					bccAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {})),
					3);
			}
		}
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			for (PropertyBag ccAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!ccAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				String displayName =
					ccAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {}));
				mapiMessage.getRecipients().add(displayName == null ? "" : displayName,
					ccAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {})),
					2);
			}
		}
		if (messageInfo.containsKey(StringDecoder.decode(new byte[] {})))
		{
			for (PropertyBag toAddress : (Iterable<PropertyBag>) (Iterable) messageInfo.getItems(StringDecoder.decode(new byte[] {})))
			{
				if (!toAddress.containsKey(StringDecoder.decode(new byte[] {})))
					continue;

				String displayName =
					toAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {}));
				mapiMessage.getRecipients().add(displayName == null ? "" : displayName,
					toAddress.getBag(StringDecoder.decode(new byte[] {})).optString(StringDecoder.decode(new byte[] {})),
					1);
			}
		}
	}
}
