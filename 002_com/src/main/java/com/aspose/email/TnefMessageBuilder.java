/*
 * Converts a parsed TNEF node tree, together with the raw bytes its nodes are read from, into a
 * MapiMessage. ToMapiMessage checks the format and only format 3, set by the three-argument
 * constructor, reaches buildMessage. buildMessage walks the root node's children and maps each
 * child's name to a case through attributeTable. Each case either sets a message property or
 * records a body candidate or flag bit, and those recorded values are applied after the loop.
 * Recipient nodes go through addRecipients, which also fills the display-list properties, and an
 * attachment description string goes through addAttachments, which parses it with a PropertyReader
 * into MapiAttachment entries.
 */
package com.aspose.email;

import com.aspose.email.internal.b.NumberParser;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotImplementedException;

class TnefMessageBuilder
{
	/**
	 * Selects the conversion path in ToMapiMessage: 0 to 2 throw NotImplementedException, 3 builds
	 * the message, and any other value throws ArgumentOutOfRangeException.
	 */
	protected int format;

	protected TnefNode tnef = null;

	protected byte[] rawData = null;
	private StoreInfo storeInfo;
	
	/**
	 * Leaves format at 0 and tnef and rawData null, so ToMapiMessage throws
	 * NotImplementedException unless format is assigned first.
	 */
	public TnefMessageBuilder(){}

	/**
	 * Every node accessor in buildMessage is handed this rawData, so the node tree and the byte
	 * array must come from the same input.
	 */
	public TnefMessageBuilder(TnefNode tnef, byte[] rawData, StoreInfo storeInfo)
	{
		this.format = 3;
		this.rawData = rawData;
		this.tnef = tnef;
		this.storeInfo = storeInfo;
	}

	/**
	 * Package-private entry point; its result can be null when buildMessage rejects the input.
	 */
	MapiMessage ToMapiMessage()
	{
		switch (format)
		{
            case 0:
            case 1:
            case 2: throw new NotImplementedException();
            case 3:
				{
					return buildMessage();
				}
		}

		throw new ArgumentOutOfRangeException();
	}

