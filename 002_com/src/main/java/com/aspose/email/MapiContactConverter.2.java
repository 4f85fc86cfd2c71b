/*
 * Converts one contact between several forms: a Contact, a MapiContact, a vCard property list or
 * stream, folder entries, a context, a settings bag, or a node tree read against a byte buffer.
 * Each constructor stores its one source in a field and records a kind code. Each to* method
 * switches on that code and either returns the stored object or runs the matching conversion,
 * sometimes going through a Contact first. For the node-tree source, buildMapiMessage walks the
 * child nodes and maps each name, through a static lookup table, to the MAPI property it sets.
 * E-mail children go through applyEmailAddresses, which parses their text as XML.
 */
package com.aspose.email;
import com.aspose.email.internal.helpers.StringHelper;
import com.aspose.email.internal.lookup.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.Stream;

class MapiContactConverter
{
    /**
     * Maps node names and attribute values to integer indexes for the switch statements below.
     * buildMapiMessage and applyEmailAddresses both read indexes 30 to 32 from this table, so
     * those cases must stay in step between the two methods.
     */
    private static final LookupTable attributeIndex;

    /**
     * Set once by the constructor and read by every to* method. 0 means Contact, 2 folder entries,
     * 3 MapiContact, 4 property list, 6 context, 7 node tree and 8 settings. Kind 1 throws
     * NotImplementedException wherever a method handles it.
     */
    protected int kind;
    protected Iterable<FolderEntry2> entries;

    /**
     * Only the field that matches kind is filled. The others stay null and are never read on that
     * converter's path.
     */
    protected Contact contact;
    protected MapiContact mapiContact;
    protected PropertyList propertyList;
    protected com.aspose.email.internal.xml.XmlDocument calendarItem;
    protected ContextBase context;
    protected com.aspose.email.internal.store.PropertyBag settings;

    /**
     * The three inputs for kind 7: nodes read their text, dates and bytes out of buffer, and
     * parser goes onto the built message unchanged.
     */
    protected HtmlNode content = null;
    protected byte [] buffer = null;
    private VerifiedBlob parser;

    /**
     * Leaves kind at 0 with contact null, so toContact returns null and the other methods pass
     * null to their converters.
     */
    public MapiContactConverter()
    {
    }

