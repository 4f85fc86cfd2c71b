/*
 * Holds a contact's three physical addresses (home, work and other) and moves them between a MAPI
 * message, a MAPI property collection and vCard properties. Each address has a slot number: 1 for
 * home, 2 for work and 3 for other. The same numbers are passed to init and used by the
 * mailing-address switch. Once a message is bound, the setters and bindMessage pass the message
 * and slot to each address through init; while unbound, the addresses are plain objects. vCard
 * data comes in through the VCardContact constructor and goes out through writeAddresses, which
 * builds each line with createEntry.
 */
package com.aspose.email;

import com.aspose.email.internal.core.IntFormatter;
import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.collections.LookupTable;

/**
 * 
 * Provides access to physical addresses assigned to a contact.
 */
public final class MapiContactPhysicalAddressPropertySet extends MapiContactPropertySet {
	/**
	 * Constructs instance with default values.
	 */
    public MapiContactPhysicalAddressPropertySet() {
        // The message field is still null here, so each setter below only stores the new empty
        // address and skips init.
        super();
        this.setHomeAddress(new MapiContactPhysicalAddress());
        this.setWorkAddress(new MapiContactPhysicalAddress());
        this.setOtherAddress(new MapiContactPhysicalAddress());
    }

    MapiContactPhysicalAddressPropertySet(MapiMessageItemBase message) {
        super();
        // The message must be non-null, and it is stored before the addresses are built so later
        // setters and bindMessage see it.
        ArgumentGuard.requireNonNull(message, StringDecoder.decode(new byte[]{}));
        this.message = message;

        // Addresses are created against the message directly, with slots 1, 2 and 3, the same
        // numbers the setters pass to init.
        this.homeAddress = new MapiContactPhysicalAddress(message, 1);
        this.workAddress = new MapiContactPhysicalAddress(message, 2);
        this.otherAddress = new MapiContactPhysicalAddress(message, 3);
    }

    /**
     * Constructs instance from specified properties.
     * 
     * @param properties the properties
     */
    public MapiContactPhysicalAddressPropertySet(MapiPropertyCollection properties) {
        // No message is bound here. Each address starts empty and gets only the fields whose tags
        // are present in properties, each value read through toString; an absent tag leaves that
        // field as the new address has it.
        super();
        this.workAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(2152071198L)) {
            this.workAddress.setCity(properties.get_Item(2152071198L).toString());
        }
        if (properties.containsKey(2149253150L)) {
            this.workAddress.setAddress(properties.get_Item(2149253150L).toString());
        }
        if (properties.containsKey(2152267806L)) {
            this.workAddress.setCountry(properties.get_Item(2152267806L).toString());
        }
        if (properties.containsKey(2161836062L)) {
            this.workAddress.setCountryCode(properties.get_Item(2161836062L).toString());
        }
        if (properties.containsKey(2152202270L)) {
            this.workAddress.setPostalCode(properties.get_Item(2152202270L).toString());
        }
        if (properties.containsKey(2152136734L)) {
            this.workAddress.setStateOrProvince(properties.get_Item(2152136734L).toString());
        }
        if (properties.containsKey(2152005662L)) {
            this.workAddress.setStreet(properties.get_Item(2152005662L).toString());
        }