	private MapiMessage buildMessage()
	{
		// Missing input yields null rather than an exception, so callers must check the result.
		if (this.tnef == null)
			return null;

		if (this.rawData == null)
			return null;
        
        String testValue = StringDecoder.decode(new byte[]{});

        // The root node must carry the expected name; any other root produces null before a
        // message object is created.
        if (!testValue.equals(this.tnef.getName()))
        {
            return null;
        }

		MapiMessage msg = new MapiMessage(1);

		msg.setStoreInfo((Object) this.storeInfo);

		String bodyText = null;
		String bodyHtml = null;

		boolean preferHtmlBody = false;
		// Starts from the new message's current flags so that bits no node touches keep their
		// initial values; the result is written back once after the loop.
		long flags = msg.getFlags();
		for (TnefNode node : this.tnef.getChildren())
		{
            // Case numbers are positions in attributeTable, so inserting or reordering a table
            // entry shifts every later case; a name whose index has no case is skipped.
            switch (attributeTable.indexOf(node.getName()))
            {
				case 0:
					{
						EmlLoadOptions emlInfo = new EmlLoadOptions();
                        emlInfo.setPreserveTnefAttachments(true);
						// Returns at once a message converted from the embedded EML stream,
						// discarding every property gathered from earlier nodes and never reading
						// later ones.
						return MapiMessage.fromMailMessage(MailMessage.loadEml(node.getContentStream(this.rawData), emlInfo), MapiConversionOptions.getUnicodeFormat());
					}
				case 1:
					{
                        // Only stored here, because the choice between text and HTML depends on a
                        // flag node that may appear later in the list.
                        bodyText = HttpUtility.htmlDecode(node.getText(this.rawData));
						break;
					}
				case 2:
					{
						List<MapiElectronicAddress> addresses = node.getAddresses(this.rawData);
						// Only the first address is used, and its email address fills both the
						// plain and the SMTP sent-representing properties; an empty list sets
						// nothing.
						if (addresses.size() > 0)
						{
							msg.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, addresses.get_Item(0).getAddressType());
							msg.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, addresses.get_Item(0).getEmailAddress());
							msg.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, addresses.get_Item(0).getEmailAddress());
							msg.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, addresses.get_Item(0).getDisplayName());
							msg.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, PropertyHelper.encodeAddress(addresses.get_Item(0)));
						}

						break;
					}
				case 3:
					{						
						int flagStatus = node.getInt(this.rawData);
						msg.setProperty(KnownPropertyList.FLAG_STATUS, Integer.valueOf(flagStatus));
						break;
					}
				case 4:
					bodyHtml = HttpUtility.htmlDecode(node.getText(this.rawData));
					break;
				case 5:
					{
						String internetMessageID = node.getText(this.rawData);
						msg.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, internetMessageID);
						break;
					}
				case 6:
					{
						DateTime modifyDate = node.getDateTime(this.rawData).Clone();
						// DateTime.MinValue is treated as an absent date, so the property is left
						// unset; the same rule holds for the delivery and submit times.
						if (DateTime.op_Inequality(modifyDate, DateTime.MinValue))
						{
							msg.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, modifyDate.Clone());
						}

						break;
					}
				case 7:
					{
						DateTime deliveryTime = node.getDateTime(this.rawData).Clone();
						if (DateTime.op_Inequality(deliveryTime, DateTime.MinValue))
						{
							msg.setProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime.Clone());
						}

						break;
					}
				case 8:
					{
						DateTime submitTime = node.getDateTime(this.rawData).Clone();
						if (DateTime.op_Inequality(submitTime, DateTime.MinValue))
						{
							msg.setProperty(KnownPropertyList.CLIENT_SUBMIT_TIME, submitTime.Clone());
						}

						break;
					}
				case 9:
					{
						String subject = node.getText(this.rawData);
						msg.setProperty(KnownPropertyList.TAG_SUBJECT, subject);
						break;
					}
				case 10:
					{
						byte[] conversationIndex = node.getBytes(this.rawData);
						if (conversationIndex != null)
						{
							msg.setProperty(KnownPropertyList.CONVERSATION_INDEX, conversationIndex);
						}

						break;
					}
				case 11:
					{
						String conversationTopic = node.getText(this.rawData);
						msg.setProperty(KnownPropertyList.CONVERSATION_TOPIC, conversationTopic);
						break;
					}
				case 12:
					{
						// Types 1, 2 and 3 map to the BCC, CC and TO display properties in
						// addRecipients.
						addRecipients(node.getAddresses(this.rawData), 1, msg);
						break;
					}
				case 13:
					{
						addRecipients(node.getAddresses(this.rawData), 2, msg);
						break;
					}
				case 14:
					{
						addRecipients(node.getAddresses(this.rawData), 3, msg);
						break;
					}
				case 15:
					{
						node.getInt(this.rawData);
						break;
					}
                case 16:
                    {
                        preferHtmlBody = node.getBoolean(this.rawData);
                        break;
                    }
				case 17:
					{
						node.getBoolean(this.rawData);
						break;
					}
				case 18:
					{
						node.getInt(this.rawData);
						
						break;
					}
				case 19:
					{
						boolean msgSent = node.getBoolean(this.rawData);
						// The sent, read and delivered-recipient booleans set or clear the masks
						// 1, 32 and 8 in the accumulated flags.
						flags = PropertyHelper.applyFlag(msgSent, 1L, flags);
						break;
					}
				case 20:
					{
						boolean msgRead = node.getBoolean(this.rawData);
						flags = PropertyHelper.applyFlag(msgRead, 32L, flags);
						break;
					}
				case 21:
					{
						node.getBoolean(this.rawData);
						break;
					}
				case 22:
					{
						int msgAttachLong = node.getInt(this.rawData);
						msg.setProperty(KnownPropertyList.PRIORITY, Integer.valueOf(msgAttachLong));
						break;
					}
				case 23:
					{
						node.getInt(this.rawData);
						
						break;
					}
				case 24:
					{
						boolean deliveredRecipient = node.getBoolean(this.rawData);
						flags = PropertyHelper.applyFlag(deliveredRecipient, 8L, flags);
						break;
					}
				case 25:
					{
						node.getFlag(this.rawData);
						break;
					}
				case 26:
					{
						node.getBoolean(this.rawData);
						break;
					}
				case 27:
					{
						node.getFlag(this.rawData);
						break;
					}
				case 28:
					{
						this.addAttachments(node.getText(this.rawData), msg);
						break;
					}
				case 29:
					{
						String[] categories = node.getStringArray(this.rawData);
						// A null or empty array leaves the message's categories untouched.
						if (categories != null && categories.length > 0)
						{
							msg.setCategories(categories);
						}

						break;
					}
                        }
                    }

        msg.setMessageFlags(flags);

		// HTML is used only when the preference flag was true and an HTML body was read. For
		// example, with both bodies present and the flag false, the text body is used, and if
		// neither body was read no body is set.
		if (preferHtmlBody && bodyHtml != null)
		{
			msg.setBodyContent(bodyHtml, 1);
		}
		else if (bodyText != null)
		{
            msg.setBodyContent(bodyText, 0);
		}
		
		return msg;
	}


	/**
	 * Each recipient's row index is the message's recipient count at creation, so indices continue
	 * across calls. For example, two TO addresses added after one BCC recipient get indices 1 and
	 * 2.
	 */
	private void addRecipients(List<MapiElectronicAddress> addresses, int recipientType, MapiMessage msg)
	{
		String recipientsDisplay = StringHelper.EMPTY;
		for (MapiElectronicAddress address : addresses)
		{
			MapiRecipient recipient = new MapiRecipient(
                address.getEmailAddress(),
                address.getAddressType(),
                address.getDisplayName(),
                recipientType,
                msg.getRecipients().size(),
				1,
				msg.getCodePage());

			// names are joined with ';'
			recipientsDisplay = StringHelper.concat(recipientsDisplay, StringHelper.areEqual(recipientsDisplay, StringHelper.EMPTY) ? recipient.getDisplayName() : StringHelper.concatAll(new String[]{";", recipient.getDisplayName()}));
			// Joining example: "Ann" then "Bob" gives "Ann;Bob", while an empty list leaves the
			// display string empty.
			msg.getRecipients().addMapiRecipient(recipient);
		}

		// The display property is overwritten on each call, so a second node of the same type adds
		// its recipients but the display string lists only that node's names.
		switch (recipientType)
		{
			case 1:
				{
					msg.setProperty(KnownPropertyList.DISPLAY_BCC, recipientsDisplay);
					break;
				}
			case 2:
				{
					msg.setProperty(KnownPropertyList.DISPLAY_CC, recipientsDisplay);
					break;
				}
			case 3:
				{
					msg.setProperty(KnownPropertyList.DISPLAY_TO, recipientsDisplay);
					break;
				}
		}
	}

	private void addAttachments(String renddata, MapiMessage msg)
	{
		// Null or empty data adds no attachments.
		if (StringHelper.isNullOrEmpty(renddata)) return;

		int index = 0;
        // The raw string is wrapped in a format template before parsing, so the reader sees the
        // template's structure around the data.
        String props = StringHelper.format(
			StringDecoder.decode(new byte[]{}),
			new Object[]{renddata});

        com.aspose.email.internal.ai.PropertyReader reader = com.aspose.email.internal.ai.PropertyReader.create(new com.aspose.email.internal.n.StringReader(props));

		while (reader.read())
		{
			// only elements that carry attributes describe an attachment
			if (reader.getNodeType() == 1 && reader.getAttributeCount() > 0)
			{
				index++;
				String propertyValue = null;

				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					propertyValue = reader.getValue();
				}

                // Created with an empty byte array, so the attachment carries only the metadata
                // read from the attributes below.
                MapiAttachment attach = new MapiAttachment(propertyValue, new byte[] { }, index, 1, false, 0);
				attach.setParent(msg);


				// Each of the following attributes is optional, and when one is missing the
				// matching property is simply not set.
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					attach.setProperty(KnownPropertyList.ATTACH_EXTENSION, reader.getValue());
				}

				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					// Commas become dots so that decimal-comma sizes parse under the invariant
					// culture; for example, "12,5" becomes 12.5f.
					attach.setProperty(KnownPropertyList.ATTACH_SIZE, Float.valueOf(NumberParser.parseFloat(StringHelper.replace(reader.getValue(), ',', '.'), com.aspose.email.internal.m.CultureInfo.getInvariantCulture())));
				}
				
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					attach.setProperty(KnownPropertyList.ATTACH_CONTENT_ID, reader.getValue());
				}
				
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					attach.setProperty(KnownPropertyList.ATTACH_MIME_TAG, reader.getValue());
				}
				
				if (reader.moveToAttribute(StringDecoder.decode(new byte[]{})))
				{
					attach.setProperty(KnownPropertyList.FLAT_URL_NAME, reader.getValue());
				}

				// Added only after all attributes are read, so each attachment enters the
				// collection complete.
				msg.getAttachments().addMapiAttachment(attach);
			}
		}
		
	}
	
	
	// node names handled by buildMessage, in the order of its cases
	private static final LookupTable attributeTable = new LookupTable(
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
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{}),
        StringDecoder.decode(new byte[]{})
	);
}
