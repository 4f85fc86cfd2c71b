package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;

import java.util.Date;

/**
 * Information about message at IMAP server. You get instances of this messages using {@link com.aspose.email.ImapClient}.
 */
@ApiVisibility
public final class ImapMessageInfo extends MessageInfoBase
{

    ImapMessageInfo(int index)
    {
        sequenceNumber = index;
        flags = ImapMessageFlags.getEmpty();
    }

    private String parentFolder;

    /**
     * Gets a name of the folder containing this message.
     *
     */
    public final String getParentFolder()
    {
        return parentFolder;
    }

    final void setParentFolder(String value)
    {
        parentFolder = value;
    }

    /**
     * Gets date and time when message has been arrived to IMAP server. If server failed to report the time, the minimal
     * date value is returned.
     *
     */
    public final Date getInternalDate()
    {
        return DateTime.toJava(getTransportHeaders());
    }

    DateTime getTransportHeaders()
    {
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.IMAP_INTERNAL_DATE);
        return (prop != null) ? prop.getDateTimeValue() : DateTime.MinValue.Clone();
    }

    final void setInternalDate(DateTime value)
    {
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.IMAP_INTERNAL_DATE);
        if (prop != null)
        {
            prop.setValue((Object) value.Clone());
        }
        else
        {
            getProperties().add(new MapiProperty(KnownPropertyList.IMAP_INTERNAL_DATE, value.Clone()));
        }
    }

    private long modificationSequence;

    /**
     * Gets modification sequence number of the message.
     *
     */
    public final long getModificationSequence()
    {
        return modificationSequence;
    }

    final void setModificationSequence(long value)
    {
        modificationSequence = value;
    }

    private ImapMessageFlags flags;

    /**
     * Gets flags of the message.
     *
     */
    public final ImapMessageFlags getFlags()
    {
        return flags;
    }

    final void setFlags(ImapMessageFlags value)
    {
        flags = value;
        // Keep the read state in sync with the flags
        this.setRead(ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.isRead()), ImapMessageFlags.getEmpty()));
    }

    /**
     * Checks if message contains keyword with the specified name. If flags are not received or keyword isn't supported by message 
     * this method will return false.
     *
     * @param keyword The keyword to check for.
     * @return Returns true if message contains the keyword.
     */
    public final boolean containsKeyword(String keyword)
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.keyword(keyword)), ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that that the message has been replied to.
     *
     * @see com.aspose.email.ImapMessageFlags#getAnswered() 
     */
    public final boolean getAnswered()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags,
                        ImapMessageFlags.getAnswered()),
                ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that the message is marked to be deleted later.
     *
     * @see com.aspose.email.ImapMessageFlags#getDeleted() 
     */
    public final boolean getDeleted()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags,
                        ImapMessageFlags.getDeleted()),
                ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that the message has not been completed and is, effectively, a draft form.
     *
     * @see com.aspose.email.ImapMessageFlags#getDraft() 
     */
    public final boolean getDraft()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getDraft()), ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that the message should be considered as somehow important.
     *
     * @see com.aspose.email.ImapMessageFlags#getFlagged() 
     */
    public final boolean getFlagged()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags,
                        ImapMessageFlags.getFlagged()),
                ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that the message has recently arrived in the mailbox.
     *
     * @see com.aspose.email.ImapMessageFlags#getRecent() 
     */
    public final boolean getRecent()
    {
        return ImapMessageFlags.op_Inequality(ImapMessageFlags.op_BitwiseAnd(flags, ImapMessageFlags.getRecent()), ImapMessageFlags.getEmpty());
    }

    /**
     * Indicates that the message is considered read by mail client.
     *
     */
    public final boolean isRead()
    {
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.READ);
        return (prop != null) ? prop.getBoolean() : false;
    }

    final void setRead(boolean value)
    {
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.READ);
        if (prop != null)
        {
            prop.setValue(Boolean.valueOf(value));
        }
        else
        {
            getProperties().add(new MapiProperty(KnownPropertyList.READ, Boolean.valueOf(value)));
        }
    }

    /**
     * Returns a string used for message threading grouping, or null if it is not available.
     *
     */
    public final String getConversationId()
    {
        MapiProperty prop = getProperties().get_Item(KnownPropertyList.CONVERSATION_ID);
        if (prop != null)
        {
            try
            {
                return TextEncoding.getDefault().getString(prop.getData());
            }
            catch (RuntimeException ex)
            {
                return BinaryEncoder.encode(prop.getData());
            }
        }

        return null;
    }

    final void setConversationId(String value)
    {
        byte[] data;
        try
        {
            data = TextEncoding.getDefault().getBytes(value);
        }
        catch (RuntimeException ex)
        {
            data = BinaryEncoder.decode(value);
        }

        MapiProperty prop = getProperties().get_Item(KnownPropertyList.CONVERSATION_ID);
        if (prop != null)
        {
            prop.setValue((Object) data);
        }
        else
        {
            getProperties().add(new MapiProperty(KnownPropertyList.CONVERSATION_ID, data));
        }
    }

    private final int sequenceNumber;

    /**
     * Sequence number of the message.
     *
     */
    public final int getSequenceNumber()
    {
        return sequenceNumber;
    }

    String uniqueId;

    /**
     * Unique identifier of the message.
     *
     */
    public final String getUniqueId()
    {
        return uniqueId;
    }

    private final Dictionary<String, String> extraParameters = new Dictionary<String, String>();

    /**
     * Contains parameters, which can't be classified and mapped into common properties and are unique to
     * certain implementations.
     *
     */
    public final IGenericDictionary<String, String> getExtraParameters()
    {
        return extraParameters;
    }

    @Override
    public String toString()
    {
        return StringHelper.format(zbnx.a(new byte[]{}),
                new Object[]{Integer.valueOf(getSequenceNumber()), getUniqueId(), getSubject()});
    }
}