        this.homeAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(978911262L)) {
            this.homeAddress.setCity(properties.get_Item(978911262L).toString());
        }
        if (properties.containsKey(2149187614L)) {
            this.homeAddress.setAddress(properties.get_Item(2149187614L).toString());
        }
        if (properties.containsKey(978976798L)) {
            this.homeAddress.setCountry(properties.get_Item(978976798L).toString());
        }
        if (properties.containsKey(2161770526L)) {
            this.homeAddress.setCountryCode(properties.get_Item(2161770526L).toString());
        }
        if (properties.containsKey(979042334L)) {
            this.homeAddress.setPostalCode(properties.get_Item(979042334L).toString());
        }
        if (properties.containsKey(979107870L)) {
            this.homeAddress.setStateOrProvince(properties.get_Item(979107870L).toString());
        }
        if (properties.containsKey(979173406L)) {
            this.homeAddress.setStreet(properties.get_Item(979173406L).toString());
        }

        this.otherAddress = new MapiContactPhysicalAddress();
        if (properties.containsKey(979304478L)) {
            this.otherAddress.setCity(properties.get_Item(979304478L).toString());
        }
        if (properties.containsKey(2149318686L)) {
            this.otherAddress.setAddress(properties.get_Item(2149318686L).toString());
        }
        if (properties.containsKey(979370014L)) {
            this.otherAddress.setCountry(properties.get_Item(979370014L).toString());
        }
        if (properties.containsKey(2161901598L)) {
            this.otherAddress.setCountryCode(properties.get_Item(2161901598L).toString());
        }
        if (properties.containsKey(979435550L)) {
            this.otherAddress.setPostalCode(properties.get_Item(979435550L).toString());
        }
        if (properties.containsKey(979501086L)) {
            this.otherAddress.setStateOrProvince(properties.get_Item(979501086L).toString());
        }
        if (properties.containsKey(979566622L)) {
            this.otherAddress.setStreet(properties.get_Item(979566622L).toString());
        }
        // The integer under this tag picks the mailing address by slot number: a value of 2, for
        // example, flags only workAddress. Any value other than 1, 2 or 3 sets no flag.
        if (properties.containsKey(2149711875L)) {
            switch (properties.get_Item(2149711875L).getInt32()) {
                case 1:
                    this.homeAddress.setMailingAddress(true);
                    break;
                case 2:
                    this.workAddress.setMailingAddress(true);
                    break;
                case 3:
                    this.otherAddress.setMailingAddress(true);
                    break;
            }
        }
    }

    MapiContactPhysicalAddressPropertySet(VCardContact contact) {
        super();
        VCardProperty[] addresses = contact.getProperties(StringDecoder.decode(new byte[]{}));
        // With no address properties the constructor returns at once and leaves all three
        // addresses null; bindMessage and writeAddresses skip null addresses.
        if (addresses == null || addresses.length == 0) {
            return;
        }
        // This is a 1-based position into addresses, where 0 means no position was given; the
        // one-element array seeded with 0 lets tryParse hand back the parsed number.
        int mailingAddressIndex = 0;
        if (contact.containsProperty(StringDecoder.decode(new byte[]{}))) {
            int[] ref6 = new int[]{mailingAddressIndex};
            IntFormatter.tryParse(contact.getProperty(StringDecoder.decode(new byte[]{})).getDecodedValue(),
                    ref6);
            mailingAddressIndex = ref6[0];
        }

        for (int i = 0; i < addresses.length; i++) {
            boolean preferred = false;
            boolean isWork = false;
            boolean isHome = false;

            for (String category : VCardTypeHelper.getTypeList(addresses[i])) {
                // Each type is lowercased and looked up in categoryKeys: index 0 sets preferred, 1
                // sets work and 2 sets home, and any other result is ignored. One property can be
                // both work and home.
                switch (categoryKeys.indexOf(StringHelper.toLower(category))) {
                    case 0:
                        preferred = true;
                        break;
                    case 1:
                        isWork = true;
                        break;
                    case 2:
                        isHome = true;
                        break;
                }
            }

            MapiContactPhysicalAddress address = MapiContactPhysicalAddress.parse(addresses[i].getJoinedValues());

            // Example: with three addresses and an index of 2, only i = 1 is flagged and the other
            // two keep what parse gave them; an index past the end flags none. A single address is
            // always flagged, whatever the index. With several addresses and no index, the
            // preferred type decides.
            if (mailingAddressIndex > 0 && addresses.length > 1)
            {
                //need to define which address is primary
                if ((mailingAddressIndex - 1) == i) {
                    address.setMailingAddress(true);
                }
            } else if (addresses.length == 1) {
                //if there's only one address it's primary
                address.setMailingAddress(true);
            } else {
                //take from the preferred flag of the address
                address.setMailingAddress(preferred);
            }
            //map category to type
            if (isWork) {
                // An address typed both work and home is stored as the same object in both slots.
                // A later address of the same kind replaces an earlier one, so with two untyped
                // addresses the last one becomes otherAddress.
                this.setWorkAddress(address);
            }
            if (isHome) {
                this.setHomeAddress(address);
            }
            if (!isWork && !isHome) {
                this.setOtherAddress(address);
            }
        }
    }

    /**
     * Gets work address.
     * 
     * @return the work address
     */
    public final MapiContactPhysicalAddress getWorkAddress() {
        return this.workAddress;
    }

    /**
     * Sets work address.
     * 
     * @param value the work address
     */
    public final void setWorkAddress(MapiContactPhysicalAddress value) {
        // When a message is bound, value must be non-null because init is called on it at once,
        // tying it to slot 2.
        this.workAddress = value;
        if (this.message != null) {
            this.workAddress.init(this.message, 2);
        }
    }

    /**
     * Can stay null when the VCardContact constructor saw no address of this kind.
     */
    private MapiContactPhysicalAddress workAddress;

    /**
     * Gets home address.
     * 
     * @return the home address
     */
    public final MapiContactPhysicalAddress getHomeAddress() {
        return this.homeAddress;
    }

    /**
     * Sets home address.
     * 
     * @param value the home address
     */
    public final void setHomeAddress(MapiContactPhysicalAddress value) {
        // When bound, value must be non-null; init ties it to slot 1.
        this.homeAddress = value;
        if (this.message != null) {
            this.homeAddress.init(this.message, 1);
        }
    }

    private MapiContactPhysicalAddress homeAddress;

    /**
     * Gets other address.
     * 
     * @return the other address
     */
    public final MapiContactPhysicalAddress getOtherAddress() {
        return this.otherAddress;
    }

    /**
     * Sets other address.
     * 
     * @param value the other address
     */
    public final void setOtherAddress(MapiContactPhysicalAddress value) {
        // When bound, value must be non-null; init ties it to slot 3.
        this.otherAddress = value;
        if (this.message != null) {
            this.otherAddress.init(this.message, 3);
        }
    }

    private MapiContactPhysicalAddress otherAddress;

    /**
     * Builds one vCard line. quotedPrintable picks one of two fixed value strings and trims the
     * decoded value, encoding type is set to 0, and type goes into the charset. When isDefault is
     * true, a fixed marker is appended to that charset, or used alone if the charset is empty.
     */
    private VCardProperty createEntry(String type, String value, boolean quotedPrintable, boolean isDefault) {
        VCardProperty item = new VCardProperty();
        item.setValue(quotedPrintable ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
        item.setEncodingType(0);
        item.setCharset(type);
        if (isDefault) {
            item.setCharset(StringHelper.isNullOrEmpty(item.getCharset()) ? StringDecoder.decode(new byte[]{}) : StringHelper.concat(new String[]{item.getCharset(),
                    StringDecoder.decode(new byte[]{})}));
        }
        item.setDecodedValue(quotedPrintable ? StringHelper.trim(value, new char[]{}) : value);

        return item;
    }

    /**
     * For each non-null address whose joined text is not empty, two entries are added. The first
     * is a plain entry with the joined text; the second is quoted-printable and holds the
     * address's own address text, or the joined text when that is empty. The address's mailing
     * flag becomes isDefault for both entries. allSpace reaches joinAddress only for the work
     * address; home and other join with an empty string.
     */
    final void writeAddresses(VCardContact contact, String allSpace) {
        if (this.workAddress != null) {
            String addr = this.workAddress.joinAddress(allSpace);
            // An address whose joined text is null or empty adds no entries at all.
            if (!StringHelper.isNullOrEmpty(addr)) {
                contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr,
                        false, this.workAddress.isMailingAddress()));
                if (!StringHelper.isNullOrEmpty(this.workAddress.getAddress())) {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), this.workAddress.getAddress(),
                            true, this.workAddress.isMailingAddress()));
                } else {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr, true,
                            this.workAddress.isMailingAddress()));
                }
            }
        }
        if (this.homeAddress != null) {
            String addr = this.homeAddress.joinAddress(StringHelper.Empty);
            if (!StringHelper.isNullOrEmpty(addr)) {
                contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr,
                        false, this.homeAddress.isMailingAddress()));
                if (!StringHelper.isNullOrEmpty(this.homeAddress.getAddress())) {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), this.homeAddress.getAddress(),
                            true, this.homeAddress.isMailingAddress()));
                } else {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr, true,
                            this.homeAddress.isMailingAddress()));
                }
            }
        }
        if (this.otherAddress != null) {
            String addr = this.otherAddress.joinAddress(StringHelper.Empty);
            if (!StringHelper.isNullOrEmpty(addr)) {
                contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr, false,
                        this.otherAddress.isMailingAddress()));
                if (!StringHelper.isNullOrEmpty(this.otherAddress.getAddress())) {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}),
                            this.otherAddress.getAddress(), true, this.otherAddress.isMailingAddress()));
                } else {
                    contact.addItem(this.createEntry(StringDecoder.decode(new byte[]{}), addr, true,
                            this.otherAddress.isMailingAddress()));
                }
            }
        }
    }

    @Override
    void bindMessage(MapiMessageItemBase message) {
        // The message is stored first because each init call reads this.message. Null addresses
        // are skipped, and slots 1, 2 and 3 match the setters.
        this.message = message;
        if (this.homeAddress != null) {
            this.homeAddress.init(this.message, 1);
        }
        if (this.workAddress != null) {
            this.workAddress.init(this.message, 2);
        }
        if (this.otherAddress != null) {
            this.otherAddress.init(this.message, 3);
        }
    }

    /**
     * The order of the three keys matters: the switch in the VCardContact constructor reads index
     * 0 as preferred, 1 as work and 2 as home.
     */
    private static final LookupTable categoryKeys = new LookupTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
