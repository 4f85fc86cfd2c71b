/*
 * Holds one e-mail or fax address of a contact: display name, original display name, address type,
 * e-mail address and fax number. These live either in plain fields or as named and tagged
 * properties of an attached item. Public constructors leave the object unbound with kind 0, so
 * getters and setters work on the fields, while the package constructor binds it so accessors go
 * through the item. Each accessor asks propertyIdFor for a key chosen by kind and field, then
 * passes it to readProperty or writeProperty. applyProperties copies the fields into a bound item
 * using the id block of its slot kind.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.util.LookupTable;
import com.aspose.email.internal.util.ObjectConverter;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.InvalidOperationException;

public final class MapiContactElectronicAddress extends MapiContactAddress {
    private String displayName;
    private String addressType;
    private String emailAddress;
    private String faxNumber;
    private String originalDisplayName;

    public MapiContactElectronicAddress() {
    }

    /**
     * Binds to msg without calling applyProperties, so nothing is written and the fields stay
     * null; accessors read the item's existing properties instead.
     */
    MapiContactElectronicAddress(MapiMessageItemBase msg, int type) {
        item = msg;
        kind = type;
    }

    /**
     * Only the e-mail address is required; display name and address type may be null or empty and
     * are stored as given.
     */
    public MapiContactElectronicAddress(String displayName, String addressType, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    public MapiContactElectronicAddress(String emailAddress) {
        // Chains with an empty fax number, so faxNumber is empty rather than null, and addressType
        // stays null.
        this("", emailAddress);
    }

    public MapiContactElectronicAddress(String faxNumber, String emailAddress) {
        if (StringHelper.isNullOrEmpty(emailAddress)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }
        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    /**
     * Returns null for a null or empty address instead of throwing, as the constructor it calls
     * would.
     */
    public static MapiContactElectronicAddress to_MapiContactElectronicAddress(String email) {
        if (StringHelper.isNullOrEmpty(email)) {
            return null;
        }
        return new MapiContactElectronicAddress(email);
    }

    /**
     * Looks only at the stored fields, never at item properties; a null field counts as empty and
     * each value is trimmed before the comparison.
     */
    public final boolean isEmpty() {
        String displayNameValue = displayName == null ? StringHelper.EMPTY : displayName;
        String addressTypeValue = addressType == null ? StringHelper.EMPTY : addressType;
        String emailAddressValue = emailAddress == null ? StringHelper.EMPTY : emailAddress;
        String faxNumberValue = faxNumber == null ? StringHelper.EMPTY : faxNumber;
        String originalDisplayNameValue = originalDisplayName == null ? StringHelper.EMPTY : originalDisplayName;
        return StringHelper.areEqual(StringHelper.trim(displayNameValue), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(addressTypeValue), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(emailAddressValue), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(faxNumberValue), StringHelper.EMPTY)
                && StringHelper.areEqual(StringHelper.trim(originalDisplayNameValue), StringHelper.EMPTY);
    }

    /**
     * Getter pattern shared by all five properties: if propertyIdFor yields null (unbound, or a
     * field the slot kind does not map), the field is returned, otherwise the item's property for
     * that key.
     */
    public final String getDisplayName() {
        return readProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), displayName);
    }

    /**
     * Setter pattern shared by all five properties: the one-element holder carries the current
     * field into writeProperty, which replaces it only when the value is not sent to the item, so
     * a bound slot leaves the field unchanged.
     */
    public final void setDisplayName(String value) {
        String[] holder = new String[]{displayName};
        writeProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), value, holder);
        displayName = holder[0];
    }

    public final String getOriginalDisplayName() {
        return readProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), originalDisplayName);
    }

    public final void setOriginalDisplayName(String value) {
        String[] holder = new String[]{originalDisplayName};
        writeProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), value, holder);
        originalDisplayName = holder[0];
    }

    public final String getAddressType() {
        return readProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), addressType);
    }

    public final void setAddressType(String value) {
        String[] holder = new String[]{addressType};
        writeProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), value, holder);
        addressType = holder[0];
    }

    public final String getEmailAddress() {
        return readProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), emailAddress);
    }

    public final void setEmailAddress(String value) {
        String[] holder = new String[]{emailAddress};
        writeProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), value, holder);
        emailAddress = holder[0];
    }

    public final String getFaxNumber() {
        return readProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), faxNumber);
    }

    public final void setFaxNumber(String value) {
        String[] holder = new String[]{faxNumber};
        writeProperty(propertyIdFor(StringDecoder.decode(new byte[]{})), value, holder);
        faxNumber = holder[0];
    }

    @Override
    public String toString() {
        // May be null, since getEmailAddress returns either the field or the item's property.
        return getEmailAddress();
    }

    /**
     * Compares the five stored fields only, so bound addresses compare by their fields, not by the
     * values their getters read from the item.
     */
    @Override
    public boolean equals(Object obj) {
        MapiContactElectronicAddress other = ObjectConverter.tryCast(obj, MapiContactElectronicAddress.class);
        return other != null
                && StringHelper.areEqual(displayName, other.displayName)
                && StringHelper.areEqual(addressType, other.addressType)
                && StringHelper.areEqual(emailAddress, other.emailAddress)
                && StringHelper.areEqual(faxNumber, other.faxNumber)
                && StringHelper.areEqual(originalDisplayName, other.originalDisplayName);
    }

    /**
     * Mixes the same five fields as equals, in a fixed order; each step adds hash * -1521134295
     * plus the field hash with int overflow wrapping, and a null field adds 0.
     */
    @Override
    public int hashCode() {
        int hash = 1220641010;
        hash += hash * -1521134295 + hashOrZero(displayName);
        hash += hash * -1521134295 + hashOrZero(addressType);
        hash += hash * -1521134295 + hashOrZero(emailAddress);
        hash += hash * -1521134295 + hashOrZero(faxNumber);
        return hash + (hash * -1521134295 + hashOrZero(originalDisplayName));
    }

    private static int hashOrZero(String value) {
        return value == null ? 0 : value.hashCode();
    }

    // Kinds 4-6 are e-mail slots, kinds 7-9 are fax slots
    @Override
    void applyProperties() {
        // An address whose fields are all blank writes nothing, leaving the slot's existing
        // properties as they were.
        if (isEmpty()) {
            return;
        }
        // E-mail slot ids sit 16 apart (32896, 32912, 32928), with offsets +0 display name, +2
        // address type, +3 e-mail address, +4 original display name and +5 binary entry; fax slots
        // start at 32946, 32962 and 32978, holding type, e-mail and original display name at +0,
        // +1 and +2.
        switch (kind) {
            case 4:
                // A null or empty addressType is replaced by a fixed default in the stored
                // property, while the field keeps its own value.
                writeString(StringHelper.isNullOrEmpty(addressType) ? StringDecoder.decode(new byte[]{}) : addressType, 32898);
                writeString(emailAddress, 32899);
                // Unlike kinds 5 and 6, slot 4 stores the buildDisplayName result and leaves the
                // displayName field unchanged.
                writeString(buildDisplayName(this), 32896);
                // A null originalDisplayName falls back to the e-mail address; an empty one is
                // written as empty.
                writeString(originalDisplayName == null ? emailAddress : originalDisplayName, 32900);
                // The binary entry needs an address type, so when none is set one is taken from
                // MapiMessage.getRtfFormat on the e-mail address; a null result skips the entry.
                String addressTypeValue = !StringHelper.isNullOrEmpty(addressType)
                        ? addressType : MapiMessage.getRtfFormat(emailAddress);
                String combinedName = combineNames(this);
                // Property 32901 is written only when e-mail address, type and combined name are
                // all present, otherwise it is left as it was.
                if (!StringHelper.isNullOrEmpty(emailAddress) && addressTypeValue != null && !StringHelper.isNullOrEmpty(combinedName)) {
                    writeBinary(NamedPropertyHelper.buildHeaderedBytes(emailAddress, combinedName, addressTypeValue), 32901);
                }
                break;
            case 5:
                writeString(StringHelper.isNullOrEmpty(addressType) ? StringDecoder.decode(new byte[]{}) : addressType, 32914);
                writeString(emailAddress, 32915);
                // Kinds 5 and 6 overwrite the displayName field with the combined name before
                // storing it, so later isEmpty, equals and hashCode see that combined value.
                displayName = combineNames(this);
                writeString(displayName, 32912);
                writeString(originalDisplayName == null ? emailAddress : originalDisplayName, 32916);
                // Here the explicit addressType must be non-empty; there is no fallback taken from
                // the e-mail address as in slot 4.
                if (!StringHelper.isNullOrEmpty(emailAddress) && !StringHelper.isNullOrEmpty(addressType) && !StringHelper.isNullOrEmpty(displayName)) {
                    writeBinary(NamedPropertyHelper.buildHeaderedBytes(emailAddress, displayName, addressType), 32917);
                }
                break;
            case 6:
                writeString(StringHelper.isNullOrEmpty(addressType) ? StringDecoder.decode(new byte[]{}) : addressType, 32930);
                writeString(emailAddress, 32931);
                displayName = combineNames(this);
                writeString(displayName, 32928);
                writeString(originalDisplayName == null ? emailAddress : originalDisplayName, 32932);
                if (!StringHelper.isNullOrEmpty(emailAddress) && !StringHelper.isNullOrEmpty(addressType) && !StringHelper.isNullOrEmpty(displayName)) {
                    writeBinary(NamedPropertyHelper.buildHeaderedBytes(emailAddress, displayName, addressType), 32933);
                }
                break;
            case 7:
                // Fax slots store the fax number under a full property tag instead of a named id;
                // the three tags step by 65536, and no display name or binary entry is written.
                NamedPropertyHelper.setStringProperty(975372318L, faxNumber, item);
                writeString(addressType, 32946);
                writeString(emailAddress, 32947);
                writeString(originalDisplayName, 32948);
                break;
            case 8:
                NamedPropertyHelper.setStringProperty(975437854L, faxNumber, item);
                writeString(addressType, 32962);
                writeString(emailAddress, 32963);
                writeString(originalDisplayName, 32964);
                break;
            case 9:
                NamedPropertyHelper.setStringProperty(975503390L, faxNumber, item);
                writeString(addressType, 32978);
                writeString(emailAddress, 32979);
                writeString(originalDisplayName, 32980);
                break;
            // Kinds 0 to 3 and above 9 fail here, but only for a non-empty address, because the
            // emptiness check returns first.
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Gives null when no display name is available, the display name alone when the e-mail address
     * is null, and otherwise both formatted through one pattern. Once bound, the getters read
     * through the item, so values may come from properties already written in applyProperties.
     */
    private String buildDisplayName(MapiContactElectronicAddress address) {
        if (address.getDisplayName() == null) {
            return null;
        }
        return address.getEmailAddress() != null
                ? StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{address.getDisplayName(), address.getEmailAddress()})
                : address.getDisplayName();
    }

    /**
     * Prefers a combination of both names, falls back to whichever one is non-empty, and returns
     * null only when both are null or empty.
     */
    private String combineNames(MapiContactElectronicAddress address) {
        if (StringHelper.isNullOrEmpty(address.getDisplayName()) && StringHelper.isNullOrEmpty(address.getEmailAddress())) {
            return null;
        }
        if (StringHelper.isNullOrEmpty(address.getDisplayName())) {
            return getEmailAddress();
        }
        if (StringHelper.isNullOrEmpty(address.getEmailAddress())) {
            return getDisplayName();
        }
        return StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{address.getDisplayName(), address.getEmailAddress()});
    }

    /**
     * Stores the bytes as a named property with type code 258 in the same property set as the
     * strings; a null array writes nothing.
     */
    private void writeBinary(byte[] bytes, int namedId) {
        if (bytes == null) {
            return;
        }
        item.setNamedPropertyBytes(258, bytes, namedId, PropertySetKey.key3.getValue());
    }

    // Maps a field name to the property key of the current slot kind
    private Object propertyIdFor(String fieldName) {
        // A null key sends the accessor to the field: kind 0 for an unbound address, or a field
        // the slot kind does not map.
        switch (kind) {
            case 0:
                return null;
            case 4:
                return idForKind4(fieldName);
            case 5:
                return idForKind5(fieldName);
            case 6:
                return idForKind6(fieldName);
            case 7:
                return idForKind7(fieldName);
            case 8:
                return idForKind8(fieldName);
            case 9:
                return idForKind9(fieldName);
            // Kinds 1 to 3 and above 9 have no mapping, so any accessor on such an address throws.
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * keyTable indexes 0 to 4 line up with display name, original display name, address type,
     * e-mail address and fax number, matching the ids applyProperties writes for this slot; a name
     * outside the table throws.
     */
    private Object idForKind4(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return 32896;
            case 1:
                return 32900;
            case 2:
                return 32898;
            case 3:
                return 32899;
            case 4:
                return null;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    private Object idForKind5(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return 32912;
            case 1:
                return 32916;
            case 2:
                return 32914;
            case 3:
                return 32915;
            case 4:
                return null;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    private Object idForKind6(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return 32928;
            case 1:
                return 32932;
            case 2:
                return 32930;
            case 3:
                return 32931;
            case 4:
                return null;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Fax slots map no display name (index 0), so display-name accessors use the field, while the
     * fax number (index 4) maps to a full tag returned as a Long.
     */
    private Object idForKind7(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return null;
            case 1:
                return 32948;
            case 2:
                return 32946;
            case 3:
                return 32947;
            case 4:
                // The Long type is what makes readProperty and writeProperty treat this key as a
                // full tag rather than a named id.
                return 975372318L;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    private Object idForKind8(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return null;
            case 1:
                return 32964;
            case 2:
                return 32962;
            case 3:
                return 32963;
            case 4:
                return 975437854L;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    private Object idForKind9(String fieldName) {
        switch (keyTable.indexOf(fieldName)) {
            case 0:
                return null;
            case 1:
                return 32980;
            case 2:
                return 32978;
            case 3:
                return 32979;
            case 4:
                return 975503390L;
            default:
                throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Field-name table used by every idForKind method; the position of a name here decides which
     * property id each accessor gets.
     */
    private static final LookupTable keyTable = new LookupTable(
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
