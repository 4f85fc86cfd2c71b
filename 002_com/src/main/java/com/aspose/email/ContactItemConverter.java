/*
 * Translates contact data between three forms: the library's Contact, the MAPI forms MapiContact
 * and MapiMessage, and the EWS schema object ContactItemType. Each constructor stores its source
 * and sets the inherited kind code: 0 for a Contact, 3 for a MapiContact, 1 for a ContactItemType.
 * Every conversion method then switches on kind, handles an EWS item in this class and passes
 * other kinds to MapiContactConverter. An EWS item is read through convertToContact,
 * buildMapiContact or populate, and written through toMapiContact(Contact) or
 * toContact(MapiContact), which buildMapiMessage selects. On the Contact side, categories are
 * matched by their position in the static propertyLookup table, and those positions appear as case
 * labels in many switches, so the table's order is part of the contract.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.BinaryEncoder;
import com.aspose.email.internal.runtime.IntFormatter;
import com.aspose.email.internal.runtime.StringHelper;
import com.aspose.email.internal.lang.LookupTable;
import com.aspose.email.internal.lang.ObjectConverter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ContactItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAsMappingType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImAddressKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneNumberKeyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressIndexType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhysicalAddressKeyType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Converts contacts to and from EWS contact items.
 */
class ContactItemConverter extends MapiContactConverter
{
    private int flags = 1;