    /**
     * The flag argument is not used; only the entries are stored.
     */
    public MapiContactConverter(Iterable<FolderEntry2> entries, int flag) {
        if (entries == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 2;
        this.entries = entries;
    }

    public MapiContactConverter(com.aspose.email.internal.store.PropertyBag settings) {
        if (settings == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 8;
        this.settings = settings;
    }

    public MapiContactConverter(Contact contact) {
        if (contact == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 0;
        this.contact = contact;
    }

    /**
     * The stream is parsed here with default load options, so read errors surface at construction.
     * Afterwards this converter behaves exactly like one built from a PropertyList, since both use
     * kind 4.
     */
    public MapiContactConverter(Stream stream) {
        if (stream == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 4;
        this.propertyList = VCardIO.loadCard(stream, new VCardLoadOptions());
    }

    public MapiContactConverter(PropertyList propertyList) {
        if (propertyList == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 4;
        this.propertyList = propertyList;
    }

    public MapiContactConverter(MapiContact mapiContact) {
        if (mapiContact == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 3;
        this.mapiContact = mapiContact;
    }

    public MapiContactConverter(ContextBase context) {
        if (context == null)
            throw new AsposeArgumentNullException("Parameter can not be null");

        kind = 6;
        this.context = context;
    }

    /**
     * There is no null check here, unlike the other constructors. A null content or buffer makes
     * buildMapiMessage return null later.
     */
    public MapiContactConverter(HtmlNode content, byte [] buffer, VerifiedBlob parser) {

        kind = 7;
        this.buffer = buffer;
        this.content = content;
        this.parser = parser;
    }

    /**
     * Kinds 0 and 3 are cheap: kind 0 returns the stored object, and kind 3 converts it. The other
     * kinds rebuild a Contact from their source on every call. Kind 7 has no case here and falls
     * to the out-of-range exception, as does any unknown code.
     */
    Contact toContact() {
        switch (kind) {
            case 0:
                return contact;
            case 1:
                throw new NotImplementedException();
            case 2:
                return readContact(entries);
            case 3:
                return contactFromMapi(mapiContact);
            case 4:
                return contactFromPropertyList(propertyList);
            case 5:
                return readMapiContact(calendarItem);
            case 6:
                return readSimpleContact(context);
            case 8:
                return contactFromSettings(settings);
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }
    }

    /**
     * Kind 3 returns the stored instance itself. Kind 5 goes through a Contact and back to MAPI
     * form. Kind 7 builds a MapiMessage and casts the item it produces. Kind 8 is not handled and
     * throws out-of-range.
     */
    MapiContact toMapiContact() {
        switch (kind) {
            case 0:
                return mapiFromContact(contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return fromPropertyList(entries);
            case 3:
                return mapiContact;
            case 4:
                return wrapMapiContact(propertyList);
            case 5:
                return mapiFromContact(readMapiContact(calendarItem));
            case 6:
                return fromContactRecord(context);
            case 7:
                return (MapiContact) buildMapiMessage().toMapiMessageItem();
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }
    }

    /**
     * Only the node-tree source (kind 7) can produce a MapiMessage. Every other kind throws
     * NotImplementedException, even kinds that toMapiContact can convert.
     */
    MapiMessage toMapiMessage() {
        switch (kind)
        {
            case 7:
                return buildMapiMessage();
            default:
                throw new NotImplementedException();
        }
    }

    private MapiMessage buildMapiMessage()
    {
        // Returns null rather than throwing when either input is missing, so callers must expect
        // null.
        if ((this.content == null) || (this.buffer == null))
            return null;

        // The root node must carry the expected decoded name; any other root yields null.
        if (!StringDecoder.decode(new byte [] {}).equals(this.content.getName()))
            return null;

        MapiMessage stub = new MapiMessage(1);
        // Keeps the verified blob with the message as its user object, so it stays reachable from
        // the result.
        stub.setUserObject(this.parser);

        stub.setProperty(KnownPropertyList.MESSAGE_CLASS, StringDecoder.decode(new byte [] {}));

        // Each child is looked up by name, and names whose index has no case are skipped. A name
        // that appears twice sets the same property again.
        for (HtmlNode child : this.content.getChildren()) {
            switch (attributeIndex.getIndex(child.getName())) {
                case 0:
                    // Categories are set only when the array is non-null and non-empty, so an
                    // empty element leaves them unset.
                    String [] categories = child.getStringArray(this.buffer);

                    if (categories != null && categories.length > 0)
                        stub.setCategories(categories);
                    break;
                case 4:
                    stub.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY, child.getDateTime(this.buffer).Clone());
                    break;
                case 5:
                    stub.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 8:
                    stub.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, child.getText(this.buffer));
                    break;
                case 9:
                    stub.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE, child.getText(this.buffer));
                    break;
                case 10:
                    stub.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 14:
                    stub.setProperty(KnownPropertyList.BIRTHDAY, child.getDateTime(this.buffer).Clone());
                    break;
                case 15:
                    // This and the cases at 202, 211, 214 and 220 write a string property by raw
                    // tag through MessageUtils instead of a known descriptor.
                    MessageUtils.setStringProperty(0x3A27001F, child.getText(this.buffer), stub);
                    break;
                case 16:
                    stub.setProperty(KnownPropertyList.COMPANY_NAME, child.getText(this.buffer));
                    break;
                case 18:
                    stub.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 19:
                    MessageUtils.setStringProperty(0x3A26001F, child.getText(this.buffer), stub);
                    break;
                case 20:
                    stub.setProperty(KnownPropertyList.DEPARTMENT_NAME, child.getText(this.buffer));
                    break;
                case 21:
                    stub.setProperty(KnownPropertyList.OFFICE_LOCATION, child.getText(this.buffer));
                    break;
                case 22:
                    MessageUtils.setStringProperty(0x3A28001F, child.getText(this.buffer), stub);
                    break;
                case 23:
                    MessageUtils.setStringProperty(0x3A29001F, child.getText(this.buffer), stub);
                    break;
                case 24:
                    stub.setProperty(KnownPropertyList.TITLE, child.getText(this.buffer));
                    break;
                case 25:
                    MessageUtils.setStringProperty(0x3A2A001F, child.getText(this.buffer), stub);
                    break;
                case 29:
                    String text = child.getText(this.buffer);
                    // One text fills both the display name and the subject.
                    stub.setProperty(KnownPropertyList.DISPLAY_NAME, text);
                    stub.setProperty(KnownPropertyList.TAG_SUBJECT, text);
                    break;
                case 30:
                case 31:
                case 32:
                    // Indexes 30, 31 and 32 share one path. The original node name is passed on so
                    // that applyEmailAddresses can pick slot 1, 2 or 3 from the same table.
                    this.applyEmailAddresses(child.getName(), child.getText(this.buffer), stub);
                    break;
                case 33:
                    text = child.getText(this.buffer);
                    stub.setProperty(KnownPropertyList.GIVEN_NAME, text);
                    break;
                case 34:
                    text = child.getText(this.buffer);
                    stub.setProperty(KnownPropertyList.SURNAME, text);
                    break;
                case 35:
                    DateTime dt = child.getDateTime(this.buffer).Clone();
                    // A MinValue date counts as absent and leaves LAST_MODIFICATION_TIME unset.
                    // Birthday and anniversary above have no such check.
                    if (DateTime.op_Inequality(dt, DateTime.MinValue)) {
                        stub.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, dt.Clone());
                    }
                    break;
                case 36:
                    text = child.getText(this.buffer);
                    // The text becomes the message body; the second argument selects the body
                    // format.
                    stub.setBodyContent(text, 1);
                    break;
                case 41:
                    stub.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, child.getText(this.buffer));
                    break;
                case 42:
                    stub.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY, child.getText(this.buffer));
                    break;
                case 43:
                    stub.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE, child.getText(this.buffer));
                    break;
                case 44:
                    stub.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, child.getText(this.buffer));
                    break;
                case 45:
                    stub.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE, child.getText(this.buffer));
                    break;
                case 61:
                    stub.setProperty(KnownPropertyList.HOME_FAX_NUMBER, child.getText(this.buffer));
                    break;
                case 62:
                    stub.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 63:
                    stub.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 66:
                    stub.setProperty(KnownPropertyList.MIDDLE_NAME, child.getText(this.buffer));
                    break;
                case 67:
                    stub.setProperty(KnownPropertyList.NICKNAME, child.getText(this.buffer));
                    break;
                case 68:
                    stub.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY, child.getText(this.buffer));
                    break;
                case 69:
                    stub.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY, child.getText(this.buffer));
                    break;
                case 71:
                    stub.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 72:
                    stub.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE, child.getText(this.buffer));
                    break;
                case 73:
                    stub.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET, child.getText(this.buffer));
                    break;
                case 74:
                    stub.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE, child.getText(this.buffer));
                    break;
                case 75:
                    stub.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 76:
                    stub.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 78:
                    stub.setProperty(KnownPropertyList.SPOUSE_NAME, child.getText(this.buffer));
                    break;
                case 79:
                    stub.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, child.getText(this.buffer));
                    break;
                case 84:
                    stub.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER, child.getText(this.buffer));
                    break;
                case 358:
                    // The property takes a list of byte arrays, so the text is turned into bytes
                    // and wrapped in a one-element list.
                    IGenericList<byte []> list = new List<byte []>();
                    list.addItem(com.aspose.email.internal.helpers.BinaryEncoder.toBytes(child.getText(this.buffer)));
                    stub.setProperty(new MapiProperty(KnownPropertyList.CONTACT_ENTRYIDS, list));
                    break;
                case 359:
                    byte [] data = child.getBytes(this.buffer);
                    // The attachment's index is the current attachment count, so the first such
                    // child gets 0 and the second gets 1. It is built on the message's own
                    // storage.
                    MapiAttachment attachment = new MapiAttachment(StringDecoder.decode(new byte [] {}), data, stub.getAttachments().size(), 1, false, stub.storage);
                    attachment.setProperty(MapiProperty.createMapiPropertyFromLong(0x7FFF000B, 1));
                    // The size is read at this point, after the preceding property has been set,
                    // and 4 is added.
                    attachment.setProperty(MapiProperty.createMapiPropertyFromLong(0x0E200003, attachment.getPropertiesSize() + 4));
                    stub.getAttachments().addMapiAttachment(attachment);
                    break;
            }
        }
        return stub;
    }

    // Parses the text as XML and copies the attributes of each element into the e-mail slot chosen by the node name.
    private void applyEmailAddresses(String name, String content, MapiMessage stub)
    {
        // All four descriptors stay null when the name's index is not 30, 31 or 32.
        PidLidPropertyDescriptor emailAddress = null;
        PidLidPropertyDescriptor displayName = null;
        PidLidPropertyDescriptor addressType = null;
        PidLidPropertyDescriptor originalEntryId = null;

        switch (attributeIndex.getIndex(name)) {
            case 30:
                emailAddress = KnownPropertyList.EMAIL_1_EMAIL_ADDRESS;
                displayName = KnownPropertyList.EMAIL_1_DISPLAY_NAME;
                addressType = KnownPropertyList.EMAIL_1_ADDRESS_TYPE;
                originalEntryId = KnownPropertyList.EMAIL_1_ORIGINAL_ENTRY_ID;
                break;
            case 31:
                emailAddress = KnownPropertyList.EMAIL_2_EMAIL_ADDRESS;
                displayName = KnownPropertyList.EMAIL_2_DISPLAY_NAME;
                addressType = KnownPropertyList.EMAIL_2_ADDRESS_TYPE;
                originalEntryId = KnownPropertyList.EMAIL_2_ORIGINAL_ENTRY_ID;
                break;
            case 32:
                emailAddress = KnownPropertyList.EMAIL_3_EMAIL_ADDRESS;
                displayName = KnownPropertyList.EMAIL_3_DISPLAY_NAME;
                addressType = KnownPropertyList.EMAIL_3_ADDRESS_TYPE;
                originalEntryId = KnownPropertyList.EMAIL_3_ORIGINAL_ENTRY_ID;
                break;
            default:
                break;
        }

        String recipientName = null;
        String recipientAddressType = null;
        String recipientEmail = null;

        // The content is inserted into a decoded format string, and the result is read as XML
        // through a StringReader.
        String text = StringHelper.format(StringDecoder.decode(new byte [] {}), new Object [] {content});
        com.aspose.email.internal.xml.XmlReader parser = com.aspose.email.internal.xml.XmlReader.create(new com.aspose.email.internal.io.StringReader(text));


        // Walks every node, but only element nodes (type 1) that have at least one attribute are
        // used.
        while (parser.read()) {

            if (parser.getNodeType() != 1)
                continue;
            if (parser.getAttributeCount() <= 0)
                continue;

            // Cleared for each element so that values from an earlier element cannot carry over.
            // Each element with an e-mail attribute writes the slot again, so the last one wins.
            recipientAddressType = null;
            recipientName = null;
            recipientEmail = null;

            // When the type attribute is present, index 85 maps to a fixed decoded value and any
            // other value maps to an empty string. When it is absent the type stays null, which
            // later skips the address type and entry id.
            if (parser.moveToAttribute(StringDecoder.decode(new byte [] {}))) {
                switch (attributeIndex.getIndex(parser.getValue())) {
                    case 85:
                        recipientAddressType = StringDecoder.decode(new byte [] {});
                        break;
                    default:
                        recipientAddressType = "";
                        break;
                }
            }

            if (parser.moveToAttribute(StringDecoder.decode(new byte [] {})))
                recipientName = parser.getValue();

            if (parser.moveToAttribute(StringDecoder.decode(new byte [] {})))
                recipientEmail = parser.getValue();

            // Nothing is written unless the element has an e-mail attribute. The display name
            // falls back to the address, so a name-less element with e-mail x shows x as its name.
            if (recipientEmail != null) {
                stub.setProperty(emailAddress, recipientEmail);
                if (recipientName == null)
                    recipientName = recipientEmail;
                stub.setProperty(displayName, recipientName);

                if (recipientAddressType != null) {
                    stub.setProperty(addressType, recipientAddressType);

                    if (recipientName == null)
                        recipientName = recipientEmail;
                    // The original entry id is built from the address, name and type together, so
                    // it is written only when all three are known.
                    stub.setProperty(originalEntryId, MessageUtils.buildHeaderedBytes(recipientEmail, recipientName, recipientAddressType));
                }
            }
        }
    }


    /**
     * Every supported kind ends in a vCard stream. Only kind 3 writes straight from the MAPI
     * contact; the others first build a Contact. Kinds 7 and 8 throw out-of-range.
     */
    Stream toStream() {
        switch (kind) {
            case 0:
                return writeVCard(contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return writeVCard(readContact(entries));
            case 3:
                return writeContact(mapiContact);
            case 4:
                return writeVCard(contactFromPropertyList(propertyList));
            case 5:
                return writeVCard(readMapiContact(calendarItem));
            case 6:
                return writeVCard(readSimpleContact(context));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }
    }

    /**
     * Kind 4 returns the stored list object itself, so changes the caller makes to it show up in
     * later calls on this converter. Kind 3 converts directly from MAPI, and the other kinds go
     * through a Contact.
     */
    PropertyList toVCard() {
        switch (kind) {
            case 0:
                return buildProperties(contact);
            case 1:
                throw new NotImplementedException();
            case 2:
                return buildProperties(readContact(entries));
            case 3:
                return toContactData(mapiContact);
            case 4:
                return propertyList;
            case 5:
                return buildProperties(readMapiContact(calendarItem));
            case 6:
                return buildProperties(readSimpleContact(context));
            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", kind);
        }
    }

}
