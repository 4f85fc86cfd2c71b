/*
 * Turns one Contact into a JSON document and returns it as encoded bytes. The only entry point is
 * serialize, which creates one JsonObject, optionally stores an identifier taken from the
 * contact's id, then passes that same object to each write method in a fixed order. Each writer
 * reads one group of contact data and, when the contact has any, adds a single array-valued entry
 * under its own key. Category values are mapped to fixed strings either by chains of equality
 * tests or by the shared labels lookup, whose positions act as case numbers.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.StringSwitchMap;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.json.JsonArray;
import com.aspose.email.internal.json.JsonObject;
import com.aspose.email.internal.text.TextEncoding;

class VCardWriter2 {
    /**
     * Shared lookup of nine fixed strings; getIndexOf turns a category value into a position that
     * writeUrls (positions 0 and 2 to 6) and writeEvents (position 7) use as switch cases.
     * Reordering, inserting or removing an entry silently changes which output string each
     * category gets, so the switch cases must be kept in step with this list.
     */
    private final static StringSwitchMap labels = new StringSwitchMap(TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}),
                                                TextDecoder.decode(new byte[]{}));

    /**
     * The contact being written; every write method reads it at call time rather than copying it,
     * so the output reflects the contact's state when serialize runs.
     */
    private final Contact contact;

    /**
     * Only stores the contact; nothing is read or checked until a write method or serialize is
     * called.
     */
    public VCardWriter2(Contact contact) {
        this.contact = contact;
    }

    /**
     * Emits one structured name object, wrapped in a one-element array, with a sub-entry for each
     * of the six name parts that is non-empty.
     */
    void writeName(JsonObject bag) {
        // All six parts empty means no name entry is written at all, rather than an empty object;
        // a single non-empty part, for example only the surname, is enough to produce the entry.
        if (StringHelper.isNullOrEmpty(contact.getPrefix()) &&
                StringHelper.isNullOrEmpty(contact.getGivenName()) &&
                StringHelper.isNullOrEmpty(contact.getSurname()) &&
                StringHelper.isNullOrEmpty(contact.getMiddleName()) &&
                StringHelper.isNullOrEmpty(contact.getDisplayName()) &&
                StringHelper.isNullOrEmpty(contact.getSuffix())) return;

        // Parts are added independently, so a contact with a given name and suffix but nothing
        // else yields an object with exactly those two sub-entries.
        JsonObject n = new JsonObject();

        if (!StringHelper.isNullOrEmpty(contact.getPrefix()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getPrefix());

        if (!StringHelper.isNullOrEmpty(contact.getGivenName()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getGivenName());

        if (!StringHelper.isNullOrEmpty(contact.getSurname()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getSurname());

        if (!StringHelper.isNullOrEmpty(contact.getMiddleName()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getMiddleName());

        if (!StringHelper.isNullOrEmpty(contact.getDisplayName()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getDisplayName());

        if (!StringHelper.isNullOrEmpty(contact.getSuffix()))
            n.set((TextDecoder.decode(new byte[]{})), (Object)contact.getSuffix());

        // The single object is still placed inside an array, the same shape every other writer
        // produces for the bag.
        JsonArray array = new JsonArray();
        array.add(n);

        bag.set((TextDecoder.decode(new byte[]{})), array);
    }

    /**
     * Same pattern as writeName for job title, department, company and profession: skipped when
     * all four are empty, otherwise one object holding only the non-empty fields, wrapped in a
     * one-element array.
     */
    void writeOrganization(JsonObject bag) {
        if (StringHelper.isNullOrEmpty(contact.getJobTitle()) &&
                StringHelper.isNullOrEmpty(contact.getDepartmentName()) &&
                StringHelper.isNullOrEmpty(contact.getCompanyName()) &&
                StringHelper.isNullOrEmpty(contact.getProfession())) return;

        JsonObject org = new JsonObject();
        if (!StringHelper.isNullOrEmpty(contact.getJobTitle()))
            org.set((TextDecoder.decode(new byte[]{})), (Object)contact.getJobTitle());

        if (!StringHelper.isNullOrEmpty(contact.getDepartmentName()))
            org.set((TextDecoder.decode(new byte[]{})), (Object)contact.getDepartmentName());

        if (!StringHelper.isNullOrEmpty(contact.getCompanyName()))
            org.set((TextDecoder.decode(new byte[]{})), (Object)contact.getCompanyName());

        if (!StringHelper.isNullOrEmpty(contact.getProfession()))
            org.set((TextDecoder.decode(new byte[]{})), (Object)contact.getProfession());

        // Wrapping keeps the organization entry the same shape as the multi-valued entries written
        // further down.
        JsonArray array = new JsonArray();
        array.add(org);

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes the notes text together with a second entry whose value depends on the notes format
     * code; nothing is written when the notes text is null or empty.
     */
    void writeNotes(JsonObject bag) {
        if (StringHelper.isNullOrEmpty(contact.getNotes())) return;

        JsonObject notes = new JsonObject();
        notes.set((TextDecoder.decode(new byte[]{})), (Object)contact.getNotes());

        // Format code 0 and code 1 each select their own fixed value; every other code, including
        // negative ones, falls through to the default value, so a notes entry always carries
        // exactly one such value.
        switch (contact.getNotesFormat()) {
            case 0:
                notes.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                break;

            case 1:
                notes.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                break;

            default:
                notes.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                break;
        }

        JsonArray array = new JsonArray();
        array.add(notes);

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per email address, each carrying a type value, the display name, the
     * address and, for a preferred address, a nested preference object.
     */
    void writeEmailAddresses(JsonObject bag) {
        // An empty list produces no entry at all, so the bag never holds an empty email array.
        if (contact.getEmailAddresses().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (EmailAddress addr : contact.getEmailAddresses()) {
            JsonObject email = new JsonObject();
            // Only Work and Home get their own type values; any other category, whatever it is,
            // shares the final fallback value.
            if (EmailAddressCategory.op_Equality(addr.getCategory(), EmailAddressCategory.getWork()))
                email.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (EmailAddressCategory.op_Equality(addr.getCategory(), EmailAddressCategory.getHome()))
                email.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else
                email.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            // Display name and address are set without an emptiness check, unlike the name and
            // organization writers, so both keys appear for every address in the list.
            email.set((TextDecoder.decode(new byte[]{})), (Object)addr.getDisplayName());
            email.set((TextDecoder.decode(new byte[]{})), (Object)addr.getAddress());
            // The preference marker is a nested object holding a boolean true, not a bare flag;
            // non-preferred addresses simply lack the key.
            if(addr.getPrefered()) {
                JsonObject pref = new JsonObject();
                pref.setValue((TextDecoder.decode(new byte[]{})), true);
                email.set((TextDecoder.decode(new byte[]{})), pref);
            }
            array.add(email);
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per postal address that has at least one non-empty text part; each object
     * gets a type value from the category, the non-empty parts and an optional preference marker.
     */
    void writePostalAddresses(JsonObject bag) {
        if (contact.getPhysicalAddresses().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (PostalAddress addr : contact.getPhysicalAddresses()) {
            JsonObject adr = new JsonObject();
            if (PostalAddressCategory.op_Equality(addr.getCategory(), PostalAddressCategory.getWork()))
                adr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PostalAddressCategory.op_Equality(addr.getCategory(), PostalAddressCategory.getHome()))
                adr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else
                adr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            // Tracks whether any of the seven text parts was written; an address whose parts are
            // all empty is dropped even though its type entry was already set on the discarded
            // object.
            boolean hasField = false;
            if (!StringHelper.isNullOrEmpty(addr.getAddress())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getAddress());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getStreet())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getStreet());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getPostOfficeBox())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getPostOfficeBox());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getCity())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getCity());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getStateOrProvince())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getStateOrProvince());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getPostalCode())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getPostalCode());
                hasField = true;
            }

            if (!StringHelper.isNullOrEmpty(addr.getCountry())) {
                adr.set((TextDecoder.decode(new byte[]{})), (Object)addr.getCountry());
                hasField = true;
            }

            // The preference marker is only considered for addresses that survive the emptiness
            // test, so a preferred but blank address adds nothing.
            if (hasField) {
                if (addr.getPrefered()) {
                    JsonObject pref = new JsonObject();
                    pref.setValue((TextDecoder.decode(new byte[]{})), true);
                    adr.set((TextDecoder.decode(new byte[]{})), pref);
                }
                array.add(adr);
            }
        }

        // Unlike the size check at the top, this runs even when every address was dropped, so
        // three blank addresses still leave an entry whose array has no elements.
        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per phone number, mapping the number's category to a fixed type value,
     * then adding the number and an optional preference marker.
     */
    void writePhoneNumbers(JsonObject bag) {
        if (contact.getPhoneNumbers().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (PhoneNumber num : contact.getPhoneNumbers()) {
            JsonObject tel = new JsonObject();
            // Categories are tested in order and the first match wins; Fax, WorkFax and HomeFax
            // each get separate values, and any category not listed falls to the final else.
            if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getFax()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getWorkFax()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getHomeFax()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getAssistant()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getCallback()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getCar()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getCompany()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getCustom()))
            {
                // Custom is the only category whose type value depends on the preferred flag, so a
                // preferred custom number and a non-preferred one are labelled differently.
                if (num.getPrefered())
                    tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));
                else
                    tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));
            }

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getHome()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getIsdn()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getMobile()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getPager()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getRadio()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getTelex()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object) TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getTtyTdd()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (PhoneNumberCategory.op_Equality(num.getCategory(), PhoneNumberCategory.getWork()))
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else
                tel.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            // Numbers that are null or empty are skipped entirely, including their already-set
            // type value, so the array can end up shorter than the contact's list, or even empty,
            // while still being stored in the bag.
            if (!StringHelper.isNullOrEmpty(num.getNumber())) {
                tel.set((TextDecoder.decode(new byte[]{})), (Object)num.getNumber());
                // For a preferred number this adds the same nested true-valued object used for
                // emails and postal addresses, in addition to any Custom-specific type value
                // chosen above.
                if(num.getPrefered()) {
                    JsonObject pref = new JsonObject();
                    pref.setValue((TextDecoder.decode(new byte[]{})), true);
                    tel.set((TextDecoder.decode(new byte[]{})), pref);
                }
                array.add(tel);
            }
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per URL, holding a type value chosen through the labels lookup and the
     * URL's href.
     */
    void writeUrls(JsonObject bag) {
        if (contact.getUrls().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (Url url : contact.getUrls()) {
            JsonObject uri = new JsonObject();
            // The category value is located in labels and its position picks the case; for example
            // a value found at position 3 selects the third listed case.
            switch (labels.getIndexOf(url.getCategory().getValue())) {
                case 0:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                case 2:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                case 3:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                case 4:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                case 5:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                case 6:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                // Position 1, positions 7 and 8, and any other result of getIndexOf all share this
                // default type value.
                default:
                    uri.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;
            }

            // The href is stored without an emptiness check, so every URL in the list yields an
            // object.
            uri.set((TextDecoder.decode(new byte[]{})), (Object)url.getHref());
            array.add(uri);
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per event, holding a type value and a nested date object built from the
     * event's date-time.
     */
    void writeEvents(JsonObject bag) {
        if (contact.getEvents().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (CustomerEvent ev : contact.getEvents()) {
            JsonObject evt = new JsonObject();

            // Only a category found at position 7 of labels gets the distinct value; every other
            // category, including those used by writeUrls, gets the default.
            switch (labels.getIndexOf(ev.getCategory().getValue())) {
                case 7:
                    evt.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;

                default:
                    evt.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
                    break;
            }

            // Year, month and day are stored as separate numeric entries as returned by the
            // date-time getters; time of day is not written.
            JsonObject date = new JsonObject();
            date.setValue((TextDecoder.decode(new byte[]{})), ev.getDateTime().getYear());
            date.setValue((TextDecoder.decode(new byte[]{})), ev.getDateTime().getMonth());
            date.setValue((TextDecoder.decode(new byte[]{})), ev.getDateTime().getDay());

            evt.set((TextDecoder.decode(new byte[]{})), date);
            array.add(evt);
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per instant messaging address, each with a fixed first entry, the address
     * and, when the category is recognised, a service value.
     */
    void writeInstantMessengers(JsonObject bag) {
        if (contact.getInstantMessengers().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (InstantMessengerAddress im : contact.getInstantMessengers()) {
            JsonObject imadr = new JsonObject();
            // This first entry has the same value for every address, regardless of category.
            imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));
            imadr.set((TextDecoder.decode(new byte[]{})), (Object)im.getAddress());

            // Eight categories are recognised, tested in order; a category matching none of them
            // leaves the object without a service entry rather than using a fallback value.
            if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getAIM()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getGoogleTalk()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getICQ()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getJabber()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getMSN()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getQQ()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)"qq");

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getSkype()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (InstantMessengerCategory.op_Equality(im.getCategory(), InstantMessengerCategory.getYahoo()))
                imadr.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            // Every address is added, even one whose category was not recognised or whose address
            // is empty.
            array.add(imadr);
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Writes one object per associated person, with a relationship type when the category is
     * recognised and the person's name.
     */
    void writeAssociatedPersons(JsonObject bag) {
        if (contact.getAssociatedPersons().size() <= 0) return;

        JsonArray array = new JsonArray();

        for (AssociatedPerson rel : contact.getAssociatedPersons()) {
            JsonObject related = new JsonObject();

            // Fourteen categories are tested in order; as with messengers, an unrecognised
            // category gets no type entry instead of a default.
            if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getAssistant()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getBrother()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getChild()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getDomesticPartner()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getFather()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getFriend()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getManager()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getMother()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getParent()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getPartner()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getReferredBy()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getRelative()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getSister()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            else if (AssociatedPersonCategory.op_Equality(rel.getCategory(), AssociatedPersonCategory.getSpouse()))
                related.set((TextDecoder.decode(new byte[]{})), (Object)TextDecoder.decode(new byte[]{}));

            // The name is written for every person without an emptiness check, so each list
            // element yields exactly one object.
            related.set((TextDecoder.decode(new byte[]{})), (Object)rel.getName());
            array.add(related);
        }

        bag.set(TextDecoder.decode(new byte[]{}), array);
    }

    /**
     * Builds the whole document in one object, then turns its text form into bytes; calling it
     * twice on an unchanged contact repeats the same work and yields equal output.
     */
    public byte[] serialize() {
        JsonObject bag = new JsonObject();

        // The identifier entry is only written when the id string is non-empty; its stored value
        // is the extra part that PrefixedString.parse extracts, not the full id string.
        if (!StringHelper.isNullOrEmpty(contact.getId().getGoogleId())) {
            PrefixedString ps = PrefixedString.parse(contact.getId().getGoogleId());
            bag.set((TextDecoder.decode(new byte[]{})), (Object)ps.getExtra());
        }

        // Writers are called one after another on the same object, each adding at most one key, so
        // the call order fixes the order in which entries are inserted.
        writeName(bag);

        writeOrganization(bag);

        writeNotes(bag);

        writeEmailAddresses(bag);

        writePostalAddresses(bag);

        writePhoneNumbers(bag);

        writeUrls(bag);

        writeEvents(bag);

        writeInstantMessengers(bag);

        writeAssociatedPersons(bag);

        // The JSON text is encoded with the default TextEncoding, so the byte form depends on that
        // encoding rather than on a fixed one chosen here.
        return TextEncoding.getDefault().encode(bag.toString());
    }
}
