package com.aspose.email;

import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Iterator;

/**
 * Represents a collection of recipients of an e-mail message.
 */

public class MapiRecipientCollection extends Collection<MapiRecipient> {

    /**
     * Initializes a new instance of the class.
     */

    public MapiRecipientCollection() {
    }

    MapiRecipientCollection(MapiMessageItemBase message) {
        this.parentMessage = message;
    }

    /**
     * Adds a new recipient into the collection.
     *
     * @param address The email address of the recipient.
     * @param displayName  The display name of the recipient.
     * @param recipientType The type of the recipient.
     */
    public final void add(String address, String displayName, int recipientType) {
        Validator.requireNonNull(address, StringDecoder.decode(new byte[]{}));

        if (address.startsWith("[")) {
            if (StringHelper.hasPrefix(address, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(address, "]")) {
                add(address, StringDecoder.decode(new byte[]{}), displayName, recipientType);
                return;
            } else if (StringHelper.hasPrefix(address, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(address, "]")) {
                add(address, "", displayName, recipientType);
                return;
            } else if (StringHelper.hasPrefix(address, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(address, "]")) {
                add(address, StringDecoder.decode(new byte[]{}), displayName, recipientType);
                return;
            }

        }
        add(address, StringDecoder.decode(new byte[]{}), displayName, recipientType);
    }

    /**
     * Adds a new recipient into the collection.
     *
     * @param address The email address of the recipient.
     * @param displayName  The display name of the recipient.
     * @param addressType  The type of the e-mail address for the message recipient.
     * @param recipientType The type of the recipient.
     */
    public final void add(String address, String addressType, String displayName, int recipientType) {
        this.addRecipient(address, addressType, displayName, recipientType, true);
    }

    final void addRecipient(String emailAddress, String addressType, String displayName, int recipientType, boolean updateMessageRecipients) {
        if (!StringHelper.isNullOrEmpty(emailAddress)) {
            if (StringDecoder.decode(new byte[]{}).equals(addressType) && !MessageUtils.isValidEmailAddress(emailAddress)) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
            }

            if (("").equals(addressType) && !MessageUtils.isValidAlternateAddress(emailAddress)) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
            }

            if (StringDecoder.decode(new byte[]{}).equals(addressType) && !MessageUtils.isWellFormedAddress(emailAddress) && !MessageUtils.isValidAddressSyntax(emailAddress)) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
            }

            if (StringDecoder.decode(new byte[]{}).equals(addressType) && !MessageUtils.isValidAddressSyntax(emailAddress)) {
                throw new ArgumentException(StringDecoder.decode(new byte[]{}) + emailAddress + "'");
            }
        } else {
            emailAddress = StringHelper.EMPTY;
        }

        int codepage = this.parentMessage != null ? this.parentMessage.getCodePage() : 1252;
        int strFormat = 1;
        if (this.parentMessage != null) {
            strFormat = this.parentMessage.isStoreUnicodeOk() ? 1 : 0;
        }

        MapiRecipient recipient = new MapiRecipient(emailAddress, addressType, displayName, recipientType, this.size(), strFormat, codepage);
        this.addMapiRecipient(recipient);
        if (this.parentMessage != null && updateMessageRecipients) {
            this.parentMessage.setRecipientNames(recipient.getRecipientType());
        }
    }

    /**
     * Adds a <see cref="MapiRecipient" /> into the collection.
     *
     * @param item The <see cref="MapiRecipient" /> object to add.
     */

    public final void addMapiRecipient(MapiRecipient item) {
        Validator.requireNonNull(item, StringDecoder.decode(new byte[]{}));
        if (this.parentMessage != null) {
            item.setParentMessage(this.parentMessage);
        }

        super.addItem(item);
    }

    /**
     * Inserts a <see cref="MapiRecipient" /> into the collection at the specified index.
     *
     * @param index The index at which <b><see cref="MapiRecipient" /></b> should be inserted.
     * @param item The <see cref="MapiRecipient" /> object to insert.
     */


    public final void insertMapiRecipient(int index, MapiRecipient item) {
        if (this.parentMessage != null) {
            item.setParentMessage(this.parentMessage);
        }

        super.insertItem(index, item);
    }

    final void copyTo(MapiRecipientCollection other) {
        for (Iterator<MapiRecipient> iterator = this.iterator(); iterator.hasNext(); ) {
            MapiRecipient recipient = iterator.next();
            other.addMapiRecipient(recipient.copy());
        }

    }

    private MapiMessageItemBase parentMessage;
}
