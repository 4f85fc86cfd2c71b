/*
 * Converts a Contact into a PropertyList of vCard properties in one pass over its fields.
 * buildProperties first stores the name, display name, nickname, notes and organization through
 * setProperty, keyed by each property's name. It then appends the job title, photo, hobbies,
 * language, profession and file-as value with addItem. After that it runs one loop per collection:
 * email addresses, phone numbers, postal addresses, URLs, associated persons, events and instant
 * messenger addresses. In each loop the static attributeIndex table turns an entry's category
 * value into a case number, and a switch on that number picks the property name, charset text or
 * parameter.
 */
package com.aspose.email;

import com.aspose.email.internal.core.StringHelper;
import com.aspose.email.internal.lang.LookupTable;
import com.aspose.email.internal.text.TextFormatter;
import com.aspose.email.system.Array;

/**
 * buildProperties reads only its Contact argument and the static attributeIndex table, so its
 * result does not depend on the kind or content fields of the instance.
 */
class MapiContactConverter {
    protected int kind;
    protected HtmlNode content = null;
    /**
     * Maps a category value string to the case number that the switches in buildProperties test.
     * An index with no matching case leaves the property as first built, except in the address
     * switch, which has a default.
     */
    private static final LookupTable attributeIndex;

    // Builds the vCard properties of the given contact.
    protected final PropertyList buildProperties(Contact objContact) {
        // The blocks below hand properties to the list in a fixed order. Moving a block changes
        // the order in which the list receives them.
        PropertyList list = new PropertyList();

        // Name components
        VCardProperty propName = new VCardProperty();
        // Components are packed as surname, given name, middle name, prefix, suffix, and
        // joinSemicolons joins them with semicolons. Reordering this array moves a value into
        // another slot. Example: surname Smith and given name John give a value starting
        // Smith;John.
        String[] value = new String[]{objContact.getSurname(), objContact.getGivenName(),
                objContact.getMiddleName(), objContact.getPrefix(), objContact.getSuffix()};

        // setValue holds the property name. The next line's getValue call reads it back as the key
        // for setProperty.
        propName.setValue("");
        propName.setDecodedValue(VCardProperty.joinSemicolons(value));

        // The name property is stored by key through setProperty, not appended like the later
        // single-value fields.
        list.setProperty(propName.getValue(), propName);

        // Display name
        if (!StringHelper.isNullOrEmpty(objContact.getDisplayName())) {
            VCardProperty propDisplay = new VCardProperty();
            propDisplay.setValue("");
            propDisplay.setDecodedValue(objContact.getDisplayName());
            list.setProperty(propDisplay.getValue(), propDisplay);
        }

        if (!StringHelper.isNullOrEmpty(objContact.getNickname())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getNickname());
            list.setProperty(pro.getValue(), pro);
        }

        if (!StringHelper.isNullOrEmpty(objContact.getNotes())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            // Only the line separator of the running platform, from EnvironmentHelper.getNewLine,
            // is replaced by the decoded string. Notes written with a different separator keep it
            // unchanged.
            pro.setDecodedValue(StringHelper.replace(objContact.getNotes(), com.aspose.email.internal.core.EnvironmentHelper.getNewLine(), StringDecoder.decode(new byte[]{})));
            list.setProperty(pro.getValue(), pro);
        }

        // Company and department are first formatted into one string with a decoded pattern.
        // TextFormatter.format is then applied with another decoded string and an empty
        // replacement. The result decides on the next line whether an organization property is
        // added at all.
        String orgValue = TextFormatter.format(StringHelper.format(StringDecoder.decode(new byte[]{}),
                new Object[]{objContact.getCompanyName(), objContact.getDepartmentName()}),
                StringDecoder.decode(new byte[]{}), StringHelper.EMPTY);

