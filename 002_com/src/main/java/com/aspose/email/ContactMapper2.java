/*
 * Converts contacts between MapiContact and the JSON PropertyBag form in both directions, and
 * turns a list of such bags into a MapiContactCollection. toPropertyBag reads name, personal,
 * professional, address, date, category, e-mail and telephone data from the contact and writes
 * each under a key, skipping lists, addresses and dates when they are absent or empty.
 * fromPropertyBag reads the same groups back into a new MapiContact and then applies any extra
 * properties found by PropertyTagParser. toContactCollection runs fromPropertyBag on each list
 * entry and stamps the result with an encoded item identifier built from the parent identifier and
 * the given path.
 */
package com.aspose.email;

import com.aspose.email.internal.json.PropertyBag;
import com.aspose.email.internal.json.PropertyList;
import com.aspose.email.system.DateTime;

/**
 * All members are static and there is no instance state; formatUtc, readUtcDate and
 * readStringArray are called unqualified, so they come from the DateHelper base.
 */
class ContactMapper2
 extends DateHelper{
    /**
     * Builds a new bag from the contact: plain string fields go through setString on every call,
     * while lists, addresses and dates are written only when a value exists. The nested name,
     * personal, professional, address and telephone objects are dereferenced without checks, so
     * they must be non-null.
     */
    static PropertyBag toPropertyBag(MapiContact contact) {
        PropertyBag bag = new PropertyBag();

        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getDisplayName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getInitials());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getGeneration());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getGivenName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getMiddleName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getNickname());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getNameInfo().getSurname());

        bag.setString(TextDecoder.decode(new byte[] {}), contact.getPersonalInfo().getBusinessHomePage());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getPersonalInfo().getSpouseName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getPersonalInfo().getNotes());

        // Children go out as a PropertyList only when the array is non-null and non-empty, so an
        // empty array and a missing one both leave the key unset.
        String[] children = contact.getPersonalInfo().getChildren();
            if (children != null && children.length > 0)
        {
            PropertyList childList = new PropertyList();
            for (String child : children)
            {
                childList.add(child);
            }

            bag.setObject(TextDecoder.decode(new byte[] {}), childList);
        }

        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getAssistant());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getCompanyName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getDepartmentName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getManagerName());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getOfficeLocation());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getProfession());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getProfessionalInfo().getTitle());

        // Each of the three postal addresses is flattened by PhysicalAddressConverter.toRecord and
        // stored as a string, and only when that address exists.
        if (contact.getPhysicalAddresses().getWorkAddress() != null)
        {
            bag.setString(TextDecoder.decode(new byte[] {}), PhysicalAddressConverter.toRecord(contact.getPhysicalAddresses().getWorkAddress()));
        }

        if (contact.getPhysicalAddresses().getHomeAddress() != null)
        {
            bag.setString(TextDecoder.decode(new byte[] {}), PhysicalAddressConverter.toRecord(contact.getPhysicalAddresses().getHomeAddress()));
        }

        if (contact.getPhysicalAddresses().getOtherAddress() != null)
        {
            bag.setString(TextDecoder.decode(new byte[] {}), PhysicalAddressConverter.toRecord(contact.getPhysicalAddresses().getOtherAddress()));
        }

        // The three dates come from MAPI properties rather than typed getters; each is written
        // only when the property exists and holds a date value, and is passed through formatUtc
        // first.
        MapiProperty modifiedProperty = contact.getProperty(KnownPropertyList.LAST_MODIFICATION_TIME);
            if (modifiedProperty != null)
        {
            DateTime date = modifiedProperty.getDateTimeValue();
                if (date != null)
                bag.setObject(TextDecoder.decode(new byte[] {}), (Object) formatUtc(date));
        }

        MapiProperty creationProperty = contact.getProperty(KnownPropertyList.CREATION_TIME);
            if (creationProperty != null)
        {
            DateTime date = creationProperty.getDateTimeValue();
                if (date != null)
                bag.setObject(TextDecoder.decode(new byte[] {}), (Object) formatUtc(date));
        }

        MapiProperty birthdayProperty = contact.getProperty(KnownPropertyList.BIRTHDAY);
            if (birthdayProperty != null)
        {
            DateTime date = birthdayProperty.getDateTimeValue();
                if (date != null)
                bag.setObject(TextDecoder.decode(new byte[] {}), (Object) formatUtc(date));
        }

        // Categories follow the same rule as children: nothing is written for a null or empty
        // array.
        String[] categories = contact.getCategories();
            if (categories != null && categories.length > 0)
        {
            PropertyList categoryList = new PropertyList();
            for (String category : categories)
            {
                categoryList.add(category);
            }

            bag.setObject(TextDecoder.decode(new byte[] {}), categoryList);
        }

        // The three e-mail slots are collected into one list in slot order and a missing slot is
        // skipped, so if only Email1 and Email3 exist the list has two entries and the Email3
        // entry sits at position 1, which fromPropertyBag reads back into Email2.
        MapiContactElectronicAddress email1 = contact.getElectronicAddresses().getEmail1();
        MapiContactElectronicAddress email2 = contact.getElectronicAddresses().getEmail2();
        MapiContactElectronicAddress email3 = contact.getElectronicAddresses().getEmail3();
        PropertyList list = new PropertyList();

            if (email1 != null)
        {
            PropertyBag item = new PropertyBag();
            item.setString(TextDecoder.decode(new byte[] {}), email1.getDisplayName());
            item.setString(TextDecoder.decode(new byte[] {}), email1.getEmailAddress());

            // An entry is kept only when its bag is not empty after both strings were set.
            if (!item.isEmpty())
            {
                list.add(item);
            }
        }

            if (email2 != null)
        {
            PropertyBag item = new PropertyBag();
            item.setString(TextDecoder.decode(new byte[] {}), email2.getDisplayName());
            item.setString(TextDecoder.decode(new byte[] {}), email2.getEmailAddress());

            if (!item.isEmpty())
            {
                list.add(item);
            }
        }

            if (email3 != null)
        {
            PropertyBag item = new PropertyBag();
            item.setString(TextDecoder.decode(new byte[] {}), email3.getDisplayName());
            item.setString(TextDecoder.decode(new byte[] {}), email3.getEmailAddress());

            if (!item.isEmpty())
            {
                list.add(item);
            }
        }

            // The key is left out entirely when no slot produced an entry.
            if (!list.isEmpty())
        {
            bag.setObject(TextDecoder.decode(new byte[] {}), list);
        }

        // The business list draws on three numbers in fixed order; for example, with the business
        // number empty and the other two set, the list holds the Business2 number and then the
        // company main number.
        String[] businessPhones = new String[]{
            contact.getTelephones().getBusinessTelephoneNumber(),
            contact.getTelephones().getBusiness2TelephoneNumber(),
            contact.getTelephones().getCompanyMainTelephoneNumber()
        };

        // at most two non-empty numbers are written
        list = new PropertyList();
            for (String number : businessPhones)
        {
                // Null and empty numbers are passed over without counting toward the limit, so a
                // later non-empty number can still take a place.
                if (number != null && !number.isEmpty() && list.size() < 2)
                list.add(number);
        }

            if (!list.isEmpty())
        {
            bag.setObject(TextDecoder.decode(new byte[] {}), list);
        }

        // Home, second home and other numbers go through the same at-most-two filter as the
        // business numbers.
        String[] homePhones = new String[]{
            contact.getTelephones().getHomeTelephoneNumber(),
            contact.getTelephones().getHome2TelephoneNumber(),
            contact.getTelephones().getOtherTelephoneNumber()
        };
        list = new PropertyList();
        for (String number : homePhones)
        {
            if (number != null && !number.isEmpty() && list.size() < 2)
                list.add(number);
        }

            if (!list.isEmpty())
        {
            bag.setObject(TextDecoder.decode(new byte[] {}), list);
        }

        // Mobile number and subject are written as plain strings, outside any list.
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getTelephones().getMobileTelephoneNumber());
        bag.setString(TextDecoder.decode(new byte[] {}), contact.getSubject());

        return bag;
    }

    /**
     * Creates a fresh MapiContact and copies each field from the bag: plain strings are read with
     * getString and set on every call, while arrays, addresses and dates are applied only when
     * present.
     */
    static MapiContact fromPropertyBag(PropertyBag message) {
        MapiContact contact = new MapiContact();
        contact.getNameInfo().setDisplayName(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setInitials(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setGeneration(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setGivenName(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setMiddleName(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setNickname(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getNameInfo().setSurname(message.getString(TextDecoder.decode(new byte[] {})));

        contact.getPersonalInfo().setBusinessHomePage(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getPersonalInfo().setSpouseName(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getPersonalInfo().setNotes(message.getString(TextDecoder.decode(new byte[] {})));

        // Children are set only when readStringArray yields a non-null, non-empty array, so
        // otherwise the contact keeps the value it was created with.
        String[] children = readStringArray(message, TextDecoder.decode(new byte[] {}));
        if (children != null && children.length > 0)
            contact.getPersonalInfo().setChildren(children);

        contact.getProfessionalInfo().setAssistant(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getProfessionalInfo().setCompanyName(message.getString(TextDecoder.decode(new byte[] {})));

        contact.getProfessionalInfo().setDepartmentName(message.getString(TextDecoder.decode(new byte[] {})));

        contact.getProfessionalInfo().setManagerName(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getProfessionalInfo().setOfficeLocation(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getProfessionalInfo().setProfession(message.getString(TextDecoder.decode(new byte[] {})));
        contact.getProfessionalInfo().setTitle(message.getString(TextDecoder.decode(new byte[] {})));

            // Addresses are read as nested bags through getBag and rebuilt by
            // PhysicalAddressConverter.fromRecord, each only when its key is present.
            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getPhysicalAddresses().setWorkAddress(PhysicalAddressConverter.fromRecord(message.getBag(TextDecoder.decode(new byte[] {}))));
        }

            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getPhysicalAddresses().setHomeAddress(PhysicalAddressConverter.fromRecord(message.getBag(TextDecoder.decode(new byte[] {}))));
        }

            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getPhysicalAddresses().setOtherAddress(PhysicalAddressConverter.fromRecord(message.getBag(TextDecoder.decode(new byte[] {}))));
        }

            // The two timestamps are appended to the property collection under their known tags,
            // while the birthday goes through the events object; each is parsed by readUtcDate
            // only when its key exists.
            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getProperties().add(new MapiProperty(KnownPropertyList.LAST_MODIFICATION_TIME, readUtcDate(message, TextDecoder.decode(new byte[] {}))));
        }

            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getProperties().add(new MapiProperty(KnownPropertyList.CREATION_TIME, readUtcDate(message, TextDecoder.decode(new byte[] {}))));
        }

            if (message.hasKey(TextDecoder.decode(new byte[] {})))
        {
            contact.getEvents().setBirthdayValue(readUtcDate(message, TextDecoder.decode(new byte[] {})));
        }

        String[] categories = readStringArray(message, TextDecoder.decode(new byte[] {}));
            if (categories != null && categories.length > 0)
            contact.setCategories(categories);

        // E-mail entries are nested bags. Each supplies two strings to the address constructor,
        // and the constructor's middle argument is the same for every entry.
        PropertyList list = message.getList(TextDecoder.decode(new byte[] {}));
            if (list != null)
        {
            // the first three addresses go to Email1..Email3
            int i = 0;
                for (PropertyBag node : (Iterable<PropertyBag>) (Iterable) list)
            {
                MapiContactElectronicAddress address = new MapiContactElectronicAddress(node.getString(TextDecoder.decode(new byte[] {})), TextDecoder.decode(new byte[] {}), node.getString(TextDecoder.decode(new byte[] {})));

                switch (i)
                {
                    case 0:
                        contact.getElectronicAddresses().setEmail1(address);
                        break;

                    case 1:
                        contact.getElectronicAddresses().setEmail2(address);
                        break;

                    case 2:
                        contact.getElectronicAddresses().setEmail3(address);
                        break;
                }

                // The counter keeps rising past 2, so a fourth or later entry matches no case and
                // is ignored.
                i++;
            }
        }

        // Phone arrays map by position: index 0, 1 and 2 fill the first, second and third number
        // of the group, anything beyond index 2 is ignored, and a null array leaves all three
        // unset.
        String[] businessPhones =
                readStringArray(message,
                        TextDecoder.decode(new byte[]{}));
        if (businessPhones != null)
        {
            for (int i = 0; i < businessPhones.length; i++)
            {
                switch (i)
                {
                    case 0:
                        contact.getTelephones().setBusinessTelephoneNumber(businessPhones[i]);
                        break;
                    case 1:
                        contact.getTelephones().setBusiness2TelephoneNumber(businessPhones[i]);
                        break;
                    case 2:

                        contact.getTelephones().setCompanyMainTelephoneNumber(businessPhones[i]);
                        break;
                }
            }
        }

        // Home numbers use the same positional mapping onto the home, second home and other
        // numbers.
        String[] homePhones = readStringArray(message, TextDecoder.decode(new byte[] {}));
        if (homePhones != null)
        {
            for (int i = 0; i < homePhones.length; i++)
            {
                switch (i)
                {
                    case 0:
                        contact.getTelephones().setHomeTelephoneNumber(homePhones[i]); break;
                    case 1:
                        contact.getTelephones().setHome2TelephoneNumber(homePhones[i]); break;
                    case 2:
                        contact.getTelephones().setOtherTelephoneNumber(homePhones[i]); break;
                }
            }
        }

        contact.getTelephones().setMobileTelephoneNumber(message.getString(TextDecoder.decode(new byte[] {})));

        contact.setSubject(message.getString(TextDecoder.decode(new byte[] {})));
        // Properties found by PropertyTagParser are applied last, after every named field above,
        // through setProperty.
        for (MapiProperty property : PropertyTagParser.readProperties(message).get_Values())
            contact.setProperty(property);

        return contact;
    }

    /**
     * Reads the contact list only when the container has its key; otherwise the returned
     * collection is empty.
     */
    static MapiContactCollection toContactCollection(PropertyBag container, ItemIdentifier parentId, String path) {
        MapiContactCollection contacts = new MapiContactCollection();
            if (container.hasKey(TextDecoder.decode(new byte[] {})))
                for (PropertyBag item : (Iterable<PropertyBag>) (Iterable) container.getList(TextDecoder.decode(new byte[] {}))) {
                    MapiContact contact = fromPropertyBag(item);
                // Each contact gets an identifier that keeps the parent's type, index and suffix,
                // takes two strings from the item itself and uses the given path; its encoded form
                // is stored as the contact's OBJECT_URI.
                ItemIdentifier itemId = new ItemIdentifier(parentId.getType(), item.getString(""), item.getString(TextDecoder.decode(new byte[] {})), path, parentId.getIndex(), parentId.getSuffix());

                contact.setProperty(KnownPropertyList.OBJECT_URI, itemId.toEncodedString());
                contacts.add (contact);
            }

        return contacts;
    }
}
