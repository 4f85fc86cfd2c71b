/*
 * Shared base for the reply builders: it holds the addition mode, the sender and the response
 * text, and appends the original message to a response. appendOriginal dispatches on the mode.
 * Mode 0 sets the response text only; mode 1 first attaches the original; mode 2 builds a
 * TokenGenerator seeded with the original body and header lines and passes the response text
 * through it. Each step has a MailMessage and a MapiMessage overload. Subclasses are expected to
 * call appendOriginal from buildResponse once recipients are set.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;
import com.aspose.email.system.io.MemoryStream;

/**
 The base class which can be used to send an auto respond messages to the message sender.
 */
public abstract class ResponseMessageBuilder
{
    /**
     * Decoded once per class load and passed through the token generator after all header lines in
     * both buildBodyText overloads.
     */
    private static final String defaultText
            = StringDecoder.decode(new byte[]{});

    /**
     * Read only through getAdditionMode in appendOriginal; only 0, 1 and 2 have a branch there.
     */
    private int additionMode = 0;
    /**
     * May be null; subclasses check it before copying it into the response.
     */
    private MailAddress sender;
    /**
     * Starts empty rather than null, so with no text set the body is set to an empty string.
     */
    private String responseText = StringHelper.EMPTY;

	/**
	 Gets or sets how to add content from the Original message to the new response message.

	 @see com.aspose.email.ResponseAdditionMode
	 @return Default is ResponseAdditionMode.None
	 */
	public final int getAdditionMode()
	{
		return additionMode;
	}
	public final void setAdditionMode(int value)
	{
		additionMode = value;
	}

	/**
	 Gets or sets the sender of the response message.

	 @return The sender
	 */
	public final MailAddress getSender()
	{
		return sender;
	}
	public final void setSender(MailAddress value)
	{
		sender = value;
	}

	/**
	 Gets or sets text of the response message.

	 @return The text
	 */
	public final String getResponseText()
	{
		return responseText;
	}
	public final void setResponseText(String value)
	{
		responseText = value;
	}

	/**
	 Builds the response message.

	 @param original The original message.
	 @return MailMessage
	 */
	public abstract MailMessage buildResponse(MailMessage original);

	/**
	 Builds the response message.

	 @param original The original message.
	 @return MapiMessage.
	 */
	public abstract MapiMessage buildResponse(MapiMessage original);

	/**
	 * With any mode other than 0, 1 or 2, no case matches and the response body is left untouched.
	 */
	final void appendOriginal(MailMessage original, MailMessage response)
	{
		switch (getAdditionMode())
		{
			case 0:
				setBodyContent(original, response, null);
				break;
			// The attachment is added before the body, so the response body is still just the
			// response text.
			case 1:
				addAttachment(original, response);
				setBodyContent(original, response, null);
				break;
			// buildBodyText is evaluated first, so setBodyContent receives a generator already
			// holding the quoted original.
			case 2:
				setBodyContent(original, response, buildBodyText(original));
				break;
		}
	}

	/**
	 * Serialises the whole original to EML in memory and attaches that stream, named after the
	 * original subject with a decoded string as third argument.
	 */
	private void addAttachment(MailMessage original, MailMessage response)
	{
		MemoryStream memoryStream = new MemoryStream();
		original.writeEml(memoryStream);

		Attachment attachment = new Attachment(memoryStream, original.getSubject(),
                StringDecoder.decode(new byte[]{}));
		response.getAttachments().addItem(attachment);
	}

	/**
	 * tokenTarget is null in modes 0 and 1, so the body is the plain response text. In mode 2 the
	 * response text goes through transform, and linked resources referenced by the original HTML
	 * are copied too.
	 */
	private void setBodyContent(MailMessage original, MailMessage response, TokenGenerator tokenTarget)
	{
		// The response follows the original's format: an HTML original yields an HTML reply,
		// otherwise a plain-text body is set.
		if (original.isBodyHtml())
		{
			response.setHtmlBody(tokenTarget != null ? tokenTarget.transform(getResponseText()) : getResponseText());
			response.isBodyHtml(true);

			AlternateView htmlView = original.findHtmlView();
			// Resources are copied only when both the original and the freshly set response have
			// an HTML view.
			if (htmlView != null)
			{
				AlternateView responseHtmlView = response.findHtmlView();
				if (responseHtmlView != null)
				{
					for (LinkedResource resource : htmlView.getLinkedResources())
					{
						// A resource is copied only if its content id occurs in the original HTML
						// body text, so unreferenced resources are dropped.
						if (StringHelper.contains(original.getHtmlBody(), resource.getContentId()))
						{
							responseHtmlView.getLinkedResources().addItem(resource.readContentText());
						}
					}
				}
			}
		}
		else
		{
			response.setBody(tokenTarget != null ? tokenTarget.transform(getResponseText()) : getResponseText());
		}

		// Only in mode 2, resources from the message-level collection are also copied when their
		// content id occurs in the original HTML body.
		if (tokenTarget != null)
		{
			for (LinkedResource resource : original.getLinkedResources())
			{
				if (StringHelper.contains(original.getHtmlBody(), resource.getContentId()))
				{
					response.getLinkedResources().addItem(resource.readContentText());
				}
			}
		}
	}

