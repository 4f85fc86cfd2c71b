package com.aspose.email;

import com.aspose.email.internal.core.ArrayHelper;
import com.aspose.email.internal.core.ByteConverter;
import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.IntConverter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.core.Uri;
import com.aspose.email.internal.diagnostics.Diagnostics;
import com.aspose.email.internal.drawing.ImageFormats;
import com.aspose.email.internal.imaging.ImageSize;
import com.aspose.email.internal.imaging.ImageSource;
import com.aspose.email.internal.imaging.ScaledImage;
import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.regex.RegexMatchEntry;
import com.aspose.email.internal.regex.RegexPattern;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.SortedList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

abstract class MapiMessageConverter
{
	TimeoutReachedHandler timeoutReachedHandler;
	private static final String inlineContentLocation = StringDecoder.decode(new byte[]{});
	private static final String groupStartTag = StringDecoder.decode(new byte[]{});
	private static final String dataTag = StringDecoder.decode(new byte[]{});
	private static final String alternateDataTag = StringDecoder.decode(new byte[]{});
	private static final String sizeTag = StringDecoder.decode(new byte[]{});
	private static final String idTag = StringDecoder.decode(new byte[]{});
	private static final String imageContentType = StringDecoder.decode(new byte[]{});
	private static final String contentIdPrefix = StringDecoder.decode(new byte[]{});
	private static final String attachmentPlaceholder = StringDecoder.decode(new byte[]{});
	private static final char[] pathSeparators = {'/'};
	private boolean preserveEmbeddedMsgFormat;
	private boolean preserveHeaderRecipients;
	private boolean renderRtf;
	private int maxDepth;

	// <summary>
	// Init hidden constructor
	// </summary>
	protected MapiMessageConverter()
	{
	}

	public final boolean isPreserveEmbeddedMsgFormat()
	{
		return preserveEmbeddedMsgFormat;
	}

	public final void setPreserveEmbeddedMsgFormat(boolean value)
	{
		this.preserveEmbeddedMsgFormat = value;
	}

	public final boolean isPreserveHeaderRecipients()
	{
		return preserveHeaderRecipients;
	}

	public final void setPreserveHeaderRecipients(boolean value)
	{
		this.preserveHeaderRecipients = value;
	}

	public final boolean isRenderRtf()
	{
		return renderRtf;
	}

	public final void setRenderRtf(boolean value)
	{
		this.renderRtf = value;
	}

	public final int getMaxDepth()
	{
		return maxDepth;
	}

	public final void setMaxDepth(int value)
	{
		this.maxDepth = value;
	}

	public final void setTimeoutReachedHandler(TimeoutReachedHandler handler)
	{
		this.timeoutReachedHandler = handler;
	}

	MailMessage toMailMessage(MapiMessage message)
	{
		ArgumentValidator.checkNotNull(message, StringDecoder.decode(new byte[]{}));
		EncodingHelper.trace(StringDecoder.decode(new byte[]{}));
		MailMessage mailMessage = new MailMessage(false);
		mailMessage.setRawHeaders(message.getRawHeaders());
		if (message.getCategories() != null && message.getCategories().length > 0)
		{
			mailMessage.setCategoryArray(new String[message.getCategories().length]);
			Array.boxing(message.getCategories()).copyTo(Array.boxing(mailMessage.getCategoryArray()), 0);
		}
		copyMessageProperties(mailMessage, message);
		ContentType contentType = (ContentType)mailMessage.getHeaders().get(StringDecoder.decode(new byte[]{}));
		copyInternetHeaders(mailMessage, message);
		addAlternateViews(mailMessage, message);
		if (!StringDecoder.decode(new byte[]{}).equals(message.getMessageClass()) || message.getBodyType() != 0)
		{
			convertBody(mailMessage, message);
		}
		addAttachments(mailMessage, message);
		if (contentType != null)
		{
			if (!StringDecoder.decode(new byte[]{}).equals(contentType.getMediaType())
				&& !StringDecoder.decode(new byte[]{}).equals(contentType.getMediaType())
				|| StringHelper.contains(message.getMessageClass(), StringDecoder.decode(new byte[]{})))
			{
				mailMessage.getHeaders().set(StringDecoder.decode(new byte[]{}), contentType);
			}
			else
			{
				mailMessage.getHeaders().set(StringDecoder.decode(new byte[]{}), new ContentType(StringDecoder.decode(new byte[]{})));
			}
		}
		if (!StringHelper.isNullOrEmpty(message.getItemId()))
		{
			mailMessage.setMailboxInfo(new MailboxInfo(message.getItemId()));
		}
		return mailMessage;
	}

	private void copyInternetHeaders(MailMessage message, MapiMessage mapiMessage)
	{
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
		copyInternetHeader(StringDecoder.decode(new byte[]{}), message, mapiMessage);
	}

	private void copyInternetHeader(String headerName, MailMessage message, MapiMessage mapiMessage)
	{
		long tag = mapiMessage.getTagByName(headerName);
		if (mapiMessage.getProperties().containsKey(tag))
		{
			String value = mapiMessage.getProperties().get_Item(tag).getString();
			if (!StringHelper.isNullOrEmpty(value))
			{
				Object headerValue = value;
				if (StringHelper.areEqual(headerName, StringDecoder.decode(new byte[]{})))
				{
					headerValue = new ContentType(value);
				}
				message.getHeaders().set(headerName, headerValue);
			}
		}
	}

