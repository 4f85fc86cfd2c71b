/*
 * Converts an Exchange Web Services item into a MapiMessage, choosing the build path from the
 * item's runtime type. The constructor records a kind code (1 for PostItemType, 0 for
 * MessageType), and toMapiMessage switches on it. Both build paths start from
 * MapiMessageFactory.createMessage and then copy each optional field that is non-null into MAPI
 * properties, message flags or recipients. Every address is written in the same five-property
 * group: routing type, email address (stored as both the email and the SMTP property), display
 * name and an entry ID built by the factory. The converter keeps only the item, so each
 * toMapiMessage call with kind 0 or 1 runs the whole build again.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.EnumExtensions;

class ItemMessageConverter {
    private final ItemType item;
    private MapiMessage message = null;
    /**
     * Build path code set by the constructor: 1 for post items, 0 for messages. An item of neither
     * type keeps the int default 0 and so takes the message path.
     */
    private int kind;
    private int flags = 1;

    public ItemMessageConverter(ItemType item) {
        if (item == null) {
            // The item is rejected up front because both build paths dereference it.
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        // PostItemType is tested before MessageType, so an item that is an instance of both is
        // built as a post item.
        if (ObjectConverter.isInstanceOf(item, PostItemType.class)) {
            this.kind = 1;
        } else if (ObjectConverter.isInstanceOf(item, MessageType.class)) {
            this.kind = 0;
        }

        this.item = item;
    }

    public final MapiMessage toMapiMessage() {
        // Any value other than 0, 1 or 2 throws AsposeArgumentOutOfRangeException, with the value
        // rendered through CodeEnum in the message.
        switch (this.kind) {
            case 0:
                return this.buildMessage();
            case 1:
                return this.buildPostItemMessage();
            case 2:
                return this.message;
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(CodeEnum.class, this.kind));
        }
    }

    /**
     * Builds a post item from the factory's base message, then adds read state, conversation index
     * and topic, internet message ID, and the From and Sender address groups. Fields that are null
     * are not written.
     */
    private MapiMessage buildPostItemMessage() {
        MapiMessage message = MapiMessageFactory.createMessage(this.item);
        PostItemType postItem = ObjectConverter.castTo(this.item, PostItemType.class);
        if (postItem != null) {
            if (postItem.isIsRead() != null) {
                // The read state is folded into the message flags by applyFlag with mask 1,
                // starting from the flags already on the factory-built message.
                message.setMessageFlags(MapiMessageFactory.applyFlag(postItem.isIsRead().booleanValue(), 1L, message.getFlags()));
            }

            if (postItem.getConversationIndex() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_INDEX, postItem.getConversationIndex());
            }

            if (postItem.getConversationTopic() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, postItem.getConversationTopic());
            }

            if (postItem.getInternetMessageId() != null) {
                message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, postItem.getInternetMessageId());
            }

            if (postItem.getFrom() != null) {
                // The From wrapper must hold an address, because getItem() is used here without a
                // null check.
                EmailAddressType emailAddressType = postItem.getFrom().getItem();
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, emailAddressType.getRoutingType());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, emailAddressType.getEmailAddress());
                // The same address string fills both the email and the SMTP property, whatever the
                // routing type is.
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, emailAddressType.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, emailAddressType.getName());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, MapiMessageFactory.getEntryId(emailAddressType));
            }

            if (postItem.getSender() != null) {
                EmailAddressType address = postItem.getSender().getItem();
                message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, address.getRoutingType());
                message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, address.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, address.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_NAME, address.getName());
                message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, MapiMessageFactory.getEntryId(address));
            }
        }

        return message;
    }

    /**
     * Builds a regular message with the same common fields as a post item. It also adds
     * received-by and received-representing addresses, reply-to entries, the response-requested
     * flag and the To, Bcc and Cc recipient lists.
     */
    private MapiMessage buildMessage() {
        MapiMessage message = MapiMessageFactory.createMessage(this.item);

        MessageType msg = ObjectConverter.castTo(this.item, MessageType.class);
        if (msg != null) {
            if (msg.isIsRead() != null) {
                message.setMessageFlags(MapiMessageFactory.applyFlag(msg.isIsRead().booleanValue(), 1L, message.getFlags()));
            }

            if (msg.getConversationIndex() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_INDEX, msg.getConversationIndex());
            }

            if (msg.getConversationTopic() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, msg.getConversationTopic());
            }

            if (msg.getInternetMessageId() != null) {
                message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, msg.getInternetMessageId());
            }

            if (msg.getReceivedBy() != null) {
                EmailAddressType emailType = msg.getReceivedBy().getItem();
                // Here the inner address may be null. In that case none of the five received-by
                // properties are written.
                if (emailType != null) {
                    message.setProperty(KnownPropertyList.RECEIVED_BY_ADDRESS_TYPE, emailType.getRoutingType());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_EMAIL_ADDRESS, emailType.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_SMTP_ADDRESS, emailType.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_NAME, emailType.getName());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_ENTRY_ID, MapiMessageFactory.getEntryId(emailType));
                }
            }

            if (msg.getReceivedRepresenting() != null) {
                EmailAddressType emailType = msg.getReceivedRepresenting().getItem();
                if (emailType != null) {
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ADDRESS_TYPE, emailType.getRoutingType());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_EMAIL_ADDRESS, emailType.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_SMTP_ADDRESS, emailType.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_NAME, emailType.getName());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ENTRY_ID, MapiMessageFactory.getEntryId(emailType));
                }
            }
            if (msg.getReplyTo() != null) {
                // Reply-to addresses are not added as recipients. setReplyRecipients packs them
                // into a binary entry-list property and a name-list property.
                setReplyRecipients(msg.getReplyTo().getMailbox(), message);
            }
            if (msg.getFrom() != null) {
                EmailAddressType from = msg.getFrom().getItem();
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, from.getRoutingType());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, from.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, from.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, from.getName());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, MapiMessageFactory.getEntryId(from));
            }

            if (msg.getSender() != null) {
                EmailAddressType address = msg.getSender().getItem();
                message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, address.getRoutingType());
                message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, address.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, address.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_NAME, address.getName());
                message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, MapiMessageFactory.getEntryId(address));
            }

            // The Boolean object is stored as is, so the property is written only when the flag
            // was set explicitly.
            if (msg.isIsResponseRequested() != null) {
                message.setProperty(KnownPropertyList.RESPONSE_REQUESTED, msg.isIsResponseRequested());
            }

            // Recipients are added in the order To, Bcc, Cc, with type codes 1, 3 and 2. Each row
            // index is the list size at insertion, so this order fixes the row numbers: two To
            // addresses and one Bcc address get rows 0, 1 and 2.
            if (msg.getToRecipients() != null) {
                addRecipients(msg.getToRecipients().getMailbox(), 1, message);
            }

            if (msg.getBccRecipients() != null) {
                addRecipients(msg.getBccRecipients().getMailbox(), 3, message);
            }

            if (msg.getCcRecipients() != null) {
                addRecipients(msg.getCcRecipients().getMailbox(), 2, message);
            }
        }
        return message;
    }

    /**
     * Appends one MapiRecipient per address, passing the given type code, the current recipient
     * count as row index and the message's code page. An empty iterable adds nothing.
     */
    private void addRecipients(Iterable<EmailAddressType> recipients, int recipientType, MapiMessage message) {
        for (EmailAddressType to : recipients) {
            MapiRecipient recipient = new MapiRecipient(to.getEmailAddress(), to.getRoutingType(), to.getName(), recipientType, message.getRecipients().size(), 1, message.getCodePage());
            message.getRecipients().addMapiRecipient(recipient);
        }
    }

    /**
     * Both reply properties are written only after at least one address has been seen. An empty
     * iterable leaves connectedEntry null and sets neither property.
     */
    private void setReplyRecipients(Iterable<EmailAddressType> replyTo, MapiMessage message) {
        byte[] connectedEntry = null;
        String names = StringHelper.Empty;
        int count = 0;
        for (EmailAddressType to : replyTo) {
            count++;
            // Each pass builds a byte block from the address's entry ID. The block is the ID, then
            // its length as an Int32, then the ID again, then a 16-bit zero flags field. A 20-byte
            // ID therefore gives 20 + 4 + 20 + 2 = 46 bytes, and connectedEntry is assigned the
            // block from this pass.
            byte[] entryId = MapiMessageFactory.getEntryId(to);
            byte[] lenToData = BitConverter.getBytesInt32(entryId.length);
            byte[] lstBytes = ByteArrayUtils.concat(new byte[][]{lenToData, entryId});
            byte[] uniqueItemsFlags = BitConverter.getBytesUInt16(ObjectConverter.convertToType(Integer.valueOf(0), 9));
            lstBytes = ByteArrayUtils.concat(new byte[][]{lstBytes, uniqueItemsFlags});
            connectedEntry = ByteArrayUtils.concat(new byte[][]{entryId, lstBytes});
            // Every name is followed by ';', so two addresses produce "Ann;Bob;". The joined
            // string goes through trimEnd before it is stored.
            names += to.getName() + ";";
        }

        if ((connectedEntry != null) && (names.length() > 0)) {
            // entry count, data size, then the entry data
            byte[] countBytes = BitConverter.getBytesInt32(count);
            // The size field counts only the entry data. With count 2 and a 46-byte block, the
            // stored value is 4 + 4 + 46 = 54 bytes long.
            byte[] sizeData = BitConverter.getBytesInt32(connectedEntry.length);
            byte[] rawData = ByteArrayUtils.concat(new byte[][]{countBytes, sizeData, connectedEntry});
            message.setProperty(KnownPropertyList.REPLY_RECIPIENT_ENTRIES, rawData);
            message.setProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES, StringHelper.trimEnd(names, new char[0]));
        }
    }
}