	/**
	 * The generator is seeded with the original HTML or plain body. Each header line is then
	 * formatted and passed through transform, and the result replaces the generator's text, in the
	 * order subject, CC, To, date, sender and default text. The count is 2 for the subject step, 0
	 * for the later steps, and back to 2 on return, when setBodyContent transforms the response
	 * text.
	 */
	private TokenGenerator buildBodyText(MailMessage original)
	{
		// Generator kind 1 is used for an HTML original and 0 for plain text.
		TokenGenerator tokenTarget = TokenGeneratorFactory.create(original.isBodyHtml()
				? 1 : 0);
		tokenTarget.setText(original.isBodyHtml() ? original.getHtmlBody() : original.getBody());
		tokenTarget.setOptional(true);
		tokenTarget.setStartIndex(0);
		tokenTarget.setCount(2);
		tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{original.getSubject()})));
		tokenTarget.setCount(0);

		// CC and To lines are added only when the list is non-empty. In HTML the joined addresses
		// first pass through wrapAddress.
		if (original.getCC().size() > 0)
		{
			String ccLine = original.isBodyHtml() ? wrapAddress(original.getCC().joinAddresses())
					: original.getCC().joinAddresses();
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ccLine})));
		}

		if (original.getTo().size() > 0)
		{
			String toLine = original.isBodyHtml() ? wrapAddress(original.getTo().joinAddresses())
					: original.getTo().joinAddresses();
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{toLine})));
		}

		tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{original.getDateTime().toString(InvariantCulture.getFormat(StringDecoder.decode(new byte[]{})))})));

		// getFrom must be non-null here or a NullPointerException is thrown. An empty display name
		// gives a one-argument line with the bare address; otherwise the name and formatted
		// address are used.
		tokenTarget.setText(tokenTarget.transform(StringHelper.isNullOrEmpty(original.getFrom().getDisplayName())
				? StringHelper.format(StringDecoder.decode(new byte[]{}),
						new Object[]{original.isBodyHtml() ? wrapAddress(original.getFrom().getAddress()) : original.getFrom().getAddress()})
				: StringHelper.format(StringDecoder.decode(new byte[]{}),
						new Object[]{original.getFrom().getDisplayName(),
						original.isBodyHtml() ? wrapAddress(original.getFrom().getFormattedAddress()) : original.getFrom().getFormattedAddress()})));

		tokenTarget.setText(tokenTarget.transform(defaultText));
		// Restored to 2 so the later transform of the response text in setBodyContent runs with
		// the same count as the subject step.
		tokenTarget.setCount(2);

		return tokenTarget;
	}

	/**
	 * Null or empty input gives an empty string. Otherwise each '<' and '>' is replaced with a
	 * decoded string; this is used only for text going into HTML bodies.
	 */
	private static String wrapAddress(String str)
	{
		if (StringHelper.isNullOrEmpty(str))
		{
			return StringHelper.EMPTY;
		}

		str = StringHelper.replace(str, "<", StringDecoder.decode(new byte[]{}));
		str = StringHelper.replace(str, ">", StringDecoder.decode(new byte[]{}));
		return str;
	}

	/**
	 * Same dispatch as the MailMessage overload, but message flags are set to 8 afterwards for
	 * every mode, including unmatched ones.
	 */
	final void appendOriginal(MapiMessage original, MapiMessage response)
	{
		switch (getAdditionMode())
		{
			case 0:
				setBodyContent(original, response, null);
				break;
			case 1:
				addAttachment(original, response);
				setBodyContent(original, response, null);
				break;
			case 2:
				setBodyContent(original, response, buildBodyText(original));
				break;
		}

		response.setMessageFlags(8L);
	}

	/**
	 * Attaches the original MapiMessage object itself, named by its subject, instead of an EML
	 * stream.
	 */
	private void addAttachment(MapiMessage original, MapiMessage response)
	{
		response.getAttachments().add(original.getSubject(), original);
	}

	/**
	 * In mode 2, each original attachment with a tag id and binary data is re-added to the
	 * response along with its tag id, and its inline property when set. The body is then set from
	 * the transformed or plain response text, keeping the original's body type.
	 */
	private void setBodyContent(MapiMessage original, MapiMessage response, TokenGenerator tokenTarget)
	{
		if (tokenTarget != null)
		{
			for (MapiAttachment attachment : original.getAttachments())
			{
				// The tag id comes from property 923926558, then 923926559. When both are null, it
				// falls back to the long file name, or to the file name when the long name is null
				// or empty.
				String tagId = attachment.getPropertyString(923926558L);

				if (tagId == null)
				{
					tagId = attachment.getPropertyString(923926559L);
				}

				if (tagId == null)
				{
					tagId = !StringHelper.isNullOrEmpty(attachment.getLongFileName()) ? attachment.getLongFileName()
							: attachment.getFileName();
				}

				// Attachments with no binary data or an empty tag id are not copied.
				if (!StringHelper.isNullOrEmpty(tagId) && attachment.getBinaryData() != null)
				{
					String attachmentName = attachment.getLongFileName();

					if (attachmentName == null)
					{
						attachmentName = attachment.getFileName();
					}

					// With no name at all, a name is formatted from the 1-based position, so the
					// third attachment gives 3.
					if (attachmentName == null)
					{
						attachmentName = StringHelper.format(StringDecoder.decode(new byte[]{}),
								new Object[]{ObjectConverter.toString(original.getAttachments().indexOfItem(attachment) + 1)});
					}

					response.getAttachments().add(attachmentName, attachment.getBinaryData());

					// The tag offset follows the response's Unicode flag, giving 923926558 or
					// 923926559, and the property is set on the attachment just added, the last in
					// the list.
					int textBase = (response.isStoreUnicodeOk()) ? 1 : 0;
					MapiProperty propertyFilename = new MapiProperty((923926558L + textBase),
                            response.getStringEncoding().encodeString(tagId));
					response.getAttachments().get_Item((response.getAttachments().size() - 1))
							.setProperty(propertyFilename);

					// copy inline property
					MapiProperty inlineProp = attachment.getProperties().get_Item(2147352587L);
					// The inline flag is copied only when the original property exists and is
					// true; it is written as the long value 1.
					if (inlineProp != null && inlineProp.getBoolean())
					{
						response.getAttachments().get_Item((response.getAttachments().size() - 1))
								.setProperty(MapiProperty.createMapiPropertyFromLong(2147352587L, 1L));
					}
				}
			}
		}

		// The body type is taken from the original, so an RTF or HTML original yields a reply of
		// the same type.
		response.setBodyContent(tokenTarget != null ? tokenTarget.transform(getResponseText()) : getResponseText(),
				original.getBodyType());
	}

	/**
	 * Works like the MailMessage overload, but the seed text comes from the original's body, HTML
	 * or RTF by body type. Recipient lists are built from recipient types, and the date line is
	 * added only when createNamedPropertyMappingStorage does not return MinValue.
	 */
	private TokenGenerator buildBodyText(MapiMessage original)
	{
		TokenGenerator tokenTarget = TokenGeneratorFactory.create(original.getBodyType());

		// A body type other than 0, 1 or 2 leaves the generator's text unset before the subject
		// step.
		switch (original.getBodyType())
		{
			case 0:
				tokenTarget.setText(original.getBody());
				break;
			case 1:
				tokenTarget.setText(original.getBodyHtml());
				break;
			case 2:
				tokenTarget.setText(original.getBodyRtf());
				break;
		}

		tokenTarget.setOptional(true);
		tokenTarget.setStartIndex(0);
		tokenTarget.setCount(2);

		tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{original.getSubject()})));
		tokenTarget.setCount(0);

		TextBuilder toList = new TextBuilder();
		TextBuilder ccList = new TextBuilder();

		// Only recipient types 1 and 2 are collected, each address followed by ", "; other types
		// are ignored.
		for (MapiRecipient recipient : original.getRecipients())
		{
			switch (recipient.getRecipientType())
			{
				case 1:
					toList.append(StringHelper.concat(new String[]{recipient.getEmailAddress(), ", "}));
					break;
				case 2:
					ccList.append(StringHelper.concat(new String[]{recipient.getEmailAddress(), ", "}));
					break;
			}
		}

		if (ccList.length() > 0)
		{
			// Cuts the two characters starting at length - 2, the ", " after the last address:
			// "a@x, b@y, " becomes "a@x, b@y".
			ccList.delete(ccList.length() - 2, 2);
			String ccRecipients = ccList.toString();
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ccRecipients})));
		}

		if (toList.length() > 0)
		{
			toList.delete(toList.length() - 2, 2);
			String toRecipients = toList.toString();
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{toRecipients})));
		}

		if (com.aspose.email.system.DateTime.op_Inequality(original.createNamedPropertyMappingStorage(), com.aspose.email.system.DateTime.MinValue))
		{
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{original.createNamedPropertyMappingStorage().toString(
                            InvariantCulture.getFormat(StringDecoder.decode(new byte[]{})))})));
		}

		// An empty sender name gives a line with the address only; otherwise the name and address
		// are formatted together.
		if (StringHelper.isNullOrEmpty(original.getSenderName()))
		{
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{original.getSenderEmailAddress()})));
		}
		else
		{
			tokenTarget.setText(tokenTarget.transform(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{original.getSenderName(),
					original.getSenderEmailAddress()})));
		}

		// The count is restored to 2, as in the MailMessage overload, before the generator is
		// returned for the response text.
		tokenTarget.setText(tokenTarget.transform(defaultText));
		tokenTarget.setCount(2);

		return tokenTarget;
	}
}