    /**
     * Keeps the Contact for buildMapiMessage, which for kind 0 passes it to toMapiContact(Contact)
     * and gets back a ContactItemType; the other kind-dependent methods fall through to the base
     * converter for this kind.
     */
    public ContactItemConverter(Contact contact)
    {
        // A null source is rejected here, so later conversion paths can use the stored field
        // without testing it.
        if (contact == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.kind = 0; // Contact source
        this.m_contactObj = contact;
    }

    /**
     * Wraps a MapiContact; kind 3 makes buildMapiMessage call toContact(MapiContact), which
     * returns a ContactItemType rather than a Contact.
     */
    public ContactItemConverter(MapiContact contactObj)
    {
        if (contactObj == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        this.kind = 3; // MapiContact source
        this.m_contactStream = contactObj;
    }

    public ContactItemConverter(ContactItemType sourceItem)
    {
        // kind 1 sends toContact, toMapiContact, toMapiMessage, toVCard and toStream to the
        // EWS-specific code in this class instead of the base class.
        this.kind = 1; // EWS contact item source
        if (sourceItem == null)
        {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }

        // Only items whose ItemClass starts with MapiContact.MESSAGE_CLASS, compared using the
        // default code page index, are accepted, so a derived class name with that prefix also
        // passes; any other class throws before sourceItem is stored.
        if (!StringHelper.startsWith(sourceItem.getItemClass(), MapiContact.MESSAGE_CLASS, EncodingHelper.getDefaultCodePageIndex()))
        {
            throw new AsposeInvalidOperationException("Message class does not meet IPM.Contact");
        }

        // Stored only after both checks pass, so every kind 1 branch can read it without a null
        // test.
        this.sourceItem = sourceItem;
    }

    @Override
    Contact toContact()
    {
        // Only kind 1 is converted here, through convertToContact; every other kind returns the
        // base class result unchanged.
        switch (this.kind)
        {
            case 1:
                return convertToContact(this.sourceItem);
        }

        return super.toContact();
    }

    /**
     * Builds a Contact from an EWS item in a fixed order: email addresses, physical addresses and
     * the mailing flag, phones, URLs and dates, IM addresses, regular attachments and then the
     * photo, associated persons, names, notes, company fields, the file-as code, the id and
     * finally extended properties. The order matters because later steps read earlier results: the
     * mailing flag and the address-specific extended properties look up addresses added before
     * them, and an extended property can overwrite the account taken from Alias.
     */
    private Contact convertToContact(
         ContactItemType sourceItem)
    {
        Contact contact = new Contact();

        if (sourceItem.getEmailAddresses() != null)
        {
            // Each entry with a value becomes one EmailAddress; entries whose value is null or
            // empty are skipped, so their key never appears on the contact.
            for (EmailAddressDictionaryEntryType emailAddress : sourceItem.getEmailAddresses().getEntry())
            {
                if (StringHelper.isNullOrEmpty(emailAddress.getValue()))
                {
                    continue;
                }

                // When the value starts with the first decoded prefix, its first five characters
                // are removed. The shortened value is tested again on the next step, so a value
                // carrying this prefix and one of the two others loses both.
                if (StringHelper.startsWith(emailAddress.getValue(), StringDecoder.decode(new byte[]{}), (short)3))
                {
                    emailAddress.setValue(StringHelper.remove(emailAddress.getValue(), 0, 5));
                }

                // Either of two further decoded prefixes causes the first four characters to be
                // cut. Both cuts are written back into the EWS entry with setValue, so sourceItem
                // itself is changed and a later conversion of the same item sees the shortened
                // value.
                if (StringHelper.startsWith(emailAddress.getValue(), StringDecoder.decode(new byte[]{}), (short)3) || StringHelper.startsWith(emailAddress.getValue(), StringDecoder.decode(new byte[]{}), (short)3))
                {
                    emailAddress.setValue(StringHelper.remove(emailAddress.getValue(), 0, 4));
                }

                // Name and routing type are copied as given, and every imported address is marked
                // preferred whatever its key.
                EmailAddress email = new EmailAddress(emailAddress.getValue(), emailAddress.getName());
                email.setRoutingType(emailAddress.getRoutingType());
                email.setPrefered(true);

                // EMAIL_ADDRESS_1 to EMAIL_ADDRESS_3 map to Email1 to Email3; any other key
                // becomes the custom category instead of failing, unlike the address and file-as
                // switches below.
                switch (emailAddress.getKey())
                {
                    case EMAIL_ADDRESS_1:
                        email.setCategory(EmailAddressCategory.getEmail1());
                        break;
                    case EMAIL_ADDRESS_2:
                        email.setCategory(EmailAddressCategory.getEmail2());
                        break;
                    case EMAIL_ADDRESS_3:
                        email.setCategory(EmailAddressCategory.getEmail3());
                        break;
                    default:
                        email.setCategory(EmailAddressCategory.getCustom());
                        break;
                }

                // Addresses are appended in dictionary order, so the contact's list follows the
                // EWS entry order.
                contact.getEmailAddresses().add(email);
            }
        }

        if (sourceItem.getPhysicalAddresses() != null)
        {
            // Each EWS physical address becomes a preferred PostalAddress with city, country,
            // postal code, state and street copied field by field; the country code, free-form
            // address and post-office box come later from extended properties.
            for (PhysicalAddressDictionaryEntryType physicalAddress : sourceItem.getPhysicalAddresses().getEntry())
            {
                PostalAddress postalAddress = new PostalAddress();
                postalAddress.setCity(physicalAddress.getCity());
                postalAddress.setCountry(physicalAddress.getCountryOrRegion());
                postalAddress.setPostalCode(physicalAddress.getPostalCode());
                postalAddress.setStateOrProvince(physicalAddress.getState());
                postalAddress.setStreet(physicalAddress.getStreet());
                postalAddress.setPrefered(true);
                // BUSINESS maps to Work, HOME to Home and OTHER to the custom category; any other
                // key throws ArgumentOutOfRangeException and ends the whole conversion with no
                // Contact returned.
                switch (physicalAddress.getKey())
                {
                    case BUSINESS:
                        postalAddress.setCategory(PostalAddressCategory.getWork());
                        break;
                    case HOME:
                        postalAddress.setCategory(PostalAddressCategory.getHome());
                        break;
                    case OTHER:
                        postalAddress.setCategory(PostalAddressCategory.getCustom());
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }

                // The address must be added before the mailing index and the extended properties
                // run, since both find it again only through the contact's address accessors.
                contact.getPhysicalAddresses().add(postalAddress);
            }
        }

        PostalAddress mailingAddr = null;

        // PostalAddressIndex names which of the addresses just added is the mailing one; it is
        // resolved through the work, home or other accessor of the contact, so it depends on the
        // loop above having run.
        if (sourceItem.getPostalAddressIndex() != null)
        {
            switch (sourceItem.getPostalAddressIndex())
            {
                case BUSINESS:
                    mailingAddr = contact.getPhysicalAddresses().getWorkAddress();
                    break;
                case HOME:
                    mailingAddr = contact.getPhysicalAddresses().getHomeAddress();
                    break;
                case OTHER:
                    mailingAddr = contact.getPhysicalAddresses().getOtherAddress();
                    break;
                default:
                    break;
            }
        }

        // mailingAddr stays null when the index is absent, has a value outside the three cases, or
        // points to a category with no address; in each of these cases no flag is set.
        if (mailingAddr != null)
        {
            mailingAddr.setMailingAddress(true);
        }

        if (sourceItem.getPhoneNumbers() != null)
        {
            // Empty phone values are skipped; each remaining entry becomes a preferred PhoneNumber
            // unless its key marks a secondary number.
            for (PhoneNumberDictionaryEntryType phoneNumber : sourceItem.getPhoneNumbers().getEntry())
            {
                if (StringHelper.isNullOrEmpty(phoneNumber.getValue()))
                {
                    continue;
                }

                PhoneNumber resultPhoneNumber = new PhoneNumber();
                resultPhoneNumber.setNumber(phoneNumber.getValue());
                resultPhoneNumber.setPrefered(true);
                // Keys map one to one onto categories, with OTHER_TELEPHONE becoming Custom and
                // OTHER_FAX the plain Fax category. A key without a case leaves the category
                // unset, and the number is still added.
                switch (phoneNumber.getKey())
                {
                    case ASSISTANT_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getAssistant());
                        break;
                    case BUSINESS_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getWork());
                        break;
                    // A second business number keeps the Work category but loses the preferred
                    // flag; toMapiContact reverses this by choosing BUSINESS_PHONE_2 for a Work
                    // phone that is not preferred, so the two numbers survive a round trip.
                    case BUSINESS_PHONE_2:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getWork());
                        resultPhoneNumber.setPrefered(false);
                        break;
                    case CALLBACK:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getCallback());
                        break;
                    case CAR_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getCar());
                        break;
                    case COMPANY_MAIN_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getCompany());
                        break;
                    case HOME_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getHome());
                        break;
                    // Same scheme for a second home number: Home category, not preferred, which
                    // toMapiContact turns back into HOME_PHONE_2.
                    case HOME_PHONE_2:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getHome());
                        resultPhoneNumber.setPrefered(false);
                        break;
                    case ISDN:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getIsdn());
                        break;
                    case MOBILE_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getMobile());
                        break;
                    case OTHER_TELEPHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getCustom());
                        break;
                    case PAGER:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getPager());
                        break;
                    case PRIMARY_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getPrimary());
                        break;
                    case RADIO_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getRadio());
                        break;
                    case TELEX:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getTelex());
                        break;
                    case TTY_TDD_PHONE:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getTtyTdd());
                        break;
                    case BUSINESS_FAX:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getWorkFax());
                        break;
                    case HOME_FAX:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getHomeFax());
                        break;
                    case OTHER_FAX:
                        resultPhoneNumber.setCategory(PhoneNumberCategory.getFax());
                        break;
                }

                // Phones are appended in dictionary order, so a primary and a secondary number of
                // one category can appear in either order.
                contact.getPhoneNumbers().add(resultPhoneNumber);
            }
        }

        // The business home page is copied as given, null included.
        contact.getUrls().setBusinessHomePage(sourceItem.getBusinessHomePage());

        // Each date is converted only when present, so an absent birthday or anniversary leaves
        // the event at whatever default the new Contact has.
        if (sourceItem.getBirthday() != null)
        {
            contact.getEvents().setBirthdayDate(DateConverter.toDateTime(sourceItem.getBirthday()));
        }
        if (sourceItem.getWeddingAnniversary() != null)
        {
            contact.getEvents().setWeddingAnniversaryDate(DateConverter.toDateTime(sourceItem.getWeddingAnniversary()));
        }

        if (sourceItem.getImAddresses() != null)
        {
            // Every IM entry is added, even one with an empty value, and each is marked preferred.
            for (ImAddressDictionaryEntryType imAddress : sourceItem.getImAddresses().getEntry())
            {
                InstantMessengerAddress instantMsgAddr = new InstantMessengerAddress();
                instantMsgAddr.setAddress(imAddress.getValue());
                instantMsgAddr.setPrefered(true);
                // A key outside IM_ADDRESS_1 to IM_ADDRESS_3 leaves the category unset while the
                // address is still added.
                switch (imAddress.getKey())
                {
                    case IM_ADDRESS_1:
                        instantMsgAddr.setCategory(InstantMessengerCategory.getImAddress1());
                        break;
                    case IM_ADDRESS_2:
                        instantMsgAddr.setCategory(InstantMessengerCategory.getImAddress2());
                        break;
                    case IM_ADDRESS_3:
                        instantMsgAddr.setCategory(InstantMessengerCategory.getImAddress3());
                        break;
                }

                contact.getInstantMessengers().add(instantMsgAddr);
            }
        }

        // First pass over attachments: file attachments whose contact-photo flag is null or false,
        // and all item attachments, become regular Attachments. Photos are taken in a second pass,
        // so this pass alone decides whether an unknown attachment type ends the conversion.
        if (sourceItem.getAttachments() != null)
        {
            for (AttachmentType attachment : sourceItem.getAttachments().getItemAttachmentOrFileAttachment())
            {
                // tryCast returns null for anything that is not a file attachment, which sends it
                // on to the item-attachment test.
                FileAttachmentType fileAttachment = ObjectConverter.tryCast(attachment, FileAttachmentType.class);

                if (fileAttachment != null)
                {
                    if (fileAttachment.isIsContactPhoto() == null || !fileAttachment.isIsContactPhoto())
                    {
                        // Missing content becomes an empty array, so the MemoryStream and the
                        // Attachment can always be built.
                        byte[] itemContent = fileAttachment.getContent();
                        if (itemContent == null)
                        {
                            itemContent = new byte[0];
                        }

                        // Name and content type are passed as given, and either may be null.
                        Attachment newAttachment = new Attachment(
                                new MemoryStream(itemContent),
                                fileAttachment.getName(),
                                fileAttachment.getContentType());

                        // The EWS attachment id is kept on the Attachment's identifier; without an
                        // id the identifier is left as the constructor set it.
                        if (fileAttachment.getAttachmentId() != null)
                        {
                            newAttachment.getIdentifier().setEwsId(fileAttachment.getAttachmentId().getId());
                        }

                        contact.getAttachments().addItem(newAttachment);
                    }
                }
                else if (attachment instanceof ItemAttachmentType)
                {
                    // An item attachment's payload is its MIME content as Base64 text, decoded
                    // here; a missing item, MIME content or value leaves an empty body.
                    ItemAttachmentType itemAttachment = (ItemAttachmentType)attachment;
                    byte[] itemContent = new byte[0];
                    if (itemAttachment.getItem() != null && itemAttachment.getItem().getMimeContent() != null &&
                            itemAttachment.getItem().getMimeContent().getValue() != null)
                    {
                        // decodeBase64 turns the MIME text into the raw bytes the MemoryStream
                        // wraps.
                        itemContent = BinaryEncoder.decodeBase64(itemAttachment.getItem().getMimeContent().getValue());
                    }

                    Attachment newAttachment = new Attachment(
                            new MemoryStream(itemContent),
                            itemAttachment.getName(),
                            itemAttachment.getContentType());

                    if (itemAttachment.getAttachmentId() != null)
                    {
                        newAttachment.getIdentifier().setEwsId(itemAttachment.getAttachmentId().getId());
                    }

                    contact.getAttachments().addItem(newAttachment);
                }
                else
                {
                    // Anything that is neither a file nor an item attachment throws, and the
                    // partly built contact is discarded.
                    throw new InvalidOperationException("Unknown attachment type.");
                }
            }
        }

        // Second pass: only file attachments flagged as contact photos are used, and each one
        // replaces the previous photo, so with several flagged files the last one wins.
        if (sourceItem.getAttachments() != null)
        {
            for (AttachmentType attachment : sourceItem.getAttachments().getItemAttachmentOrFileAttachment())
            {
                FileAttachmentType fileAttachment = ObjectConverter.tryCast(attachment, FileAttachmentType.class);

                if (fileAttachment != null)
                {
                    if (fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto())
                    {
                        byte[] itemContent = fileAttachment.getContent();
                        if (itemContent == null)
                        {
                            itemContent = new byte[0];
                        }

                        // When the attachment has no content type, MediaTypeNames.parseName infers
                        // a MIME type from the file name.
                        String contentType = fileAttachment.getContentType();
                        if (contentType == null)
                        {
                            contentType = MediaTypeNames.parseName(fileAttachment.getName());
                        }

                        // imageFormatFromTypeName turns the MIME type into the photo's image
                        // format; the bytes are passed as they are.
                        contact.setPhoto(new ContactPhoto(itemContent, MapiContactPhoto.imageFormatFromTypeName(contentType)));
                        // A photo without an attachment id gets StringHelper.EMPTY as its EwsId
                        // instead of null.
                        contact.getPhoto().getId().setEwsId(
                                fileAttachment.getAttachmentId() != null
                                        ? fileAttachment.getAttachmentId().getId()
                                        : StringHelper.EMPTY);
                    }
                }
            }
        }

        // Spouse, assistant and manager are single fields set directly, null included.
        contact.getAssociatedPersons().setSpouse(sourceItem.getSpouseName());
        contact.getAssociatedPersons().setAssistant(sourceItem.getAssistantName());
        contact.getAssociatedPersons().setManager(sourceItem.getManager());
        if (sourceItem.getChildren() != null)
        {
            // Each child name becomes its own AssociatedPerson in the Child category, in array
            // order.
            for (String child : sourceItem.getChildren().getString())
            {
                AssociatedPerson person = new AssociatedPerson();
                person.setCategory(AssociatedPersonCategory.getChild());
                person.setName(child);
                contact.getAssociatedPersons().add(person);
            }
        }

        // The EWS Generation element supplies the contact's suffix; toMapiContact writes Suffix
        // back to Generation.
        contact.setGivenName(sourceItem.getGivenName());
        contact.setMiddleName(sourceItem.getMiddleName());
        contact.setSurname(sourceItem.getSurname());
        contact.setInitials(sourceItem.getInitials());
        contact.setSuffix(sourceItem.getGeneration());

        // Notes take the body text. The format is 0 for TEXT and 1 for HTML, the same codes
        // toMapiContact reads back, and any other body type leaves the format unchanged.
        if (sourceItem.getBody() != null)
        {
            contact.setNotes(sourceItem.getBody().getValue());
            switch (sourceItem.getBody().getBodyType())
            {
                case TEXT:
                    contact.setNotesFormat(0);
                    break;
                case HTML:
                    contact.setNotesFormat(1);
                    break;
            }
        }

        contact.setCompanyName(sourceItem.getCompanyName());
        contact.setProfession(sourceItem.getProfession());
        contact.setFileAs(sourceItem.getFileAs());
        contact.setNickname(sourceItem.getNickname());
        // The EWS Alias becomes the Account; a matching extended property at lookup index 9,
        // applied later in this method, overwrites it.
        contact.setAccount(sourceItem.getAlias());
        contact.setJobTitle(sourceItem.getJobTitle());
        contact.setDisplayName(sourceItem.getDisplayName());
        contact.setDepartmentName(sourceItem.getDepartment());
        // Each FileAsMappingType becomes the numeric code the Contact stores; toMapiContact holds
        // the inverse table. NONE becomes 4294967295 and EMPTY becomes 0, and values without a
        // case here, such as FIRST_NAME or LAST_FIRST_MIDDLE_SUFFIX, throw
        // AsposeArgumentOutOfRangeException.
        if (sourceItem.getFileAsMapping() != null)
        {
            switch (sourceItem.getFileAsMapping())
            {
                case NONE:
                    // toMapiContact narrows this code to int, giving -1, which has no case there
                    // and so falls to its default of NONE, so NONE survives the round trip.
                    contact.setFileAsMapping(4294967295L);
                    break;
                case COMPANY:
                    contact.setFileAsMapping(14870L);
                    break;
                case LAST_COMMA_FIRST:
                    contact.setFileAsMapping(32791L);
                    break;
                case LAST_FIRST:
                    contact.setFileAsMapping(32816L);
                    break;
                case LAST_SPACE_FIRST:
                    contact.setFileAsMapping(32817L);
                    break;
                case LAST_COMMA_FIRST_COMPANY:
                    contact.setFileAsMapping(32793L);
                    break;
                case LAST_FIRST_COMPANY:
                    contact.setFileAsMapping(32820L);
                    break;
                case LAST_SPACE_FIRST_COMPANY:
                    contact.setFileAsMapping(32821L);
                    break;
                case COMPANY_LAST_COMMA_FIRST:
                    contact.setFileAsMapping(32792L);
                    break;
                case COMPANY_LAST_FIRST:
                    contact.setFileAsMapping(32818L);
                    break;
                case COMPANY_LAST_SPACE_FIRST:
                    contact.setFileAsMapping(32819L);
                    break;
                case FIRST_SPACE_LAST:
                    contact.setFileAsMapping(32823L);
                    break;
                case LAST_FIRST_SUFFIX:
                    contact.setFileAsMapping(32822L);
                    break;
                case DISPLAY_NAME:
                    contact.setFileAsMapping(12289L);
                    break;
                case EMPTY:
                    contact.setFileAsMapping(0);
                    break;
                default:
                    throw new AsposeArgumentOutOfRangeException();
            }
        }

        // A missing ItemId sets the EwsId to null.
        contact.getId().setEwsId(sourceItem.getItemId() != null ? sourceItem.getItemId().getId() : null);

        contact.setOfficeLocation(sourceItem.getOfficeLocation());

        // Extended properties are applied last because the address-specific ones write into
        // address objects created above and the account property overrides the Alias value.
        if (sourceItem.getExtendedProperty() != null)
        {
            for (ExtendedPropertyType prop : sourceItem.getExtendedProperty())
            {
                // ExchangeClient2 turns each EWS property into a PropertyDescriptor and a typed
                // value. The descriptor's canonical name is then looked up in propertyLookup, and
                // an index from 0 to 17 selects a dedicated Contact field; any other index,
                // including the later table positions used for categories, stores the property
                // generically.
                PropertyDescriptor descriptor = ExchangeClient2.toPropertyDescriptor(prop.getExtendedFieldURI());
                Object value = ExchangeClient2.toPropertyValue(descriptor, prop.getItem(), null);

                // Indexes refer to the entries of propertyLookup
                switch (propertyLookup.indexOf(descriptor.getCanonicalName()))
                {
                    // Indexes 0 to 8 cover the home, work and other address in groups of three:
                    // country code, free-form address, post-office box. Each is dropped when that
                    // address was not created from PhysicalAddresses above.
                    case 0:
                    {
                        if (contact.getPhysicalAddresses().getHomeAddress() != null)
                        {
                            contact.getPhysicalAddresses().getHomeAddress().setCountryCode(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 1:
                    {
                        if (contact.getPhysicalAddresses().getHomeAddress() != null)
                        {
                            contact.getPhysicalAddresses().getHomeAddress().setAddress(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 2:
                    {
                        if (contact.getPhysicalAddresses().getHomeAddress() != null)
                        {
                            contact.getPhysicalAddresses().getHomeAddress().setPostOfficeBox(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 3:
                    {
                        if (contact.getPhysicalAddresses().getWorkAddress() != null)
                        {
                            contact.getPhysicalAddresses().getWorkAddress().setCountryCode(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 4:
                    {
                        if (contact.getPhysicalAddresses().getWorkAddress() != null)
                        {
                            contact.getPhysicalAddresses().getWorkAddress().setAddress(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 5:
                    {
                        if (contact.getPhysicalAddresses().getWorkAddress() != null)
                        {
                            contact.getPhysicalAddresses().getWorkAddress().setPostOfficeBox(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 6:
                    {
                        if (contact.getPhysicalAddresses().getOtherAddress() != null)
                        {
                            contact.getPhysicalAddresses().getOtherAddress().setCountryCode(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 7:
                    {
                        if (contact.getPhysicalAddresses().getOtherAddress() != null)
                        {
                            contact.getPhysicalAddresses().getOtherAddress().setAddress(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    case 8:
                    {
                        if (contact.getPhysicalAddresses().getOtherAddress() != null)
                        {
                            contact.getPhysicalAddresses().getOtherAddress().setPostOfficeBox(
                                    ObjectConverter.tryCast(value, String.class));
                        }
                    }
                    break;

                    // Indexes 9 to 17 map to plain contact fields; tryCast gives null when the
                    // value is not a String, and that null is stored.
                    case 9:
                    {
                        // This overwrites the Account copied from Alias earlier in the method.
                        contact.setAccount(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 10:
                    {
                        // The prefix is read back here from the same kind of property that
                        // toMapiContact writes from Contact.getPrefix.
                        contact.setPrefix(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 11:
                    {
                        // Gender is the only numeric field; BinaryEncoder.toInt32 converts the
                        // value that toMapiContact wrote with IntFormatter.valueOf.
                        contact.setGender(BinaryEncoder.toInt32(value));
                    }
                    break;

                    case 12:
                    {
                        contact.setLanguage(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 13:
                    {
                        contact.getUrls().setFtp(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 14:
                    {
                        contact.getUrls().setHomePage(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 15:
                    {
                        contact.setOrganizationalIdNumber(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 16:
                    {
                        contact.setComputerNetworkName(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    case 17:
                    {
                        contact.setFreeBusyLocation(ObjectConverter.tryCast(value, String.class));
                    }
                    break;

                    default:
                        // Unrecognised properties are kept on the contact keyed by descriptor;
                        // toMapiContact copies every PropertyDescriptor key from getProperties, so
                        // they are written back on export.
                        contact.getProperties().addItem(descriptor, value);
                        break;
                }
            }
        }

        return contact;
    }

    /**
     * Converts the source contact to an EWS contact item.
     *
     * @return ContactItemType object
     */
    public final ContactItemType buildMapiMessage()
    {
        // Dispatches on kind: 0 converts the stored Contact and 3 the MapiContact, while 2, 4, 5
        // and 6 first obtain a Contact from base-class fields through readContact or
        // readSimpleContact. Kind 1, an EWS source, has no case and reaches the default branch,
        // which throws.
        switch (this.kind)
        {
            case 0:
                return this.toMapiContact(this.m_contactObj);

            case 2:
                return this.toMapiContact(
                        this.readContact(this.m_contact));

            case 3:
                return this.toContact(this.m_contactStream);

            case 4:
                return this.toMapiContact(
                        this.readContact(this.m_davResponses));

            case 5:
                return this.toMapiContact(
                        this.readContact(this.m_contactSource));

            case 6:
                return this.toMapiContact(this.readSimpleContact(this.m_contactData));

            default:
                // The message names the unexpected kind, formatted through
                // EnumExtensions.toString.
                throw new AsposeArgumentOutOfRangeException(
                        "Unexpected value is discovered: {0}", EnumExtensions.toString(ValueEnum2.class, this.kind));
        }
    }

    /**
     * Builds an EWS ContactItemType from a Contact, the reverse of convertToContact: names,
     * file-as, notes and company fields first, then dates, associated persons, IM, physical, email
     * and phone dictionaries, and finally extended properties for fields EWS has no element for. A
     * dictionary is attached only when it gains at least one entry, so an empty collection leaves
     * the element null instead of empty.
     */
    private ContactItemType toMapiContact(Contact sourceItem)
    {
        ContactItemType contact = new ContactItemType();
        // DisplayName fills both Subject and DisplayName.
        contact.setSubject(sourceItem.getDisplayName());
        contact.setDisplayName(sourceItem.getDisplayName());
        contact.setGivenName(sourceItem.getGivenName());
        contact.setInitials(sourceItem.getInitials());
        contact.setMiddleName(sourceItem.getMiddleName());
        contact.setNickname(sourceItem.getNickname());
        contact.setSurname(sourceItem.getSurname());
        // Suffix goes to Generation, mirroring convertToContact.
        contact.setGeneration(sourceItem.getSuffix());

        // FileAs is sent only when it holds non-whitespace text and the mapping code is not 0; a
        // code of 0 is sent as EMPTY below, without a FileAs string.
        if (sourceItem.getFileAs() != null && sourceItem.getFileAs().trim().length() > 0 &&
                sourceItem.getFileAsMapping() != 0)
        {
            contact.setFileAs(sourceItem.getFileAs());
        }

        // The long mapping code is narrowed to int before matching, and any code without a case
        // becomes NONE. For example NONE read by convertToContact is 4294967295L, which narrows to
        // -1, matches no case and so maps back to NONE.
        switch ((int) sourceItem.getFileAsMapping())
        {
            case 0:
                contact.setFileAsMapping(FileAsMappingType.EMPTY);
                break;
            case 12289:
                contact.setFileAsMapping(FileAsMappingType.DISPLAY_NAME);
                break;
            case 32793:
                contact.setFileAsMapping(FileAsMappingType.LAST_COMMA_FIRST_COMPANY);
                break;
            case 32816:
                contact.setFileAsMapping(FileAsMappingType.LAST_FIRST);
                break;
            case 32821:
                contact.setFileAsMapping(FileAsMappingType.LAST_SPACE_FIRST_COMPANY);
                break;
            case 14870:
                contact.setFileAsMapping(FileAsMappingType.COMPANY);
                break;
            case 32792:
                contact.setFileAsMapping(FileAsMappingType.COMPANY_LAST_COMMA_FIRST);
                break;
            case 32820:
                contact.setFileAsMapping(FileAsMappingType.LAST_FIRST_COMPANY);
                break;
            case 32822:
                contact.setFileAsMapping(FileAsMappingType.LAST_FIRST_SUFFIX);
                break;
            case 32791:
                contact.setFileAsMapping(FileAsMappingType.LAST_COMMA_FIRST);
                break;
            case 32819:
                contact.setFileAsMapping(FileAsMappingType.COMPANY_LAST_SPACE_FIRST);
                break;
            case 32823:
                contact.setFileAsMapping(FileAsMappingType.FIRST_SPACE_LAST);
                break;
            case 32818:
                contact.setFileAsMapping(FileAsMappingType.COMPANY_LAST_FIRST);
                break;
            case 32817:
                contact.setFileAsMapping(FileAsMappingType.LAST_SPACE_FIRST);
                break;
            default:
                contact.setFileAsMapping(FileAsMappingType.NONE);
                break;
        }

        // A body is created only for non-empty notes.
        if (!StringHelper.isNullOrEmpty(sourceItem.getNotes()))
        {
            contact.setBody(new BodyType());
            contact.getBody().setValue(sourceItem.getNotes());

            // A notes format other than 0 or 1 leaves BodyType unset.
            switch (sourceItem.getNotesFormat())
            {
                case 0:
                    contact.getBody().setBodyType(BodyTypeType.TEXT);
                    break;
                case 1:
                    contact.getBody().setBodyType(BodyTypeType.HTML);
                    break;
            }
        }

        contact.setCompanyName(sourceItem.getCompanyName());
        contact.setDepartment(sourceItem.getDepartmentName());
        contact.setOfficeLocation(sourceItem.getOfficeLocation());
        contact.setProfession(sourceItem.getProfession());
        contact.setJobTitle(sourceItem.getJobTitle());

        contact.setBusinessHomePage(sourceItem.getUrls().getBusinessHomePage());

        // Dates
        for (CustomerEvent ev : sourceItem.getEvents())
        {
            // Events are matched by their category value in propertyLookup: index 18 sets Birthday
            // and 19 WeddingAnniversary. DateTime.MinValue marks an unset date and is never sent,
            // and a later event of the same category overwrites an earlier one.
            switch (propertyLookup.indexOf(ev.getCategory().getValue()))
            {
                case 18:
                    if (DateTime.op_Inequality(ev.getDateTime(), DateTime.MinValue))
                    {
                        contact.setBirthday(DateConverter.fromDateTime(ev.getDateTime()));
                    }
                    break;

                case 19:
                    if (DateTime.op_Inequality(ev.getDateTime(), DateTime.MinValue))
                    {
                        contact.setWeddingAnniversary(DateConverter.fromDateTime(ev.getDateTime()));
                    }
                    break;
            }
        }

        // Associated persons
        List<String> children = new List<String>();
        // Children are gathered into a list because EWS holds them as one string array, while
        // spouse (21), assistant (22) and manager (23) are single fields where the last person of
        // each category wins.
        for (AssociatedPerson person : sourceItem.getAssociatedPersons())
        {
            switch (propertyLookup.indexOf(person.getCategory().getValue()))
            {
                case 20:
                    children.addItem(person.getName());
                    break;
                case 21:
                    contact.setSpouseName(person.getName());
                    break;
                case 22:
                    contact.setAssistantName(person.getName());
                    break;
                case 23:
                    contact.setManager(person.getName());
                    break;
            }
        }

        // Children is attached only when at least one child exists, so the element stays absent
        // otherwise.
        if (children.size() > 0)
        {
            contact.setChildren(new ArrayOfStringsType());
            contact.getChildren().getString().addAll(children);
        }

        // IM addresses
        List<ImAddressDictionaryEntryType> imValues = new List<ImAddressDictionaryEntryType>();

        // Only the three fixed IM categories are read; a missing or empty one is skipped, so
        // entries keep the order 1, 2, 3 with gaps closed.
        String imAddr1 = sourceItem.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress1());
        if (!StringHelper.isNullOrEmpty(imAddr1))
        {
            ImAddressDictionaryEntryType imAddr = new ImAddressDictionaryEntryType();
            imAddr.setKey(ImAddressKeyType.IM_ADDRESS_1);
            imAddr.setValue(imAddr1);
            imValues.addItem(imAddr);
        }

        String imAddr2 = sourceItem.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress2());
        if (!StringHelper.isNullOrEmpty(imAddr2))
        {
            ImAddressDictionaryEntryType imAddr = new ImAddressDictionaryEntryType();
            imAddr.setKey(ImAddressKeyType.IM_ADDRESS_2);
            imAddr.setValue(imAddr2);
            imValues.addItem(imAddr);
        }

        String imAddr3 = sourceItem.getInstantMessengers().get_Item(InstantMessengerCategory.getImAddress3());
        if (!StringHelper.isNullOrEmpty(imAddr3))
        {
            ImAddressDictionaryEntryType imAddr = new ImAddressDictionaryEntryType();
            imAddr.setKey(ImAddressKeyType.IM_ADDRESS_3);
            imAddr.setValue(imAddr3);
            imValues.addItem(imAddr);
        }

        // The IM dictionary is created only when at least one address was found.
        if (imValues.size() > 0)
        {
            contact.setImAddresses(new ImAddressDictionaryType());
            contact.getImAddresses().getEntry().addAll(imValues);
        }

        // Addresses
        List<PhysicalAddressDictionaryEntryType> addresses = new List<PhysicalAddressDictionaryEntryType>();
        // Each address is keyed by its category: index 24 is home, 25 business and 26 other.
        for (PostalAddress addr : sourceItem.getPhysicalAddresses())
        {
            PhysicalAddressDictionaryEntryType resultAddr = new PhysicalAddressDictionaryEntryType();

            // Every path that reaches the mailing check below replaces this initial NONE.
            PhysicalAddressIndexType postalAddressIndex = PhysicalAddressIndexType.NONE;

            switch (propertyLookup.indexOf(addr.getCategory().getValue()))
            {
                case 24:
                    postalAddressIndex = PhysicalAddressIndexType.HOME;
                    resultAddr.setKey(PhysicalAddressKeyType.HOME);
                    break;
                case 25:
                    postalAddressIndex = PhysicalAddressIndexType.BUSINESS;
                    resultAddr.setKey(PhysicalAddressKeyType.BUSINESS);
                    break;
                case 26:
                    postalAddressIndex = PhysicalAddressIndexType.OTHER;
                    resultAddr.setKey(PhysicalAddressKeyType.OTHER);
                    break;
                default:
                    // Any other category is skipped with continue, which also bypasses the mailing
                    // flag check for that address.
                    continue;
            }

            // Only the five fields EWS has elements for are copied here; country code, free-form
            // address and post-office box are written later as extended properties.
            resultAddr.setStreet(addr.getStreet());
            resultAddr.setCity(addr.getCity());
            resultAddr.setCountryOrRegion(addr.getCountry());
            resultAddr.setPostalCode(addr.getPostalCode());
            resultAddr.setState(addr.getStateOrProvince());

            addresses.addItem(resultAddr);

            // The mailing address becomes PostalAddressIndex; if several addresses are flagged,
            // the last one in enumeration order wins.
            if (addr.isMailingAddress())
            {
                contact.setPostalAddressIndex(postalAddressIndex);
            }
        }

        if (addresses.size() > 0)
        {
            contact.setPhysicalAddresses(new PhysicalAddressDictionaryType());
            contact.getPhysicalAddresses().getEntry().addAll(addresses);
        }

        // Emails
        List<EmailAddressDictionaryEntryType> emails = new List<EmailAddressDictionaryEntryType>();
        // Index-based loop over the email collection; null entries and entries without a category
        // are skipped.
        for (int i = 0; i < sourceItem.getEmailAddresses().size(); i++)
        {
            EmailAddress address = sourceItem.getEmailAddresses().get_Item(i);

            if (address != null && address.getCategory() != null)
            {
                EmailAddressDictionaryEntryType resultAddr = new EmailAddressDictionaryEntryType();

                // Only categories at indexes 27 to 29 become EMAIL_ADDRESS_1 to EMAIL_ADDRESS_3,
                // and others, custom ones included, are dropped by continue.
                switch (propertyLookup.indexOf(address.getCategory().getValue()))
                {
                    case 27:
                        resultAddr.setKey(EmailAddressKeyType.EMAIL_ADDRESS_1);
                        break;
                    case 28:
                        resultAddr.setKey(EmailAddressKeyType.EMAIL_ADDRESS_2);
                        break;
                    case 29:
                        resultAddr.setKey(EmailAddressKeyType.EMAIL_ADDRESS_3);
                        break;
                    default:
                        continue;
                }

                // Only the address string is copied; display name and routing type are not written
                // to the EWS entry.
                resultAddr.setValue(address.getAddress());

                emails.addItem(resultAddr);
            }
        }

        if (emails.size() > 0)
        {
            contact.setEmailAddresses(new EmailAddressDictionaryType());
            contact.getEmailAddresses().getEntry().addAll(emails);
        }

        // Phones
        List<PhoneNumberDictionaryEntryType> phones = new List<PhoneNumberDictionaryEntryType>();
        for (PhoneNumber phone : sourceItem.getPhoneNumbers())
        {
            PhoneNumberDictionaryEntryType resultPhone = new PhoneNumberDictionaryEntryType();

            // A phone without a category is treated as custom before the lookup, which keeps
            // getValue from being called on null.
            PhoneNumberCategory category = phone.getCategory();
            if (category == null)
            {
                category = PhoneNumberCategory.getCustom();
            }

            // Indexes 24 and 25 are shared with the address categories above; for these the
            // preferred flag picks the primary or secondary key, so a Home phone with preferred
            // false becomes HOME_PHONE_2. A category without a case leaves the key unset, and such
            // an entry is still added when it has a number.
            switch (propertyLookup.indexOf(category.getValue()))
            {
                case 24:
                    resultPhone.setKey(
                            phone.getPrefered() ? PhoneNumberKeyType.HOME_PHONE : PhoneNumberKeyType.HOME_PHONE_2);
                    break;
                case 25:
                    resultPhone.setKey(phone.getPrefered()
                            ? PhoneNumberKeyType.BUSINESS_PHONE
                            : PhoneNumberKeyType.BUSINESS_PHONE_2);
                    break;
                case 38:
                    resultPhone.setKey(PhoneNumberKeyType.MOBILE_PHONE);
                    break;
                case 36:
                    resultPhone.setKey(PhoneNumberKeyType.BUSINESS_FAX);
                    break;
                case 35:
                    resultPhone.setKey(PhoneNumberKeyType.HOME_FAX);
                    break;
                case 34:
                    resultPhone.setKey(PhoneNumberKeyType.OTHER_FAX);
                    break;
                case 26:
                    resultPhone.setKey(PhoneNumberKeyType.OTHER_TELEPHONE);
                    break;
                case 30:
                    resultPhone.setKey(PhoneNumberKeyType.CALLBACK);
                    break;
                case 32:
                    resultPhone.setKey(PhoneNumberKeyType.COMPANY_MAIN_PHONE);
                    break;
                case 22:
                    resultPhone.setKey(PhoneNumberKeyType.ASSISTANT_PHONE);
                    break;
                case 31:
                    resultPhone.setKey(PhoneNumberKeyType.CAR_PHONE);
                    break;
                case 39:
                    resultPhone.setKey(PhoneNumberKeyType.PAGER);
                    break;
                case 40:
                    resultPhone.setKey(PhoneNumberKeyType.RADIO_PHONE);
                    break;
                case 41:
                    resultPhone.setKey(PhoneNumberKeyType.TELEX);
                    break;
                case 42:
                    resultPhone.setKey(PhoneNumberKeyType.TTY_TDD_PHONE);
                    break;
                case 33:
                    resultPhone.setKey(PhoneNumberKeyType.PRIMARY_PHONE);
                    break;
                case 37:
                    resultPhone.setKey(PhoneNumberKeyType.ISDN);
                    break;
            }

            // Phones with an empty number are dropped after the key has been chosen.
            if (!StringHelper.isNullOrEmpty(phone.getNumber()))
            {
                resultPhone.setValue(phone.getNumber());
                phones.addItem(resultPhone);
            }
        }

        if (phones.size() > 0)
        {
            contact.setPhoneNumbers(new PhoneNumberDictionaryType());
            contact.getPhoneNumbers().getEntry().addAll(phones);
        }
        // Extended properties

        List<ExtendedPropertyType> extendedProperties = new List<ExtendedPropertyType>();
        // All extended properties go into one dictionary keyed by descriptor: first those carried
        // over from the contact's generic properties, then the fields below that EWS has no
        // element for.
        Dictionary<PropertyDescriptor, Object> properties = new Dictionary<PropertyDescriptor, Object>();
        for (Object key : sourceItem.getProperties().getKeys())
        {
            // Property keys that are not PropertyDescriptor instances are ignored.
            PropertyDescriptor descriptor = ObjectConverter.tryCast(key, PropertyDescriptor.class);

            if (descriptor != null)
            {
                // Each value is read back from the contact's properties by its descriptor and
                // copied without conversion.
                properties.addItem(descriptor, sourceItem.getProperties().get_Item(descriptor));
            }
        }

        // Each null string in this block is replaced with an empty one, so these properties are
        // written even when the field is unset.
        String account = sourceItem.getAccount();
        if (account == null)
        {
            account = "";
        }

        // Account and prefix are read back by convertToContact at lookup indexes 9 and 10.
        properties.addItem(KnownPropertyList.ACCOUNT, account);

        String prefix = sourceItem.getPrefix();
        if (prefix == null)
        {
            prefix = "";
        }

        properties.addItem(KnownPropertyList.DISPLAY_NAME_PREFIX, prefix);

        // Address-specific properties are written only for addresses that exist; convertToContact
        // puts them back only when the matching PhysicalAddresses entry exists, so the two sides
        // stay in step.
        PostalAddress homeAddr = sourceItem.getPhysicalAddresses().getHomeAddress();
        if (homeAddr != null)
        {
            String countryCode = homeAddr.getCountryCode();
            if (countryCode == null)
            {
                countryCode = "";
            }

            // Country code, free-form address and post-office box correspond to lookup indexes 0
            // to 2 on import; work uses 3 to 5 and other 6 to 8.
            properties.addItem(KnownPropertyList.HOME_ADDRESS_COUNTRY_CODE, countryCode);

            String homeAddress = homeAddr.getAddress();
            if (homeAddress == null)
            {
                homeAddress = "";
            }

            properties.addItem(KnownPropertyList.HOME_ADDRESS, homeAddress);

            String postOfficeBox = homeAddr.getPostOfficeBox();
            if (postOfficeBox == null)
            {
                postOfficeBox = "";
            }

            properties.addItem(KnownPropertyList.HOME_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
        }

        // Same three properties for the work address, written only when it exists.
        PostalAddress workAddr = sourceItem.getPhysicalAddresses().getWorkAddress();
        if (workAddr != null)
        {
            String countryCode = workAddr.getCountryCode();
            if (countryCode == null)
            {
                countryCode = "";
            }

            properties.addItem(KnownPropertyList.WORK_ADDRESS_COUNTRY_CODE, countryCode);

            String workAddress = workAddr.getAddress();
            if (workAddress == null)
            {
                workAddress = "";
            }

            properties.addItem(KnownPropertyList.WORK_ADDRESS, workAddress);

            String postOfficeBox = workAddr.getPostOfficeBox();
            if (postOfficeBox == null)
            {
                postOfficeBox = "";
            }

            properties.addItem(KnownPropertyList.WORK_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
        }

        // Same three properties for the other address, written only when it exists.
        PostalAddress otherAddr = sourceItem.getPhysicalAddresses().getOtherAddress();
        if (otherAddr != null)
        {
            String countryCode = otherAddr.getCountryCode();
            if (countryCode == null)
            {
                countryCode = "";
            }

            properties.addItem(KnownPropertyList.OTHER_ADDRESS_COUNTRY_CODE, countryCode);

            String otherAddress = otherAddr.getAddress();
            if (otherAddress == null)
            {
                otherAddress = "";
            }

            properties.addItem(KnownPropertyList.OTHER_ADDRESS, otherAddress);

            String postOfficeBox = otherAddr.getPostOfficeBox();
            if (postOfficeBox == null)
            {
                postOfficeBox = "";
            }

            properties.addItem(KnownPropertyList.OTHER_ADDRESS_POST_OFFICE_BOX, postOfficeBox);
        }

        // Gender is always written, formatted with IntFormatter.valueOf; convertToContact reads it
        // back with BinaryEncoder.toInt32.
        properties.addItem(KnownPropertyList.GENDER, IntFormatter.valueOf(sourceItem.getGender()));

        String language = sourceItem.getLanguage();
        if (language == null)
        {
            language = "";
        }

        // Language, FTP site, personal home page, organizational id number, computer network name
        // and free/busy location follow, each written even when empty, matching lookup indexes 12
        // to 17 on import.
        properties.addItem(KnownPropertyList.LANGUAGE, language);

        String ftp = sourceItem.getUrls().getFtp();
        if (ftp == null)
        {
            ftp = "";
        }

        properties.addItem(KnownPropertyList.FTP_SITE, ftp);

        String homePage = sourceItem.getUrls().getHomePage();
        if (homePage == null)
        {
            homePage = "";
        }

        properties.addItem(KnownPropertyList.PERSONAL_HOME_PAGE, homePage);

        String organizationalIdNumber = sourceItem.getOrganizationalIdNumber();
        if (organizationalIdNumber == null)
        {
            organizationalIdNumber = "";
        }

        properties.addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, organizationalIdNumber);

        String computerNetworkName = sourceItem.getComputerNetworkName();
        if (computerNetworkName == null)
        {
            computerNetworkName = "";
        }

        properties.addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, computerNetworkName);

        String freeBusyLocation = sourceItem.getFreeBusyLocation();
        if (freeBusyLocation == null)
        {
            freeBusyLocation = "";
        }

        properties.addItem(KnownPropertyList.FREE_BUSY_LOCATION, freeBusyLocation);

        // Each dictionary entry becomes one ExtendedPropertyType through
        // ExchangeClient2.toExtendedProperty, in the dictionary's enumeration order.
        for (PropertyDescriptor keyEx : properties.getKeys())
        {
            extendedProperties.addItem(ExchangeClient2.toExtendedProperty(keyEx, properties.get_Item(keyEx)));
        }

        if (extendedProperties.size() > 0)
        {
            for (ExtendedPropertyType extendedProp : extendedProperties)
            {
                // Properties are appended to the item's existing extended property list.
                contact.getExtendedProperty().add(extendedProp);
            }
        }

        return contact;
    }

    /**
     * Builds a ContactItemType from a MapiContact, despite the method's name. Each property set
     * (name, personal, professional, events, physical addresses, electronic addresses, telephones)
     * is read only when present, and MapiMessageFactory.copyToItem runs at the end on the same
     * item.
     */
    private ContactItemType toContact(MapiContact sourceItem)
    {
        ContactItemType contact = new ContactItemType();
        // Subject comes from the message subject, not from the display name as in
        // toMapiContact(Contact).
        contact.setSubject(sourceItem.getSubject());

        if (sourceItem.getNameInfo() != null)
        {
            contact.setDisplayName(sourceItem.getNameInfo().getDisplayName());
            contact.setGeneration(sourceItem.getNameInfo().getGeneration());
            contact.setGivenName(sourceItem.getNameInfo().getGivenName());
            contact.setInitials(sourceItem.getNameInfo().getInitials());
            contact.setMiddleName(sourceItem.getNameInfo().getMiddleName());
            contact.setNickname(sourceItem.getNameInfo().getNickname());
            contact.setSurname(sourceItem.getNameInfo().getSurname());
            // FileUnder becomes FileAs; the FileUnderID code is not carried over here, so
            // FileAsMapping stays unset.
            contact.setFileAs(sourceItem.getNameInfo().getFileUnder());
        }

        if (sourceItem.getPersonalInfo() != null)
        {
            contact.setBusinessHomePage(sourceItem.getPersonalInfo().getBusinessHomePage());

            // Only the single IM address of the personal info is exported, always under
            // IM_ADDRESS_1.
            if (!StringHelper.isNullOrEmpty(sourceItem.getPersonalInfo().getInstantMessagingAddress()))
            {
                contact.setImAddresses(new ImAddressDictionaryEntryType[1]);

                ImAddressDictionaryEntryType imEntry = new ImAddressDictionaryEntryType();
                imEntry.setKey(ImAddressKeyType.IM_ADDRESS_1);
                imEntry.setValue(sourceItem.getPersonalInfo().getInstantMessagingAddress());

                contact.getImAddresses().add(imEntry);
            }

            // Notes are always sent as TEXT here, whatever body type the personal info records.
            if (!StringHelper.isNullOrEmpty(sourceItem.getPersonalInfo().getNotes()))
            {
                contact.setBody(new BodyType());
                contact.getBody().setBodyType1(BodyTypeType.TEXT);
                contact.getBody().setValue(sourceItem.getPersonalInfo().getNotes());
            }

            // The spouse name is copied only inside this block, so it is absent whenever the
            // personal info is null.
            contact.setSpouseName(sourceItem.getPersonalInfo().getSpouseName());
        }

        if (sourceItem.getProfessionalInfo() != null)
        {
            // Professional fields map one to one; assistant name, company, department, manager,
            // office, profession and title all come from this one property set.
            contact.setAssistantName(sourceItem.getProfessionalInfo().getAssistant());
            contact.setCompanyName(sourceItem.getProfessionalInfo().getCompanyName());
            contact.setDepartment(sourceItem.getProfessionalInfo().getDepartmentName());
            contact.setManager(sourceItem.getProfessionalInfo().getManagerName());
            contact.setOfficeLocation(sourceItem.getProfessionalInfo().getOfficeLocation());
            contact.setProfession(sourceItem.getProfessionalInfo().getProfession());
            contact.setJobTitle(sourceItem.getProfessionalInfo().getTitle());
        }

        if (sourceItem.getEvents() != null)
        {
            // DateTime.MinValue marks an unset event date; set dates are cloned before conversion.
            if (DateTime.op_Inequality(sourceItem.getEvents().getBirthdayValue(), DateTime.MinValue))
            {
                contact.setBirthday(DateConverter.fromDateTime(sourceItem.getEvents().getBirthdayValue().Clone()));
            }

            if (DateTime.op_Inequality(sourceItem.getEvents().getWeddingAnniversaryValue(), DateTime.MinValue))
            {
                contact.setWeddingAnniversary(DateConverter.fromDateTime(sourceItem.getEvents().getWeddingAnniversaryValue().
                        Clone()));
            }
        }

        // Addresses are emitted in home, business, other order, each only when present.
        if (sourceItem.getPhysicalAddresses() != null)
        {
            List<PhysicalAddressDictionaryEntryType> physicalAddresses = new List<PhysicalAddressDictionaryEntryType>();

            if (sourceItem.getPhysicalAddresses().getHomeAddress() != null)
            {
                PhysicalAddressDictionaryEntryType entry = new PhysicalAddressDictionaryEntryType();

                entry.setKey(PhysicalAddressKeyType.HOME);
                entry.setStreet(sourceItem.getPhysicalAddresses().getHomeAddress().getStreet());
                entry.setCity(sourceItem.getPhysicalAddresses().getHomeAddress().getCity());
                entry.setCountryOrRegion(sourceItem.getPhysicalAddresses().getHomeAddress().getCountry());
                entry.setPostalCode(sourceItem.getPhysicalAddresses().getHomeAddress().getPostalCode());
                entry.setState(sourceItem.getPhysicalAddresses().getHomeAddress().getStateOrProvince());

                physicalAddresses.addItem(entry);
            }

            if (sourceItem.getPhysicalAddresses().getWorkAddress() != null)
            {
                PhysicalAddressDictionaryEntryType entry = new PhysicalAddressDictionaryEntryType();

                entry.setKey(PhysicalAddressKeyType.BUSINESS);
                entry.setStreet(sourceItem.getPhysicalAddresses().getWorkAddress().getStreet());
                entry.setCity(sourceItem.getPhysicalAddresses().getWorkAddress().getCity());
                entry.setCountryOrRegion(sourceItem.getPhysicalAddresses().getWorkAddress().getCountry());
                entry.setPostalCode(sourceItem.getPhysicalAddresses().getWorkAddress().getPostalCode());
                entry.setState(sourceItem.getPhysicalAddresses().getWorkAddress().getStateOrProvince());

                physicalAddresses.addItem(entry);
            }

            if (sourceItem.getPhysicalAddresses().getOtherAddress() != null)
            {
                PhysicalAddressDictionaryEntryType entry = new PhysicalAddressDictionaryEntryType();

                entry.setKey(PhysicalAddressKeyType.OTHER);
                entry.setStreet(sourceItem.getPhysicalAddresses().getOtherAddress().getStreet());
                entry.setCity(sourceItem.getPhysicalAddresses().getOtherAddress().getCity());
                entry.setCountryOrRegion(sourceItem.getPhysicalAddresses().getOtherAddress().getCountry());
                entry.setPostalCode(sourceItem.getPhysicalAddresses().getOtherAddress().getPostalCode());
                entry.setState(sourceItem.getPhysicalAddresses().getOtherAddress().getStateOrProvince());

                physicalAddresses.addItem(entry);
            }

            // The dictionary is attached whenever the physical address set exists, even when no
            // address was gathered.
            contact.setPhysicalAddresses(new PhysicalAddressDictionaryEntryType[physicalAddresses.size()]);
            for (int i = 0; i < physicalAddresses.size(); i++)
            {
                contact.getPhysicalAddresses().add(physicalAddresses.get_Item(i));
            }
        }

        if (sourceItem.getElectronicAddresses() != null)
        {
            List<EmailAddressDictionaryEntryType> emailEntries = new List<EmailAddressDictionaryEntryType>();

            // An email slot is exported when it exists and has an address; only the address goes
            // across, not display name or address type.
            if (sourceItem.getElectronicAddresses().getEmail1() != null &&
                    sourceItem.getElectronicAddresses().getEmail1().getEmailAddress() != null)
            {
                EmailAddressDictionaryEntryType entry = new EmailAddressDictionaryEntryType();
                entry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_1);
                entry.setValue(sourceItem.getElectronicAddresses().getEmail1().getEmailAddress());

                emailEntries.addItem(entry);
            }

            if (sourceItem.getElectronicAddresses().getEmail2() != null &&
                    sourceItem.getElectronicAddresses().getEmail2().getEmailAddress() != null)
            {
                EmailAddressDictionaryEntryType entry = new EmailAddressDictionaryEntryType();
                entry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_2);
                entry.setValue(sourceItem.getElectronicAddresses().getEmail2().getEmailAddress());

                emailEntries.addItem(entry);
            }

            if (sourceItem.getElectronicAddresses().getEmail3() != null &&
                    sourceItem.getElectronicAddresses().getEmail3().getEmailAddress() != null)
            {
                EmailAddressDictionaryEntryType entry = new EmailAddressDictionaryEntryType();
                entry.setKey(EmailAddressKeyType.EMAIL_ADDRESS_3);
                entry.setValue(sourceItem.getElectronicAddresses().getEmail3().getEmailAddress());

                emailEntries.addItem(entry);
            }

            // As with addresses, the email dictionary is attached whenever the electronic address
            // set exists.
            contact.setEmailAddresses(new EmailAddressDictionaryEntryType[emailEntries.size()]);
            for (int i = 0; i < emailEntries.size(); i++)
            {
                contact.getEmailAddresses().add(emailEntries.get_Item(i));
            }
        }

        // Faxes live in the electronic addresses and voice numbers in the telephones set, but EWS
        // keeps both in one phone dictionary, so the block runs when either set exists and each
        // source is guarded separately.
        if (sourceItem.getTelephones() != null || sourceItem.getElectronicAddresses() != null)
        {
            List<PhoneNumberDictionaryEntryType> numberEntries = new List<PhoneNumberDictionaryEntryType>();

            // Faxes come first; buildMapiContact maps these keys back into the electronic address
            // set.
            if (sourceItem.getElectronicAddresses() != null &&
                    sourceItem.getElectronicAddresses().getBusinessFax() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getElectronicAddresses().getBusinessFax().getFaxNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.BUSINESS_FAX);
                entry.setValue(sourceItem.getElectronicAddresses().getBusinessFax().getFaxNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getElectronicAddresses() != null &&
                    sourceItem.getElectronicAddresses().getHomeFax() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getElectronicAddresses().getHomeFax().getFaxNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.HOME_FAX);
                entry.setValue(sourceItem.getElectronicAddresses().getHomeFax().getFaxNumber());

                numberEntries.addItem(entry);
            }

            // PrimaryFax is written as OTHER_FAX, and buildMapiContact and populate both map
            // OTHER_FAX back to the primary fax.
            if (sourceItem.getElectronicAddresses() != null &&
                    sourceItem.getElectronicAddresses().getPrimaryFax() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getElectronicAddresses().getPrimaryFax().getFaxNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.OTHER_FAX);
                entry.setValue(sourceItem.getElectronicAddresses().getPrimaryFax().getFaxNumber());

                numberEntries.addItem(entry);
            }

            // Each voice number is exported only when non-empty, one fixed key per telephone
            // property.
            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getAssistantTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.ASSISTANT_PHONE);
                entry.setValue(sourceItem.getTelephones().getAssistantTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getBusiness2TelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.BUSINESS_PHONE_2);
                entry.setValue(sourceItem.getTelephones().getBusiness2TelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getBusinessTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.BUSINESS_PHONE);
                entry.setValue(sourceItem.getTelephones().getBusinessTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getCallbackTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.CALLBACK);
                entry.setValue(sourceItem.getTelephones().getCallbackTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getCarTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.CAR_PHONE);
                entry.setValue(sourceItem.getTelephones().getCarTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getCompanyMainTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.COMPANY_MAIN_PHONE);
                entry.setValue(sourceItem.getTelephones().getCompanyMainTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getHome2TelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.HOME_PHONE_2);
                entry.setValue(sourceItem.getTelephones().getHome2TelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getHomeTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.HOME_PHONE);
                entry.setValue(sourceItem.getTelephones().getHomeTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getIsdnNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.ISDN);
                entry.setValue(sourceItem.getTelephones().getIsdnNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getMobileTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.MOBILE_PHONE);
                entry.setValue(sourceItem.getTelephones().getMobileTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getOtherTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.OTHER_TELEPHONE);
                entry.setValue(sourceItem.getTelephones().getOtherTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getPagerTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.PAGER);
                entry.setValue(sourceItem.getTelephones().getPagerTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getPrimaryTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.PRIMARY_PHONE);
                entry.setValue(sourceItem.getTelephones().getPrimaryTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getRadioTelephoneNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.RADIO_PHONE);
                entry.setValue(sourceItem.getTelephones().getRadioTelephoneNumber());

                numberEntries.addItem(entry);
            }

            if (sourceItem.getTelephones() != null &&
                    !StringHelper.isNullOrEmpty(sourceItem.getTelephones().getTelexNumber()))
            {
                PhoneNumberDictionaryEntryType entry = new PhoneNumberDictionaryEntryType();
                entry.setKey(PhoneNumberKeyType.TELEX);
                entry.setValue(sourceItem.getTelephones().getTelexNumber());

                numberEntries.addItem(entry);
            }

            // The phone dictionary is set even when no numbers were gathered.
            contact.setPhoneNumbers(new PhoneNumberDictionaryEntryType[numberEntries.size()]);
            for (int i = 0; i < numberEntries.size(); i++)
            {
                contact.getPhoneNumbers().add(numberEntries.get_Item(i));
            }
        }

        // Runs last, after all contact-specific fields are set, and copies further data from the
        // MapiContact onto the item through the shared factory.
        MapiMessageFactory.copyToItem(sourceItem, null, contact, null);

        return contact;
    }

    @Override
    MapiContact toMapiContact()
    {
        // For an EWS source the MapiContact is built directly by buildMapiContact; other kinds use
        // the base conversion.
        switch (this.kind)
        {
            case 1:
                return this.buildMapiContact(this.sourceItem);
        }

        return super.toMapiContact();
    }

    @Override
    final MapiMessage toMapiMessage()
    {
        // An EWS source goes through populate, which writes properties straight onto a message;
        // other kinds build a MapiContact in the base class and convert that.
        switch (this.kind)
        {
            case 1:
                return this.populate();
        }

        return super.toMapiContact().toMapiMessage();
    }

    /**
     * Creates a MapiMessage from the EWS item with MapiMessageFactory.createMessage and then
     * writes contact fields as single properties. Each scalar is written only when non-null, so an
     * absent EWS element leaves whatever createMessage produced.
     */
    private MapiMessage populate()
    {
        MapiMessage mapiMessage = MapiMessageFactory.createMessage(this.sourceItem);

        if (this.sourceItem.getPhysicalAddresses() != null && this.sourceItem.getPhysicalAddresses().getEntry() != null)
        {
            for (PhysicalAddressDictionaryEntryType entry : this.sourceItem.getPhysicalAddresses().getEntry())
            {
                // Home and other addresses use named KnownPropertyList entries, while business
                // fields are written by numeric property tag through
                // MapiPropertyHelper.setStringProperty. Keys outside these three are ignored here,
                // unlike in convertToContact, which throws on them.
                switch (entry.getKey())
                {
                    case HOME:
                    {
                        mapiMessage.setProperty(KnownPropertyList.HOME_ADDRESS_CITY, entry.getCity());
                        mapiMessage.setProperty(KnownPropertyList.HOME_ADDRESS_COUNTRY, entry.getCountryOrRegion());
                        mapiMessage.setProperty(KnownPropertyList.HOME_ADDRESS_POSTAL_CODE, entry.getPostalCode());
                        mapiMessage.setProperty(KnownPropertyList.HOME_ADDRESS_STATE_OR_PROVINCE, entry.getState());
                        mapiMessage.setProperty(KnownPropertyList.HOME_ADDRESS_STREET, entry.getStreet());
                    }
                    break;

                    case OTHER:
                    {
                        mapiMessage.setProperty(KnownPropertyList.OTHER_ADDRESS_CITY, entry.getCity());
                        mapiMessage.setProperty(KnownPropertyList.OTHER_ADDRESS_COUNTRY, entry.getCountryOrRegion());
                        mapiMessage.setProperty(KnownPropertyList.OTHER_ADDRESS_POSTAL_CODE, entry.getPostalCode());
                        mapiMessage.setProperty(KnownPropertyList.OTHER_ADDRESS_STATE_OR_PROVINCE, entry.getState());
                        mapiMessage.setProperty(KnownPropertyList.OTHER_ADDRESS_STREET, entry.getStreet());
                    }
                    break;

                    case BUSINESS:
                    {
                        // Each business field is passed with its own numeric tag; the value is set
                        // as a string property on the same message.
                        MapiPropertyHelper.setStringProperty(975634463L, entry.getCity(), mapiMessage);
                        MapiPropertyHelper.setStringProperty(975568927L, entry.getCountryOrRegion(), mapiMessage);
                        MapiPropertyHelper.setStringProperty(975831071L, entry.getPostalCode(), mapiMessage);
                        MapiPropertyHelper.setStringProperty(975699999L, entry.getState(), mapiMessage);
                        MapiPropertyHelper.setStringProperty(975765535L, entry.getStreet(), mapiMessage);
                    }
                    break;
                }
            }
        }

        if (this.sourceItem.getPhoneNumbers() != null && this.sourceItem.getPhoneNumbers().getEntry() != null)
        {
            for (PhoneNumberDictionaryEntryType entry : this.sourceItem.getPhoneNumbers().getEntry())
            {
                // Every phone key has its own property, and a repeated key overwrites the earlier
                // value.
                switch (entry.getKey())
                {
                    case ASSISTANT_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.ASSISTANT_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case BUSINESS_FAX:
                    {
                        mapiMessage.setProperty(KnownPropertyList.BUSINESS_FAX_NUMBER, entry.getValue());
                    }
                    break;

                    case BUSINESS_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.BUSINESS_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case BUSINESS_PHONE_2:
                    {
                        mapiMessage.setProperty(KnownPropertyList.BUSINESS_2_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case CALLBACK:
                    {
                        mapiMessage.setProperty(KnownPropertyList.CALLBACK_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case CAR_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.CAR_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case COMPANY_MAIN_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.COMPANY_MAIN_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case HOME_FAX:
                    {
                        mapiMessage.setProperty(KnownPropertyList.HOME_FAX_NUMBER, entry.getValue());
                    }
                    break;

                    case HOME_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.HOME_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case HOME_PHONE_2:
                    {
                        mapiMessage.setProperty(KnownPropertyList.HOME_2_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case ISDN:
                    {
                        mapiMessage.setProperty(KnownPropertyList.ISDN_NUMBER, entry.getValue());
                    }
                    break;

                    case MOBILE_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.MOBILE_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case OTHER_FAX:
                    {
                        // OTHER_FAX goes to the primary fax number, matching buildMapiContact.
                        mapiMessage.setProperty(KnownPropertyList.PRIMARY_FAX_NUMBER, entry.getValue());
                    }
                    break;

                    case OTHER_TELEPHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.OTHER_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case PAGER:
                    {
                        mapiMessage.setProperty(KnownPropertyList.PAGER_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case PRIMARY_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.PRIMARY_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case RADIO_PHONE:
                    {
                        mapiMessage.setProperty(KnownPropertyList.RADIO_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;

                    case TELEX:
                    {
                        mapiMessage.setProperty(KnownPropertyList.TELEX_NUMBER, entry.getValue());
                    }
                    break;

                    case TTY_TDD_PHONE:
                    {
                        mapiMessage.setProperty(
                                KnownPropertyList.TELECOMMUNICATIONS_DEVICE_FOR_DEAF_TELEPHONE_NUMBER, entry.getValue());
                    }
                    break;
                }
            }
        }

        if (this.sourceItem.getBusinessHomePage() != null)
        {
            // From here on each field is written only when the EWS element is present.
            mapiMessage.setProperty(KnownPropertyList.BUSINESS_HOME_PAGE, this.sourceItem.getBusinessHomePage());
        }

        if (this.sourceItem.getAssistantName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.ASSISTANT, this.sourceItem.getAssistantName());
        }

        if (this.sourceItem.getBirthday() != null)
        {
            // The birthday is stored twice: as converted, and in the local variant after
            // toLocalTime.
            mapiMessage.setProperty(KnownPropertyList.BIRTHDAY, DateConverter.toDateTime(this.sourceItem.getBirthday()));
            mapiMessage.setProperty(KnownPropertyList.BIRTHDAY_LOCAL,
                    DateConverter.toDateTime(this.sourceItem.getBirthday()).toLocalTime());
        }

        if (this.sourceItem.getCompanyName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.COMPANY_NAME, this.sourceItem.getCompanyName());
        }

        if (this.sourceItem.getDepartment() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.DEPARTMENT_NAME, this.sourceItem.getDepartment());
        }

        if (this.sourceItem.getGeneration() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.GENERATION, this.sourceItem.getGeneration());
        }

        if (this.sourceItem.getGivenName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.GIVEN_NAME, this.sourceItem.getGivenName());
        }

        if (this.sourceItem.getInitials() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.INITIALS, this.sourceItem.getInitials());
        }

        if (this.sourceItem.getJobTitle() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.TAG_TITLE, this.sourceItem.getJobTitle());
        }

        if (this.sourceItem.getManager() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.MANAGER_NAME, this.sourceItem.getManager());
        }

        if (this.sourceItem.getMiddleName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.MIDDLE_NAME, this.sourceItem.getMiddleName());
        }

        if (this.sourceItem.getNickname() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.NICKNAME, this.sourceItem.getNickname());
        }

        if (this.sourceItem.getOfficeLocation() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.OFFICE_LOCATION, this.sourceItem.getOfficeLocation());
        }

        if (this.sourceItem.getPostalAddressIndex() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.POSTAL_ADDRESS_ID, Integer.valueOf(0));
        }

        if (this.sourceItem.getProfession() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.PROFESSION, this.sourceItem.getProfession());
        }

        if (this.sourceItem.getSpouseName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.SPOUSE_NAME, this.sourceItem.getSpouseName());
        }

        if (this.sourceItem.getSurname() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.SURNAME, this.sourceItem.getSurname());
        }

        if (this.sourceItem.getWeddingAnniversary() != null)
        {
            // The anniversary follows the same two-property scheme as the birthday.
            mapiMessage.setProperty(KnownPropertyList.WEDDING_ANNIVERSARY,
                    DateConverter.toDateTime(this.sourceItem.getWeddingAnniversary()));
            mapiMessage.setProperty(
                    KnownPropertyList.WEDDING_ANNIVERSARY_LOCAL,
                    DateConverter.toDateTime(this.sourceItem.getWeddingAnniversary()).toLocalTime());
        }

        if (this.sourceItem.getDisplayName() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.DISPLAY_NAME, this.sourceItem.getDisplayName());
        }

        // The title of CompleteName, when both exist, becomes the display-name prefix, the same
        // property toMapiContact fills from Contact.getPrefix.
        if (this.sourceItem.getCompleteName() != null && this.sourceItem.getCompleteName().getTitle() != null)
        {
            mapiMessage.setProperty(KnownPropertyList.DISPLAY_NAME_PREFIX, sourceItem.getCompleteName().getTitle());
        }

        return mapiMessage;
    }

    /**
     * Builds a MapiContact from an EWS item by filling one property set at a time: name,
     * telephones, professional, electronic addresses, physical addresses, events and personal
     * info. Then come the photo and regular attachments, the message-level members, the factory
     * copy, the object URI and the item id.
     */
    private MapiContact buildMapiContact(ContactItemType sourceItem)
    {
        MapiContact contact = new MapiContact();

        // fileUnderId stays 0 when the item has no FileAsMapping.
        long fileUnderId = 0;
        if (sourceItem.getFileAsMapping() != null)
        {
            // Mappings are grouped into four codes: NONE and EMPTY both give 4294967295, the
            // name-ordering values share 4294967293, FIRST_NAME and LAST_FIRST_MIDDLE_SUFFIX join
            // COMPANY, and any other value throws.
            switch (sourceItem.getFileAsMapping())
            {
                case NONE:
                case EMPTY:
                    fileUnderId = 4294967295l;
                    break;

                case FIRST_NAME:
                case LAST_FIRST_MIDDLE_SUFFIX:
                case COMPANY:
                    fileUnderId = 14870L; // PR_COMPANY_NAME
                    break;

                case DISPLAY_NAME:
                    fileUnderId = 12289L; // PR_DISPLAY_NAME
                    break;

                case LAST_FIRST:
                case LAST_COMMA_FIRST:
                case LAST_COMMA_FIRST_COMPANY:
                case LAST_FIRST_COMPANY:
                case LAST_SPACE_FIRST_COMPANY:
                case LAST_SPACE_FIRST:
                case COMPANY_LAST_FIRST:
                case COMPANY_LAST_COMMA_FIRST:
                case COMPANY_LAST_SPACE_FIRST:
                case FIRST_SPACE_LAST:
                case LAST_FIRST_SUFFIX:
                    fileUnderId = 4294967293l;
                    break;

                default:
                    throw new ArgumentOutOfRangeException();
            }
        }

        // The name set takes the FileAs text and the code chosen above together, so FileUnder and
        // FileUnderID always come from the same item.
        MapiContactNamePropertySet nameInfo = new MapiContactNamePropertySet();
        nameInfo.setNickname(sourceItem.getNickname());
        nameInfo.setGeneration(sourceItem.getGeneration());
        nameInfo.setSurname(sourceItem.getSurname());
        nameInfo.setMiddleName(sourceItem.getMiddleName());
        nameInfo.setGivenName(sourceItem.getGivenName());
        nameInfo.setInitials(sourceItem.getInitials());
        nameInfo.setDisplayName(sourceItem.getDisplayName());
        nameInfo.setFileUnder(sourceItem.getFileAs());
        nameInfo.setFileUnderID(fileUnderId);

        contact.setNameInfo(nameInfo);

        // Phone numbers
        MapiContactTelephonePropertySet telephones = new MapiContactTelephonePropertySet();
        if (sourceItem.getPhoneNumbers() != null)
        {
            for (PhoneNumberDictionaryEntryType number : sourceItem.getPhoneNumbers().getEntry())
            {
                // Only voice numbers are handled here; fax keys reach default and are read in the
                // later fax loop, and a repeated key overwrites the earlier number.
                switch (number.getKey())
                {
                    case BUSINESS_PHONE:
                        telephones.setBusinessTelephoneNumber(number.getValue());
                        break;
                    case BUSINESS_PHONE_2:
                        telephones.setBusiness2TelephoneNumber(number.getValue());
                        break;
                    case HOME_PHONE:
                        telephones.setHomeTelephoneNumber(number.getValue());
                        break;
                    case HOME_PHONE_2:
                        telephones.setHome2TelephoneNumber(number.getValue());
                        break;
                    case OTHER_TELEPHONE:
                        telephones.setOtherTelephoneNumber(number.getValue());
                        break;
                    case ASSISTANT_PHONE:
                        telephones.setAssistantTelephoneNumber(number.getValue());
                        break;
                    case CALLBACK:
                        telephones.setCallbackTelephoneNumber(number.getValue());
                        break;
                    case CAR_PHONE:
                        telephones.setCarTelephoneNumber(number.getValue());
                        break;
                    case COMPANY_MAIN_PHONE:
                        telephones.setCompanyMainTelephoneNumber(number.getValue());
                        break;
                    case ISDN:
                        telephones.setIsdnNumber(number.getValue());
                        break;
                    case MOBILE_PHONE:
                        telephones.setMobileTelephoneNumber(number.getValue());
                        break;
                    case PAGER:
                        telephones.setPagerTelephoneNumber(number.getValue());
                        break;
                    case PRIMARY_PHONE:
                        telephones.setPrimaryTelephoneNumber(number.getValue());
                        break;
                    case TTY_TDD_PHONE:
                        telephones.setTtyTddPhoneNumber(number.getValue());
                        break;
                    case TELEX:
                        telephones.setTelexNumber(number.getValue());
                        break;
                    case RADIO_PHONE:
                        telephones.setRadioTelephoneNumber(number.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // The telephone set is attached even when the item has no phone dictionary, leaving all
        // numbers unset.
        contact.setTelephones(telephones);

        // Prof info
        MapiContactProfessionalPropertySet prof = new MapiContactProfessionalPropertySet();
        prof.setCompanyName(sourceItem.getCompanyName());
        prof.setDepartmentName(sourceItem.getDepartment());
        prof.setOfficeLocation(sourceItem.getOfficeLocation());
        prof.setTitle(sourceItem.getJobTitle());
        prof.setManagerName(sourceItem.getManager());
        prof.setAssistant(sourceItem.getAssistantName());
        prof.setProfession(sourceItem.getProfession());
        contact.setProfessionalInfo(prof);

        // Electronic addresses
        MapiContactElectronicAddressPropertySet eAddress = new MapiContactElectronicAddressPropertySet();

        // Emails
        if (sourceItem.getEmailAddresses() != null)
        {
            // Each email entry becomes a MapiContactElectronicAddress placed in slot 1, 2 or 3 by
            // key; any other key throws and ends the conversion.
            for (EmailAddressDictionaryEntryType email : sourceItem.getEmailAddresses().getEntry())
            {
                MapiContactElectronicAddress emailDescr = new MapiContactElectronicAddress();

                // A blank or null value keeps the empty address object and copies only name and
                // routing type. Otherwise a value starting with the decoded prefix loses its first
                // five characters, and a null routing type is replaced with a decoded default;
                // without that prefix value and routing type are used as given. Unlike
                // convertToContact, the EWS entry itself is not changed.
                if (!"".equals(
                        StringHelper.trim(email.getValue() == null ? "" : email.getValue())))
                {
                    emailDescr = StringHelper.startsWith(email.getValue(),
                            StringDecoder.decode(new byte[]{}), (short)3) ?
                            new MapiContactElectronicAddress(
                                    email.getName(),
                                    email.getRoutingType() == null
                                            ? StringDecoder.decode(new byte[]{}) : email.getRoutingType(),
                                    StringHelper.remove(email.getValue(), 0, 5)) :
                            new MapiContactElectronicAddress(email.getName(), email.getRoutingType(), email.getValue())
                    ;
                }
                else
                {
                    emailDescr.setDisplayName(email.getName());
                    emailDescr.setAddressType(email.getRoutingType());
                }

                switch (email.getKey())
                {
                    case EMAIL_ADDRESS_1:
                        // A repeated key overwrites the slot, so the last entry for each key wins.
                        eAddress.setEmail1(emailDescr);
                        break;
                    case EMAIL_ADDRESS_2:
                        eAddress.setEmail2(emailDescr);
                        break;
                    case EMAIL_ADDRESS_3:
                        eAddress.setEmail3(emailDescr);
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
            }
        }

        // Faxes
        if (sourceItem.getPhoneNumbers() != null)
        {
            // A second pass over the same phone dictionary picks out the three fax keys, each
            // stored as a new electronic address holding only the fax number.
            for (PhoneNumberDictionaryEntryType number : sourceItem.getPhoneNumbers().getEntry())
            {
                switch (number.getKey())
                {
                    case BUSINESS_FAX:
                        eAddress.setBusinessFax(new MapiContactElectronicAddress());
                        eAddress.getBusinessFax().setFaxNumber(number.getValue());
                        break;

                    case HOME_FAX:
                        eAddress.setHomeFax(new MapiContactElectronicAddress());
                        eAddress.getHomeFax().setFaxNumber(number.getValue());
                        break;

                    case OTHER_FAX:
                        eAddress.setPrimaryFax(new MapiContactElectronicAddress());
                        eAddress.getPrimaryFax().setFaxNumber(number.getValue());
                        break;
                }
            }
        }

        // Emails and faxes share this one set, which is attached even when both loops added
        // nothing.
        contact.setElectronicAddresses(eAddress);

        // Physical addresses
        MapiContactPhysicalAddressPropertySet pAddress = new MapiContactPhysicalAddressPropertySet();
        if (sourceItem.getPhysicalAddresses() != null)
        {
            for (PhysicalAddressDictionaryEntryType pa : sourceItem.getPhysicalAddresses().getEntry())
            {
                // Each address key fills one slot through buildPhysicalAddress; any other key
                // throws.
                switch (pa.getKey())
                {
                    case BUSINESS:
                        pAddress.setWorkAddress(buildPhysicalAddress(pa));
                        break;
                    case HOME:
                        pAddress.setHomeAddress(buildPhysicalAddress(pa));
                        break;
                    case OTHER:
                        pAddress.setOtherAddress(buildPhysicalAddress(pa));
                        break;
                    default:
                        throw new ArgumentOutOfRangeException();
                }
            }
        }

        // Marks the chosen slot as the mailing address; the slot must have been filled by the loop
        // above, since its getter result is used directly.
        if (sourceItem.getPostalAddressIndex() != null)
        {
            switch (sourceItem.getPostalAddressIndex())
            {
                case BUSINESS:
                    pAddress.getWorkAddress().setMailingAddress(true);
                    break;
                case HOME:
                    pAddress.getHomeAddress().setMailingAddress(true);
                    break;
                case OTHER:
                    pAddress.getOtherAddress().setMailingAddress(true);
                    break;
            }
        }

        contact.setPhysicalAddresses(pAddress);

        // Events
        MapiContactEventPropertySet otherInfo = new MapiContactEventPropertySet();

        // An absent date leaves the event value as the new property set holds it.
        if (sourceItem.getBirthday() != null)
        {
            otherInfo.setBirthdayValue(DateConverter.toDateTime(sourceItem.getBirthday()));
        }

        if (sourceItem.getWeddingAnniversary() != null)
        {
            otherInfo.setWeddingAnniversaryValue(DateConverter.toDateTime(sourceItem.getWeddingAnniversary()));
        }

        contact.setEvents(otherInfo);

        // Personal info
        MapiContactPersonalInfoPropertySet mainInfo = new MapiContactPersonalInfoPropertySet();
        // Alias becomes the account, mirroring convertToContact.
        mainInfo.setSpouseName(sourceItem.getSpouseName());
        mainInfo.setAccount(sourceItem.getAlias());

        if (sourceItem.getBody() != null)
        {
            // Body type 0 is TEXT and 1 is HTML, the same codes convertToContact uses.
            switch (sourceItem.getBody().getBodyType())
            {
                case TEXT:
                    mainInfo.setBodyType(0);
                    break;
                case HTML:
                    mainInfo.setBodyType(1);
                    break;
            }

            // The body text is stored as notes whatever its type.
            mainInfo.setNotes(sourceItem.getBody().getValue());
        }

        // Only the first IM entry is kept, whatever its key; with no dictionary or no entries the
        // address is null.
        mainInfo.setInstantMessagingAddress(sourceItem.getImAddresses() != null &&
                sourceItem.getImAddresses().getEntry().size() > 0
                ? sourceItem.getImAddresses().getEntry().get(0).getValue()
                : null);
        mainInfo.setBusinessHomePage(sourceItem.getBusinessHomePage());

        contact.setPersonalInfo(mainInfo);

        // The photo pass comes before the attachments here, the reverse of convertToContact; with
        // several flagged photos the last one wins.
        if (sourceItem.getAttachments() != null)
        {
            for (AttachmentType attachment : sourceItem.getAttachments().getItemAttachmentOrFileAttachment())
            {
                FileAttachmentType fileAttachment = ObjectConverter.tryCast(attachment, FileAttachmentType.class);

                if (fileAttachment != null)
                {
                    if (fileAttachment.isIsContactPhoto() != null && fileAttachment.isIsContactPhoto())
                    {
                        byte[] itemContent = fileAttachment.getContent();
                        if (itemContent == null)
                        {
                            itemContent = new byte[0];
                        }

                        String contentType = fileAttachment.getContentType();
                        if (contentType == null)
                        {
                            contentType = MediaTypeNames.parseName(fileAttachment.getName());
                        }

                        // Content type falls back to the file name, then imageFormatFromTypeName
                        // picks the image format, as in convertToContact.
                        contact.setPhoto(new MapiContactPhoto(itemContent, MapiContactPhoto.imageFormatFromTypeName(contentType)));
                        contact.getPhoto().getId().setEwsId(
                                fileAttachment.getAttachmentId() != null
                                        ? fileAttachment.getAttachmentId().getId()
                                        : StringHelper.EMPTY);
                    }
                }
            }
        }

        // Regular attachments become MapiAttachments carrying the EWS id or StringHelper.EMPTY,
        // the name, the content and, as last argument, the total number of EWS attachments;
        // unknown types throw as in convertToContact.
        if (sourceItem.getAttachments() != null)
        {
            for (AttachmentType attachment : sourceItem.getAttachments().getItemAttachmentOrFileAttachment())
            {
                FileAttachmentType fileAttachment = ObjectConverter.tryCast(attachment, FileAttachmentType.class);

                if (fileAttachment != null)
                {
                    if (fileAttachment.isIsContactPhoto() == null || !fileAttachment.isIsContactPhoto())
                    {
                        byte[] itemContent = fileAttachment.getContent();
                        if (itemContent == null)
                        {
                            itemContent = new byte[0];
                        }

                        // File attachments also pass their content type, which the item attachment
                        // call below does not.
                        contact.getAttachments().addMapiAttachment(new MapiAttachment(
                                fileAttachment.getAttachmentId() != null
                                        ? fileAttachment.getAttachmentId().getId()
                                        : StringHelper.EMPTY,
                                fileAttachment.getName(),
                                itemContent,
                                fileAttachment.getContentType(),
                                sourceItem.getAttachments().getItemAttachmentOrFileAttachment().size()));
                    }
                }
                else if (ObjectConverter.isInstance(attachment, ItemAttachmentType.class))
                {
                    ItemAttachmentType itemAttachment = (ItemAttachmentType)attachment;
                    byte[] itemContent = new byte[0];
                    if (itemAttachment.getItem() != null && itemAttachment.getItem().getMimeContent() != null &&
                            itemAttachment.getItem().getMimeContent().getValue() != null)
                    {
                        // As in convertToContact, the item's MIME content is Base64-decoded, and a
                        // missing part leaves an empty body.
                        itemContent = BinaryEncoder.decodeBase64(itemAttachment.getItem().getMimeContent().getValue());
                    }

                    contact.getAttachments().addMapiAttachment(new MapiAttachment(
                            itemAttachment.getAttachmentId() != null
                                    ? itemAttachment.getAttachmentId().getId()
                                    : StringHelper.EMPTY,
                            itemAttachment.getName(),
                            itemContent,
                            sourceItem.getAttachments().getItemAttachmentOrFileAttachment().size()));
                }
                else
                {
                    throw new InvalidOperationException("Unknown attachment type.");
                }
            }
        }

        // Message class, body text and subject are set together; the body text is the raw value
        // whether it was TEXT or HTML.
        contact.setsIMapiMessageItemMembers(
                MapiContact.MESSAGE_CLASS,
                sourceItem.getBody() != null
                        ? sourceItem.getBody().getValue()
                        : null,
                sourceItem.getSubject());

        // Runs after all contact-specific sets are attached, copying further data from the item
        // through the shared factory.
        MapiMessageFactory.copyToContact(sourceItem, contact);

        // The object URI is derived from the item id and stored only when toObjectUri returns
        // non-null.
        String uri = ExchangeClient2.toObjectUri(sourceItem.getItemId());
        if (uri != null)
        {
            contact.setProperty(KnownPropertyList.OBJECT_URI, uri);
        }

        // The raw EWS item id is also kept on the contact, null when the item has none.
        contact.setItemId(sourceItem.getItemId() != null ? sourceItem.getItemId().getId() : null);

        return contact;
    }

    /**
     * Copies the five address fields one to one; category and mailing flag are not set here, since
     * buildMapiContact decides the slot and the mailing flag.
     */
    private MapiContactPhysicalAddress buildPhysicalAddress(PhysicalAddressDictionaryEntryType addr)
    {
        MapiContactPhysicalAddress mca = new MapiContactPhysicalAddress();
        mca.setCity(addr.getCity());
        mca.setCountry(addr.getCountryOrRegion());
        mca.setPostalCode(addr.getPostalCode());
        mca.setStateOrProvince(addr.getState());
        mca.setStreet(addr.getStreet());
        return mca;
    }

    @Override
    PropertyList toVCard()
    {
        // For an EWS source the item is first turned into a Contact by convertToContact and then
        // into vCard properties; other kinds use the base class.
        switch (this.kind)
        {
            case 1:
                return this.buildProperties(this.convertToContact(this.sourceItem));
        }

        return super.toVCard();
    }

    @Override
    Stream toStream()
    {
        // Same two-step path as toVCard, producing a stream instead of a property list.
        switch (this.kind)
        {
            case 1:
                return this.toVCard(this.convertToContact(this.sourceItem));
        }

        return super.toStream();
    }

    /**
     * EWS item for kind 1, set only by the ContactItemType constructor and read by every kind 1
     * branch; convertToContact may change its email values when it strips prefixes.
     */
    private ContactItemType sourceItem;

    /**
     * Ordered table of 43 names whose indexes are the case labels used throughout this class, so
     * moving an entry means renumbering those cases. Index 18 reads "Birthday", 20 "Child", 24
     * "Home", 27 "Email1", 30 "Callback" and 39 "Pager", in step with the cases that use them.
     * Indexes 0 to 17 serve extended property names in convertToContact, the rest category values,
     * and some positions such as 22, 24, 25 and 26 are shared by more than one kind of category.
     */
    private static final LookupTable propertyLookup = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "Birthday", StringDecoder.decode(new byte[]{}),
            "Child", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "Home", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "Email1", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "Callback", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "Pager",
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}));
}
