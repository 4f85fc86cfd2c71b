/*
 * Holds one postal address of a contact. It is either standalone, using only its own fields, or
 * bound to a MAPI message item, where kind 1, 2 or 3 selects one of three property-tag sets
 * (getHomePropertyTag, getBusinessPropertyTag, getOtherPropertyTag). Getters ask readProperty for
 * the field's tag and pass the field as a fallback; setters pass a one-element holder to
 * writeProperty and keep whatever value it leaves there. applyProperties pushes every field to the
 * item at once, while parse and joinAddress convert to and from the semicolon-separated vCard
 * form. The mailing choice is named property 32802, whose value 1, 2 or 3 names the kind that is
 * the mailing address.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.exceptions.InvalidOperationException;

public final class MapiContactPhysicalAddress extends MapiContactAddress {
    /**
     * Local values for each field: the fallback for getters, updated through each setter's holder,
     * and the source applyProperties writes from.
     */
    private String street;
    private String city;
    private String stateOrProvince;
    private String postalCode;
    private String country;
    private String countryCode;
    private String address;
    private String postOfficeBox;
    /**
     * Answered by isMailingAddress only when no item is bound; applyProperties writes it out.
     */
    private boolean mailingAddressFlag;

    public MapiContactPhysicalAddress() {
        // The item is still null here, so this only stores false in the field.
        setMailingAddress(false);
    }

    MapiContactPhysicalAddress(MapiMessageItemBase item, int kind) {
        // this() runs before item and kind are assigned, so its call to setMailingAddress never
        // touches the item.
        this();
        this.item = item;
        this.kind = kind;
    }

    /**
     * With an item, property 32802 is compared to kind: a stored 2 gives true for kind 2 and false
     * for kind 1. A missing property or a kind outside 1 to 3 gives false; with no item, the field
     * is returned.
     */
    public final boolean isMailingAddress() {
        if (item != null) {
            // One-element array used as an out parameter for tryGetPropertyInt32.
            int[] out = {0};

            if (item.tryGetPropertyInt32(item.getTagById(32802), out)) {
                int addressFlag = out[0];

                switch (kind) {
                    case 1:
                        return addressFlag == 1;
                    case 2:
                        return addressFlag == 2;
                    case 3:
                        return addressFlag == 3;
                    default:
                        return false;
                }
            } else {
                return false;
            }
        } else {
            return mailingAddressFlag;
        }
    }

    /**
     * Writes to the item only when value is true and kind is 1, 2 or 3, storing the kind number.
     * Setting false changes only the field and leaves property 32802 as it was.
     */
    public final void setMailingAddress(boolean value) {
        mailingAddressFlag = value;

        if (item != null && value) {
            long flag = 0L;
            switch (kind) {
                case 1:
                    flag = 1L;
                    break;
                case 2:
                    flag = 2L;
                    break;
                case 3:
                    flag = 3L;
                    break;
            }

            if (flag > 0L) {
                item.setNamedPropertyBytes(3, BitConverter.getBytesInt64(flag), 32802L, NamedPropertySets.addressSet.getGuid());
            }
        }
    }

    public final String getStreet() {
        // With kind 0, getPropertyTag returns null as the tag.
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), street);
    }

    public final void setStreet(String value) {
        // The holder starts with the current field; the value writeProperty leaves in it becomes
        // the new field value.
        String[] holder = {street};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        street = holder[0];
    }

    public final String getCity() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), city);
    }

    public final void setCity(String value) {
        String[] holder = {city};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        city = holder[0];
    }

    public final String getStateOrProvince() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), stateOrProvince);
    }

    public final void setStateOrProvince(String value) {
        String[] holder = {stateOrProvince};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        stateOrProvince = holder[0];
    }

    public final String getPostalCode() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), postalCode);
    }

    public final void setPostalCode(String value) {
        String[] holder = {postalCode};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        postalCode = holder[0];
    }

    public final String getCountry() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), country);
    }

    public final void setCountry(String value) {
        String[] holder = {country};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        country = holder[0];
    }

    public final String getCountryCode() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), countryCode);
    }

    public final void setCountryCode(String value) {
        String[] holder = {countryCode};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        countryCode = holder[0];
    }

    /**
     * If the read value is null or empty, a text is built from street, city, state or province,
     * postal code and country, using a format string with line breaks. The result is stored in the
     * address field and so becomes the fallback for later reads.
     */
    public final String getAddress() {
        address = readProperty(getPropertyTag(zbnx.a(new byte[]{})), address);

        if (StringHelper.isNullOrEmpty(address)) {
            address = StringHelper.format(StringHelper.concat(new String[]{zbnx.a(new byte[]{}), com.aspose.email.internal.core.Environment.newLine(), zbnx.a(new byte[]{}), com.aspose.email.internal.core.Environment.newLine(), zbnx.a(new byte[]{})}), new Object[]{getStreet(), getCity(), getStateOrProvince(), getPostalCode(), getCountry()});
        }

        return address;
    }

    public final void setAddress(String value) {
        String[] holder = {address};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        address = holder[0];
    }

    public final String getPostOfficeBox() {
        return readProperty(getPropertyTag(zbnx.a(new byte[]{})), postOfficeBox);
    }

    public final void setPostOfficeBox(String value) {
        String[] holder = {postOfficeBox};
        writeProperty(getPropertyTag(zbnx.a(new byte[]{})), value, holder);
        postOfficeBox = holder[0];
    }

    /**
     * Positions: 0 is the post office box, 1 and then 2 both set street (so 2 wins when present),
     * 3 city, 4 state or province, 5 postal code, 6 country; further elements are ignored. For
     * example, "PB;X;Main St;Town" gives box PB, street Main St and city Town. The result is
     * standalone, since kind stays 0.
     */
    static MapiContactPhysicalAddress parse(String value) {
        String[] elements = VCardProperty.splitSemicolons(value);
        MapiContactPhysicalAddress physicalAddress = new MapiContactPhysicalAddress();

        if (elements.length > 0) {
            physicalAddress.setPostOfficeBox(elements[0]);

            if (elements.length > 1) {
                physicalAddress.setStreet(elements[1]);

                if (elements.length > 2) {
                    physicalAddress.setStreet(elements[2]);

                    if (elements.length > 3) {
                        physicalAddress.setCity(elements[3]);

                        if (elements.length > 4) {
                            physicalAddress.setStateOrProvince(elements[4]);

                            if (elements.length > 5) {
                                physicalAddress.setPostalCode(elements[5]);

                                if (elements.length > 6) {
                                    physicalAddress.setCountry(elements[6]);
                                }
                            }
                        }
                    }
                }
            }
        }

        return physicalAddress;
    }

    /**
     * Puts addressString at position 1 and street at position 2, the layout parse expects when it
     * lets position 2 set the street.
     */
    final String joinAddress(String addressString) {
        return VCardProperty.joinSemicolons(new String[]{getPostOfficeBox(), addressString, getStreet(), getCity(), getStateOrProvince(), getPostalCode(), getCountry()});
    }

    /**
     * Null becomes empty, then whitespace and commas are trimmed, so " ,a, " becomes "a".
     */
    private static String normalizeSeparators(String value) {
        String nullSafe = value != null ? value : StringHelper.empty;
        return StringHelper.trimChars(StringHelper.trim(nullSafe), new char[]{','});
    }

    /**
     * Writes every field to the item under kind's tag set: long tags through setStringProperty,
     * int ids through writeString, with the address separator-normalized first. Fields are used
     * directly, so an address built only by getAddress is written only if getAddress ran first.
     * Kinds other than 1 to 3 throw.
     */
    @Override
    void applyProperties() {
        long mailingValue = 0L;
        switch (kind) {
            case 1:
                MapiContactHelper.setStringProperty(978911262L, city, item);
                writeString(normalizeSeparators(address), 32794);
                MapiContactHelper.setStringProperty(978976798L, country, item);
                writeString(countryCode, 32986);
                MapiContactHelper.setStringProperty(979042334L, postalCode, item);
                MapiContactHelper.setStringProperty(979107870L, stateOrProvince, item);
                MapiContactHelper.setStringProperty(979173406L, street, item);
                MapiContactHelper.setStringProperty(979238942L, postOfficeBox, item);
                // When the flag is set, the value equals the kind number, matching what
                // isMailingAddress compares against.
                mailingValue = mailingAddressFlag ? 1 : 0;
                break;
            case 2:
                writeString(city, 32838);
                writeString(normalizeSeparators(address), 32795);
                writeString(country, 32841);
                writeString(countryCode, 32987);
                writeString(postalCode, 32840);
                writeString(stateOrProvince, 32839);
                writeString(street, 32837);
                MapiContactHelper.setStringProperty(975896606L, postOfficeBox, item);
                mailingValue = mailingAddressFlag ? 2 : 0;
                break;
            case 3:
                MapiContactHelper.setStringProperty(979304478L, city, item);
                writeString(normalizeSeparators(address), 32796);
                MapiContactHelper.setStringProperty(979370014L, country, item);
                writeString(countryCode, 32988);
                MapiContactHelper.setStringProperty(979435550L, postalCode, item);
                MapiContactHelper.setStringProperty(979501086L, stateOrProvince, item);
                MapiContactHelper.setStringProperty(979566622L, street, item);
                MapiContactHelper.setStringProperty(979632158L, postOfficeBox, item);
                mailingValue = mailingAddressFlag ? 3 : 0;
                break;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }

        // A cleared flag writes nothing, so any existing 32802 value is kept.
        if (mailingValue > 0L) {
            item.setNamedPropertyBytes(3, BitConverter.getBytesInt64(mailingValue), 32802L, NamedPropertySets.addressSet.getGuid());
        }
    }

    /**
     * Kind 0 (standalone) gives a null tag; kinds 1 to 3 pick a tag table; any other kind throws.
     * Long results are the tags applyProperties sets through setStringProperty, and int results
     * are the ids it passes to writeString.
     */
    private Object getPropertyTag(String field) {
        switch (kind) {
            case 0:
                return null;
            case 1:
                return getHomePropertyTag(field);
            case 2:
                return getBusinessPropertyTag(field);
            case 3:
                return getOtherPropertyTag(field);
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    private Object getHomePropertyTag(String field) {
        // Index order is street, city, state or province, postal code, country, country code,
        // address, post office box, matching the kind 1 branch of applyProperties.
        switch (addressFieldMap.indexOf(field)) {
            case 0:
                return 979173406L;
            case 1:
                return 978911262L;
            case 2:
                return 979107870L;
            case 3:
                return 979042334L;
            case 4:
                return 978976798L;
            case 5:
                return 32986;
            case 6:
                return 32794;
            case 7:
                return 979238942L;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    private Object getBusinessPropertyTag(String field) {
        // Same index order as the first table, matching the kind 2 branch of applyProperties.
        switch (addressFieldMap.indexOf(field)) {
            case 0:
                return 32837;
            case 1:
                return 32838;
            case 2:
                return 32839;
            case 3:
                return 32840;
            case 4:
                return 32841;
            case 5:
                return 32987;
            case 6:
                return 32795;
            case 7:
                return 975896606L;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    private Object getOtherPropertyTag(String field) {
        // Same index order as the first table, matching the kind 3 branch of applyProperties.
        switch (addressFieldMap.indexOf(field)) {
            case 0:
                return 979566622L;
            case 1:
                return 979304478L;
            case 2:
                return 979501086L;
            case 3:
                return 979435550L;
            case 4:
                return 979370014L;
            case 5:
                return 32988;
            case 6:
                return 32796;
            case 7:
                return 979632158L;
            default:
                throw new InvalidOperationException(zbnx.a(new byte[]{}));
        }
    }

    // Maps an address field key to its index in the tag tables above
    private static final LookupTable addressFieldMap = new LookupTable(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
