/*
 * Represents one recipient of a MAPI message as a container of tagged properties, with accessors
 * that read and write display name, address, type and track status. Constructors and the static
 * create method from a parsed header entry build the initial property set through
 * setAddressProperties. When a parent message is attached, string properties are written in the
 * encoding its isStoreUnicodeOk chooses and the parent's recipient names are refreshed. Without a
 * parent, setters only rewrite a string variant that already exists. The recipient is turned back
 * into a header entry by toAddressEntry and into a storage tree by toStorage.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.strings.StringHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/**
 * Tags ending in 001e hold strings encoded as ANSI and tags ending in 001f hold Unicode; the code
 * pairs each tag with that encoding throughout.
 */
public class MapiRecipient extends MapiPropertyContainer {
    public final String getDisplayName() {
        return this.tryGetPropertyString(0x3001001eL);
    }

    /**
     * A null or empty value falls back to the current email address. With a parent message, the
     * parent decides between the Unicode and ANSI tag and then has its recipient names rebuilt for
     * this recipient's type. Without a parent, the Unicode variant is rewritten if present,
     * otherwise the ANSI one; if neither exists, nothing is stored.
     */
    public final void setDisplayName(String value) {
        if (value == null) {
            value = StringHelper.EMPTY;
        }
        if (StringHelper.isEqual(value, StringHelper.EMPTY)) {
            value = getEmailAddress();
        }
        if (this.parentMessage != null) {
            this.setProperty(this.parentMessage.isStoreUnicodeOk()
                    ? new MapiProperty(0x3001001fL, TextEncoding.getUnicodeEncoding().encode(value)) : new MapiProperty(0x3001001eL, TextEncoding.getAnsiEncoding().encode(value)));
            this.parentMessage.setRecipientNames(this.getRecipientType());
        } else if (this.getProperties().containsKey(0x3001001fL)) {
            this.setProperty(new MapiProperty(0x3001001fL, TextEncoding.getUnicodeEncoding().encode(value)));
        } else if (this.getProperties().containsKey(0x3001001eL)) {
            this.setProperty(new MapiProperty(0x3001001eL, TextEncoding.getAnsiEncoding().encode(value)));
        }
    }

    public final String getAddressType() {
        // The value at 0x3002001e is returned as read, except when it is empty and 0x39fe001e
        // holds text, in which case a fixed decoded string is returned.
        String brokenForm = tryGetPropertyString(0x3002001e);
        if ("".equals(brokenForm) && !StringHelper.isNullOrEmpty(tryGetPropertyString(0x39fe001e))) {
            return StringDecoder.decode(new byte[]{});
        } else {
            return brokenForm;
        }
    }

    public final String getEmailAddress() {
        // An empty address type together with a non-empty 0x39fe001e value makes that value the
        // address; in every other case the value at 0x3003001e is returned.
        if ("".equals(this.tryGetPropertyString(0x3002001e))) {
            String emailAddr = this.tryGetPropertyString(0x39fe001e);
            if (!StringHelper.isNullOrEmpty(emailAddr))
                return emailAddr;
        }

        String result = this.tryGetPropertyString(0x3003001e);
        return result;
    }