	final MailMessage convertWithEmbeddedContent(MapiMessage message)
	{
		ArgumentValidator.checkNotNull(message, StringDecoder.decode(new byte[]{}));
		if (StringDecoder.decode(new byte[]{}).equals(message.getMessageClass()))
		{
			Iterator iterator = message.getNamedProperties().getValues().iterator();
			while (iterator.hasNext())
			{
				MapiNamedProperty property = (MapiNamedProperty)(MapiProperty)iterator.next();
				if (StringDecoder.decode(new byte[]{}).equals(property.getOom()) && property.getInt32() == 1)
				{
					message.setProperty(new MapiProperty(property.getTag(), BitConverter.getBytesInt64(2L)));
				}
			}
		}
		MailMessage mailMessage = new MailMessage(false);
		mailMessage.setRawHeaders(message.getRawHeaders());
		copyMessageProperties(mailMessage, message);
		if (!message.getProperties().containsKey(8323330L) && mailMessage.getRootPart().getParameterNames()
			.contains(StringDecoder.decode(new byte[]{})))
		{
			mailMessage.getRootPart().getParameterNames().remove(StringDecoder.decode(new byte[]{}));
		}
		mailMessage.setMapiContent(new MapiMessageContent(message));
		Attachment attachment = new Attachment();
		MemoryStream stream = new MemoryStream();
		byte[] data;
		try
		{
			mailMessage.getMapiContent().writeTo(stream);
			data = stream.toArray();
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
		attachment.setContentBytes(data);
		mailMessage.attachments.addItem(attachment);
		return mailMessage;
	}

	// <summary>
	// Detect appropriate encoding for message body.
	// </summary>
	// <param name="mapiMessage"></param>
	// <returns>encoding to render message body</returns>
	protected final TextEncoding getCodePageEncoding(MapiMessage mapiMessage)
	{
		int codePage = mapiMessage.getCodePage();
		if (codePage == 20127 && mapiMessage.isStoreUnicodeOk())
		{
			return EncodingHelper.getEncoding(65001);
		}
		int[] codePageHolder = new int[] { codePage };
		boolean detectFromHtml = codePageHolder[0] == 20127 && !mapiMessage.tryGetPropertyInt32(1071513603L, codePageHolder);
		int resultCodePage = codePageHolder[0];
		if (detectFromHtml)
		{
			String bodyHtml = mapiMessage.getBodyHtml();
			if (!StringHelper.isNullOrEmpty(bodyHtml))
			{
				TextBuffer buffer = new TextBuffer();
				buffer.append(bodyHtml);
				resultCodePage = buffer.getLength();
				buffer.clear();
			}
		}
		return EncodingHelper.getEncoding(resultCodePage);
	}

	// <summary>
	// Add addresses
	// </summary>
	protected void applyRecipients(MailMessage message, MapiMessage mapiMessage, TextEncoding encoding, boolean allowOverrideRecipientList)
	{
		applyFromAndSender(message, mapiMessage, encoding, allowOverrideRecipientList);
		if (allowOverrideRecipientList && mapiMessage.getRecipients() != null && mapiMessage.getRecipients().size() > 0)
		{
			// Always override
			message.getTo().clear();
			message.getCC().clear();
			message.getBcc().clear();
			for (MapiRecipient recipient : mapiMessage.getRecipients())
			{
				switch (recipient.getRecipientType())
				{
					case 1:
						message.getTo().addMailAddress(MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), encoding));
						continue;
					case 2:
						message.getCC().addMailAddress(MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), encoding));
						continue;
					case 3:
						message.getBcc().addMailAddress(MailAddress.createWithEncoding(recipient.getEmailAddress(), recipient.getDisplayName(), encoding));
						continue;
					default:
						continue;
				}
			}
		}
	}

	// <summary>
	// Applies From and Sender addresses
	// </summary>
	// <param name="message">Mail message</param>
	// <param name="mapiMessage">MAPI message</param>
	// <param name="encoding">Default Encoding parameter</param>
	protected void applyFromAndSender(MailMessage message, MapiMessage mapiMessage, TextEncoding encoding, boolean allowOverrideRecipientList)
	{
		String x500String = null;
		boolean x500OmitLs = false;
		if (message.getFrom() == null || allowOverrideRecipientList)
		{
			String senderAddress = !StringHelper.isNullOrEmpty(mapiMessage.getSentRepresentingEmailAddress())
				&& MessageContentHelper.isValidEmail(mapiMessage.getSentRepresentingEmailAddress())
				? mapiMessage.getSentRepresentingEmailAddress()
				: !StringHelper.isNullOrEmpty(mapiMessage.getSentRepresentingSmtpAddress())
				? mapiMessage.getSentRepresentingSmtpAddress()
				: null;
			if (mapiMessage.getSentRepresentingEmailAddress() != null || mapiMessage.getSentRepresentingName() != null)
			{
				String addressType = mapiMessage.getSentRepresentingAddressType();
				if (addressType == null)
				{
					addressType = "";
				}
				switch (defaultFormat.indexOf(StringHelper.normalizeCase(addressType)))
				{
					case 0:
						message.setFrom(MailAddress.createWithEncoding(senderAddress, mapiMessage.getSentRepresentingName(), encoding));
						break;
					case 1:
						if (mapiMessage.getSentRepresentingName() != null)
						{
							message.setFrom(MailAddress.createWithEncoding(senderAddress, mapiMessage.getSentRepresentingName(), encoding));
						}
						break;
					default:
						message.setFrom(!StringHelper.areEqual(mapiMessage.getSentRepresentingEmailAddress(), mapiMessage.getSentRepresentingName())
							&& (MessageContentHelper.isValidEmail(mapiMessage.getSentRepresentingEmailAddress()) || mapiMessage.getHeaders() == null || mapiMessage.getHeaders().size() <= 0)
								? MailAddress.createWithEncoding(senderAddress, mapiMessage.getSentRepresentingName(), encoding)
								: MailAddress.createWithEncoding(null, mapiMessage.getSentRepresentingName(), encoding));
						break;
				}
			}
			if (mapiMessage.getSenderEmailAddress() != null || mapiMessage.getSenderName() != null)
			{
				String addressType2 = mapiMessage.getSenderAddressType();
				if (addressType2 == null)
				{
					addressType2 = "";
				}
				x500OmitLs = addressType2.equalsIgnoreCase("");
				switch (defaultFormat.indexOf(StringHelper.normalizeCase(addressType2)))
				{
					case 0:
						message.setSender(MailAddress.createWithEncoding(mapiMessage.getSenderEmailAddress(), mapiMessage.getSenderName(), encoding));
						break;
					case 1:
						if (mapiMessage.getSenderName() != null)
						{
							message.setSender(MailAddress.createWithEncoding(senderAddress, mapiMessage.getSenderName(), encoding));
						}
						break;
					default:
						message.setSender(!StringHelper.areEqual(mapiMessage.getSenderEmailAddress(), mapiMessage.getSenderName())
							&& MessageContentHelper.isValidEmail(mapiMessage.getSenderEmailAddress())
								? MailAddress.createWithEncoding(mapiMessage.getSenderEmailAddress(), mapiMessage.getSenderName(), encoding)
								: MailAddress.createWithEncoding(null, mapiMessage.getSenderName(), encoding));
						break;
				}
			}
			if (!StringHelper.isNullOrEmpty(senderAddress) && MessageContentHelper.isX500Address(senderAddress))
			{
				x500String = senderAddress;
			}
			else if (!StringHelper.isNullOrEmpty(mapiMessage.getSentRepresentingEmailAddress()) && MessageContentHelper.isX500Address(mapiMessage.getSentRepresentingEmailAddress()))
			{
				x500String = mapiMessage.getSentRepresentingEmailAddress();
			}
			else if (!StringHelper.isNullOrEmpty(mapiMessage.getSenderEmailAddress()) && MessageContentHelper.isX500Address(mapiMessage.getSenderEmailAddress()))
			{
				x500String = mapiMessage.getSenderEmailAddress();
			}
		}
		if (message.getFrom() == null && message.getSender() != null)
		{
			message.setFrom(MailAddress.createWithEncoding(message.getSender().getAddress(), message.getSender().getDisplayName(), encoding));
		}
		if (message.getFrom() != null && !StringHelper.isNullOrEmpty(message.getFrom().getDisplayName()) && StringHelper.endsWith(message.getFrom().getDisplayName(), message.getFrom().formatAddressPart()))
		{
			// Remove unnecessary address part from display name
			message.getFrom().setDisplayName(StringHelper.substring(message.getFrom().getDisplayName(), 0, message.getFrom().getDisplayName().length() - message.getFrom().formatAddressPart().length()));
		}
		else
		{
			if (message.getFrom() != null && StringHelper.isNullOrEmpty(message.getFrom().getDisplayName()) && !StringHelper.isNullOrEmpty(mapiMessage.getSenderName()))
			{
				// Try to get alternate display name value
				message.getFrom().setDisplayName(mapiMessage.getSenderName());
			}
		}
		String address = !StringHelper.isNullOrEmpty(mapiMessage.getSentRepresentingEmailAddress())
			? mapiMessage.getSentRepresentingEmailAddress()
			: mapiMessage.getSenderEmailAddress();
		if (message.getFrom() != null && StringHelper.isNullOrEmpty(message.getFrom().getAddress()) && StringHelper.isNullOrEmpty(message.getFrom().getOriginalAddressString()) && !StringHelper.isNullOrEmpty(address))
		{
			message.getFrom().setOriginalAddressString(address);
		}
		if (message.getFrom() != null && !StringHelper.isNullOrEmpty(x500String))
		{
			message.getFrom().setX500Address(x500String);
			message.getFrom().setX500OriginalAddressType(x500OmitLs);
		}
		if (message.getSender() != null && !StringHelper.isNullOrEmpty(x500String))
		{
			message.getSender().setX500Address(x500String);
			message.getSender().setX500OriginalAddressType(x500OmitLs);
		}
	}

	// <summary>
	// Copies MessageMapi message properties to MailMessage object.
	// </summary>
	// <param name="message">MailMessage.</param>
	// <param name="mapiMessage">Mapi message.</param>
	protected void copyMessageProperties(MailMessage message, MapiMessage mapiMessage)
	{
		TextEncoding preferredEncoding = getCodePageEncoding(mapiMessage);
		message.setState(preferredEncoding);
		Logger.check(mapiMessage.getProperties() != null);
		copyHeaders(message, mapiMessage);
		boolean allowOverrideRecipientList = !isPreserveHeaderRecipients();
		if (mapiMessage.getHeaders().size() == 0)
		{
			allowOverrideRecipientList = true;
		}
		applyRecipients(message, mapiMessage, preferredEncoding, allowOverrideRecipientList);
		updateSenderFlags(message, mapiMessage);
		String subject = mapiMessage.getSubject();
		if (subject == null)
		{
			subject = mapiMessage.getNormalizedSubject();
		}
		if (StringHelper.isNullOrEmpty(message.getSubject()) || !StringHelper.areEqual(message.getSubject(), subject))
		{
			if (mapiMessage.getSubject() != null)
			{
				message.setSubject(StringHelper.replace(StringHelper.replace(mapiMessage.getSubject(), "\n", StringHelper.EMPTY), "\r", StringHelper.EMPTY));
				message.setSubjectCharset(preferredEncoding);
			}
			else
			{
				if (mapiMessage.getNormalizedSubject() != null)
				{
					message.setSubject(mapiMessage.getNormalizedSubject());
					message.setSubjectCharset(preferredEncoding);
				}
			}
		}
		String inetMsgIdText = mapiMessage.getInternetMessageId();
		if (inetMsgIdText != null)
		{
			if (inetMsgIdText.length() > 1 && inetMsgIdText.charAt(0) == '<' && inetMsgIdText.charAt((inetMsgIdText.length() - 1)) == '>')
			{
				inetMsgIdText = StringHelper.substring(inetMsgIdText, 1, inetMsgIdText.length() - 2);
			}
			if (message.getHeaders().contains(HeaderType.getMessageID().toString()))
			{
				String existingValue = message.getHeaders().get_Item(HeaderType.getMessageID().toString());
				if (existingValue == null || existingValue.length() <= inetMsgIdText.length() || !StringHelper.startsWith(existingValue, inetMsgIdText))
				{
					// overwrite invalid message-id
					message.setMessageId(inetMsgIdText);
				}
			}
			else
			{
				message.setMessageId(inetMsgIdText);
			}
		}
		DateTime dateTime = DateTime.MinValue.Clone();
		DateTime[] dateTimeHolder = new DateTime[] { dateTime };
		boolean hasDate = mapiMessage.fillDateTime(3735616L, dateTimeHolder);
		if (hasDate)
		{
			dateTimeHolder[0].CloneTo(dateTime);
		}
		boolean shouldUpdateDate = hasDate && (DateTime.op_Equality(message.getDateTime(), DateTime.MinValue) || !message.getDateTime().equals(dateTime));
		if (shouldUpdateDate && !mapiMessage.updateHeaderDate(dateTime.Clone()))
		{
			message.setDateTime(dateTime.Clone());
		}
		FormattedDateTime formattedDate = ObjectConverter.convert(mapiMessage.getHeaders().get(StringIndexTable.getName(9)), FormattedDateTime.class);
		if (formattedDate != null)
		{
			message.getHeaders().set(StringDecoder.decode(new byte[]{}), formattedDate);
		}
		else
		{
			if (DateTime.op_Equality(dateTime, DateTime.MinValue))
			{
				String dateTimeString = ObjectConverter.convert(mapiMessage.getHeaders().get(StringDecoder.decode(new byte[]{})), String.class);
				DateTime dt = DateTime.MinValue.Clone();
				TimeSpan tz = TimeSpan.Zero.Clone();
				DateTime[] dtHolder = new DateTime[] { dt };
				TimeSpan[] tzHolder = new TimeSpan[] { tz };
				boolean success = DateStringParser.tryParseDate(dateTimeString, dtHolder, tzHolder);
				dtHolder[0].CloneTo(dt);
				tzHolder[0].CloneTo(tz);
				if (success)
				{
					FormattedDateTime parsedDate = new FormattedDateTime();
					parsedDate.setTime(dt.Clone());
					parsedDate.setOffset(tz.Clone());
					message.getHeaders().set(StringDecoder.decode(new byte[]{}), parsedDate);
					message.setDateTime(parsedDate.getTime().Clone());
				}
			}
		}
		dateTimeHolder[0] = dateTime;
		hasDate = DateTime.op_Equality(message.getDateTime(), DateTime.MinValue) && mapiMessage.fillDateTime(805765184L, dateTimeHolder);
		dateTimeHolder[0].CloneTo(dateTime);
		if (hasDate && StringDecoder.decode(new byte[]{}).equals(mapiMessage.getMessageClass()) && !mapiMessage.updateHeaderDate(dateTime.Clone()))
		{
			message.setDateTime(dateTime.Clone());
		}

		int[] priorityHolder = new int[] { -1 };
		boolean isPriorityDefined = mapiMessage.tryGetPropertyInt32(1507331L, priorityHolder);
		int priority = priorityHolder[0];
		if (isPriorityDefined)
		{
			switch (priority)
			{
				case 0:
					message.setPriority(MailPriority.Low);
					break;
				case 2:
					message.setPriority(MailPriority.High);
					break;
				default:
					break;
			}
		}

		int[] sensitivityHolder = new int[] { 0 };
		boolean isSensitivityDefined = mapiMessage.tryGetPropertyInt32(3538947L, sensitivityHolder);
		int sensitivity = sensitivityHolder[0];
		if (isSensitivityDefined)
		{
			switch (sensitivity)
			{
				case 1:
					message.setSensitivity(MailSensitivity.Personal);
					break;
				case 2:
					message.setSensitivity(MailSensitivity.Private);
					break;
				case 3:
					message.setSensitivity(MailSensitivity.CompanyConfidential);
					break;
				default:
					break;
			}
		}
		if ((mapiMessage.getFlags() & 8L) == 8L)
		{
			message.isDraft(true);
			FollowUpOptions recipientsFlags = FollowUpManager.getOptions(mapiMessage);
			if (recipientsFlags != null)
			{
				if (!StringHelper.isNullOrEmpty(recipientsFlags.getRecipientsFlagRequest()))
				{
					message.getHeaders().add(StringDecoder.decode(new byte[]{}), recipientsFlags.getRecipientsFlagRequest());
				}
				if (DateTime.op_Inequality(recipientsFlags.getRecipientsReminderDateTime(), DateTime.MinValue))
				{
					message.getHeaders().put(StringDecoder.decode(new byte[]{}), AddressParser.parse(recipientsFlags.getRecipientsReminderDateTime().Clone(), null));
				}
			}
		}
		else
		{
			if (message.isDraft())
			{
				message.isDraft(false);
			}
		}
		message.setPendingSave(mapiMessage.getReadReceiptRequested());
		if (mapiMessage.getReadReceiptRequested() && !StringHelper.isNullOrEmpty(mapiMessage.getSenderSmtpAddress()))
		{
			message.setReadReceiptTo(MailAddressCollection.to_MailAddressCollection(mapiMessage.getSenderSmtpAddress()));
		}
		if (message.getReplyToList() == null || message.getReplyToList().size() == 0)
		{
			String replyToList = mapiMessage.getReplyTo();
			if (!StringHelper.isNullOrEmpty(replyToList))
			{
				message.setReplyToList(MailAddressCollection.to_MailAddressCollection(replyToList));
			}
		}
		message.boundaries.addRange(mapiMessage.boundaries);
	}

	private void applyHtmlBody(MailMessage mailMessage, String htmlBody, int maxDepth)
	{
		if (!StringHelper.isNullOrEmpty(htmlBody))
		{
			if (mailMessage.getLinkedResources().size() > 0)
			{
				StateHolder doc = MhtmlSaver.saveAsMht(new RegexPattern(StringDecoder.decode(new byte[]{}), 66), new ValueIndexPair(htmlBody, maxDepth));
				if (!doc.getFlag() && doc.getState().count() == mailMessage.linkedResources.size())
				{
					TextBuilder htmlBodyBuilder = new TextBuilder(htmlBody);
					for (int resourceIndex = 0; resourceIndex < mailMessage.linkedResources.size(); resourceIndex++)
					{
						if (StringHelper.startsWith(mailMessage.linkedResources.get_Item(resourceIndex).getContentId(), StringDecoder.decode(new byte[]{})))
						{
							String cidValue = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{mailMessage.linkedResources.get_Item(resourceIndex).getContentId()});
							htmlBodyBuilder.replace(doc.getState().getItem(resourceIndex).getValue(), cidValue);
						}
					}
					mailMessage.setHtmlBody(htmlBodyBuilder.toString());
				}
				else
				{
					mailMessage.setHtmlBody(htmlBody);
					fireTimeoutReached(mailMessage);
				}
			}
			else
			{
				mailMessage.setHtmlBody(htmlBody);
			}
		}
	}

	// <summary>
	// Builds message body from specified MAPI message. Provides proper
	// placing of inline attachments
	// </summary>
	// <param name="message">Mail message.</param>
	// <param name="mapiMessage">Mapi message.</param>
	protected void convertBody(MailMessage message, MapiMessage mapiMessage)
	{
		byte[] bodyData = mapiMessage.getProperties().getRawBytes();
		// here we store extracted charset
		String charset = StringHelper.EMPTY;
		if (bodyData != null)
		{
			charset = TextCodec.inflateText(EncodingHelper.getEncoding(mapiMessage.cachedCodePage).decode(bodyData));
		}
		// handling PR_HTML stream
		if (mapiMessage.getProperties().containsKey(269680898L) && (mapiMessage.getBodyType() == 1 || StringHelper.isNullOrEmpty(charset)) && (!isHtmlContent(mapiMessage.getBodyHtml()) || StringHelper.isNullOrEmpty(charset)))
		{
			String htmlBody = mapiMessage.getBodyHtml();
			copyLinkedResources(mapiMessage, message);
			applyHtmlBody(message, htmlBody, getMaxDepth() <= 0 ? -1 : getMaxDepth());
			message.dirty = shouldUseHtml(message, mapiMessage);
			return;
		}
		if (mapiMessage.getProperties().containsKey(269680670L) && mapiMessage.getProperties().getRawBytes() == null)
		{
			int[] bodyHtmlCodePageHolder = new int[] { 0 };
			boolean hasDefaultCodePage = !mapiMessage.tryGetPropertyInt32(1071513603L, bodyHtmlCodePageHolder);
			int bodyHtmlCodePage = bodyHtmlCodePageHolder[0];
			if (hasDefaultCodePage)
			{
				bodyHtmlCodePage = mapiMessage.getCodePage();
			}
			message.setHtmlBody(bodyHtmlCodePage > 0 && bodyHtmlCodePage <= 65535 ? mapiMessage.tryGetPropertyString(269680670L, bodyHtmlCodePage) : mapiMessage.tryGetPropertyString(269680670L));
			message.dirty = shouldUseHtml(message, mapiMessage);
			return;
		}
		copyLinkedResources(mapiMessage, message);
		if (mapiMessage.getAttachments().size() == 0)
		{
			applyInlineImages(bodyData, message);
		}
		if (bodyData != null)
		{
			try
			{
				String decodedText;
				try
				{
					if (mapiMessage.getProperties().containsKey(269680670L))
					{
						String charsetString = mapiMessage.tryGetPropertyString(269680670L);
						if (!StringHelper.isNullOrEmpty(charsetString))
						{
							TextEncoding encoding = MailMessage.parseCharset(charsetString);
							if (encoding != null)
							{
								message.setState(encoding);
							}
						}
					}
					boolean lastIndexExcp = false;
					String strBodyAnsi = EncodingHelper.getEncoding(mapiMessage.cachedCodePage).decode(bodyData);
					if (StringHelper.containsIgnoreCase(strBodyAnsi, StringDecoder.decode(new byte[]{})))
					{
						strBodyAnsi = StringHelper.replace(strBodyAnsi, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
						lastIndexExcp = true;
					}
					if (StringHelper.containsIgnoreCase(strBodyAnsi, StringDecoder.decode(new byte[]{})))
					{
						strBodyAnsi = StringHelper.replace(strBodyAnsi, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
						lastIndexExcp = true;
					}
					if (StringHelper.containsIgnoreCase(strBodyAnsi, StringDecoder.decode(new byte[]{})) && !StringHelper.containsIgnoreCase(strBodyAnsi, StringDecoder.decode(new byte[]{})))
					{
						strBodyAnsi = new RegexPattern(StringDecoder.decode(new byte[]{})).replace(strBodyAnsi, StringHelper.EMPTY);
						lastIndexExcp = true;
					}
					int startText = StringHelper.indexOf(strBodyAnsi, StringDecoder.decode(new byte[]{}));
					int endText = StringHelper.indexOf(strBodyAnsi, StringDecoder.decode(new byte[]{}));
					int startBody = StringHelper.indexOf(strBodyAnsi, StringDecoder.decode(new byte[]{}));
					if (startText > 0 && endText > 0 && startBody > 0 && startText < startBody && startBody < endText)
					{
						strBodyAnsi = StringHelper.replace(StringHelper.replace(strBodyAnsi, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY), StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
						lastIndexExcp = true;
					}
					if (lastIndexExcp)
					{
						byte[] encodedBody = EncodingHelper.getEncoding(mapiMessage.cachedCodePage).encode(strBodyAnsi);
						bodyData = mapiMessage.cachedCodePage == 20127 ? TextCodec.splitParts(encodedBody) : encodedBody;
					}
					MemoryStream memoryStream = new MemoryStream(bodyData);
					try
					{
						if (mapiMessage.getBodyType() == 0)
						{
							decodedText = TextCodec.decodeWith(mapiMessage.getBody(), message.getState());
						}
						else
						{
							decodedText = TextCodec.decodeStream(memoryStream, message.getState());
						}
					}
					finally
					{
						if (memoryStream != null)
						{
							memoryStream.dispose();
						}
					}
				}
				catch (RuntimeException finalException1)
				{
					decodedText = StringHelper.EMPTY;
				}
				String result = replaceAttachmentPlaceholders(mapiMessage, decodedText);
				int linkedIndex = 0;
				SortedList mapping = mapAttachmentsByIndex(mapiMessage.getAttachments());
				if (mapping.getKeys().size() > 0)
				{
					Iterator iterator = mapping.getKeys().iterator();
					while (iterator.hasNext())
					{
						int atIndex = (Integer)iterator.next();
						if (mapiMessage.getAttachments().get_Item((Integer)mapping.get_Item(atIndex)).getObjectData() == null
							&& (mapiMessage.getBodyType() == 2 || StringHelper.isNullOrEmpty(MessageContentHelper.detectFileType(mapiMessage.getAttachments()
								.get_Item(((Integer)mapping.get_Item(Integer.valueOf(atIndex))).intValue()).getBinaryData())))
							|| message.linkedResources.size() <= linkedIndex)
						{
							if (StringHelper.isNullOrEmpty(mapiMessage.getAttachments().get_Item(((Integer)mapping.get_Item(Integer.valueOf(atIndex))).intValue()).getDisplayName())
								&& StringHelper.isNullOrEmpty(mapiMessage.getAttachments().get_Item(((Integer)mapping.get_Item(Integer.valueOf(atIndex))).intValue()).getFileName())
								&& StringHelper.isNullOrEmpty(mapiMessage.getAttachments().get_Item(((Integer)mapping.get_Item(Integer.valueOf(atIndex))).intValue()).getLongFileName()))
							{
								result = MessageContentHelper.replaceFirst(result, StringDecoder.decode(new byte[]{}),
									StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), IntConverter.toString(atIndex)}));
								continue;
							}
							String matchStr = mapiMessage.getAttachments().get_Item((Integer)mapping.get_Item(atIndex)).getDisplayName();
							if (matchStr == null)
							{
								matchStr = mapiMessage.getAttachments().get_Item((Integer)mapping.get_Item(atIndex)).getFileName();
							}
							if (matchStr == null)
							{
								matchStr = mapiMessage.getAttachments().get_Item((Integer)mapping.get_Item(atIndex)).getLongFileName();
							}
							result = MessageContentHelper.replaceFirst(result, StringDecoder.decode(new byte[]{}),
								StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), matchStr}));
							continue;
						}
						if (StringHelper.startsWith(message.linkedResources.get_Item(linkedIndex).getContentId(), StringDecoder.decode(new byte[]{})))
						{
							result = MessageContentHelper.replaceFirst(result, StringDecoder.decode(new byte[]{}),
								StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), message.linkedResources.get_Item(linkedIndex).getContentId()}));
						}
						else if (StringHelper.startsWith(message.linkedResources.get_Item(linkedIndex).getContentId(), StringDecoder.decode(new byte[]{}))
							&& StringHelper.containsIgnoreCase(result, StringDecoder.decode(new byte[]{})))
						{
							result = MessageContentHelper.replaceFirst(result, StringDecoder.decode(new byte[]{}),
								StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), message.linkedResources.get_Item(linkedIndex).getContentId()}));
						}
						else if (StringHelper.containsIgnoreCase(result, StringDecoder.decode(new byte[]{}))
							&& (StringHelper.startsWith(message.linkedResources.get_Item(linkedIndex).getContentId(), StringDecoder.decode(new byte[]{}))
							|| StringHelper.areEqual(message.linkedResources.get_Item(linkedIndex).getContentId(),
								mapiMessage.getAttachments().get_Item(((Integer)mapping.get_Item(Integer.valueOf(atIndex))).intValue()).getSafeName())))
						{
							int pos = findAttachmentPosition(result, mapping, message.linkedResources);
							if (pos > 0)
							{
								int posEnd = StringHelper.indexOf(result, "\"", pos + StringDecoder.decode(new byte[]{}).length(), EncodingHelper.getDefaultCodePageIndex());
								result = MessageContentHelper.replaceFirst(result,
									StringHelper.substring(result, pos + StringDecoder.decode(new byte[]{}).length(), posEnd - pos - StringDecoder.decode(new byte[]{}).length()),
									StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), message.linkedResources.get_Item(linkedIndex).getContentId()}));
							}
						}
						linkedIndex++;
					}
				}
				else
				{
					for (LinkedResource attachment : message.getLinkedResources())
					{
						result = MessageContentHelper.replaceFirst(result, StringDecoder.decode(new byte[]{}), StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), attachment.getContentId()}));
					}
				}
				message.setHtmlBody(result);
				message.dirty = shouldUseHtml(message, mapiMessage);
			}
			catch (RuntimeException finalException2)
			{
				message.resetState();
			}
		}
	}

	abstract MapiMessageConverter createConverter();

	protected static String formatAddressList(MailAddressCollection addresses)
	{
		if (addresses != null && addresses.size() != 0)
		{
			TextBuilder builder = new TextBuilder(50);
			for (MailAddress address : addresses)
			{
				builder.appendFormat(StringDecoder.decode(new byte[]{}),
					new Object[]{!StringHelper.isNullOrEmpty(address.getDisplayName()) ? address.getDisplayName() : address.toString()});
			}
			if (builder.getLength() > 0)
			{
				// drop the trailing separator
				builder.remove(builder.getLength() - 1, 1);
			}
			return HttpUtility.htmlEncode(builder.toString());
		}
		return StringHelper.EMPTY;
	}

	protected final void addAlternateViews(MailMessage message, MapiMessage mapiMessage)
	{
		if (mapiMessage.getBody() != null)
		{
			TextEncoding encoding = null;
			try
			{
				encoding = mapiMessage.isStoreUnicodeOk() ? TextEncoding.getUnicode()
					:
					// try to extract encoding from MapiMessage
					EncodingHelper.getEncoding(mapiMessage.getCodePage());
			}
			catch (ArgumentException ex)
			{
				Diagnostics.logError(ex.getMessage());
			}
			message.bodyText = mapiMessage.getBody();
			message.getAlternateViews().addItem(AlternateView.create(mapiMessage.getBody(), encoding, StringDecoder.decode(new byte[]{})));
			if (isRenderRtf() && !StringHelper.isNullOrEmpty(mapiMessage.getBodyRtf()))
			{
				message.getAlternateViews().addItem(AlternateView.create(mapiMessage.getBodyRtf(), TextEncoding.getDefault(), StringDecoder.decode(new byte[]{})));
			}
		}
	}

	/**
	 * Attach MapiMessageAttachment to MailMessage. 
	 * 
	 * @param message Message that attachment collection will belong to
	 * @param mapiMessage MAPI message that contains attachments
	 */
	protected final void addAttachments(MailMessage message, MapiMessage mapiMessage)
	{
		if (mapiMessage.getAttachments().size() > 0)
		{
			for (int i = 0; i < mapiMessage.getAttachments().size(); i++)
			{
				addAttachment(message, mapiMessage, i);
			}
		}
	}

	/**
	 * Replaces the message headers with the headers of the MAPI message.
	 * 
	 * @param message Mail message to copy headers in
	 * @param mapiMessage MAPI message that contains headers
	 */
	protected final void copyHeaders(MailMessage message, MapiMessage mapiMessage)
	{
		message.getHeaders().clear();
		message.getHeaders().add(mapiMessage.getHeaders());
	}

	/**
	 * Disables the From and Sender addresses unless the address type matches
	 * and the sender entry properties are present.
	 * 
	 * @param mailMessage The MailMessage to update MapiSenderInfo flags.
	 * @param mapiMessage The MapiMessage to check for MapiSenderInfo flags.
	 */
	private static void updateSenderFlags(MailMessage mailMessage, MapiMessage mapiMessage)
	{
		boolean isExchange = true;
		String addressType = mapiMessage.getSentRepresentingAddressType();
		if (addressType == null)
		{
			addressType = mapiMessage.getSenderAddressType();
		}
		if (addressType == null)
		{
			addressType = StringHelper.EMPTY;
		}
		if (!StringDecoder.decode(new byte[]{}).equals(StringHelper.normalizeCase(addressType)))
		{
			isExchange = false;
		}
		else if ((!mapiMessage.getProperties().containsKey(4260098L) || !mapiMessage.getProperties().containsKey(3866882L))
			&& (!mapiMessage.getProperties().containsKey(202965250L) || !mapiMessage.getProperties().containsKey(203227394L)))
		{
			isExchange = false;
		}
		if (!isExchange)
		{
			if (mailMessage.getFrom() != null)
			{
				mailMessage.getFrom().setEnabled(false);
			}
			if (mailMessage.getSender() != null)
			{
				mailMessage.getSender().setEnabled(false);
			}
		}
	}

	private static int findAttachmentPosition(String html, SortedList<Integer, Integer> mapping, LinkedResourceCollection resources)
	{
		StateHolder doc = MhtmlSaver.saveAsMht(new RegexPattern(StringDecoder.decode(new byte[]{}), 66), new ValueIndexPair(html));
		if (!doc.getFlag())
		{
			for (RegexMatchEntry match : doc.getState())
			{
				if (containsNoAttachmentIndex(match.getValue(), mapping) && containsNoContentId(match.getValue(), resources))
				{
					return StringHelper.indexOf(html, match.getValue(), (short)5);
				}
			}
		}
		return -1;
	}

	private static boolean containsNoAttachmentIndex(String value, SortedList<Integer, Integer> mapping)
	{
		Iterator iterator = mapping.getKeys().iterator();
		while (iterator.hasNext())
		{
			int index = (Integer)iterator.next();
			if (StringHelper.contains(value, StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), IntConverter.toString(index)})))
			{
				return false;
			}
		}
		return true;
	}

	private static boolean containsNoContentId(String value, LinkedResourceCollection resources)
	{
		Iterator iterator = resources.iterator();
		while (iterator.hasNext())
		{
			if (StringHelper.contains(value, ((LinkedResource)iterator.next()).getContentId()))
			{
				return false;
			}
		}
		return true;
	}

	private SortedList<Integer, Integer> mapAttachmentsByIndex(MapiAttachmentCollection attachments)
	{
		SortedList keys = new SortedList<>();
		for (int i = 0; i < attachments.size(); i++)
		{
			if (attachments.get_Item(i).getProperties().containsKey(923467779L))
			{
				int index = attachments.get_Item(i).getProperties().get_Item(923467779L).getInt32();
				if (index != -1 && !keys.containsKey(index))
				{
					keys.addItem(Integer.valueOf(index), Integer.valueOf(i));
				}
			}
		}
		return keys;
	}

	/**
	 * Add the current attachment to the specified Mailmessage.
	 * 
	 * @param index Current attachment index at MapiMessage
	 */
	private void addAttachment(MailMessage message, MapiMessage mapiMessage, int index)
	{
		MapiAttachment currentAttachment = mapiMessage.getAttachments().get_Item(index);
		for (LinkedResource linkedResource : message.getLinkedResources())
		{
			// the attachment was already added as a linked resource
			if (StringHelper.areEqual(linkedResource.getContentId(), currentAttachment.getSafeName()) && (StringHelper.isNullOrEmpty(linkedResource.hasContent())
				&& StringHelper.isNullOrEmpty(currentAttachment.getLongFileName()) && StringHelper.isNullOrEmpty(currentAttachment.getFileName())
				|| !StringHelper.isNullOrEmpty(linkedResource.hasContent())
					&& (StringHelper.areEqual(linkedResource.hasContent(), currentAttachment.getLongFileName(), (short)5)
					|| StringHelper.areEqual(linkedResource.hasContent(), currentAttachment.getFileName(), (short)5))))
			{
				return;
			}
		}
		String defaultMediaType = StringDecoder.decode(new byte[]{});
		String fileName;
		if (!StringHelper.isNullOrEmpty(currentAttachment.getLongFileName()))
		{
			fileName = currentAttachment.getLongFileName();
		}
		else if (!StringHelper.isNullOrEmpty(currentAttachment.getFileName()))
		{
			fileName = currentAttachment.getFileName();
		}
		else if (!StringHelper.isNullOrEmpty(currentAttachment.getDisplayName()))
		{
			fileName = currentAttachment.getDisplayName();
		}
		else
		{
			fileName = null;
		}
		if (currentAttachment.getBinaryData() != null && currentAttachment.getObjectData() == null)
		{
			String contentType = getAttachmentMimeType(currentAttachment);
			String contentId = currentAttachment.getPropertyString(923926558L);
			if (contentId == null)
			{
				contentId = currentAttachment.getPropertyString(923926559L);
			}
			if (contentId == null && StringHelper.contains(message.getHtmlBody(), StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{currentAttachment.getLongFileName()})))
			{
				contentId = currentAttachment.getLongFileName();
			}
			String contentLocation = currentAttachment.getPropertyString(924188702L);
			if (contentLocation == null)
			{
				contentLocation = currentAttachment.getPropertyString(924188703L);
			}
			contentLocation = ObjectConverter.coalesce(contentLocation, StringHelper.EMPTY);
			if (isRenderable(contentType) && contentId != null && message.getHtmlBody() != null
				&& (StringMatcher.containsNonNull(message.getHtmlBody(), StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[]{StringHelper.trimEnd(StringHelper.trimStart(contentId, new char[]{}), new char[]{})}))
				|| StringMatcher.containsNonNull(message.getHtmlBody(), StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[]{StringHelper.trimEnd(StringHelper.trimStart(contentId, new char[]{}), new char[]{})}))
				|| StringHelper.contains(message.getHtmlBody(), StringHelper.format(StringDecoder.decode(new byte[]{}),
					new Object[]{StringHelper.replace(contentId, "@", StringDecoder.decode(new byte[]{}))}))))
			{
				ContentType type = new ContentType(contentType);
				if (!StringHelper.isNullOrEmpty(fileName))
				{
					type.setName(fileName);
				}
				LinkedResource currentResource = new LinkedResource(new MemoryStream(currentAttachment.getBinaryData()), type);
				currentResource.setContentId(contentId);
				currentResource.setInternalPart(currentAttachment.hasFlag());
				message.getLinkedResources().addItem(currentResource);
			}
			else if (contentId != null && !MessageContentHelper.isGuidString(contentId) && !inlineContentLocation.equals(contentLocation))
			{
				if (StringHelper.areEqual(contentLocation, StringHelper.EMPTY) && !StringHelper.isNullOrEmpty(currentAttachment.getMimeTag())
					&& StringHelper.startsWith(currentAttachment.getMimeTag(), StringDecoder.decode(new byte[]{})))
				{
					Attachment attachment = new Attachment(new MemoryStream(currentAttachment.getBinaryData()), fileName, contentType);
					attachment.applyNameEncoding(currentAttachment.hasFlag());
					message.getAttachments().addItem(attachment);
				}
				else if (!StringHelper.isNullOrEmpty(fileName) && !StringHelper.contains(message.getHtmlBody(),
					StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(StringHelper.trimStart(contentId, new char[]{}), new char[]{})})))
				{
					Attachment attachment = new Attachment(new MemoryStream(currentAttachment.getBinaryData()), fileName, contentType);
					message.getAttachments().addItem(attachment);
				}
				else
				{
					LinkedResource linkedResource1 = new LinkedResource(new MemoryStream(currentAttachment.getBinaryData()), contentType);
					linkedResource1.setContentId(contentId);
					linkedResource1.setInternalPart(currentAttachment.hasFlag());
					if (!StringHelper.isNullOrEmpty(fileName))
					{
						linkedResource1.getContentPart().headers.set(StringDecoder.decode(new byte[]{}),
							(Object)StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{fileName}));
					}
					message.getLinkedResources().addItem(linkedResource1);
					message.setHtmlBody(StringHelper.replace(message.getHtmlBody(),
						StringHelper.concat(new String[]{"\"", linkedResource1.getContentId(), "\""}),
						StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), linkedResource1.getContentId(), "\""})));
				}
			}
			else
			{
				Attachment attachment = new Attachment(new MemoryStream(currentAttachment.getBinaryData()), fileName, contentType);
				attachment.applyNameEncoding(currentAttachment.hasFlag());
				String disposition = attachment.getContentDisposition().getDispositionType();
				if (contentId == null && StringDecoder.decode(new byte[]{}).equals(contentType)
					&& !StringDecoder.decode(new byte[]{}).equals(disposition))
				{
					attachment.getContentPart().setContentDisposition(new ContentDisposition(StringDecoder.decode(new byte[]{})));
				}
				message.getAttachments().addItem(attachment);
			}
		}
		else if (currentAttachment.getObjectData() != null)
		{
			if (!currentAttachment.getObjectData().isOutlookMessage() && (!currentAttachment.getProperties().containsKey(923074563L)
				|| currentAttachment.getProperties().get_Item(923074563L).getInt32() != 5))
			{
				if (currentAttachment.getProperties().containsKey(923074563L)
					&& currentAttachment.getProperties().get_Item(923074563L).getInt32() != 6)
				{
					if (currentAttachment.getObjectData().getProperties().containsKey(2L))
					{
						fileName = extractCharset(currentAttachment.getObjectData().getProperties().get_Item(2L).getData());
					}
					if (StringHelper.areEqual(fileName, StringHelper.EMPTY))
					{
						if (!StringHelper.isNullOrEmpty(currentAttachment.getDisplayName()))
						{
							fileName = currentAttachment.getDisplayName();
						}
						if (currentAttachment.getObjectData().getDocumentName() != null)
						{
							fileName = currentAttachment.getObjectData().getDocumentName();
						}
					}
					if (currentAttachment.getObjectData().getProperties().containsKey(2L))
					{
						Attachment attachment = new Attachment(new MemoryStream(currentAttachment.getObjectData()
							.getProperties().get_Item(3L).getData()), fileName, defaultMediaType);
						attachment.applyNameEncoding(currentAttachment.hasFlag());
						message.getAttachments().addItem(attachment);
					}
				}
				else if (currentAttachment.getObjectData().getProperties().containsKey(2L)
					&& StringDecoder.decode(new byte[]{}).equals(currentAttachment.getObjectData().getProperties().get_Item(2L).getName()))
				{
					Attachment attachment = new Attachment(new MemoryStream(currentAttachment.getObjectData().getProperties()
						.get_Item(2L).getData()), currentAttachment.getDisplayName(), defaultMediaType);
					attachment.applyNameEncoding(currentAttachment.hasFlag());
					message.getAttachments().addItem(attachment);
				}
			}
			else
			{
				String name = !StringHelper.isNullOrEmpty(currentAttachment.getDisplayName())
					? currentAttachment.getDisplayName()
					: !StringHelper.isNullOrEmpty(currentAttachment.getLongFileName()) ? currentAttachment.getLongFileName() : currentAttachment.getFileName();
				if (isPreserveEmbeddedMsgFormat())
				{
					byte[] bytes = getEmbeddedMessageData(currentAttachment, mapiMessage);
					Attachment attachment = new Attachment(new MemoryStream(), name, defaultMediaType);
					attachment.getStream().write(bytes, 0, bytes.length);
					if (!StringHelper.endsWith(attachment.getName(), StringDecoder.decode(new byte[]{})))
					{
						attachment.setName(StringHelper.concat(new String[]{attachment.getName(), StringDecoder.decode(new byte[]{})}));
					}
					attachment.applyNameEncoding(currentAttachment.hasFlag());
					message.getAttachments().addItem(attachment);
				}
				else
				{
					MapiMessage msg = MapiMessage.loadFromStreamWithOptions(currentAttachment.getObjectData(), mapiMessage.getRawHeaders());
					msg.setNamedPropertyMapping(mapiMessage.getNamedPropertyMapping());
					if (StringHelper.isNullOrEmpty(name))
					{
						name = msg.getSubject();
					}
					String mediaType = StringDecoder.decode(new byte[]{});
					MailMessage attachmentMailmessage = HandlerRegistry.getInstance().getHandler(msg.getMessageClass()).toMailMessage(msg);
					attachmentMailmessage.setRawHeaders(msg.getRawHeaders());
					MemoryStream messageData = new MemoryStream();
					EmlSaveOptions emlSaveOptions = new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
					emlSaveOptions.setPreserveSignedContent(true);
					attachmentMailmessage.saveToStream(messageData, emlSaveOptions);
					messageData.setPosition(0L);
					Attachment attachment = new Attachment(messageData, name, mediaType);
					attachment.setTransferEncoding(3);
					attachment.applyNameEncoding(currentAttachment.hasFlag());
					message.getAttachments().addItem(attachment);
				}
			}
		}
		else if (currentAttachment.getProperties().containsKey(923598878L) || currentAttachment.getProperties().containsKey(923598879L))
		{
			ReferenceAttachment attachment = new ReferenceAttachment();
			String uriValue = currentAttachment.getPropertyString(923598878L);
			if (uriValue == null)
			{
				uriValue = currentAttachment.getPropertyString(923598879L);
			}
			if (!StringHelper.isNullOrEmpty(uriValue))
			{
				attachment.setUriValue(new Uri(uriValue));
			}
			String name = currentAttachment.getPropertyString(mapiMessage.getTagByName(StringDecoder.decode(new byte[]{})));
			if (!StringHelper.isNullOrEmpty(name))
			{
				attachment.applyName(name);
			}
			Long permissionType = currentAttachment.getPropertyLong(mapiMessage.getTagByName(StringDecoder.decode(new byte[]{})));
			if (permissionType != null)
			{
				attachment.setPermissionType((int)permissionType.longValue());
			}
			attachment.setName(fileName);
			attachment.setFlag(true);
			message.getAttachments().addItem(attachment);
		}
	}

	private byte[] getEmbeddedMessageData(MapiAttachment attachment, MapiMessage message)
	{
		String mappingEntryName = StringDecoder.decode(new byte[]{});
		String propertiesEntryName = StringDecoder.decode(new byte[]{});
		Guid storageClassId = new Guid(StringDecoder.decode(new byte[]{}));
		MemoryStream stream = new MemoryStream();
		try
		{
			StorageContainer storage = new StorageContainer(storageClassId.toByteArray());
			storage.load(new MemoryStream(attachment.getObjectData().getData()));
			if (!storage.getEntries().containsKey(mappingEntryName))
			{
				storage.getEntries().addItem(mappingEntryName, message.getNamedPropertyMapping().getContent());
			}
			if (storage.getEntries().containsKey(propertiesEntryName))
			{
				Stream propertiesStream = (Stream)storage.getEntries().getValue(propertiesEntryName);
				byte[] header = new byte[32];
				propertiesStream.read(header, 0, header.length);
				boolean reservedEmpty = true;
				for (int i = 24; i < header.length; i++)
				{
					if ((header[i] & 0xff) != 0)
					{
						reservedEmpty = false;
						break;
					}
				}
				// When the last eight header bytes are not zero, eight zero bytes
				// are inserted after the first 24 bytes of the property stream.
				if (!reservedEmpty)
				{
					MemoryStream fixedStream = new MemoryStream(new byte[(int)(propertiesStream.getLength() + 8L)]);
					fixedStream.write(header, 0, header.length - 8);
					fixedStream.write(new byte[8], 0, 8);
					propertiesStream.seek(-8L, 1);
					byte[] rest = new byte[(int)(propertiesStream.getLength() - 24L)];
					propertiesStream.read(rest, 0, rest.length);
					fixedStream.write(rest, 0, rest.length);
					storage.getEntries().removeItemByKey(propertiesEntryName);
					storage.getEntries().setValue(propertiesEntryName, fixedStream);
				}
			}
			storage.save(stream);
			return stream.toArray();
		}
		finally
		{
			if (stream != null)
			{
				stream.dispose();
			}
		}
	}

	// Returns false for the media type at index 2 of the lookup table.
	private boolean isRenderable(String contentType)
	{
		switch (defaultFormat.indexOf(StringHelper.normalizeCase(contentType)))
		{
			case 2:
				return false;
			default:
				return true;
		}
	}

	private static String getAttachmentMimeType(MapiAttachment currentAttachment)
	{
		String mimeTag = StringDecoder.decode(new byte[]{}).equals(currentAttachment.getMimeTag())
			? StringDecoder.decode(new byte[]{})
			: StringDecoder.decode(new byte[]{}).equals(currentAttachment.getMimeTag())
				? StringDecoder.decode(new byte[]{})
				: currentAttachment.getMimeTag();
		String result;
		if (!StringHelper.isNullOrEmpty(mimeTag))
		{
			String[] parts = StringHelper.split(mimeTag, pathSeparators);
			if (parts.length > 1)
			{
				result = StringHelper.concat(new Object[] { parts[0], Character.valueOf('/'), parts[parts.length - 1] });
			}
			else
			{
				result = StringDecoder.decode(new byte[]{});
			}
		}
		else
		{
			result = StringDecoder.decode(new byte[]{});
		}
		return result;
	}

	private static boolean shouldUseHtml(MailMessage message, MapiMessage mapiMessage)
	{
		if (mapiMessage.getNamedProperties() != null)
		{
			Iterator iterator = mapiMessage.getNamedProperties().getValues().iterator();
			while (iterator.hasNext())
			{
				MapiNamedProperty prty = (MapiNamedProperty)(MapiProperty)iterator.next();
				if (StringDecoder.decode(new byte[]{}).equals(prty.getNameId()))
				{
					String propValue = prty.getString();
					if (!StringHelper.isNullOrEmpty(propValue) && StringHelper.indexOf(propValue, StringDecoder.decode(new byte[]{}), (short)4) == 0)
					{
						return false;
					}
					if (!StringHelper.isNullOrEmpty(propValue) && StringHelper.indexOf(propValue, StringDecoder.decode(new byte[]{}), (short)4) < 0)
					{
						return true;
					}
				}
			}
		}
		if (!StringHelper.isNullOrEmpty(message.getHtmlBody()))
		{
			return true;
		}
		return false;
	}

	private static String extractCharset(byte[] data)
	{
		String charset = StringHelper.EMPTY;
		try
		{
			MemoryStream ostream = new MemoryStream(data);
			try
			{
				BinaryReader reader = new BinaryReader(ostream);
				try
				{
					reader.getStream().seek(28L, 0);
					long bytesType1 = reader.readUInt32();
					String result1 = StringHelper.EMPTY;
					String result2 = StringHelper.EMPTY;
					if ((bytesType1 & 0xFFFFFFFFL) != 0L)
					{
						result1 = EncodingHelper.getEncoding(1252).decode(reader.readBytes((int)(bytesType1 & 0xFFFFFFFFL)));
					}
					long bytesType2 = reader.readUInt32();
					if ((bytesType2 & 0xFFFFFFFFL) != 0L)
					{
						if ((bytesType2 & 0xFFFFFFFFL) == 4294967294L || (bytesType2 & 0xFFFFFFFFL) == 4294967295L)
						{
							switch ((int)reader.readUInt32())
							{
								case 2:
								case 8:
									result2 = StringDecoder.decode(new byte[]{});
									break;
								case 3:
									result2 = StringDecoder.decode(new byte[]{});
									break;
								case 14:
									result2 = StringDecoder.decode(new byte[]{});
									break;
								default:
									break;
							}
						}
						if (!StringHelper.areEqual(result1, StringHelper.EMPTY) && !StringHelper.areEqual(result2, StringHelper.EMPTY))
						{
							charset = StringHelper.concat(new String[]{StringHelper.trimEnd(result1, new char[] { '\u0000' }), result2});
						}
					}
				}
				finally
				{
					if (reader != null)
					{
						reader.dispose();
					}
				}
			}
			finally
			{
				if (ostream != null)
				{
					ostream.dispose();
				}
			}
			return charset;
		}
		catch (RuntimeException finalException1)
		{
			return StringHelper.EMPTY;
		}
	}

	private void copyLinkedResources(MapiMessage mapiMessage, MailMessage mailMessage)
	{
		for (MapiAttachment attachment : mapiMessage.getAttachments())
		{
			if (mapiMessage.getBodyType() == 2 && attachment.getObjectData() == null)
			{
				continue;
			}
			LinkedResource resource = null;
			boolean referenced = StringHelper.containsIgnoreCase(mapiMessage.getBodyHtml(),
				StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), attachment.getSafeName()}));
			int attachMethod = 0;
			if (attachment.getProperties().containsKey(923074563L))
			{
				attachMethod = attachment.getProperties().get_Item(923074563L).getInt32();
			}
			resolve:
			{
				if (6 == attachMethod)
				{
					if (attachment.getObjectData() != null && !attachment.getObjectData().isOutlookMessage())
					{
						if (!attachment.getObjectData().getProperties().containsKey(3L)
							|| StringHelper.isNullOrEmpty(MessageContentHelper.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData())))
						{
							Iterator iterator = attachment.getObjectData().getProperties().getValues().iterator();
							MapiProperty property;
							do
							{
								if (!iterator.hasNext())
								{
									break resolve;
								}
								property = (MapiProperty)iterator.next();
								if (property.getTag() == 7L && property.getData() != null && property.getData().length > 0)
								{
									int[] widthHolder = {0};
									int[] heightHolder = {0};
									String[] formatHolder = {StringHelper.EMPTY};
									byte[] pictureData = MessageContentHelper.extractPicture(new MemoryStream(property.getData()), widthHolder, heightHolder, formatHolder);
									int width = widthHolder[0];
									int height = heightHolder[0];
									if (pictureData != null)
									{
										MemoryStream stream = new MemoryStream();
										MemoryStream pictureStream = new MemoryStream(pictureData);
										try
										{
											ImageSource image = ImageSource.load(pictureStream);
											try
											{
												new ScaledImage(image, new ImageSize(width / 22, height / 22)).save(stream, ImageFormats.getDefaultFormat());
											}
											catch (ArgumentException e)
											{
												// the picture cannot be rendered; an empty resource is kept
											}
											finally
											{
												if (image != null)
												{
													image.dispose();
												}
											}
										}
										finally
										{
											if (pictureStream != null)
											{
												pictureStream.dispose();
											}
										}
										resource = new LinkedResource(stream, new ContentType(StringDecoder.decode(new byte[]{})));
										resource.setContentId(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
									}
									break resolve;
								}
							}
							while (property.getTag() != 8L || property.getData() == null || property.getData().length <= 0);
							resource = new LinkedResource(new MemoryStream(), new ContentType());
							resource.setContentId(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
							MessageContentHelper.fillLinkedResource(new MemoryStream(property.getData()), resource);
						}
						else
						{
							String mediaType = MessageContentHelper.detectFileType(attachment.getObjectData().getProperties().get_Item(3L).getData());
							if (StringDecoder.decode(new byte[]{}).equals(mediaType))
							{
								resource = new LinkedResource(new MemoryStream(attachment.getObjectData().getData()));
							}
							else
							{
								resource = new LinkedResource(new MemoryStream(attachment.getObjectData().getProperties().get_Item(3L).getData()));
							}
							resource.setContentId(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
							resource.setContentType(new ContentType(mediaType));
							String longFileName = attachment.getLongFileName();
							if (longFileName == null)
							{
								longFileName = attachment.getFileName();
							}
							resource.getContentType().setName(longFileName);
						}
					}
				}
				else if (referenced && attachment.getBinaryData() != null && attachment.getBinaryData().length > 0)
				{
					String mediaType = !StringHelper.isNullOrEmpty(attachment.getMimeTag()) ? attachment.getMimeTag()
						: MessageContentHelper.detectFileType(attachment.getBinaryData());
					if (!StringHelper.isNullOrEmpty(mediaType) && !StringHelper.areEqual(mediaType, StringDecoder.decode(new byte[]{})))
					{
						resource = new LinkedResource(new MemoryStream(attachment.getBinaryData()));
						resource.setContentId(attachment.getSafeName());
						ContentType type = new ContentType(mediaType);
						String longFileName = attachment.getLongFileName();
						if (longFileName == null)
						{
							longFileName = attachment.getFileName();
						}
						type.setName(longFileName);
						resource.setContentType(type);
						resource.setInternalPart(attachment.hasFlag());
					}
				}
			}
			if (resource != null)
			{
				mailMessage.getLinkedResources().addItem(resource);
			}
		}
	}

	// Extracts pictures embedded in the body data as linked resources, either as
	// sized binary blocks or as hex encoded blocks.
	private void applyInlineImages(byte[] bodyData, MailMessage message)
	{
		if (bodyData != null && bodyData.length != 0 && message.getLinkedResources().size() <= 0)
		{
			String text = TextEncoding.getDefault().decode(bodyData);
			String lowerText = text.toLowerCase();
			if (StringHelper.indexOfOrdinal(lowerText, sizeTag) != -1)
			{
				int idPosition = 0;
				int searchStart = 0;
				while (idPosition != -1)
				{
					int groupStart = StringHelper.indexOf(lowerText, groupStartTag, searchStart);
					idPosition = StringHelper.indexOf(lowerText, idTag, searchStart);
					if (groupStart == -1 || idPosition == -1)
					{
						return;
					}
					String id = StringHelper.substring(StringHelper.substring(text, idPosition, StringHelper.indexOf(lowerText, "}", idPosition) - idPosition), 11);
					int sizeStart = StringHelper.indexOf(lowerText, sizeTag, idPosition);
					int dataStart = StringHelper.indexOf(lowerText, " ", sizeStart);
					searchStart = dataStart + 1;
					if (message.linkedResources.containsContentId(StringHelper.concat(new String[]{contentIdPrefix, id})) || idPosition <= groupStart)
					{
						continue;
					}
					int size = IntConverter.parse(StringHelper.substring(StringHelper.substring(text, sizeStart, dataStart - sizeStart), 4));
					if (size < 0 || size > bodyData.length - (dataStart + 1))
					{
						continue;
					}
					byte[] imageData = new byte[size];
					ArrayHelper.copy(Array.boxing(bodyData), dataStart + 1, Array.boxing(imageData), 0, size);
					LinkedResource resource = new LinkedResource(new MemoryStream(imageData));
					resource.setContentType(new ContentType(imageContentType));
					resource.setContentId(StringHelper.concat(new String[]{contentIdPrefix, id}));
					message.linkedResources.addItem(resource);
				}
				return;
			}
			if (StringHelper.indexOfOrdinal(lowerText, groupStartTag) != -1)
			{
				int dataTagPosition = 0;
				while (dataTagPosition != -1)
				{
					int groupStart = StringHelper.indexOf(lowerText, groupStartTag, dataTagPosition);
					if (groupStart == -1)
					{
						return;
					}
					dataTagPosition = StringHelper.indexOf(lowerText, dataTag, groupStart);
					if (dataTagPosition == -1)
					{
						dataTagPosition = StringHelper.indexOf(lowerText, alternateDataTag, groupStart);
					}
					if (dataTagPosition != -1)
					{
						int hexStart = StringHelper.indexOf(lowerText, " ", dataTagPosition) + 1;
						int hexEnd = StringHelper.indexOf(lowerText, "}", dataTagPosition);
						if (hexStart != -1 && hexEnd != -1 && hexEnd > hexStart)
						{
							byte[] imageData = hexToBytes(StringHelper.substring(text, hexStart, hexEnd - hexStart));
							LinkedResource resource = new LinkedResource(new MemoryStream(imageData));
							resource.setContentId(StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), Guid.newGuid().toString("")}));
							resource.setContentType(new ContentType(imageContentType));
							message.linkedResources.addItem(resource);
						}
					}
				}
				return;
			}
			return;
		}
	}

	private static byte[] hexToBytes(String hex)
	{
		int length = hex.length();
		byte[] bytes = new byte[length / 2];
		for (int i = 0; i < length; i += 2)
		{
			bytes[i / 2] = ByteConverter.parse(StringHelper.substring(hex, i, 2), 16);
		}
		return bytes;
	}

	private String replaceAttachmentPlaceholders(MapiMessage mapiMessage, String html)
	{
		MapiAttachmentCollection objectAttachments = new MapiAttachmentCollection(mapiMessage);
		if (mapiMessage.getAttachments().size() > 0)
		{
			for (MapiAttachment attachment : mapiMessage.getAttachments())
			{
				if (attachment.getObjectData() != null)
				{
					objectAttachments.addMapiAttachment(attachment);
				}
			}
		}
		if (objectAttachments.size() > 0)
		{
			try
			{
				String body = mapiMessage.getBody();
				if (!StringHelper.isNullOrEmpty(body))
				{
					StateHolder doc = MhtmlSaver.saveAsMht(new RegexPattern(StringDecoder.decode(new byte[]{})), new ValueIndexPair(body));
					if (doc.getFlag() || doc.getState().count() == 0)
					{
						return html;
					}
				}
				TextBuilder builder = new TextBuilder(html.length() + 50);
				int position = 0;
				int attachmentIndex = 0;
				for (int found = StringHelper.indexOfOrdinal(html, attachmentPlaceholder, position); found >= 0 && attachmentIndex < objectAttachments.size(); found = StringHelper.indexOfOrdinal(html, attachmentPlaceholder, position))
				{
					builder.append(StringHelper.substring(html, position, found - position));
					if (objectAttachments.get_Item(attachmentIndex) != null
						&& objectAttachments.get_Item(attachmentIndex).getObjectData().getDocumentName() != null)
					{
						builder.append(HttpUtility.htmlEncode(StringHelper.format(StringDecoder.decode(new byte[]{}),
							new Object[]{objectAttachments.get_Item(attachmentIndex).getObjectData().getDocumentName()})));
					}
					else
					{
						builder.append(attachmentPlaceholder);
					}
					attachmentIndex++;
					position = found + attachmentPlaceholder.length();
				}
				builder.append(StringHelper.substring(html, position));
				return builder.toString();
			}
			catch (RuntimeException e)
			{
				return html;
			}
		}
		return html;
	}

	private boolean isHtmlContent(String htmlBody)
	{
		StateHolder doc = MhtmlSaver.saveAsMht(new RegexPattern(StringDecoder.decode(new byte[]{}), 66), new ValueIndexPair(htmlBody));
		if (!doc.getFlag() && doc.getState().count() > 0)
		{
			String content = doc.getState().getItem(0).getChildren().getItem(1).getValue();
			return !StringHelper.contains(content, "<") || !StringHelper.contains(content, ">") || !StringHelper.contains(content, "</");
		}
		return !StringHelper.contains(htmlBody, "<") || !StringHelper.contains(htmlBody, ">") || !StringHelper.contains(htmlBody, "</");
	}

	final void fireTimeoutReached(MailMessage message)
	{
		if (timeoutReachedHandler != null)
		{
			timeoutReachedHandler.invoke(message, null);
		}
	}

	private static final LookupTable defaultFormat = new LookupTable(StringDecoder.decode(new byte[]{}), "",
		StringDecoder.decode(new byte[]{}));
}
