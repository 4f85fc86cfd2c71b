/*
 * Builds a reply to an existing message, in two overloads: one for MailMessage and one for
 * MapiMessage. Each overload creates an empty response, sets its subject and the builder's sender,
 * then adds recipients taken from the original. It then calls the inherited appendOriginal, which
 * uses the addition mode and response text. Last, it sets threading headers (MailMessage) or
 * timestamp properties (MapiMessage). The replyAll flag, together with the inherited sender,
 * decides which of the original's addresses are copied.
 */
package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 Builds a message as the response to the existing message.
 */
public class ReplyMessageBuilder extends ResponseMessageBuilder
{
    /**
     * False by default: only the original's sender is addressed. When true, both addRecipients
     * overloads also copy the original's other recipients, except any matching the builder's
     * sender.
     */
    private boolean replyAll;
	/**
	 Gets or sets a value indicating whether to send this message to all recipients of the original message or only to the sender.

	 @return Default is false, i.e. reply only to the sender of 
	the original message.
	 */
	public final boolean getReplyAll()
	{
		return replyAll;
	}
	public final void setReplyAll(boolean value)
	{
		replyAll = value;
	}

	/**
	 Builds the response message.

	 @param original The original message
	 @return MailMessage
	 */
    @Override
    public MailMessage buildResponse(MailMessage original)
    {
        // A fresh GUID is formatted into the message id on each call, so each built response gets
        // its own id.
        Preconditions.requireNonNull(original, StringDecoder.decode(new byte[]{}));
        MailMessage response = new MailMessage(false);     
        response.setMessageId(StringHelper.format(StringDecoder.decode(new byte[]{}),
			new Object[]{Guid2.newGuid().toText()}));
        // The subject is always formatted from the original subject, without the marker check the
        // MapiMessage overload makes.
        response.setSubject(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{original.getSubject()}));
        // With no sender set, From is left as the new MailMessage created it.
        if (getSender() != null)
        {
            response.setFrom(getSender());
        }
        // Recipients come first; appendOriginal then fills the body or attachment by addition
        // mode; setThreadHeaders works only on headers, so the body step doesn't touch it.
        addRecipients(original, response);
        appendOriginal(original, response);
        setThreadHeaders(original, response);