    /**
     * Rejects null, empty or syntactically invalid input before any property changes. It then
     * writes the search key from the upper-cased address and a headered entry id. After that it
     * writes the two address string tags, following the same parent and existing-variant rules as
     * setDisplayName.
     */
    public final void setEmailAddress(String value) {
        if (StringHelper.isNullOrEmpty(value))
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

        if (!MessageUtils.isValidEmailAddress(value))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

        byte[] bytes = TextEncoding.getAnsiEncoding()
                .encode(StringHelper.format("", new Object[]{StringHelper.toUpper(value)}));
        setProperty(new MapiProperty(0x300b0102, bytes));

        bytes = MessageUtils.buildHeaderedBytes(value, null, StringDecoder.decode(new byte[]{}));
        this.setProperty(new MapiProperty(0x0fff0102L, bytes));
        // Both tags are always written as a pair in one encoding, so the two never hold different
        // encodings of the same address.
        if (this.parentMessage != null) {
            MapiProperty property1 = null;
            MapiProperty property2 = null;
            if (this.parentMessage.isStoreUnicodeOk()) {
                property1 = new MapiProperty(0x3003001fL, TextEncoding.getUnicodeEncoding().encode(value));
                property2 = new MapiProperty(0x39fe001fL, TextEncoding.getUnicodeEncoding().encode(value));
            } else {
                property1 = new MapiProperty(0x3003001eL, TextEncoding.getAnsiEncoding().encode(value));
                property2 = new MapiProperty(0x39fe001eL, TextEncoding.getAnsiEncoding().encode(value));
            }

            this.setProperty(property1);

            this.setProperty(property2);
        } else if (this.getProperties().containsKey(0x3003001fL)
                || this.getProperties().containsKey(0x39fe001fL)) {
            this.setProperty(
                    new MapiProperty(0x3003001fL, TextEncoding.getUnicodeEncoding().encode(value)));
            this.setProperty(
                    new MapiProperty(0x39fe001fL, TextEncoding.getUnicodeEncoding().encode(value)));
        } else if (this.getProperties().containsKey(0x3003001eL)
                || this.getProperties().containsKey(0x39fe001eL)) {
            this.setProperty(
                    new MapiProperty(0x3003001eL, TextEncoding.getAnsiEncoding().encode(value)));
            this.setProperty(
                    new MapiProperty(0x39fe001eL, TextEncoding.getAnsiEncoding().encode(value)));
        }
    }

    public final String getOrganizationEmailAddress() {
        return this.tryGetPropertyString(0x403e001e);
    }

    /**
     * Returns -1 when the type property is absent, which equals MapiRecipientType.Unknown.
     */
    public final int getRecipientType() {
        MapiProperty property = properties.get_Item(0x0c150003);
        if (property == null) {
            return -1;
        }

        return (int) property.getLong();
    }

    /**
     * Returns 0 when the class property is absent.
     */
    public final int getRecipientClass() {
        MapiProperty property = properties.get_Item(0x0ffe0003);
        if (property == null) {
            return 0;
        }

        return (int) property.getLong();
    }

    public final MapiPropertyStream getPropertyStream() {
        return new MapiRecipientPropertyStream(this.getProperties());
    }

    public final MapiPropertyCollection getSubStorages() {
        return this.getFilteredProperties();
    }

    public final Object getContent() {
        return this.toStorage();
    }

    /**
     * Gets recipients track status.
     */
    public final int getRecipientTrackStatus() {
        // Maps the stored number to the public constant: 2 becomes Tentative, 3 Accepted and 4
        // Declined. A missing property or any other number yields None.
        int[] r = {0};
        boolean rv = this.tryGetPropertyInt32(0x5fff0003, r);
        int status = r[0];
        if (rv) {
            switch (status) {
                case 2:
                    return MapiRecipientTrackStatus.Tentative;
                case 3:
                    return MapiRecipientTrackStatus.Accepted;
                case 4:
                    return MapiRecipientTrackStatus.Declined;
            }
        }

        return MapiRecipientTrackStatus.None;
    }

    /**
     * Sets recipients track status.
     */
    public final void setRecipientTrackStatus(int value) {
        // Inverse of getRecipientTrackStatus: Tentative (1) is stored as 2, Accepted (2) as 3,
        // Declined (3) as 4. Any other value, None included, stores 0, so the property is always
        // written.
        long status = 0;
        switch (value) {
            case MapiRecipientTrackStatus.Tentative: {
                status = 2;
                break;
            }
            case MapiRecipientTrackStatus.Accepted: {
                status = 3;
                break;
            }
            case MapiRecipientTrackStatus.Declined: {
                status = 4;
                break;
            }
        }
        this.setProperty(MapiProperty.createMapiPropertyFromLong(0x5fff0003, status));
    }

    // Internal use
    final int getPropertyCount() {
        return this.getProperties().getTotalSize();
    }

    /**
     * Package-level hook the recipient collection uses so that later setters can follow the
     * parent's Unicode setting.
     */
    final void setParentMessage(MapiMessageItemBase value) {
        this.parentMessage = value;
    }

    MapiRecipient() {
    }