        if (!StringHelper.isNullOrEmpty(orgValue)) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(orgValue);
            list.setProperty(pro.getValue(), pro);
        }

        // From the job title on, single-value fields are appended with addItem instead of being
        // stored by key.
        if (!StringHelper.isNullOrEmpty(objContact.getJobTitle())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getJobTitle());
            list.addItem(pro);
        }

        // A contact with no photo gets no photo property. Otherwise MapiContactPhoto maps the
        // image format to a photo type.
        if (objContact.getPhoto() != null) {
            VCardPhoto photo = new VCardPhoto();
            photo.setPhotoType(MapiContactPhoto.photoTypeFromFormat(objContact.getPhoto().getPhotoImageFormat()));
            photo.setValueLocation(0);
            // The photo bytes are boxed, deep-cloned and converted back to byte[] before
            // VCardPhoto receives them. toProperty then builds the list entry using the decoded
            // name passed on the next line.
            photo.setData(com.aspose.email.internal.lang.TypeConverter.convert(Array.boxing(objContact.getPhoto().getData()).deepClone(), byte[].class));
            list.addItem(photo.toProperty(StringDecoder.decode(new byte[]{})));
        }

        if (!StringHelper.isNullOrEmpty(objContact.getHobbies())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getHobbies());
            list.addItem(pro);
        }

        if (!StringHelper.isNullOrEmpty(objContact.getLanguage())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getLanguage());
            list.addItem(pro);
        }

        if (!StringHelper.isNullOrEmpty(objContact.getProfession())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getProfession());
            list.addItem(pro);
        }

        if (!StringHelper.isNullOrEmpty(objContact.getFileAs())) {
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(objContact.getFileAs());
            list.addItem(pro);
        }

        // Email addresses
        for (int i = 0; i < objContact.getEmailAddresses().size(); i++) {
            EmailAddress email = objContact.getEmailAddresses().get_Item(i);

            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(email.getAddress());

            // Cases 86 to 90 each set decoded charset text. Any other index leaves the charset
            // unset, so the preferred step below takes its first branch.
            switch (attributeIndex.indexOf(email.getCategory().getValue())) {
                case 86: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 87: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 88: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 89: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 90: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
            }
            // A preferred address gets its 1-based position in the list appended after a decoded
            // separator, either on its own or after the existing charset. Example: if the third
            // address (i = 2) is preferred, IntegerHelper.format(3) yields 3 and that is what gets
            // appended.
            if (email.getPrefered()) {
                pro.setCharset(StringHelper.isNullOrEmpty(pro.getCharset()) ? StringHelper.concat(new String[]{StringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntegerHelper.format(i + 1)})
                        : StringHelper.concat(new String[]{pro.getCharset(), StringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.IntegerHelper.format(i + 1)}));
            }

            list.addItem(pro);
        }

        // Phone numbers
        for (int i = 0; i < objContact.getPhoneNumbers().size(); i++) {
            PhoneNumber phone = objContact.getPhoneNumbers().get_Item(i);
            // This default name is kept when the category index matches none of the cases below.
            String phoneNumberAttr = StringDecoder.decode(new byte[]{});
            VCardProperty pro = new VCardProperty();
            pro.setDecodedValue(phone.getNumber());

            // Cases 86, 87 and 91 to 103 each set both the property name and its charset text. An
            // unmatched index keeps the default name and sets no charset.
            switch (attributeIndex.indexOf(phone.getCategory().getValue())) {
                case 86: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 87: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 91: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 92: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 93: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 94: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 95: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 96: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 97: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 98: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 99: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 100: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 101: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 102: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 103: {
                    phoneNumberAttr = StringDecoder.decode(new byte[]{});
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
            }
            // A preferred phone gets a decoded marker appended. Unlike emails, no position number
            // is added.
            if (phone.getPrefered()) {
                pro.setCharset(StringHelper.isNullOrEmpty(pro.getCharset()) ? StringDecoder.decode(new byte[]{})
                        : StringHelper.concat(new String[]{pro.getCharset(), StringDecoder.decode(new byte[]{})}));
            }
            // The name is set here, after the switch, so the category-specific name chosen above
            // is the one the property carries.
            pro.setValue(phoneNumberAttr);
            list.addItem(pro);
        }

        // Physical adresses
        for (int i = 0; i < objContact.getPhysicalAddresses().size(); i++) {
            PostalAddress adr = objContact.getPhysicalAddresses().get_Item(i);
            // The seven components are post office box, an always-empty second slot, street, city,
            // state or province, postal code and country. Example: an address with street Main St
            // and city Springfield puts them in the third and fourth slots.
            String value2 = VCardProperty.joinSemicolons(new String[]{
                    adr.getPostOfficeBox(), StringHelper.EMPTY, adr.getStreet(),
                    adr.getCity(), adr.getStateOrProvince(), adr.getPostalCode(), adr.getCountry()
            });

            // Address property
            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(value2);

            // Unlike the other switches, this one has a default branch, so every address has
            // charset text before the preferred check.
            switch (attributeIndex.indexOf(adr.getCategory().getValue())) {
                case 86: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 87: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
                default: {
                    pro.setCharset(StringDecoder.decode(new byte[]{}));
                    break;
                }
            }
            // A preferred address gets the decoded marker appended, as for phones, with no
            // position number.
            if (adr.getPrefered()) {
                pro.setCharset(StringHelper.isNullOrEmpty(pro.getCharset()) ? StringDecoder.decode(new byte[]{})
                        : StringHelper.concat(new String[]{pro.getCharset(), StringDecoder.decode(new byte[]{})}));
            }
            list.addItem(pro);

            // Copy of the address property under another property name
            pro = VCardProperty.copy(pro);
            pro.setValue(StringDecoder.decode(new byte[]{}));
            list.addItem(pro);
        }

        // URLs
        for (int i = 0; i < objContact.getUrls().size(); i++) {
            Url url = objContact.getUrls().get_Item(i);

            VCardUrl pro = new VCardUrl();
            pro.setUrl(url.getHref());

            // Index 86 sets URL type 1 and index 87 sets type 2. Any other category leaves
            // VCardUrl's type as constructed, and every URL is still added.
            switch (attributeIndex.indexOf(url.getCategory().getValue())) {
                case 86: {
                    pro.setUrlType(1);
                    break;
                }
                case 87: {
                    pro.setUrlType(2);
                    break;
                }
            }
            list.addItem(pro.toProperty());
        }

        // Associated Persons
        for (int i = 0; i < objContact.getAssociatedPersons().size(); i++) {

            // relationship stays null unless the category maps to 98, 104, 105 or 106. A person
            // with any other category produces no property.
            String relationship = null;
            AssociatedPerson associatedPerson = objContact.getAssociatedPersons().get_Item(i);
            switch (attributeIndex.indexOf(associatedPerson.getCategory().getValue())) {
                case 98: {
                    relationship = StringDecoder.decode(new byte[]{});
                    break;
                }
                case 104: {
                    relationship = StringDecoder.decode(new byte[]{});
                    break;
                }
                case 105: {
                    relationship = StringDecoder.decode(new byte[]{});
                    break;
                }
                case 106: {
                    relationship = StringDecoder.decode(new byte[]{});
                    break;
                }
            }
            if (!StringHelper.isNullOrEmpty(relationship)) {
                VCardProperty property = new VCardProperty();
                // The relationship text becomes the property name and the person's name becomes
                // its value.
                property.setValue(relationship);
                property.setDecodedValue(associatedPerson.getName());
                list.addItem(property);
            }
        }

        // Events
        for (int i = 0; i < objContact.getEvents().size(); i++) {

            // Only categories 115 and 116 give eventTypeStr a value. Events with any other
            // category are skipped.
            String eventTypeStr = null;
            CustomerEvent ce = objContact.getEvents().get_Item(i);
            switch (attributeIndex.indexOf(ce.getCategory().getValue())) {
                case 115: {
                    eventTypeStr = StringDecoder.decode(new byte[]{});
                    break;
                }
                case 116: {
                    eventTypeStr = StringDecoder.decode(new byte[]{});
                    break;
                }
            }
            if (!StringHelper.isNullOrEmpty(eventTypeStr)) {
                VCardProperty property = new VCardProperty();
                property.setValue(eventTypeStr);
                // The date is written with toString and a decoded format pattern, so getDateTime()
                // must be non-null for any event that reaches this line.
                property.setDecodedValue(ce.getDateTime().toString(StringDecoder.decode(new byte[]{})));
                list.addItem(property);
            }
        }
        // Instant messenger addresses
        for (int i = 0; i < objContact.getInstantMessengers().size(); i++) {
            InstantMessengerAddress ima = objContact.getInstantMessengers().get_Item(i);

            VCardProperty pro = new VCardProperty();
            pro.setValue(StringDecoder.decode(new byte[]{}));
            pro.setDecodedValue(ima.getAddress());

            switch (attributeIndex.indexOf(ima.getCategory().getValue())) {
                case 117: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 118: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 119: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 120: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 121: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 122: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 123: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 124: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 125: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 126: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
                case 127: {
                    pro.addParam(StringDecoder.decode(new byte[]{}));
                    break;
                }
            }
            list.addItem(pro);
        }
        // The list is created at the start of each call, so each call returns a separate
        // PropertyList.
        return list;
    }
}
