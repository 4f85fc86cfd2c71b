/*
 * Builds Contact objects from two sources. toContact walks a vCard property list and maps each
 * property onto contact fields, using the index that the lower-cased property name has in the
 * shared static attributeIndex table. readContact hands a MAPI property bag to ContactMapper.
 * Parameter tokens of a property are looked up in the same table to choose categories for URLs,
 * postal addresses, email addresses, instant messenger addresses and phone numbers. The two
 * methods share no state and can be called in any order.
 */
package com.aspose.email;

import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.mapi.PropertyBag;
import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.text.TextConstants;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

/// <summary>
/// Converts vCard property lists and MAPI property bags into Aspose.Email contact objects.
/// </summary>
class MapiContactConverter
{
    protected int kind;

    protected HtmlNode content = null;

    /**
     * Lookup of lower-cased strings to fixed indices. The property-name switch in toContact uses
     * labels 128 to 166 and the type-token switches use 167 to 193, so the table contents and
     * those case labels must stay in step or properties will land in the wrong fields.
     */
    private static final LookupTable attributeIndex;

    ///<summary>Converts the PropertyList to a Contact.</summary>
    protected final Contact toContact(PropertyList descriptor)
    {
        // A fresh Contact is filled from the properties in list order. Setter-based fields such as
        // display name or job title are overwritten by each matching property, so the last
        // occurrence wins. List-based entries such as URLs, events, addresses, emails and phones
        // get one new item per property. A name with no case reaches default and is dropped.
        Contact contact = new Contact();
        for (VCardProperty property : descriptor)
        {
            // Lower-casing both here and in the type switches makes name and token matching
            // case-insensitive, provided the table keys are stored lower-case.
            switch (attributeIndex.indexOf(StringHelper.toLower(property.getName())))
            {
                case 128:
                    contact.setDisplayName(property.getDecodedValue());
                    break;
                case 129: /// Structured name: surname; given name; middle name; prefix; suffix
                    // Components are positional, so a value split into two parts, such as "A" and
                    // "B", sets only surname A and given name B. Middle name, prefix and suffix
                    // then keep whatever the new Contact already held, and each length check
                    // prevents indexing past a short array.
                    String[] nameParts = VCardProperty.splitComponents(property.getDecodedValue());
                    if (nameParts.length > 0)
                    {
                        contact.setSurname(nameParts[0]);
                    }
                    if (nameParts.length > 1)
                    {
                        contact.setGivenName(nameParts[1]);
                    }
                    if (nameParts.length > 2)
                    {
                        contact.setMiddleName(nameParts[2]);
                    }
                    if (nameParts.length > 3)
                    {
                        contact.setPrefix(nameParts[3]);
                    }
                    if (nameParts.length > 4)
                    {
                        contact.setSuffix(nameParts[4]);
                    }
                    break;
                case 130:
                    contact.setNickname(property.getDecodedValue());
                    break;
                case 131:
                    contact.setFileAs(property.getDecodedValue());
                    break;
                case 132: /// Unescapes the note text
                    // The six replacements run innermost first, each on the output of the previous
                    // one. The first produces StringHelper.ESCAPED_SEMICOLON, and the others
                    // produce a line break, ".", ",", ":" and ";" in that order. Text inserted by
                    // an earlier step can therefore be matched again by a later step, so
                    // reordering them changes the result.
                    contact.setNotes(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(StringHelper.replace(property.getDecodedValue(), StringDecoder.decode(new byte[]{}), 
                        StringHelper.ESCAPED_SEMICOLON), 
                        StringDecoder.decode(new byte[]{}), 
                        TextConstants.newLine()), 
                        StringDecoder.decode(new byte[]{}), 
                        "."), 
                        StringDecoder.decode(new byte[]{}), 
                        ","), 
                        StringDecoder.decode(new byte[]{}), 
                        ":"), 
                        StringDecoder.decode(new byte[]{}), 
                        ";"));
                    break;
                case 133:
                // Two different property names both feed the hobbies field, so whichever of them
                // appears last in the list overwrites the other.
                case 134:
                    contact.setHobbies(property.getDecodedValue());
                    break;
                case 135: /// Organization: company name; department name
                    // Only the first two components are used, as company and department. A
                    // single-part value such as "A" sets the company name and leaves the
                    // department untouched.
                    String[] orgParts = VCardProperty.splitComponents(property.getDecodedValue());
                    if (orgParts.length > 0)
                    {
                        contact.setCompanyName(orgParts[0]);
                    }
                    if (orgParts.length > 1)
                    {
                        contact.setDepartmentName(orgParts[1]);
                    }
                    break;
                case 136:
                    contact.setJobTitle(property.getDecodedValue());
                    break;
                case 137:
                case 138:
                    contact.setProfession(property.getDecodedValue());
                    break;
                case 139:
                    // The whole property, including its parameters, is wrapped in a VCardPhoto
                    // before conversion, so the photo data and its type information come from the
                    // same property.
                    contact.setPhoto(MapiContactPhoto.fromVCardPhoto(new VCardPhoto(property)));
                    break;
                case 140:
                    // The decoded value is compared with a decoded string under the comparison
                    // mode passed as the short argument. A match yields gender 2, and any other
                    // value, including an empty one, yields 1.
                    contact.setGender(StringHelper.equals(property.getDecodedValue(), StringDecoder.decode(new byte[]{}), (short) 5) ? 2 : 1);
                    break;
                case 141:
                    Url contactUrl = new Url();
                    contactUrl.setHref(property.getDecodedValue());
                    // Each type token whose index has a case overwrites the category, so for
                    // tokens with indices 167 then 168 the URL ends up as HomePage. Tokens with no
                    // case leave the category unset.
                    for (String type : VCardTypeHelper.getTypeList(property))
                    {
                        switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                        {
                            case 167:
                                contactUrl.setCategory(UrlCategory.getWork());
                                break;
                            case 168:
                                contactUrl.setCategory(UrlCategory.getHomePage());
                                break;
                            default:
                                break;
                        }
                    }

                    // The URL is added even when no token matched, in which case it carries only
                    // its href.
                    contact.getUrls().add(contactUrl);
                    break;
                case 142:
                    contact.setLanguage(property.getDecodedValue());
                    break;
                case 143:
                    DateTime bday = new DateTime();
                    DateTime[] bdayRef = {bday};
                    // tryParse writes its result into the one-element array that stands in for an
                    // out parameter. CloneTo then copies that value back into bday so later steps
                    // see it.
                    boolean bdayParseFailed = !DateTime.tryParse(property.getDecodedValue(), bdayRef);
                    bdayRef[0].CloneTo(bday);
                    if (bdayParseFailed)
                    {
                        /// Falls back to an exact format
                        bdayRef[0] = bday;
                        // The exact-format attempt starts from the same bday instance and its
                        // return value is ignored. If it also fails, bday keeps whatever the
                        // earlier step left in it.
                        DateTime.tryParseExact(property.getDecodedValue(), StringDecoder.decode(new byte[]{}), null, 0, bdayRef);
                        bdayRef[0].CloneTo(bday);
                    }

                    CustomerEvent bdayEvent = new CustomerEvent();
                    bdayEvent.setDateTime(bday.Clone());
                    bdayEvent.setCategory(EventCategory.getBirthday());
                    // A birthday event is appended whatever the outcome of parsing, so an
                    // unparsable value still produces an event carrying the fallback DateTime.
                    contact.getEvents().add(bdayEvent);
                    break;
                case 144:
                case 145:
                case 146:
                case 147:
                    // Four property names share this path, and each parses the same way as the
                    // birthday: a general parse first, then an exact format. Each occurrence
                    // appends its own anniversary event.
                    DateTime aniversary = new DateTime();
                    DateTime[] aniversaryRef = {aniversary};
                    boolean aniversaryParseFailed = !DateTime.tryParse(property.getDecodedValue(), aniversaryRef);
                    aniversaryRef[0].CloneTo(aniversary);
                    if (aniversaryParseFailed)
                    {
                        /// Falls back to an exact format
                        aniversaryRef[0] = aniversary;
                        DateTime.tryParseExact(property.getDecodedValue(), StringDecoder.decode(new byte[]{}), null, 0, aniversaryRef);
                        aniversaryRef[0].CloneTo(aniversary);
                    }

                    CustomerEvent aniversaryEvent = new CustomerEvent();
                    aniversaryEvent.setDateTime(aniversary.Clone());
                    aniversaryEvent.setCategory(EventCategory.getAnniversary());
                    contact.getEvents().add(aniversaryEvent);
                    break;
                case 148:
                case 149:
                case 150:
                case 151:
                    // Four property names map to an assistant. Every occurrence appends a separate
                    // AssociatedPerson instead of replacing an earlier one, and the same holds for
                    // the manager, spouse and child cases below.
                    AssociatedPerson assistant = new AssociatedPerson();
                    assistant.setName(property.getDecodedValue());
                    assistant.setCategory(AssociatedPersonCategory.getAssistant());
                    contact.getAssociatedPersons().add(assistant);
                    break;
                case 152:
                case 153:
                case 154:
                case 155:
                    AssociatedPerson manager = new AssociatedPerson();
                    manager.setName(property.getDecodedValue());
                    manager.setCategory(AssociatedPersonCategory.getManager());
                    contact.getAssociatedPersons().add(manager);
                    break;
                case 156:
                case 157:
                case 158:
                case 159:
                    AssociatedPerson spouse = new AssociatedPerson();
                    spouse.setName(property.getDecodedValue());
                    spouse.setCategory(AssociatedPersonCategory.getSpouse());
                    contact.getAssociatedPersons().add(spouse);
                    break;
                case 160:
                    AssociatedPerson cild = new AssociatedPerson();
                    cild.setName(property.getDecodedValue());
                    cild.setCategory(AssociatedPersonCategory.getChild());
                    contact.getAssociatedPersons().add(cild);
                    break;
                case 161: /// Nested vCard content
                    // Only properties whose kind is 0 are treated as embedded vCard text. For any
                    // other kind this case does nothing.
                    if (property.getKind() == 0)
                    {
                        // Two replacements rewrite the line breaks and separators so that the
                        // value can be parsed again as a standalone card. The inner replacement
                        // runs first, and the outer one then works on its output.
                        String plainText = StringHelper.replace(
                            StringHelper.replace(
                                property.getDecodedValue(),
                                "\n",
                                StringDecoder.decode(new byte[]
                                {}
                            )),
                            StringDecoder.decode(new byte[]
                            {}
                            ),
                            ";");

                        // The text is encoded and then loaded with the same default TextEncoding,
                        // so the bytes decode back into the same characters that were just
                        // produced.
                        MemoryStream contactPersonsStream = new MemoryStream(TextEncoding.getDefault().encode(plainText));
                        VCardLoadOptions loadOptions = new VCardLoadOptions();
                        loadOptions.setEncoding(TextEncoding.getDefault());

                        // The nested card is parsed into its own property list. It is only queried
                        // for the two properties below and is not converted into a Contact.
                        PropertyList contactPersonsList = VCardIO.loadCard(contactPersonsStream, loadOptions);
                        if (contactPersonsList.containsProperty(""))
                        {
                            // A match here adds one assistant person, taking the name from the
                            // decoded value of the nested property.
                            AssociatedPerson contactPerson = new AssociatedPerson();
                            contactPerson.setName(contactPersonsList.getProperty("").getDecodedValue());
                            contactPerson.setCategory(AssociatedPersonCategory.getAssistant());
                            contact.getAssociatedPersons().add(contactPerson);
                        }
                        if (contactPersonsList.containsProperty(StringDecoder.decode(new byte[]
                        {}
                        )))
                        {
                            // A match here adds one phone number in the Assistant category, taking
                            // its number from the nested property. This check is independent of
                            // the previous one, so either, both or neither may be added.
                            PhoneNumber contactPerson = new PhoneNumber();
                            contactPerson.setNumber(contactPersonsList.getProperty(StringDecoder.decode(new byte[]
                            {}
                            )).getDecodedValue());

                            contactPerson.setCategory(PhoneNumberCategory.getAssistant());
                            contact.getPhoneNumbers().add(contactPerson);
                        }
                    }
                    break;
                case 162:
                case 163:
                    InstantMessengerAddress instantMessengerAddress = new InstantMessengerAddress();
                    instantMessengerAddress.setAddress(property.getDecodedValue());

                    // Unlike the URL case, an unrecognised token here is not ignored but becomes a
                    // custom category. The last token in the list therefore always decides the
                    // category, whether known or custom. A property with no tokens is added with
                    // no category set.
                    for (String type : VCardTypeHelper.getTypeList(property))
                    {
                        switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                        {
                            case 169:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getImAddress1());
                                break;
                            case 170:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getImAddress2());
                                break;
                            case 171:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getImAddress3());
                                break;
                            case 172:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getAIM());
                                break;
                            case 173:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getGoogleTalk());
                                break;
                            case 174:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getICQ());
                                break;
                            case 175:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getJabber());
                                break;
                            case 176:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getMSN());
                                break;
                            case 177:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getQQ());
                                break;
                            case 178:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getSkype());
                                break;
                            case 179:
                                instantMessengerAddress.setCategory(InstantMessengerCategory.getYahoo());
                                break;
                            default:
                                /// custom value
                                instantMessengerAddress.setCategory(new InstantMessengerCategory(InstantMessengerCategory.CUSTOM_VALUE, type));
                                break;
                        }
                    }
                    contact.getInstantMessengers().add(instantMessengerAddress);
                    break;
                case 164: /// Physical address
                    PostalAddress physicalAddress = new PostalAddress();
                    // Component 0 becomes the post office box, and components 2 to 6 become
                    // street, city, state or province, postal code and country. Component 1 is not
                    // read. With seven parts P, X, S, C, R, Z and N, the box is P, the street S
                    // and the country N, while X is discarded.
                    String[] addressParts = VCardProperty.splitComponents(property.getDecodedValue());
                    if (addressParts.length > 0)
                    {
                        physicalAddress.setPostOfficeBox(addressParts[0]);
                    }
                    if (addressParts.length > 2)
                    {
                        physicalAddress.setStreet(addressParts[2]);
                    }
                    if (addressParts.length > 3)
                    {
                        physicalAddress.setCity(addressParts[3]);
                    }
                    if (addressParts.length > 4)
                    {
                        physicalAddress.setStateOrProvince(addressParts[4]);
                    }
                    if (addressParts.length > 5)
                    {
                        physicalAddress.setPostalCode(addressParts[5]);
                    }
                    if (addressParts.length > 6)
                    {
                        physicalAddress.setCountry(addressParts[6]);
                    }
                    /// advanced properties of physical address item
                    for (String type : VCardTypeHelper.getTypeList(property))
                    {
                        // Tokens with indices 167 and 168 set the Work or Home category, and the
                        // later one wins. Index 180 only marks the address as preferred and does
                        // not change the category.
                        switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                        {
                            case 167:
                                physicalAddress.setCategory(PostalAddressCategory.getWork());
                                break;
                            case 168:
                                physicalAddress.setCategory(PostalAddressCategory.getHome());
                                break;
                            case 180:
                                physicalAddress.setPrefered(true);
                                break;
                            default:
                                break;
                        }
                    }
                    contact.getPhysicalAddresses().add(physicalAddress);
                    break;
                case 165: /// Email
                    EmailAddress emailAddress = new EmailAddress();
                    emailAddress.setAddress(property.getDecodedValue());
                    // Every email address is flagged as preferred, whatever its type tokens say.
                    emailAddress.setPrefered(true);

                    List<String> types = VCardTypeHelper.getTypeList(property);
                    // With no tokens at all the generic Email category is used. Otherwise each
                    // token overwrites the category in turn, and any token without a case, such as
                    // one with index 180, becomes a custom category holding its raw text.
                    if (types.size() > 0)
                    {
                        for (String type : types)
                        {
                            switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                            {
                                case 167:
                                    emailAddress.setCategory(EmailAddressCategory.getWork());
                                    break;
                                case 168:
                                    emailAddress.setCategory(EmailAddressCategory.getHome());
                                    break;
                                case 181:
                                    emailAddress.setCategory(EmailAddressCategory.getEmail1());
                                    break;
                                case 182:
                                    emailAddress.setCategory(EmailAddressCategory.getEmail2());
                                    break;
                                case 183:
                                    emailAddress.setCategory(EmailAddressCategory.getEmail3());
                                    break;
                                default:
                                    /// custom value
                                    emailAddress.setCategory(new EmailAddressCategory(EmailAddressCategory.CUSTOM_VALUE, type));
                                    break;
                            }
                        }
                    }
                    else
                    {
                        emailAddress.setCategory(EmailAddressCategory.getEmail());
                    }
                    contact.getEmailAddresses().add(emailAddress);
                    break;
                case 166: /// Phone number
                    List<String> types1 = new List<String>();
                    // The flags record which of the work, home and fax tokens are present anywhere
                    // in the list. This lets the second pass combine them regardless of the order
                    // in which the tokens appear.
                    boolean isFaxDetected = false;
                    boolean isHomeDetected = false;
                    boolean isWorkDetected = false;
                    PhoneNumber phoneNumber = new PhoneNumber();
                    phoneNumber.setNumber(property.getDecodedValue());
                    Iterable<String> fparamList = VCardTypeHelper.getTypeList(property);
                    /// First pass records which type flags are present; the second pass picks the category
                    for (String type : fparamList)
                    {
                        // A null token is treated as an empty string for the flag scan. This
                        // normalisation applies only within this pass.
                        type = (type == null) ? "" : type;
                        switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                        {
                            case 167:
                                isWorkDetected = true;
                                break;
                            case 168:
                                isHomeDetected = true;
                                break;
                            case 184:
                                isFaxDetected = true;
                                break;
                            default:
                                break;
                        }
                    }
                    // The second pass iterates a separate list filled from the same tokens.
                    types1.addRange(fparamList);
                    for (String type : types1)
                    {
                        switch (attributeIndex.indexOf(StringHelper.toLower(type)))
                        {
                            case 167:
                                // When a fax token is also present, work and home do not set a
                                // category here. This lets the fax case below build the combined
                                // category instead of having it overwritten, whichever order the
                                // tokens come in.
                                if (!isFaxDetected)
                                {
                                    phoneNumber.setCategory(PhoneNumberCategory.getWork());
                                }
                                break;
                            case 168:
                                if (!isFaxDetected)
                                {
                                    phoneNumber.setCategory(PhoneNumberCategory.getHome());
                                }
                                break;
                            case 180:
                                // Primary overwrites any category set before it. A later mobile,
                                // car or other matching token still replaces it, because the last
                                // matching token wins.
                                phoneNumber.setCategory(PhoneNumberCategory.getPrimary());
                                break;
                            case 184:
                                // Tokens with indices 168 and 184 give HomeFax whatever their
                                // order, and 167 with 184 gives WorkFax. If both home and work
                                // appear with fax, home is checked first and wins. Fax alone gives
                                // plain Fax.
                                if (isHomeDetected)
                                {
                                    phoneNumber.setCategory(PhoneNumberCategory.getHomeFax());
                                }
                                else if (isWorkDetected)
                                {
                                    phoneNumber.setCategory(PhoneNumberCategory.getWorkFax());
                                }
                                else
                                {
                                    phoneNumber.setCategory(PhoneNumberCategory.getFax());
                                }
                                break;
                            case 185:
                                phoneNumber.setCategory(PhoneNumberCategory.getMobile());
                                break;
                            case 186:
                                phoneNumber.setCategory(PhoneNumberCategory.getCar());
                                break;
                            case 187:
                                phoneNumber.setCategory(PhoneNumberCategory.getIsdn());
                                break;
                            case 188:
                                phoneNumber.setCategory(PhoneNumberCategory.getPager());
                                break;
                            // Five different token indices all produce a custom category that
                            // carries the raw token text.
                            case 189:
                            case 190:
                            case 191:
                            case 192:
                            case 193:
                            {
                                /// custom value
                                phoneNumber.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, type));
                            }
                                break;
                            default:
                                // Tokens with no case leave the category as it was, so a phone
                                // with only unrecognised tokens is added with no category set.
                                break;
                        }
                    }
                    // Every phone property appends a new PhoneNumber, even when none of its tokens
                    // matched.
                    contact.getPhoneNumbers().add(phoneNumber);
                    break;
                default:
                    break;
            }
        }
        return contact;
    }

    ///<summary>Reads the contact.</summary>
    protected final Contact readContact(PropertyBag propertyBag)
    {
        // All MAPI mapping is delegated to a new ContactMapper built around the given bag. This
        // path does not use attributeIndex or any of the vCard handling above.
        return new ContactMapper(propertyBag).toContact();
    }
}