    /**
     * An empty display name is replaced by the address before properties are built. A stringType
     * of 1 overrides the code-page encoding with Unicode and selects the 001f tag variants; any
     * other value keeps the code-page encoding and the 001e variants.
     */
    MapiRecipient(String address, String displayName, int recipientType, int index, int stringType,
                  int codepage) {
        this();
        if (StringHelper.isNullOrEmpty(displayName)) {
            displayName = address;
        }

        this.cachedCodePage = codepage;
        TextEncoding encoding = EncodingHelper.getEncodingByCodePage(codepage);
        boolean useUnicode = false;
        if (stringType == 1) {
            encoding = TextEncoding.getUnicodeEncoding();
            useUnicode = true;
        }

        this.setAddressProperties(address, StringDecoder.decode(new byte[]{}), displayName, recipientType, index,
                useUnicode ? 1 : 0, encoding);
    }

    /**
     * Same as the other constructor but takes an explicit address type. It falls back to ANSI
     * encoding when the code page's encoding is not available, and a stringType of 1 still forces
     * Unicode.
     */
    MapiRecipient(String address, String addressType, String displayName, int recipientType, int index, int stringType, int codepage) {
        this();
        this.cachedCodePage = codepage;
        TextEncoding encoding = EncodingHelper.getEncodingByCodePage(codepage);
        if (!encoding.isAvailable()) {
            encoding = TextEncoding.getAnsiEncoding();
        }

        boolean useUnicode = false;
        if (stringType == 1) {
            encoding = TextEncoding.getUnicodeEncoding();
            useUnicode = true;
        }
        this.setAddressProperties(address, addressType, displayName, recipientType, index, useUnicode ? 1 : 0, encoding);
    }

    @Override
    public MapiPropertyWriter createMapiNode(String key) {
        return MapiNodeFactory.getInstance().createNode(key);
    }

    /**
     * Builds a recipient from a header entry. The recipient type comes from the type attribute,
     * defaulting to MAPI_TO, and the display name from another attribute, defaulting to empty. A
     * fixed substring is removed from the entry value to get the address. The track status
     * attribute, when present and non-empty, is parsed; otherwise None is stored.
     */
    static MapiRecipient create(HeaderEntry entry, int stringType, int index, int codepage) {
        Validator.requireNonNull(entry, StringDecoder.decode(new byte[]{}));
        int recipientType =
                parseRecipientType(entry.getAttribute(HeaderField.recipientTypeName) != null ? entry.getAttribute(HeaderField.recipientTypeName).getValue()
                        : StringHelper.EMPTY);
        String displayName =
                entry.getAttribute("") != null ? entry.getAttribute("")
                        .getValue() : StringHelper.EMPTY;
        String address = entry.getValue();
        address = StringHelper.replace(address, StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
        MapiRecipient recipient = new MapiRecipient(address, displayName, recipientType, index, stringType, codepage);
        HeaderField headerField = entry.getAttribute(HeaderField.trackStatusName);
        recipient.setRecipientTrackStatus(headerField != null && !StringHelper.isNullOrEmpty(headerField.getValue())
                ? parseTrackStatus(headerField.getValue()) : MapiRecipientTrackStatus.None);
        return recipient;
    }

    private static int parseTrackStatus(String value) {
        // Only lookup indexes 0 to 2 are meaningful here; an unmatched value gives None.
        switch (trackStatusLookup.indexOf(value)) {
            case 0:
                return MapiRecipientTrackStatus.Accepted;
            case 1:
                return MapiRecipientTrackStatus.Declined;
            case 2:
                return MapiRecipientTrackStatus.Tentative;
            default:
                return MapiRecipientTrackStatus.None;
        }
    }

    private static int parseRecipientType(String value) {
        // Uses lookup indexes 3 to 5 for TO, CC and BCC; anything else, including an unmatched
        // value, defaults to MAPI_TO.
        switch (trackStatusLookup.indexOf(value)) {
            case 3:
                return MapiRecipientType.MAPI_TO;
            case 4:
                return MapiRecipientType.MAPI_CC;
            case 5:
                return MapiRecipientType.MAPI_BCC;
            default:
                return MapiRecipientType.MAPI_TO;
        }
    }

    /**
     * The address text comes from formatting the email address, or a fixed string when it is
     * empty, and a non-empty display name is added as the first parameter. When useNdr is set and
     * the 0x5ffd0003 flags exist, the recipient type is read; a stored type of 0 returns a plain
     * mailbox address without further parameters. Otherwise the track status and recipient type
     * parameters are appended.
     */
    final HeaderEntry toAddressEntry(boolean useNdr) {
        String address = StringHelper.isNullOrEmpty(this.getEmailAddress())
                ? StringDecoder.decode(new byte[]{}) : StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{this.getEmailAddress()});
        ContentParameters parameters = new ContentParameters();
        if (!StringHelper.isNullOrEmpty(this.getDisplayName())) {
            parameters.add(new ParsedText(this.getDisplayName()));
        }

        int recipientType = 0;
        int[] arr = {0};

        boolean hasFlags = useNdr && this.tryGetPropertyInt32(0x5ffd0003, arr);
        int flags = arr[0];
        if (hasFlags) {
            // the recipient type is only read when the flags check does not already decide
            int[] typeValue = {recipientType};
            boolean plainMailbox = ((flags & 0x20) == 0 && (flags & 0x02) == 1)
                    || (this.tryGetPropertyInt32(0x0c150003, typeValue) && typeValue[0] == 0);
            // Without the flags branch recipientType stays 0, so the attribute below is only added
            // when the branch read a stored type of 3.
            recipientType = typeValue[0];
            if (plainMailbox) {
                return new MailboxAddress(parameters, address);
            }
        }

        if (recipientType == 3) {
            parameters.add(new AttributeName(StringDecoder.decode(new byte[]{})));
        }

        // Stored track status 2, 3 and 4 add tentative, accepted and declined; a missing property
        // leaves 0 and adds nothing.
        int[] ai = {0};
        this.tryGetPropertyInt32(0x5fff0003, ai);
        switch (ai[0]) {
            case 4: {
                parameters.add(ProtocolKind.declined);
                break;
            }
            case 2: {
                parameters.add(ProtocolKind.tentative);
                break;
            }
            case 3: {
                parameters.add(ProtocolKind.accepted);
                break;
            }
        }
        switch (this.getRecipientType()) {
            case MapiRecipientType.MAPI_CC: {
                parameters.add(EncodingKind.cc);
                break;
            }
            case MapiRecipientType.MAPI_TO: {
                parameters.add(EncodingKind.to);
                break;
            }
            case MapiRecipientType.MAPI_BCC: {
                parameters.add(EncodingKind.bcc);
                break;
            }
        }

        return new ParsedTextProperty(parameters, address);
    }

