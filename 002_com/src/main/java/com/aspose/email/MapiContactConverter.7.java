/*
 * Converts a Contact into a structured document held in an in-memory stream. A writer opens the
 * document, one start element with seven attributes and two nested elements, then writes one
 * element per contact field and closes the three open elements in reverse order. toVCard reads the
 * contact in a fixed order: names and notes, a numeric file-as code, postal addresses, phone
 * numbers, email addresses, company and job data, associated persons, events, web addresses and
 * other identifiers. Phone categories are resolved through the shared static attributeIndex table.
 * A dictionary created on each call counts repeats of each category, so only the first one or two
 * numbers of a category are kept.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * toVCard reads neither instance field; the only class state it touches is the static
 * attributeIndex table, which every call shares and only reads.
 */
class MapiContactConverter {
    //FIELDS
    protected Iterable<FolderEntry2> entries;

    protected HtmlNode content = null;
    /**
     * Maps a phone category string to an int that the phone switch in toVCard branches on. A
     * category whose result matches none of the switch cases produces no output, though it is
     * still counted.
     */
    private static final LookupTable attributeIndex;

    //METHODS

    /**
     * Writes the name, address, phone, email, work and personal fields of the contact
     * to a new in-memory stream.
     *
     * @param contact the contact to write
     * @return the stream holding the written contact
     */
    protected final Stream toVCard(Contact contact) {
        // The stream is created before the writer and kept in its own variable, so it can be
        // handed back after the finally block has disposed the writer. Everything the writer emits
        // goes into this stream.
        MemoryStream cardStream = new MemoryStream();
        // The writer is built outside the try block with the encoding from
        // TextEncoding.getEncoding(). If construction throws, the finally block never runs and the
        // exception reaches the caller.
        com.aspose.email.internal.ai.VCardWriter writer = new com.aspose.email.internal
                .ai.VCardWriter(cardStream, com.aspose.email.internal.ae.TextEncoding.getEncoding());
        // Any exception from a contact getter or a write call still reaches the finally block and
        // disposes the writer, then propagates, so no stream is returned.
        try {
            writer.setFormatting(1);
            // The seven attribute writes sit between the start element and the first nested
            // element, while that start element is still the one being written. Moving them after
            // a nested element would attach them elsewhere, or not at all.
            writer.writeStartDocument();
            writer.writeStartElement("", StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
            // Every attribute call passes null as its third argument and fixed strings everywhere
            // else, so the attributes do not depend on the contact.
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null,
                    StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null,
                    StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null,
                    StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null,
                    StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    null, StringDecoder.decode(new byte[]{}));
            // Two elements are opened one inside the other, and every field element written below
            // lands inside the inner one. The three writeEndElement calls at the end pair with
            // this start element and these two nested ones.
            writer.writeStartNestedElement(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            writer.writeStartNestedElement(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            // The first two elements carry fixed values; contact data starts with the display name
            // on the next call.
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            // The name fields, file-as and notes are passed straight from the getters with no null
            // check, so whatever the writer does with a null value applies here. The display name
            // is written a second time further down under another element.
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getDisplayName());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getGivenName());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getMiddleName());
            writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                    contact.getSurname());
            writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                    contact.getDisplayName());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getFileAs());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getNotes());

            // The file-as mapping is cast to int and collapsed into a small code. 14870 gives 3;
            // 32791, 32816 and 32817 give 1; 32792, 32818 and 32819 give 5; 32793, 32820 and 32821
            // give 4; 32823 gives 2; any other value gives 0. For example, a mapping of 32819
            // falls in the second group of three and writes 5.
            int sourceX = 0;
            switch ((int) contact.getFileAsMapping()) {
                case 14870:
                    sourceX = 3;
                    break;
                case 32791:
                case 32816:
                case 32817:
                    sourceX = 1;
                    break;
                case 32792:
                case 32818:
                case 32819:
                    sourceX = 5;
                    break;
                case 32793:
                case 32820:
                case 32821:
                    sourceX = 4;
                    break;
                case 32823:
                    sourceX = 2;
                    break;
                default:
                    sourceX = 0;
                    break;
            }

            // The code is always written through IntFormatter as a decimal string, including 0 for
            // an unmatched mapping.
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), com.aspose.email.internal.b.IntFormatter
                            .format(sourceX));
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getInitials());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getNickname());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getPrefix());

            // A null address collection skips the whole block, so no address element and no
            // mailing-kind element is written.
            if (contact.getPhysicalAddresses() != null) {
                // kind records which address is flagged as the mailing address. The addresses are
                // checked home, then work, then other, and each flagged one overwrites kind. So
                // when several are flagged the last wins: home and other both flagged gives 3, and
                // home and work gives 2.
                int kind = 0;

                // Each non-null address writes six elements in the same order: street, post office
                // box, city, state or province, postal code and country. A null home address
                // writes none of them and leaves kind unchanged.
                PostalAddress a = contact.getPhysicalAddresses().getHomeAddress();
                if (a != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getCity());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostalCode());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getCountry());

                    if (a.isMailingAddress()) {
                        kind = 1;
                    }
                }

                // The work address reuses the same variable and the same six-field order but
                // writes to its own set of elements. A flagged work address sets kind to 2.
                a = contact.getPhysicalAddresses().getWorkAddress();
                if (a != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                            a.getCity());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                            a.getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostalCode());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                            a.getCountry());

                    if (a.isMailingAddress()) {
                        kind = 2;
                    }
                }

                // The other address comes last, so a flagged other address (kind 3) takes priority
                // over home or work.
                a = contact.getPhysicalAddresses().getOtherAddress();
                if (a != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostOfficeBox());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getCity());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getPostalCode());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), a.getCountry());

                    if (a.isMailingAddress()) {
                        kind = 3;
                    }
                }

                // The mailing kind is written only when at least one address was flagged. A value
                // of 0 means none was, and no element is emitted.
                if (kind != 0) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            com.aspose.email.internal.b.IntFormatter.format(kind));
                }
            }

            // The postal address id is read from the raw property bag and written through
            // toString. It is written only when that key exists, whether or not the physical
            // address collection was null.
            if (contact.getProperties().containsKey(KnownPropertyList.POSTAL_ADDRESS_ID)) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}),
                        contact.getProperties().get_Item(KnownPropertyList.POSTAL_ADDRESS_ID)
                                .toString());
            }

            if (contact.getPhoneNumbers() != null) {
                // Counts how many numbers of each category were seen so far
                Dictionary<String, Integer> phoneNumberCategories = new Dictionary<String, Integer>();
                for (PhoneNumber phone : contact.getPhoneNumbers()) {
                    // A null or empty number is skipped before any counting, so it takes no
                    // position within its category.
                    if (StringHelper.isNullOrEmpty(phone.getNumber())) {
                        continue;
                    }

                    // A number with no category, or an empty category value, goes to one fixed
                    // element without being counted. Several uncategorised numbers are each
                    // written to that same element.
                    if (phone.getCategory() == null ||
                            StringHelper.isNullOrEmpty(phone.getCategory().getValue())) {
                        writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                StringDecoder.decode(new byte[]{}), phone.getNumber());
                        continue;
                    }

                    // The count for a category value starts at 0 the first time it is seen and
                    // grows by one on each repeat. That makes position the zero-based index of
                    // this number among earlier numbers of the same category. For example, three
                    // numbers tagged with the same value get positions 0, 1 and 2.
                    if (phoneNumberCategories.containsKey(phone.getCategory().getValue())) {
                        phoneNumberCategories.set_Item(phone.getCategory().getValue(),
                                phoneNumberCategories.get_Item(phone.getCategory().getValue()) + 1);
                    } else {
                        phoneNumberCategories.addItem(phone.getCategory().getValue(), 0);
                    }

                    int position = phoneNumberCategories.get_Item(phone.getCategory().getValue());

                    // The category string is mapped through attributeIndex and the result picks
                    // the output element. Results outside the listed cases write nothing, but the
                    // counter above has already been bumped.
                    switch (attributeIndex.lookup(phone.getCategory().getValue())) {
                        // For this category, and for 87 below, the first two numbers go to two
                        // different elements. Position 2 or higher matches no inner case, so the
                        // third and later numbers are dropped.
                        case 86:
                            switch (position) {
                                case 0:
                                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                            StringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                                case 1:
                                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                            StringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }
                            break;

                        case 87:
                            switch (position) {
                                case 0:
                                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                            StringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                                case 1:
                                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                            StringDecoder.decode(new byte[]{}), phone.getNumber());
                                    break;
                            }
                            break;

                        // For every remaining listed category only position 0 is kept; any repeat
                        // breaks out before writing. Each case differs only in the target element.
                        case 91:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 92:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 93:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 94:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 95:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 96:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 97:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 98:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 99:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 102:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        case 103:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                        // 349 is the last listed category and follows the same keep-only-the-first
                        // rule as the cases above it.
                        case 349:
                            if (position > 0) {
                                break;
                            }

                            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                                    StringDecoder.decode(new byte[]{}), phone.getNumber());
                            break;
                    }
                }
            }

            // When the email collection is present, a fixed "1" element is written first, even if
            // every lookup below finds nothing. Then five fixed categories are looked up: Email1,
            // Email2, Email3, Email and Custom.
            if (contact.getEmailAddresses() != null) {

                writer.writeElementString(StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}), "1");

                // Each slot is fetched by its category, and a null result skips that slot's three
                // elements. Each found address writes a label, the address and the display name,
                // in that order.
                EmailAddress address = contact.getEmailAddresses().get_Item(EmailAddressCategory
                        .getEmail1());

                if (address != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getDisplayName());
                }

                address = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail2());

                if (address != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getDisplayName());
                }

                address = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail3());

                if (address != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getDisplayName());
                }

                address = contact.getEmailAddresses().get_Item(EmailAddressCategory.getEmail());

                if (address != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}));
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getDisplayName());
                }

                // The custom slot uses the description of the address's own category as its first
                // value, where the standard slots write a fixed label.
                address = contact.getEmailAddresses().get_Item(EmailAddressCategory.getCustom());

                if (address != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            address.getCategory().getDescription());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), address.getDisplayName());
                }

            }

            // Company, department, profession and job title are written whatever their values are.
            writer.writeElementString("", StringDecoder.decode(new byte[]{}),
                    contact.getCompanyName());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getDepartmentName());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getProfession());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getJobTitle());

            // Manager, assistant and spouse are written only when the associated persons object is
            // present.
            if (contact.getAssociatedPersons() != null) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}), contact.getAssociatedPersons()
                                .getManager());
                writer.writeElementString(StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}), contact.getAssociatedPersons()
                                .getAssistant());
                writer.writeElementString(StringDecoder.decode(new byte[]{}),
                        StringDecoder.decode(new byte[]{}), contact.getAssociatedPersons()
                                .getSpouse());
            }

            // Each date is written only when its getter returns non-null, then formatted by
            // toString with a fixed format string. The presence test uses getBirthday and
            // getAnniversary, while the value written comes from getBirthdayDateTime and
            // getAnniversaryDateTime.
            if (contact.getEvents() != null) {
                if (contact.getEvents().getBirthday() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}), contact.getEvents()
                                    .getBirthdayDateTime().toString(StringDecoder.decode(new byte[]{})));
                }

                if (contact.getEvents().getAnniversary() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}),
                            StringDecoder.decode(new byte[]{}),
                            contact.getEvents().getAnniversaryDateTime()
                                    .toString(StringDecoder.decode(new byte[]{})));
                }
            }

            // The home, business and FTP addresses come from getUrls. The six identifier fields
            // that follow are all written whatever their values are.
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getUrls().getHomePage());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getUrls()
                            .getBusinessHomePage());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getUrls()
                            .getFtp());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getHobbies());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getCustomerId());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getAccount());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getLanguage());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getLocation());
            writer.writeElementString(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), contact.getGovernmentIdNumber());
            // These three calls close the inner nested element, the outer nested element and the
            // start element, in that order. Their count must match the three opens above, or the
            // document is left unbalanced.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndElement();
        } finally {
            // dispose runs whether the body finished or threw, releasing the writer before the
            // stream is returned or the exception propagates.
            if (writer != null) {
                writer.dispose();
            }
        }
        // The same stream that was handed to the writer is returned; the caller reads the written
        // contact from it.
        return cardStream;
    }
}
