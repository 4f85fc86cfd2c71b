/*
 * Converts one contact entry, held as a nested PropertyBag, into a new Contact. toContact is the
 * entry point: it derives the contact's Google id from two strings in the entry, then calls each
 * map method in turn. Every map method reads one list from the same stored bag and writes into the
 * contact it is given. The name, work, notes and photo sections use only the first bag of their
 * list, while the other sections append one object per bag. mapPhoto reads the contact's Google
 * id, so it must run after that id is assigned.
 */
package com.aspose.email;

import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.data.PropertyBag;
import com.aspose.email.internal.data.PropertyList;
import com.aspose.email.system.DateTime;

/**
 * Package-private. One instance wraps one entry, and each toContact call builds a separate Contact
 * from it.
 */
class ContactMapper {
    /**
     * Source bag shared by all map methods. This class only reads it through its getters and keeps
     * no other state.
     */
    private final PropertyBag entry;

    /**
     * Stores the reference without a null check, so a null bag fails only when toContact or a map
     * method first reads it.
     */
    public ContactMapper(PropertyBag entry) {
        this.entry = entry;
    }

    /**
     * Copies up to six name parts from the first bag of the name list onto the contact. Each
     * getString call is made twice, once for the check and once for the value. A null or empty
     * part therefore leaves the contact's current value in place rather than overwriting it.
     */
    void mapName(Contact contact) {
        PropertyList namePropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (namePropertyList == null || namePropertyList.size() == 0)
            return;
        // The size check above guarantees that index 0 exists. Only this first bag is read, and
        // any further bags in the list are ignored.
        PropertyBag nameProperties = namePropertyList.get(0);

        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setPrefix(nameProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setGivenName(nameProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setSurname(nameProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setMiddleName(nameProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setDisplayName(nameProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(nameProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setSuffix(nameProperties.getString(StringDecoder.decode(new byte[] {})));
    }

    /**
     * Follows the same pattern as mapName for four work fields. It reads the first bag only and
     * sets a field only when its string is non-null and non-empty.
     */
    void mapWork(Contact contact) {
        PropertyList workPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (workPropertyList == null || workPropertyList.size() == 0)
            return;
        PropertyBag workProperties = workPropertyList.get(0);

        if (!StringHelper.isNullOrEmpty(workProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setJobTitle(workProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(workProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setDepartmentName(workProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(workProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setCompanyName(workProperties.getString(StringDecoder.decode(new byte[] {})));
        if (!StringHelper.isNullOrEmpty(workProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setProfession(workProperties.getString(StringDecoder.decode(new byte[] {})));
    }

    /**
     * Copies the notes text from the first bag. Once the list is non-empty, it always sets a notes
     * format, even if the text itself was skipped.
     */
    void mapNotes(Contact contact) {
        PropertyList notePropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (notePropertyList == null || notePropertyList.size() == 0)
            return;
        PropertyBag noteProperties = notePropertyList.get(0);

        if (!StringHelper.isNullOrEmpty(noteProperties.getString(StringDecoder.decode(new byte[] {}))))
            contact.setNotes(noteProperties.getString(StringDecoder.decode(new byte[] {})));
        // The type is read separately from the text, so the format is still decided when the notes
        // text was null or empty.
        String type = noteProperties.getString(StringDecoder.decode(new byte[] {}));
        // The entry's value is upper-cased before the comparison, so any letter case in the entry
        // matches. A match gives format 1; a null or non-matching type takes the else branch and
        // gives 0.
        if (type != null && StringDecoder.decode(new byte[] {}).equals(type.toUpperCase()))
            contact.setNotesFormat(1);

        else
            contact.setNotesFormat(0);
    }

    /**
     * Appends one EmailAddress per bag in the list, so duplicate bags produce duplicate addresses.
     * Nothing already in the contact's collection is removed.
     */
    void mapEmailAddresses(Contact contact) {
        PropertyList emailPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (emailPropertyList == null || emailPropertyList.size() == 0)
            return;

        for (PropertyBag emailProperties : (Iterable<PropertyBag>) (Iterable) emailPropertyList) {
        	// Both constructor arguments are taken from the bag as they are, with none of the
        	// null-or-empty checks used for the name and work fields.
        	EmailAddress emailAddress = new EmailAddress(emailProperties.getString(StringDecoder.decode(new byte[] {})), emailProperties.getString(StringDecoder.decode(new byte[] {})));

            String type = emailProperties.getString(StringDecoder.decode(new byte[] {}));
            // equals is called on the decoded constant rather than on type, so a null type cannot
            // throw here. The comparison is case-sensitive, and a null type falls through to the
            // custom category.
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	emailAddress.setCategory(EmailAddressCategory.getWork());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	emailAddress.setCategory(EmailAddressCategory.getHome());

            else
            	emailAddress.setCategory(EmailAddressCategory.getCustom());
            // The preferred flag is set only when this nested bag exists and its boolean is true.
            // Otherwise setPrefered is never called and the address keeps its default.
            PropertyBag pidTagEmailProperties = emailProperties.getBag(StringDecoder.decode(new byte[] {}));
            if (pidTagEmailProperties != null && pidTagEmailProperties.getBoolean(StringDecoder.decode(new byte[] {})))
            	emailAddress.setPrefered(true);
            contact.getEmailAddresses().add(emailAddress);
        }
    }

    /**
     * Appends one PostalAddress per bag. The category is chosen first, then each of seven text
     * fields is set only when its string is non-null and non-empty.
     */
    void mapPhysicalAddresses(Contact contact) {
        PropertyList addressPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (addressPropertyList == null || addressPropertyList.size() == 0)
            return;

        for (PropertyBag addressProperties : (Iterable<PropertyBag>) (Iterable) addressPropertyList) {
            PostalAddress postalAddress = new PostalAddress();
            String type = addressProperties.getString(StringDecoder.decode(new byte[] {}));
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	postalAddress.setCategory(PostalAddressCategory.getWork());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	postalAddress.setCategory(PostalAddressCategory.getHome());

            else
            	postalAddress.setCategory(PostalAddressCategory.getCustom());
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setStreet(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setPostOfficeBox(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setCity(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setStateOrProvince(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setPostalCode(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setCountry(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            if (!StringHelper.isNullOrEmpty(addressProperties.getString(StringDecoder.decode(new byte[] {}))))
            	postalAddress.setAddress(addressProperties.getString(StringDecoder.decode(new byte[] {})));
            // Uses the same preferred rule as mapEmailAddresses: the nested bag must exist and its
            // boolean must be true.
            PropertyBag pidTagEmailProperties = addressProperties.getBag(StringDecoder.decode(new byte[] {}));
            if (pidTagEmailProperties != null && pidTagEmailProperties.getBoolean(StringDecoder.decode(new byte[] {})))
            	postalAddress.setPrefered(true);
            contact.getPhysicalAddresses().add(postalAddress);
        }
    }

    /**
     * Appends one PhoneNumber per bag, copying the number without any check. The type is tested
     * against seven category constants in order and the first match wins. Any other value,
     * including null, becomes the custom category.
     */
    void mapPhoneNumbers(Contact contact) {
        PropertyList phonesPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (phonesPropertyList == null || phonesPropertyList.size() == 0)
            return;

        for (PropertyBag phonesProperties : (Iterable<PropertyBag>) (Iterable) phonesPropertyList) {
            PhoneNumber phone = new PhoneNumber();
            phone.setNumber(phonesProperties.getString(StringDecoder.decode(new byte[] {})));
            String type = phonesProperties.getString(StringDecoder.decode(new byte[] {}));
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getFax());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getWorkFax());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getHomeFax());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getHome());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getMobile());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getPager());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	phone.setCategory(PhoneNumberCategory.getWork());

            else
            	phone.setCategory(PhoneNumberCategory.getCustom());
            // The phone's preferred flag follows the same nested-bag rule as for emails and postal
            // addresses.
            PropertyBag pidTagEmailProperties = phonesProperties.getBag(StringDecoder.decode(new byte[] {}));
            if (pidTagEmailProperties != null && pidTagEmailProperties.getBoolean(StringDecoder.decode(new byte[] {})))
            	phone.setPrefered(true);
            contact.getPhoneNumbers().add(phone);
        }
    }

    /**
     * Appends one Url per bag, copying the href without any check.
     */
    void mapUrls(Contact contact) {
        PropertyList urlPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (urlPropertyList == null || urlPropertyList.size() == 0)
            return;

        for (PropertyBag urlProperties : (Iterable<PropertyBag>) (Iterable) urlPropertyList) {
            Url url = new Url();
            url.setHref(urlProperties.getString(StringDecoder.decode(new byte[] {})));
            String type = urlProperties.getString(StringDecoder.decode(new byte[] {}));
            // Six known types map to shared category instances. Any other value, including null,
            // is kept by wrapping the raw string in a new UrlCategory instead of falling back to a
            // generic custom category.
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getBlog());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getFtp());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getHome());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getWork());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getHomePage());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	url.setCategory(UrlCategory.getProfile());

            else
            	url.setCategory(new UrlCategory(type));
            PropertyBag pidTagEmailProperties = urlProperties.getBag(StringDecoder.decode(new byte[] {}));
            if (pidTagEmailProperties != null && pidTagEmailProperties.getBoolean(StringDecoder.decode(new byte[] {})))
            	url.setPrefered(true);
            contact.getUrls().add(url);
        }
    }

    /**
     * Appends one CustomerEvent per bag. The date is optional, but a category is always set.
     */
    void mapEvents(Contact contact) {
        PropertyList eventsPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (eventsPropertyList == null || eventsPropertyList.size() == 0)
            return;

        for (PropertyBag eventsProperties : (Iterable<PropertyBag>) (Iterable) eventsPropertyList) {
            CustomerEvent event = new CustomerEvent();
            // The nested bag is fetched twice, once for the null check and once for use. Without
            // it, the event's date is never set.
            if (eventsProperties.getBag(StringDecoder.decode(new byte[] {})) != null) {
                PropertyBag date = eventsProperties.getBag(StringDecoder.decode(new byte[] {}));
                // Three integers are read from the date bag, each with 0 as the second argument to
                // getInt. They are passed to the DateTime constructor in the order they are read.
                event.setDateTime(new DateTime(date.getInt(StringDecoder.decode(new byte[] {}), 0), date.getInt(StringDecoder.decode(new byte[] {}), 0), date.getInt(StringDecoder.decode(new byte[] {}), 0)));
            }
            String type = eventsProperties.getString(StringDecoder.decode(new byte[] {}));
            // One type value maps to the anniversary category. Every other value, null included,
            // becomes a new EventCategory built from the raw type and StringHelper.EMPTY.
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	event.setCategory(EventCategory.getAnniversary());

            else
            	event.setCategory(new EventCategory(type, StringHelper.EMPTY));
            contact.getEvents().add(event);
        }
    }

    /**
     * Appends one InstantMessengerAddress per bag, copying the address without any check. Unlike
     * emails, phones and URLs, no preferred flag is read for these entries.
     */
    void mapInstantMessengers(Contact contact) {
        PropertyList instantMsgsPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (instantMsgsPropertyList == null || instantMsgsPropertyList.size() == 0)
            return;

        for (PropertyBag instantMessagesProperties : (Iterable<PropertyBag>) (Iterable) instantMsgsPropertyList) {
            InstantMessengerAddress instantMessage = new InstantMessengerAddress();
            instantMessage.setAddress(instantMessagesProperties.getString(StringDecoder.decode(new byte[] {})));
            String type = instantMessagesProperties.getString(StringDecoder.decode(new byte[] {}));
            // The checks run top to bottom and stop at the first match. One of them compares with
            // the literal lowercase "qq", which is case-sensitive, so "QQ" would fall through.
            // Unmatched or null types are wrapped in a new InstantMessengerCategory holding the
            // raw string.
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getAIM());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getGoogleTalk());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getICQ());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getJabber());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getMSN());

            else if ("qq".equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getQQ());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getSkype());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	instantMessage.setCategory(InstantMessengerCategory.getYahoo());

            else
            	instantMessage.setCategory(new InstantMessengerCategory(type));
            contact.getInstantMessengers().add(instantMessage);
        }
    }

    /**
     * Appends one AssociatedPerson per bag, copying the name without any check.
     */
    void mapAssociatedPersons(Contact contact) {
        PropertyList associatedPersonsPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (associatedPersonsPropertyList == null || associatedPersonsPropertyList.size() == 0)
            return;

        for (PropertyBag associatedPersonsProperties : (Iterable<PropertyBag>) (Iterable) associatedPersonsPropertyList) {
            AssociatedPerson associatedPerson = new AssociatedPerson();
            associatedPerson.setName(associatedPersonsProperties.getString(StringDecoder.decode(new byte[] {})));
            String type = associatedPersonsProperties.getString(StringDecoder.decode(new byte[] {}));
            // Fourteen known relation types map to shared category instances, tested in order with
            // the first match winning. An unknown or null type is wrapped in a new
            // AssociatedPersonCategory holding the raw string.
            if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getAssistant());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getBrother());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getChild());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getDomesticPartner());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getFather());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getFriend());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getManager());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getMother());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getParent());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getPartner());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getReferredBy());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getRelative());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getSister());

            else if (StringDecoder.decode(new byte[] {}).equals(type))
            	associatedPerson.setCategory(AssociatedPersonCategory.getSpouse());

            else
            	associatedPerson.setCategory(new AssociatedPersonCategory(type));
            contact.getAssociatedPersons().add(associatedPerson);
        }
    }

    /**
     * Builds a photo reference from the first bag of the photo list only. No image data is read
     * here.
     */
    void mapPhoto(Contact contact) {
        PropertyList photoPropertyList = entry.getList(StringDecoder.decode(new byte[] {}));
        if (photoPropertyList == null || photoPropertyList.size() == 0)
            return;
        ContactPhoto photo = new ContactPhoto();
        // Copies the contact's Google id onto the photo. If toContact ran this before assigning
        // the id, the photo would not receive the id derived from the entry.
        photo.getId().assignGoogleId(contact.getId().getGoogleId());
        // Stores one string from the first photo bag on the photo's id, under a decoded property
        // name.
        photo.getId().setProperty(StringDecoder.decode(new byte[] {}), photoPropertyList.get(0).getString(StringDecoder.decode(new byte[] {})));
        photo.setPhotoImageFormat(-1);
        contact.setPhoto(photo);
    }

    /**
     * Creates a fresh Contact on each call and assigns its id. It then runs all eleven map methods
     * against the same entry and returns the filled contact.
     */
    public Contact toContact() {
        Contact contact = new Contact();
        //Split id
        PrefixedString prefixedContact = new PrefixedString(entry.getString(StringDecoder.decode(new byte[] {})).split("/")[1], entry
                .getString(StringDecoder.decode(new byte[] {})));
        // The id string read above is split on "/" and its element at index 1 is used. For "x/y/z"
        // that element is "y", and for "/y" it is also "y". A value with no "/" makes index 1 out
        // of range and throws ArrayIndexOutOfBoundsException. The formatted PrefixedString becomes
        // the contact's Google id.
        contact.getId().assignGoogleId(PrefixedString.format(prefixedContact));

        // Apart from mapPhoto, which must stay after the id assignment, these calls do not depend
        // on one another. Each returns early and leaves the contact untouched when its list is
        // null or empty.
        mapName(contact);
        mapWork(contact);
        mapNotes(contact);
        mapEmailAddresses(contact);
        mapPhysicalAddresses(contact);
        mapPhoneNumbers(contact);
        mapUrls(contact);
        mapEvents(contact);
        mapInstantMessengers(contact);
        mapAssociatedPersons(contact);
        mapPhoto(contact);

        return contact;
    }

}