        return response;
    }

	/**
	 Builds the response message.

	 @param original The original message
	 @return MapiMessage
	 */
    @Override
    public MapiMessage buildResponse(MapiMessage original)
    {
        // The original's Unicode-storage flag, as 1 or 0, is passed to the new message so the
        // response stores strings the same way.
        int i = original.isStoreUnicodeOk() ? 1 : 0;
        MapiMessage response = new MapiMessage(StringHelper.EMPTY, StringHelper.EMPTY,
                StringHelper.EMPTY, StringHelper.EMPTY, i, false);

        // A null or empty original subject leaves the response subject and the extra subject
        // property unset.
        if (!StringHelper.isNullOrEmpty(original.getSubject()))
        {
            String marker = StringDecoder.decode(new byte[]{});
            // The case-insensitive check stops the marker being added twice: an original subject
            // already holding it is reused as is, otherwise the marker and subject are formatted
            // together.
            response.setSubject(!StringHelper.containsIgnoreCase(original.getSubject(), marker)
                ? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{marker, original.getSubject()}) : original.getSubject());
            // The tag is offset by the response's own Unicode flag, so it is 7340062 without
            // Unicode storage and 7340063 with it, and the value is encoded with the response's
            // string encoding.
            int j = response.isStoreUnicodeOk() ? 1 : 0;
            response.setProperty(new MapiProperty((7340062L + j),
                    response.getStringEncoding().encodeString(StringHelper.appendEncoded(original.getSubject(), StringHelper.encodeValue(marker)))));
        }

        // Only the address and display name are copied from the MailAddress; with no sender these
        // stay as the constructor left them.
        if (getSender() != null)
        {
            response.setSenderEmailAddress(getSender().getAddress());
            response.setSenderName(getSender().getDisplayName());
        }

        addRecipients(original, response);
        appendOriginal(original, response);
        setTimestampProperties(original, response);

        return response;
    }
    
    /**
     * The original From, when present, is always the first To entry. With replyAll, original To
     * and CC addresses are copied into the matching list, skipping the builder's sender and any
     * address the list already holds. For example, an original From also listed in To appears
     * once.
     */
    private void addRecipients(MailMessage original, MailMessage response)
    {
        if (original.getFrom() != null)
        {
            response.getTo().addMailAddress(original.getFrom().copy());
        }            

        if (replyAll)
        {
            for (MailAddress address : original.getTo())
                if (!address.equals(getSender()) && !response.getTo().containsItem(address))
                {
                    response.getTo().addMailAddress(address.copy());
                }

            for (MailAddress address : original.getCC())
            {
                if (!address.equals(getSender()) && !response.getCC().containsItem(address))
                {
                    response.getCC().addMailAddress(address.copy());
                }
            }
        }
    }

    /**
     * The original's sender is added first with recipient type 1. An ArgumentException from that
     * add is caught and ignored, so the reply is still built without that recipient.
     */
    private void addRecipients(MapiMessage original, MapiMessage response)
    {
        try
        {
            response.getRecipients().add(original.getSenderEmailAddress(),
                    original.getSenderAddressType(), original.getSenderName(), 1);
        }
        catch (ArgumentException ex)
        {
        }

        // With replyAll, every original recipient keeps its own recipient type; those with an
        // empty address are skipped.
        if (replyAll)
        {
            for (int i = 0; i < original.getRecipients().size(); i++)
            {
                // The sender check compares addresses using the default code page; when no sender
                // is set, only the empty-address check applies.
                if (getSender() == null || !StringHelper.equalsWithCodePage(original.getRecipients().get_Item(i).getEmailAddress(), getSender().getAddress(), EncodingHelper.getDefaultCodePageIndex()))
                    if (!StringHelper.isNullOrEmpty(original.getRecipients().get_Item(i).getEmailAddress()))
                {
                        response.getRecipients().add(original.getRecipients().get_Item(i).getEmailAddress(),
                            original.getRecipients().get_Item(i).getAddressType(),
                            original.getRecipients().get_Item(i).getDisplayName(),
                            original.getRecipients().get_Item(i).getRecipientType());
                    }
            }
        }
        // Called for each of the values 1, 2 and 3 once all recipients are in the list.
        response.setRecipientNames(1);
        response.setRecipientNames(2);
        response.setRecipientNames(3);
    }
    
    /**
     * Header 12 and header 18 are read from the original before anything is written. Header 12 of
     * the response gets the original message id. Header 18 gets the original's header 18, or
     * failing that its header 12, formatted with the message id. With no message id, that header
     * value is used alone; with only a message id, the id is used.
     */
    private void setThreadHeaders(MailMessage original, MailMessage response)
    {
        String references = original.getHeaders().get(StringIndexTable.getName(12));
        String inReplyTo = original.getHeaders().get(StringIndexTable.getName(18));
        if (!StringHelper.isNullOrEmpty(original.getMessageId()))
            response.getHeaders().set(StringIndexTable.getName(12), original.getMessageId());

        // When the original has neither header nor a message id, header 18 is not set at all.
        if (!StringHelper.isNullOrEmpty(inReplyTo) ||
            !StringHelper.isNullOrEmpty(references) ||
            !StringHelper.isNullOrEmpty(original.getMessageId()))
        {
            String value;

            // Header 18 of the original wins over header 12; header 12 is used only when header 18
            // is null or empty.
            if (!StringHelper.isNullOrEmpty(inReplyTo))
            {
                if (StringHelper.isNullOrEmpty(original.getMessageId()))
                {
                    value = inReplyTo;
                }
                else
                {
                    value = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{inReplyTo, original.getMessageId()});
                }
            }
            else if (!StringHelper.isNullOrEmpty(references))
            {
                if (StringHelper.isNullOrEmpty(original.getMessageId()))
                    value = references;
                else
                    value = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{references, original.getMessageId()});
            }
            else
            {
                // Reached only when both headers are empty, so the message id is non-empty here by
                // the enclosing condition.
                value = original.getMessageId();
            }

            // set is used rather than add, so any existing header 18 value on the response is
            // replaced.
            response.getHeaders().set(StringIndexTable.getName(18), value);
        }
    }

    /**
     * The timestamp value is seeded from the original's property 7405826 when present. Otherwise
     * it comes from the date returned by hasCompressedRtf, unless that equals MinValue, and
     * failing both it is a default TimestampValue. The date is then overwritten with now, and the
     * value is stored on the response under the same tag.
     */
    private void setTimestampProperties(MapiMessage original, MapiMessage response)
    {
        TimestampValue prop;

        if (original.getProperties().containsKey(7405826L))
        {
            prop = new TimestampValue(original.getProperties().get_Item(7405826L).getData());
        }
        else
        {
            // hasCompressedRtf is called twice, once for the MinValue check and once for the copy.
            if(com.aspose.email.system.DateTime.op_Inequality(original.hasCompressedRtf(), com.aspose.email.system.DateTime.MinValue))
            {
                prop = new TimestampValue(original.hasCompressedRtf().Clone());
            }
            else
            {
                prop = new TimestampValue();
            }
        }
        // Whatever source seeded the value, its date becomes the current local time before
        // serialising.
        prop.setDateTime(com.aspose.email.system.DateTime.getNow().Clone());
        response.setProperty(new MapiProperty(7405826L, prop.toBytes()));
        // Written unconditionally with the long value 1, after the timestamp property.
        response.setProperty(MapiProperty.createMapiPropertyFromLong(806748171L, 1L));
    }
}
