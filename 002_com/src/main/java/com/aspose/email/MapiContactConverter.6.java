/*
 * Builds a Contact from a sequence of property entries, each carrying a group, a name and a value.
 * readContact walks the entries once and passes every value through HttpUtility.decode. The shared
 * fieldLookup table turns the normalized group, and then the normalized name, into integer codes.
 * Those codes choose the Contact setter, collection or known-property slot that receives the
 * value. Home, work and other postal addresses are created only when their first part arrives, and
 * later parts fill the same object. After the loop, a mailing-address index taken from the entries
 * decides which of those addresses is flagged as the mailing address.
 */
package com.aspose.email;

import com.aspose.email.internal.base.LongParser;
import com.aspose.email.internal.base.StringHelper;
import com.aspose.email.internal.core.ConversionContext;
import com.aspose.email.internal.helpers.LookupTable;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

/// <summary>
/// Class for converting property entries to contacts.
/// </summary>
class MapiContactConverter {
    protected int mode;
    private ConversionContext context;
    /**
     * Shared by every instance and used for both levels of dispatch in readContact: first the
     * entry group, then the entry name. Any code that a switch does not list falls to that
     * switch's default, and the entry is skipped.
     */
    private static final LookupTable fieldLookup;

    /// <summary>
    /// Builds a contact from the given property entries.
    /// </summary>
    /// <param name="entries"> The collection of property entries.</param>
    /// <returns> The contact object.</returns>
    protected final Contact readContact(Iterable<PropertyEntry> entries) {
        // Starts as an empty contact. Any field with no matching entry keeps whatever default
        // Contact gives it.
        Contact contact_Renamed = new Contact();

        // homePhysicalAddress
        PostalAddress homeAddress = null;

        // workPhysicalAddress
        PostalAddress workAddress = null;

        // otherPhysicalAddress
        PostalAddress otherAddress = null;

        // Holds the last mailing-address code read. Zero means no entry set it. The final switch
        // only acts on 1, 2 or 3, so any other value flags nothing.
        int mailingAddressIndex = 0;

        for (PropertyEntry entry : entries) {
            // Most cases store this decoded value. The check under code 245 is the exception and
            // works on the raw entry value instead.
            String value = HttpUtility.decode(entry.getValue());
            // Top-level dispatch on the entry group. Codes 241, 242 and 243 open the nested
            // switches below, and every other group is ignored.
            switch (fieldLookup.lookup(StringHelper.normalize(entry.getGroup()))) {
            case 241:
                // Group 241 only looks at two name codes. The first sets the contact id, and the
                // second validates the entry value.
                switch (fieldLookup.lookup(StringHelper.normalize(entry.getName()))) {
                case 244:
                    contact_Renamed.getId().setValue(value);
                    continue;
                case 245:
                    // Normalizes the raw, undecoded value and compares it with two decoded
                    // constants. A value matching neither aborts the whole conversion with
                    // InvalidOperationException, so the caller gets no partially filled contact.
                    if (!StringDecoder.decode(new byte[]{}).equals(StringHelper.normalize(entry.getValue()))
                            && !StringDecoder.decode(new byte[]{})
                            .equals(StringHelper.normalize(entry.getValue()))) {
                        throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));
                    }
                    continue;
                default:
                    continue;
                }
            case 242:
                // Group 242 carries only the notes field. Any other name in this group is ignored.
                switch (fieldLookup.lookup(StringHelper.normalize(entry.getName()))) {
                case 246:
                    contact_Renamed.setNotes(value);
                    continue;
                default:
                    continue;
                }
            case 243:
                {
                    // A fresh DateTime is made for each entry in group 243. The date cases
                    // overwrite it in place through CloneTo, so a value parsed for one entry
                    // cannot leak into another.
                    DateTime date = new DateTime();
                    switch (fieldLookup.lookup(StringHelper.normalize(entry.getName()))) {
                    case 230:
                        contact_Renamed.getAssociatedPersons().setManager(value);
                        continue;
                    case 235:
                        contact_Renamed.getAssociatedPersons().setReferredBy(value);
                        continue;
                    // Three name codes share this path. The actual slot is chosen later by a
                    // character of the raw name, not by the code. The name must therefore be at
                    // least six characters long, or charAt throws StringIndexOutOfBoundsException.
                    case 247:
                    case 248:
                    case 249:
                        {
                            MailAddressCollection collection = new MailAddressCollection();
                            // The value may list several addresses, and only the first parsed one
                            // is kept. A value that yields no address leaves all three e-mail
                            // slots as they were.
                            collection.addFromString(value);
                            if (collection.size() == 0) {
                                continue;
                            }
                            MailAddress mailAddress = collection.get_Item(0);
                            // Copies the parsed address and its display name into the contact's
                            // own EmailAddress type before it is stored in a slot.
                            EmailAddress emailAddress = new EmailAddress(mailAddress.getAddress(),
                                    mailAddress.getDisplayName());
                            // the sixth character of the name holds the e-mail slot number
                            switch (entry.getName().charAt(5)) {
                            case '1':
                                contact_Renamed.getEmailAddresses()
                                        .set_Item(EmailAddressCategory.getEmail1(), emailAddress);
                                continue;
                            case '2':
                                contact_Renamed.getEmailAddresses()
                                        .set_Item(EmailAddressCategory.getEmail2(), emailAddress);
                                continue;
                            case '3':
                                contact_Renamed.getEmailAddresses()
                                        .set_Item(EmailAddressCategory.getEmail3(), emailAddress);
                                continue;
                            // Any character other than 1, 2 or 3 drops the address without an
                            // error.
                            default:
                                continue;
                            }
                        }
                    case 250:
                        contact_Renamed.setFileAs(value);
                        continue;
                    case 251:
                        {
                            // tryParse writes its result into this one-element array. failed
                            // becomes 1 when the text is not an integer, and such an entry is
                            // skipped, so any mapping set by an earlier entry is kept.
                            int[] parsed = {0};
                            int failed = !com.aspose.email.internal.base.IntParser.tryParse(value, parsed) ? 1 : 0;
                            int fileAsValue = parsed[0];
                            if (failed != 0) {
                                continue;
                            }
                            long mapping;
                            // Translates the small parsed number into the stored mapping value.
                            // For example, the text "3" gives 14870 and "5" gives 32792. Values
                            // such as "0" or "9" fall to the default and store 4294967295.
                            switch (fileAsValue) {
                            case 1:
                                mapping = 32791L;
                                break;
                            case 2:
                                mapping = 32823L;
                                break;
                            case 3:
                                mapping = 14870L;
                                break;
                            case 4:
                                mapping = 32793L;
                                break;
                            case 5:
                                mapping = 32792L;
                                break;
                            default:
                                mapping = 4294967295L;
                                break;
                            }
                            contact_Renamed.setFileAsMapping(mapping);
                            continue;
                        }
                    case 252:
                        contact_Renamed.setAccount(value);
                        continue;
                    case 253:
                        contact_Renamed.getUrls().setBusinessHomePage(value);
                        continue;
                    case 254:
                        contact_Renamed.setDisplayName(value);
                        continue;
                    case 255:
                        contact_Renamed.setCustomerId(value);
                        continue;
                    case 256:
                        contact_Renamed.setDepartmentName(value);
                        continue;
                    case 257:
                        contact_Renamed.getUrls().setFtp(value);
                        continue;
                    case 258:
                        // Gender is 0 when the value equals the decoded constant. Any other value
                        // is converted with NumberConverter.toInt32 rather than a try-parse.
                        contact_Renamed.setGender(StringDecoder.decode(new byte[]{})
                                .equals(value) ? 0 : com.aspose.email.internal.base.NumberConverter.toInt32(value));
                        continue;
                    case 259:
                        contact_Renamed.setGivenName(value);
                        continue;
                    case 260:
                        contact_Renamed.setGovernmentIdNumber(value);
                        continue;
                    case 261:
                        contact_Renamed.setHobbies(value);
                        continue;
                    case 262:
                        contact_Renamed.setInitials(value);
                        continue;
                    case 263:
                        contact_Renamed.setLanguage(value);
                        continue;
                    case 264:
                        contact_Renamed.setLocation(value);
                        continue;
                    case 265:
                        contact_Renamed.getUrls().setProfile(value);
                        continue;
                    case 266:
                        contact_Renamed.setMiddleName(value);
                        continue;
                    case 267:
                        contact_Renamed.setSuffix(value);
                        continue;
                    case 268:
                        contact_Renamed.setNickname(value);
                        continue;
                    case 269:
                        contact_Renamed.setCompanyName(value);
                        continue;
                    case 270:
                        contact_Renamed.getUrls().setHomePage(value);
                        continue;
                    case 271:
                        contact_Renamed.setPrefix(value);
                        continue;
                    case 272:
                        contact_Renamed.setProfession(value);
                        continue;
                    case 273:
                        contact_Renamed.setOfficeLocation(value);
                        continue;
                    case 274:
                        contact_Renamed.getAssociatedPersons().setAssistant(value);
                        continue;
                    case 275:
                        contact_Renamed.setSurname(value);
                        continue;
                    case 276:
                        contact_Renamed.getAssociatedPersons().setSpouse(value);
                        continue;
                    case 277:
                        contact_Renamed.setJobTitle(value);
                        continue;
                    case 278:
                        {
                            // tryParse fills parsedDates[0]. The result is converted to universal
                            // time and copied into date before being stored as the birthday. An
                            // unparsable value stores null, which clears any birthday set by an
                            // earlier entry instead of keeping it.
                            DateTime[] parsedDates = {date};
                            if (DateTime.tryParse(value, parsedDates)) {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact_Renamed.getEvents().setBirthdayInternal(date);
                                continue;
                            }
                            contact_Renamed.getEvents().setBirthdayInternal((DateTime) null);
                            continue;
                        }
                    case 279:
                        {
                            // Same parse-and-convert steps as the birthday. Text that cannot be
                            // parsed clears the anniversary by storing null.
                            DateTime[] parsedDates = {date};
                            if (DateTime.tryParse(value, parsedDates)) {
                                parsedDates[0].toUniversalTime().CloneTo(date);
                                contact_Renamed.getEvents().setAnniversaryInternal(date);
                                continue;
                            }
                            contact_Renamed.getEvents().setAnniversaryInternal(null);
                            continue;
                        }
                    // Codes 280 to 287 fill the work address. The first of them to arrive attaches
                    // a new PostalAddress to the contact. A single part, for example only the
                    // city, is therefore enough for a work address to appear on the contact.
                    case 280:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setAddress(value);
                        continue;
                    case 281:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setCountryCode(value);
                        continue;
                    case 282:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setCountry(value);
                        continue;
                    case 283:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setCity(value);
                        continue;
                    case 284:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setPostalCode(value);
                        continue;
                    case 285:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setPostOfficeBox(value);
                        continue;
                    case 286:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setStateOrProvince(value);
                        continue;
                    case 287:
                        if (workAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setWorkAddress(newAddress);
                            workAddress = newAddress;
                        }
                        workAddress.setStreet(value);
                        continue;
                    // Codes 304 to 310 store address parts as loose known properties keyed by
                    // KnownPropertyList. They never touch the three PostalAddress objects built
                    // above.
                    case 288:
                        // Each of these known-property cases stores the decoded text unchanged
                        // under its own KnownPropertyList key.
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setCity(value);
                        // The index is stored as a boxed integer known property and also kept for
                        // the mailing-flag step after the loop. Unlike the file-as mapping case,
                        // it is converted with NumberConverter.toInt32 rather than a try-parse.
                        // For example, "3" later flags the other address.
                        continue;
                    case 289:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            // Written to two places: the contact's own field and the
                            // known-property list.
                            homeAddress = newAddress;
                        }
                        homeAddress.setCountry(value);
                        continue;
                    case 290:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setAddress(value);
                        continue;
                    case 291:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setPostalCode(value);
                        continue;
                    case 292:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setPostOfficeBox(value);
                        continue;
                    case 293:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setStateOrProvince(value);
                        continue;
                    case 294:
                        if (homeAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setHomeAddress(newAddress);
                            homeAddress = newAddress;
                        }
                        homeAddress.setStreet(value);
                        continue;
                    case 295:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setCountryCode(value);
                        continue;
                    case 296:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setCity(value);
                        continue;
                    case 297:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setCountry(value);
                        continue;
                    case 298:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setAddress(value);
                        continue;
                    case 299:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setPostalCode(value);
                        continue;
                    case 300:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setPostOfficeBox(value);
                        continue;
                    case 301:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setStateOrProvince(value);
                        continue;
                    case 302:
                        if (otherAddress == null) {
                            PostalAddress newAddress = new PostalAddress();
                            contact_Renamed.getPhysicalAddresses().setOtherAddress(newAddress);
                            otherAddress = newAddress;
                        }
                        otherAddress.setStreet(value);
                        continue;
                    case 303:
                        contact_Renamed.getPhoneNumbers().setCustom(value);
                        continue;
                    case 304:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.LOCALITY, value);
                        continue;
                    case 305:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.COUNTRY, value);
                        continue;
                    case 306:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.POSTAL_ADDRESS, value);
                        continue;
                    case 307:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.POSTAL_CODE, value);
                        continue;
                    case 308:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.POST_OFFICE_BOX, value);
                        continue;
                    case 309:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.STATE_OR_PROVINCE, value);
                        continue;
                    case 310:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.STREET_ADDRESS, value);
                        continue;
                    case 311:
                        mailingAddressIndex = com.aspose.email.internal.base.NumberConverter.toInt32(value);
                        contact_Renamed.getKnownProperties()
                                .addItem(KnownPropertyList.POSTAL_ADDRESS_ID,
                                com.aspose.email.internal.helpers.ObjectConverter.boxInt(mailingAddressIndex));
                        continue;
                    case 312:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.ORIGINAL_AUTHOR_NAME, value);
                        continue;
                    case 313:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.COMPUTER_NETWORK_NAME, value);
                        continue;
                    case 314:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.BILLING, value);
                        continue;
                    case 315:
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.MESSAGE_HANDLING_SYSTEM_COMMON_NAME, value);
                        continue;
                    case 316:
                        contact_Renamed.setOrganizationalIdNumber(value);
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.ORGANIZATIONAL_ID_NUMBER, value);
                        continue;
                    case 317:
                        {
                            long[] parsedLong = {0L};
                            boolean parsed = LongParser.tryParse(value, parsedLong);
                            long number = parsedLong[0];
                            if (parsed) {
                                contact_Renamed.getKnownProperties()
                                        .addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE,
                                        com.aspose.email.internal.helpers.ObjectConverter.boxLong(number));
                            }
                            continue;
                        }
                    case 318:
                        {
                            // Same long parsing as the previous case: the value is stored only
                            // when tryParse succeeds.
                            long[] parsedLong = {0L};
                            boolean parsed = LongParser.tryParse(value, parsedLong);
                            long number = parsedLong[0];
                            if (parsed) {
                                contact_Renamed.getKnownProperties()
                                        .addItem(KnownPropertyList.CALENDAR_GEO_LATITUDE,
                                        com.aspose.email.internal.helpers.ObjectConverter.boxLong(number));
                            }
                            continue;
                        }
                    case 326:
                        // The certificate text is stored as given, without any parsing.
                        contact_Renamed.getKnownProperties().addItem(KnownPropertyList.USER_CERTIFICATE, value);
                        continue;
                    case 330:
                        // From here the codes fill phone numbers. Most use a dedicated setter, so
                        // a repeated entry overwrites the earlier value. A few cases instead pass
                        // a newly built PhoneNumber to add.
                        contact_Renamed.getPhoneNumbers().setCallback(value);
                        continue;
                    case 331:
                        contact_Renamed.getPhoneNumbers().setWorkFax(value);
                        continue;
                    case 332:
                        contact_Renamed.getPhoneNumbers().setHomeFax(value);
                        continue;
                    case 333:
                        contact_Renamed.getPhoneNumbers().setHome(value);
                        continue;
                    case 334:
                        {
                            // Builds a home-category number and sets preferred to false
                            // explicitly. The other number-building cases leave preferred at its
                            // default, except the one that sets it to true.
                            PhoneNumber number = new PhoneNumber();
                            number.setNumber(value);
                            number.setCategory(PhoneNumberCategory.getHome());
                            number.setPrefered(false);
                            contact_Renamed.getPhoneNumbers().add(number);
                            continue;
                        }
                    case 335:
                        contact_Renamed.getPhoneNumbers().setIsdn(value);
                        continue;
                    case 336:
                        contact_Renamed.getPhoneNumbers().setMobile(value);
                        continue;
                    case 337:
                        {
                            // Office-category number with preferred left at the PhoneNumber
                            // default.
                            PhoneNumber number = new PhoneNumber();
                            number.setNumber(value);
                            number.setCategory(PhoneNumberCategory.getOffice());
                            contact_Renamed.getPhoneNumbers().add(number);
                            continue;
                        }
                    case 338:
                        {
                            // Also an office-category number. The only difference from the case
                            // above is that it is marked as preferred.
                            PhoneNumber number = new PhoneNumber();
                            number.setNumber(value);
                            number.setCategory(PhoneNumberCategory.getOffice());
                            number.setPrefered(true);
                            contact_Renamed.getPhoneNumbers().add(number);
                            continue;
                        }
                    case 339:
                        contact_Renamed.getPhoneNumbers().setCompany(value);
                        continue;
                    case 340:
                        contact_Renamed.getPhoneNumbers().setFax(value);
                        continue;
                    case 341:
                        contact_Renamed.getPhoneNumbers().setCar(value);
                        continue;
                    case 342:
                        {
                            // Pager-category number built and added, unlike the pager setter used
                            // by a later code.
                            PhoneNumber number = new PhoneNumber();
                            number.setCategory(PhoneNumberCategory.getPager());
                            number.setNumber(value);
                            contact_Renamed.getPhoneNumbers().add(number);
                            continue;
                        }
                    case 343:
                        contact_Renamed.getPhoneNumbers().setPager(value);
                        continue;
                    case 344:
                        contact_Renamed.getPhoneNumbers().setAssistant(value);
                        continue;
                    case 345:
                        contact_Renamed.getPhoneNumbers().setWork(value);
                        continue;
                    case 346:
                        {
                            // Work-category number added as a separate entry, alongside the plain
                            // work setter used by a nearby code.
                            PhoneNumber number = new PhoneNumber();
                            number.setCategory(PhoneNumberCategory.getWork());
                            number.setNumber(value);
                            contact_Renamed.getPhoneNumbers().add(number);
                            continue;
                        }
                    case 347:
                        contact_Renamed.getPhoneNumbers().setTelex(value);
                        continue;
                    case 348:
                        contact_Renamed.getPhoneNumbers().setTtyTdd(value);
                        continue;
                    // Unknown name codes in group 243 are skipped without error.
                    default:
                        continue;
                    }
                }
            // Any group code other than 241, 242 or 243 leaves the contact unchanged for that
            // entry.
            default:
                continue;
            }
        }

        // Runs after the loop, so the index and the address parts may arrive in any order.
        // Example: an index of 2 plus any work-address entry flags the work address created above.
        // With an index of 2 but no work-address entry, whatever getWorkAddress returns is used,
        // and nothing is flagged if that is null.
        PostalAddress addr = null;

        switch (mailingAddressIndex) {
        case 1:
            addr = contact_Renamed.getPhysicalAddresses().getHomeAddress();
            break;
        case 2:
            addr = contact_Renamed.getPhysicalAddresses().getWorkAddress();
            break;
        case 3:
            addr = contact_Renamed.getPhysicalAddresses().getOtherAddress();
            break;
        default:
            break;
        }

        // The null check covers index values outside 1 to 3 as well as a selected address that was
        // never set.
        if (addr != null) {
            addr.setMailingAddress(true);
        }

        // Returns the filled contact. A validation failure under group 241 throws before this
        // point, so no contact is returned in that case.
        return contact_Renamed;
    }
}