    /**
     * Named properties live on the parent message, so a detached recipient always reports an empty
     * collection.
     */
    public final MapiPropertyCollection getNamedProperties() {
        if (this.parentMessage != null) {
            return this.parentMessage.properties
                    .mapNamedProperties(this.parentMessage.getNamedPropertyMapping());
        } else {
            return new MapiPropertyCollection();
        }
    }

    @Override
    boolean resolveNamedProperty(MapiProperty property, MapiNamedProperty[] named) {
        // Clearing the out slot first guarantees callers see null whenever false is returned.
        named[0] = null;
        if (this.parentMessage != null) {
            return this.parentMessage.resolveNamedProperty(property, named);
        }

        return false;
    }

    /**
     * Each storable property becomes a stream whose name is formatted from its tag. The recipient
     * property stream is then added as one more item, so properties that are not storable still
     * reach the storage through that stream.
     */
    private PropertyStorage toStorage() {
        PropertyStorage retval = new PropertyStorage();
        for (MapiProperty property : (IGenericCollection<MapiProperty>) this.getProperties().getValues()) {
            if (!property.isStorable()) {
                continue;
            }

            retval.addStream(
                    StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{property.getTag()}),
                    new MemoryStream(property.getData()));
        }

        MapiRecipientPropertyStream rps = new MapiRecipientPropertyStream(this.getProperties());
        retval.addItem(rps.getName(), rps.getContent());
        return retval;
    }

    /**
     * Normalises the address before storing anything. When the type matches one of three known
     * forms and the address has the matching prefix and suffix, the wrapper is cut off; the start
     * offset is 5, 4 or 6 depending on the branch.
     */
    private void setAddressProperties(String address, String addressType, String displayName, int recipientType, int index, int stringType, TextEncoding encoding) {
        String realAddress = address;
        String addrType = addressType;
        if (StringDecoder.decode(new byte[]{}).equals(addrType)
                && StringHelper.hasPrefix(realAddress, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(realAddress, "")) {
            realAddress = StringHelper.substring(realAddress, 5, realAddress.length() - 6);
            if (StringHelper.isNullOrEmpty(addrType)) {
                addrType = StringDecoder.decode(new byte[]{});
            }
        } else if ("".equals(addrType)
                && StringHelper.hasPrefix(realAddress, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(realAddress, "")) {
            realAddress = StringHelper.substring(realAddress, 4, realAddress.length() - 5);
            if (StringHelper.isNullOrEmpty(addrType)) {
                addrType = "";
            }
        } else if (StringDecoder.decode(new byte[]{}).equals(addrType)
                && StringHelper.hasPrefix(realAddress, StringDecoder.decode(new byte[]{}), EncodingHelper.getStringComparison()) && StringHelper.endsWith(realAddress, "")) {
            realAddress = StringHelper.substring(realAddress, 6, realAddress.length() - 7);
            if (StringHelper.isNullOrEmpty(addrType)) {
                addrType = StringDecoder.decode(new byte[]{});
            }
        }

        // The instance key is index * 3 + 0x8f000000 in four little-endian bytes; index 2 gives
        // 0x8f000006, so keys differ for each position in the collection.
        setProperty(MapiProperty.createMapiPropertyFromBytes(0x0ff60102,
                // PidTagInstanceKey
                MessageUtils.toLittleEndian4(index * 3 + 0x8f000000L)));
        setProperty(MapiProperty.createMapiPropertyFromBytes(0x0fff0102,
                // PidTagEntryId
                MessageUtils.buildHeaderedBytes(realAddress, displayName, addrType)));

        // Adding stringType (0 or 1) to the 001e tag selects the ANSI or Unicode variant; for
        // example 0x3001001e + 1 = 0x3001001f. The display name falls back to the address when it
        // is empty.
        setProperty(
                MapiProperty.createMapiPropertyFromBytes(0x3001001eL + stringType, encoding
                        .encode(StringHelper.isNullOrEmpty(displayName) ? realAddress : displayName)));
        {
            setProperty(
                    MapiProperty.createMapiPropertyFromBytes(0x3002001eL + stringType, encoding.encode(
                            addrType)));
        }
        {
            setProperty(
                    MapiProperty.createMapiPropertyFromBytes(0x3003001eL + stringType, encoding.encode(
                            realAddress)));
        }
        {
            // The display name is made non-null here because the search key below upper-cases it
            // when the address is empty.
            if (displayName == null) {
                displayName = StringHelper.EMPTY;
            }

            setProperty(MapiProperty.createMapiPropertyFromBytes(0x300b0102, // PidTagSearchKey
                    TextEncoding.getAnsiEncoding().encode(StringHelper.format(
                            "",
                            new Object[]{!StringHelper.isNullOrEmpty(realAddress) ? StringHelper.toUpper(realAddress) : StringHelper.toUpper(displayName),
                            addrType}))));
        }
        {
            setProperty(
                    MapiProperty.createMapiPropertyFromLong(
                            0x0c150003, // PidTagRecipientType
                            recipientType));
        }

        {
            setProperty(MapiProperty.createMapiPropertyFromLong(0x30000003,
                    // PidTagRowid
                    index, 0L));
        }
    }

    /**
     * Copies the properties and the cached code page but not the parent message; the receiving
     * collection attaches its own parent when the copy is added.
     */
    final MapiRecipient copy() {
        MapiRecipient retval = new MapiRecipient();
        this.getProperties().copyPropertiesTo(retval.getProperties());
        retval.cachedCodePage = this.cachedCodePage;
        return retval;
    }

    /**
     * Set only through setParentMessage; when null, setters keep whatever string variant is
     * already stored instead of choosing one.
     */
    private MapiMessageItemBase parentMessage;
    /**
     * Holds six strings shared by two parsers: positions 0 to 2 are track statuses and positions 3
     * to 5 are recipient types.
     */
    private static final LookupTable trackStatusLookup = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
}
