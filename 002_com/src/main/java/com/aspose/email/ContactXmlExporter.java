/*
 * Turns one MapiContact into an XML document held in memory. writeContact opens a root element and
 * writes a fixed set of attributes. It then emits one child element per contact property, grouped
 * by the contact's sub-objects: name, physical addresses, telephones, electronic addresses,
 * professional, event and personal data. A group is written only when the contact returns a
 * non-null object for it, so a missing group adds no elements. Element and attribute names come
 * from StringDecoder.decode calls, values from the contact's getters, and the writer is disposed
 * on both normal return and exception.
 */
package com.aspose.email;

import com.aspose.email.internal.conversion.IntFormatter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.internal.xml.XmlContentWriter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Holds the folder entries and HTML content fields next to a single private method, so the
 * contact-to-XML step can be called only from inside this class.
 */
class ContactXmlExporter {
    /**
     * Protected, so subclasses and classes in the same package can assign and read it directly.
     */
    protected Iterable<FolderEntry2> entries;
    /**
     * Explicitly null until something assigns it, so any code that reads it must allow for the
     * unset case.
     */
    protected HtmlNode content = null;

    /**
     * Writes every populated part of the contact into a fresh MemoryStream and returns that
     * stream. The XML is built strictly top to bottom, so the position of each write call decides
     * where its element appears among the root's children. A null contact is not checked and fails
     * at contact.getSubject(), after the header and attributes are already in the stream; the
     * finally block still disposes the writer.
     */
    private Stream writeContact(MapiContact contact) {
        // Owned by this method until it is returned; only the writer created next writes into it.
        MemoryStream stream = new MemoryStream();
        // Text is encoded with TextEncoding.getDefault(), so the bytes produced depend on that
        // default and not on the contact's data.
        XmlContentWriter writer = new XmlContentWriter(stream, TextEncoding.getDefault());
        try {
            // Set before writeStartDocument so the chosen formatting is in force from the first
            // output; the meaning of the value is defined by XmlContentWriter.
            writer.setFormatting(1);
            // Has to come first, because the document header must precede the root element opened
            // next.
            writer.writeStartDocument();

            // Opens the root element, which stays open until writeEndElement at the end, so every
            // element written below becomes its direct child.
            writer.writeStartElement("", StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

            // Attributes attach to the element most recently opened and must be written before any
            // child content, which is why all nine attribute calls sit between the root start tag
            // and the first writeElementString. Each of these four-argument calls passes null as
            // the namespace.
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), "", null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), null, StringDecoder.decode(new byte[]{}));
            writer.writeAttributeString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), null, StringDecoder.decode(new byte[]{}));

            // Two-argument form taking only a name and a value, unlike the four-argument calls
            // above.
            writer.writeLocalAttribute(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            writer.writeLocalAttribute(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

            // These two children carry fixed values from StringDecoder, not contact data, so they
            // appear in every document this method produces.
            writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
            // First read of the contact; the subject is written whichever sub-objects exist.
            writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getSubject());

            // Name fields are written only when getNameInfo() is non-null. Within the group, each
            // getter's result goes straight to writeElementString with no per-field null check, so
            // how an absent given name or nickname appears is left to the writer.
            if (contact.getNameInfo() != null) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getGivenName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getMiddleName());
                writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getNameInfo().getSurname());
                writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getNameInfo().getDisplayName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getFileUnder());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getInitials());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getNickname());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getNameInfo().getDisplayNamePrefix());
            }
            // Writes up to three sets of six elements (street, post office box, city, state or
            // province, postal code, country), then one element holding the preferred-address
            // code. That final element is written whenever getPhysicalAddresses() is non-null,
            // even if all three addresses are null, in which case its value is 0.
            if (contact.getPhysicalAddresses() != null) {
                // 1 = home, 2 = work, 3 = other; the first address marked as mailing address wins
                int preferredAddress = 0;
                // A null home address writes none of its six elements and cannot become the
                // preferred address.
                if (contact.getPhysicalAddresses().getHomeAddress() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getPostOfficeBox());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getCity());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getPostalCode());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getHomeAddress().getCountry());
                    // The preferredAddress == 0 test always holds here because nothing has changed
                    // it yet; it keeps the three checks in the same form.
                    if (preferredAddress == 0 && contact.getPhysicalAddresses().getHomeAddress().isMailingAddress()) {
                        preferredAddress = 1;
                    }
                }
                if (contact.getPhysicalAddresses().getWorkAddress() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getPostOfficeBox());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getCity());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getPostalCode());
                    writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getWorkAddress().getCountry());
                    // Work becomes preferred only if home did not claim it; with home and work
                    // both marked as mailing, the value stays 1.
                    if (preferredAddress == 0 && contact.getPhysicalAddresses().getWorkAddress().isMailingAddress()) {
                        preferredAddress = 2;
                    }
                }
                if (contact.getPhysicalAddresses().getOtherAddress() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getStreet());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getPostOfficeBox());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getCity());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getStateOrProvince());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getPostalCode());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPhysicalAddresses().getOtherAddress().getCountry());
                    // Example: home present but not a mailing address, work null, other marked as
                    // mailing gives 3; if no present address is marked, the value stays 0.
                    if (preferredAddress == 0 && contact.getPhysicalAddresses().getOtherAddress().isMailingAddress()) {
                        preferredAddress = 3;
                    }
                }
                // IntFormatter.format turns the code, 0 to 3, into decimal text before it is
                // written as the element value.
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), IntFormatter.format(preferredAddress));
            }
            // Thirteen telephone numbers are written in a fixed order whenever getTelephones() is
            // non-null, each passed as its getter returns it.
            if (contact.getTelephones() != null) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getAssistantTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getBusinessTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getBusiness2TelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getHomeTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getHome2TelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getOtherTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getPagerTelephoneNumber());

                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getMobileTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getCarTelephoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getIsdnNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getTelexNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getTtyTddPhoneNumber());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getTelephones().getCallbackTelephoneNumber());
            }
            // Each fax slot and each e-mail slot is checked on its own, so a null slot drops only
            // its own elements; each present e-mail slot writes two elements, address first, then
            // display name.
            if (contact.getElectronicAddresses() != null) {
                if (contact.getElectronicAddresses().getBusinessFax() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getBusinessFax().getFaxNumber());
                }
                if (contact.getElectronicAddresses().getHomeFax() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getHomeFax().getFaxNumber());
                }
                if (contact.getElectronicAddresses().getPrimaryFax() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getPrimaryFax().getFaxNumber());
                }
                // Written with the fixed text "1" whenever the electronic-address object exists,
                // whether or not any e-mail slot below is filled.
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "1");
                if (contact.getElectronicAddresses().getEmail1() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail1().getEmailAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail1().getDisplayName());
                }
                if (contact.getElectronicAddresses().getEmail2() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail2().getEmailAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail2().getDisplayName());
                }
                if (contact.getElectronicAddresses().getEmail3() != null) {
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail3().getEmailAddress());
                    writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getElectronicAddresses().getEmail3().getDisplayName());
                }
            }
            // Six professional fields, each passed as returned, written only when
            // getProfessionalInfo() is non-null.
            if (contact.getProfessionalInfo() != null) {
                writer.writeElementString("", StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getCompanyName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getDepartmentName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getTitle());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getManagerName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getAssistant());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getProfessionalInfo().getProfession());
            }
            // Both event dates are formatted by toString with a pattern from StringDecoder. The
            // results of getFirstEventDate() and getSecondEventDate() are dereferenced directly,
            // so each must be non-null whenever getEvents() is non-null, or a NullPointerException
            // is thrown before the personal group is written.
            if (contact.getEvents() != null) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getEvents().getFirstEventDate().toString(StringDecoder.decode(new byte[]{})));
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getEvents().getSecondEventDate().toString(StringDecoder.decode(new byte[]{})));
            }
            // Eleven personal fields follow; all but gender are passed as their getters return
            // them.
            if (contact.getPersonalInfo() != null) {
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getSpouseName());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getPersonalHomePage());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getBusinessHomePage());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getHobbies());
                // EnumExtensions.toString, given MapiContactGender.class, converts the gender
                // value to text so it can be written as the element's value.
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), EnumExtensions.toString(MapiContactGender.class, contact.getPersonalInfo().getGender()));
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getCustomerId());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getAccount());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getFtpSite());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getLanguage());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getLocation());
                writer.writeElementString(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), contact.getPersonalInfo().getGovernmentIdNumber());
            }
            // Closes the root element, the only element opened with writeStartElement in this
            // method, so the document is complete before the stream is returned.
            writer.writeEndElement();
            // The return value is fixed before the finally block runs, so the caller receives this
            // same stream object after the writer has been disposed.
            return stream;
        }
        finally {
            // Runs both on normal return and when any getter or write call throws, so the writer
            // is released either way; the MemoryStream itself is not disposed here.
            if (writer != null) {
                writer.dispose();
            }
        }
    }
}
