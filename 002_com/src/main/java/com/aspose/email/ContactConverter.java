/*
 * Builds MapiContact objects from three kinds of source: a Contact, an iterable of FolderEntry2
 * property entries, and a ContextBase record. It also turns MailQueryBase elements into
 * PostalAddress values and adds validated addresses to an EmailAddressList. All category decisions
 * go through the shared static attributeIndex table. That table turns a category value or a
 * normalized type name into an integer, and the switch statements branch on that integer.
 * toPostalAddress also reads the fieldMapper namespace for every address field lookup.
 */
package com.aspose.email;
import com.aspose.email.internal.xml.XmlNamespace;
import com.aspose.email.MailQueryBase;
import com.aspose.email.internal.xml.XmlAttribute;
import com.aspose.email.internal.common.BinaryEncoder;
import com.aspose.email.internal.common.StringExtensions;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

/**
 * Converts contacts between the <see cref="Contact"/> and <see cref="MapiContact" /> forms.
 */
class ContactConverter {
	protected int kind;
	protected Iterable<FolderEntry2> entries;
	protected Contact contact;
	/**
	 * Namespace used by toPostalAddress for each address field lookup; when it is null,
	 * getTextPropertyInNamespace looks fields up by plain name instead.
	 */
	private XmlNamespace fieldMapper;

	/**
	 * Adds an entry only when the address is non-null and both its display name and email are
	 * non-empty; any other input is skipped silently with no error. The source address type
	 * becomes the routing type, and the caller supplies the category and preferred flag.
	 */
	private void addEmailAddress(EmailAddressList addressList,
			EmailAddressCategory category, MapiContactElectronicAddress address,
			boolean isPreferred) {

		if (address != null && !StringExtensions.isNullOrEmpty(address.getDisplayName())
				&& !StringExtensions.isNullOrEmpty(address.getEmailAddress())) {
			EmailAddress emailAddress = new EmailAddress(
					address.getEmailAddress(), address.getDisplayName());
			emailAddress.setRoutingType(address.getAddressType());
			emailAddress.setCategory(category);
			emailAddress.setPrefered(isPreferred);
			addressList.add(emailAddress);
		}
	}

	/**
	 * Passes a null namespace, so the lookup is by plain element name through getElement.
	 */
	private String getTextProperty(MailQueryBase element, String propertyName) {
		return getTextPropertyInNamespace(element, propertyName, null);
	}

	/**
	 * Uses findElement when a namespace is given and getElement otherwise. A missing element
	 * yields an empty string rather than null. A present value is HTML-decoded, so "&amp;" comes
	 * back as "&".
	 */
	private String getTextPropertyInNamespace(MailQueryBase element,
			String propertyName, XmlNamespace namespace) {

		MailQueryBase property = namespace != null ? element.findElement(propertyName,
				namespace) : element.getElement(propertyName);

		return property == null ? "" : HttpUtility
				.htmlDecode(property.getValue());
	}

	/**
	 * Reads an attribute value, unlike the text helpers, which read element content. A null
	 * element throws ArgumentNullException. An element with no attribute collection, or without
	 * the named attribute, returns empty. The value is returned as stored, without HTML decoding.
	 */
	static String getRawProperty(MailQueryBase element, String name) {

		if (element == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		if (element.getAttributes() == null) {
			return StringExtensions.EMPTY;
		}

		XmlAttribute attr = element.getAttributes().find(name);

		return attr != null ? attr.getValue() : StringExtensions.EMPTY;
	}

	private PostalAddress toPostalAddress(MailQueryBase element) {
		PostalAddress contactAddress = new PostalAddress();

		String addressType = getRawProperty(element, ProtocolConstants.textType);
		// getRawProperty can still return null when the attribute exists but holds a null value,
		// so this guard keeps normalize and the lookup below from seeing null.
		if (addressType == null) {
			addressType = StringExtensions.EMPTY;
		}
		String preferred = getRawProperty(element, ProtocolConstants.textPreferred);
		// An empty or missing preferred attribute is replaced with a fixed default string, so
		// toBoolean never receives an empty value.
		contactAddress.setPrefered(BinaryEncoder.toBoolean(StringExtensions.isNullOrEmpty(
				preferred) ? StringDecoder.decode(new byte[] {}) : preferred));

		// The normalized type string is mapped through attributeIndex. Index 194 gives Work and
		// 196 gives Home. Every other result, including an unknown or empty type, falls to Custom.
		switch (attributeIndex.indexOf(StringExtensions.normalize(addressType))) {
			case 194 :
				contactAddress.setCategory(PostalAddressCategory.getWork());
				break;
			case 196 :
				contactAddress.setCategory(PostalAddressCategory.getHome());
				break;
			default :
				contactAddress.setCategory(PostalAddressCategory.getCustom());
				break;
		}

		// Every field is read in the fieldMapper namespace, and a missing child element becomes an
		// empty string, so this path never leaves an address field null.
		contactAddress.setStreet(this.getTextPropertyInNamespace(element,
				MapiConstants.streetElement, fieldMapper));

		contactAddress.setPostOfficeBox(getTextPropertyInNamespace(element,
				MapiConstants.postOfficeBoxElement, fieldMapper));

		contactAddress.setCity(getTextPropertyInNamespace(element,
				MapiConstants.cityElement, fieldMapper));

		contactAddress.setStateOrProvince(getTextPropertyInNamespace(element,
				MapiConstants.stateOrProvinceElement, fieldMapper));

		contactAddress.setPostalCode(getTextPropertyInNamespace(element,
				MapiConstants.postalCodeElement, fieldMapper));

		contactAddress.setCountry(getTextPropertyInNamespace(element,
				MapiConstants.countryElement, fieldMapper));

		contactAddress.setAddress(getTextPropertyInNamespace(element,
				MapiConstants.addressElement, fieldMapper));

		return contactAddress;
	}

	/**
	 * Fills one property set per area from the Contact, attaches it to the new MapiContact, and
	 * then copies the photo, attachments and identifiers.
	 */
	private MapiContact toMapiContact(Contact contact) {
		MapiContact mapiContact = new MapiContact();
		MapiContactNamePropertySet mapiContactNamePropertySet = new MapiContactNamePropertySet();

		mapiContactNamePropertySet.setDisplayName(contact.getDisplayName());
		mapiContactNamePropertySet.setDisplayNamePrefix(contact.getPrefix());

		mapiContactNamePropertySet.setGeneration(contact.getSuffix());

		mapiContactNamePropertySet.setFileUnder(contact.getFileAs());

		// The mask widens the int to a long as unsigned: a mapping of -1 becomes 4294967295 rather
		// than a negative long.
		mapiContactNamePropertySet
				.setFileUnderID(contact.getFileAsMapping() & 0xFFFFFFFFL);

		mapiContactNamePropertySet.setGivenName(contact.getGivenName());

		mapiContactNamePropertySet.setMiddleName(contact.getMiddleName());

		mapiContactNamePropertySet.setSurname(contact.getSurname());

		mapiContactNamePropertySet.setNickname(contact.getNickname());

		mapiContactNamePropertySet.setInitials(contact.getInitials());

		mapiContact.setNameInfo(mapiContactNamePropertySet);

		MapiContactTelephonePropertySet mapiContactTelephonePropertySet = new MapiContactTelephonePropertySet();
		// Each phone is routed by its category index. Home and Work go to the main slot when
		// marked preferred and to the second slot otherwise. Setters overwrite, so with two
		// preferred Home numbers the last one wins. Fax categories match no case here and are
		// handled by the second phone loop.
		for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
			switch (attributeIndex.indexOf(phoneNumber.getCategory().getValue())) {
				case 86 : // Home
					if (phoneNumber.getPrefered()) {
						mapiContactTelephonePropertySet
								.setHomeTelephoneNumber(phoneNumber.getNumber());
					} else {
						mapiContactTelephonePropertySet
								.setHome2TelephoneNumber(phoneNumber.getNumber());
					}
					break;
				case 87 : // Work
					if (phoneNumber.getPrefered()) {
						mapiContactTelephonePropertySet
								.setBusinessTelephoneNumber(phoneNumber.getNumber());
					} else {
						mapiContactTelephonePropertySet
								.setBusiness2TelephoneNumber(phoneNumber.getNumber());
					}
					break;
				case 94 : // Isdn
					mapiContactTelephonePropertySet
							.setIsdnNumber(phoneNumber.getNumber());
					break;
				case 95 : // Mobile
					mapiContactTelephonePropertySet
							.setMobileTelephoneNumber(phoneNumber.getNumber());
					break;
				case 96 : // Pager
					mapiContactTelephonePropertySet
							.setPagerTelephoneNumber(phoneNumber.getNumber());
					break;
				case 97 : // Car
					mapiContactTelephonePropertySet
							.setCarTelephoneNumber(phoneNumber.getNumber());
					break;
				case 98 : // Assistant
					mapiContactTelephonePropertySet
							.setAssistantTelephoneNumber(phoneNumber.getNumber());
					break;
				case 99 : // Callback
					mapiContactTelephonePropertySet
							.setCallbackTelephoneNumber(phoneNumber.getNumber());
					break;
				case 100 : // CompanyMain
					mapiContactTelephonePropertySet.setCompanyMainTelephoneNumber(phoneNumber
							.getNumber());
					break;
				case 101 : // Radio
					mapiContactTelephonePropertySet
							.setRadioTelephoneNumber(phoneNumber.getNumber());
					break;
				case 102 : // Telex
					mapiContactTelephonePropertySet
							.setTelexNumber(phoneNumber.getNumber());
					break;
				case 103 : // TtyTdd
					mapiContactTelephonePropertySet
							.setTtyTddPhoneNumber(phoneNumber.getNumber());
					break;
				case 349 : // Other
					mapiContactTelephonePropertySet
							.setOtherTelephoneNumber(phoneNumber.getNumber());
					break;
				case 350 : // Primary
					mapiContactTelephonePropertySet
							.setPrimaryTelephoneNumber(phoneNumber.getNumber());
					break;
			}
		}
		mapiContact.setTelephones(mapiContactTelephonePropertySet);

		MapiContactProfessionalPropertySet mapiContactProfessionalPropertySet = new MapiContactProfessionalPropertySet();

		mapiContactProfessionalPropertySet
				.setAssistant(contact.getAssociatedPersons().getAssistant());

		mapiContactProfessionalPropertySet
				.setManagerName(contact.getAssociatedPersons().getManager());

		mapiContactProfessionalPropertySet.setCompanyName(contact
				.getCompanyName());

		mapiContactProfessionalPropertySet.setProfession(contact
				.getProfession());

		mapiContactProfessionalPropertySet.setTitle(contact
				.getJobTitle());

		mapiContactProfessionalPropertySet.setDepartmentName(contact
				.getDepartmentName());

		mapiContactProfessionalPropertySet.setOfficeLocation(contact
				.getOfficeLocation());

		mapiContact.setProfessionalInfo(mapiContactProfessionalPropertySet);

		MapiContactElectronicAddressPropertySet mapiContactElectronicAddressPropertySet = new MapiContactElectronicAddressPropertySet();
		// Each email address gets its own MapiContactElectronicAddress, but only indexes 88, 89
		// and 90 are stored. A later address with the same category replaces an earlier one, and
		// other categories are dropped.
		for (EmailAddress emailAddress : contact.getEmailAddresses()) {

			MapiContactElectronicAddress electronicAddress = new MapiContactElectronicAddress();
			electronicAddress.setEmailAddress(emailAddress.getAddress());
			electronicAddress.setDisplayName(emailAddress.getDisplayName());
			electronicAddress.setAddressType(emailAddress.getRoutingType());

			switch (attributeIndex.indexOf(emailAddress.getCategory().getValue())) {
				case 88 : // Email1
					mapiContactElectronicAddressPropertySet
							.setEmail1(electronicAddress);
					break;
				case 89 : // Email2
					mapiContactElectronicAddressPropertySet
							.setEmail2(electronicAddress);
					break;
				case 90 : // Email3
					mapiContactElectronicAddressPropertySet
							.setEmail3(electronicAddress);
					break;
			}
		}

		// Second pass over the same phone list. Only fax categories are kept, stored as electronic
		// addresses that carry just the number. For non-fax phones the new object is built and
		// then discarded.
		for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
			MapiContactElectronicAddress electronicAddress = new MapiContactElectronicAddress();

			electronicAddress.setFaxNumber(phoneNumber.getNumber());

			switch (attributeIndex.indexOf(phoneNumber.getCategory().getValue())) {
				case 91 : // PrimaryFax
					mapiContactElectronicAddressPropertySet
							.setPrimaryFax(electronicAddress);
					break;
				case 92 : // HomeFax
					mapiContactElectronicAddressPropertySet
							.setHomeFax(electronicAddress);
					break;
				case 93 : // BusinessFax
					mapiContactElectronicAddressPropertySet
							.setBusinessFax(electronicAddress);
					break;
			}
		}

		mapiContact
				.setElectronicAddresses(mapiContactElectronicAddressPropertySet);

		MapiContactPhysicalAddressPropertySet mapiContactPhysicalAddressPropertySet = new MapiContactPhysicalAddressPropertySet();
		// Addresses are copied field by field, including the mailing flag. Only Home, Work and
		// Other slots exist, so other categories are dropped and a repeated category keeps the
		// last address.
		for (PostalAddress contactAddress : contact.getPhysicalAddresses()) {

			MapiContactPhysicalAddress physicalAddress = new MapiContactPhysicalAddress();
			physicalAddress.setAddress(contactAddress.getAddress());
			physicalAddress.setCity(contactAddress.getCity());
			physicalAddress.setCountry(contactAddress.getCountry());
			physicalAddress.setCountryCode(contactAddress.getCountryCode());
			physicalAddress.setPostOfficeBox(contactAddress.getPostOfficeBox());
			physicalAddress.setPostalCode(contactAddress.getPostalCode());
			physicalAddress
					.setStateOrProvince(contactAddress.getStateOrProvince());
			physicalAddress.setStreet(contactAddress.getStreet());

			physicalAddress.setMailingAddress(contactAddress
					.isMailingAddress());

			switch (attributeIndex.indexOf(contactAddress.getCategory().getValue())) {
				case 86 : // Home
					mapiContactPhysicalAddressPropertySet
							.setHomeAddress(physicalAddress);
					break;
				case 87 : // Work
					mapiContactPhysicalAddressPropertySet
							.setWorkAddress(physicalAddress);
					break;
				case 349 : // Other
					mapiContactPhysicalAddressPropertySet
							.setOtherAddress(physicalAddress);
					break;
			}
		}
		mapiContact.setPhysicalAddresses(mapiContactPhysicalAddressPropertySet);

		MapiContactEventPropertySet mapiContactEventPropertySet = new MapiContactEventPropertySet();

		DateTime weddingDate = contact.getEvents().getWeddingAnniversaryValue();
		// A null date leaves the event unset. Otherwise the result of Clone() is stored, not the
		// Contact's own reference.
		if (weddingDate != null) {
			mapiContactEventPropertySet.setWeddingAnniversaryValue(weddingDate
					.Clone());
		}

		DateTime borthday = contact.getEvents().getBirthdayValue();
		if (borthday != null) {
			mapiContactEventPropertySet.setBirthdayValue(borthday.Clone());
		}
		mapiContact.setEvents(mapiContactEventPropertySet);

		MapiContactPersonalInfoPropertySet mapiContactPersonalInfoPropertySet = new MapiContactPersonalInfoPropertySet();
		// Names at index 106 are collected and set once as an array. With no matches the children
		// property becomes a zero-length array, not null.
		List<String> children = new List<String>();
		for (AssociatedPerson person : contact.getAssociatedPersons()) {
			switch (attributeIndex.indexOf(person.getCategory().getValue())) {
				case 104 :
					mapiContactPersonalInfoPropertySet.setSpouseName(person
							.getName());
					break;
				case 106 :
					children.addItem(person.getName());
					break;
				case 112 :
					mapiContactPersonalInfoPropertySet
							.setReferredByName(person.getName());
					break;
			}
		}
		mapiContactPersonalInfoPropertySet.setChildren(children.toArray(new String[] {}));

		// A Work URL is written to both the HTML property and the business home page. Only one URL
		// per slot survives, the last in iteration order.
		for (Url url : contact.getUrls()) {
			switch (attributeIndex.indexOf(url.getCategory().getValue())) {
				case 86 : // Personal
					mapiContactPersonalInfoPropertySet.setPersonalHomePage(url
							.getHref());
					break;
				case 87 : // Work
					mapiContactPersonalInfoPropertySet.setHtml(url.getHref());
					mapiContactPersonalInfoPropertySet.setBusinessHomePage(url
							.getHref());
					break;
				case 351 : // Ftp
					mapiContactPersonalInfoPropertySet.setFtpSite(url.getHref());
					break;
			}
		}

		for (InstantMessengerAddress im : contact.getInstantMessengers()) {
			// Only index 117 is mapped, to the single instant messaging address; with several
			// matches the last address wins.
			switch (attributeIndex.indexOf(im.getCategory().getValue())) {
				case 117 :
					mapiContactPersonalInfoPropertySet
							.setInstantMessagingAddress(im.getAddress());
					break;
			}
		}

		int contactNotesFormat = contact.getNotesFormat();
		// Formats 0 and 1 carry over unchanged. Any other value leaves the body type at the
		// property set's default.
		switch (contactNotesFormat) {
			case 0 :
				mapiContactPersonalInfoPropertySet.setBodyType(0);
				break;
			case 1 :
				mapiContactPersonalInfoPropertySet.setBodyType(1);
				break;
		}

		mapiContactPersonalInfoPropertySet.setNotes(contact.getNotes());

		mapiContactPersonalInfoPropertySet.setAccount(contact.getAccount());

		mapiContactPersonalInfoPropertySet
				.setCustomerId(contact.getCustomerId());

		mapiContactPersonalInfoPropertySet
				.setGovernmentIdNumber(contact.getGovernmentIdNumber());

		mapiContactPersonalInfoPropertySet
				.setHobbies(contact.getHobbies());

		mapiContactPersonalInfoPropertySet
				.setLanguage(contact.getLanguage());

		mapiContactPersonalInfoPropertySet
				.setGender(contact.getGender());

		mapiContactPersonalInfoPropertySet.setLocation(contact
				.getLocation());

		mapiContactPersonalInfoPropertySet
				.setOrganizationalIdNumber(contact.getOrganizationalIdNumber());

		mapiContactPersonalInfoPropertySet
				.setComputerNetworkName(contact.getComputerNetworkName());

		mapiContactPersonalInfoPropertySet
				.setFreeBusyLocation(contact.getFreeBusyLocation());

		mapiContact.setPersonalInfo(mapiContactPersonalInfoPropertySet);
		// Read photo
		if (contact.getPhoto() != null) {
			byte[] photoBytes = new byte[0];
			if (contact.getPhoto().getData() != null
					&& contact.getPhoto().getData().length > 0) {
				photoBytes = new byte[contact.getPhoto().getData().length];
				Array.boxing(contact.getPhoto().getData()).copyTo(
						Array.boxing(photoBytes), 0);
			}
			mapiContact.setPhoto(new MapiContactPhoto(photoBytes, contact
					.getPhoto().getPhotoImageFormat()));
		}

		// read attachments of the contact
		Iterator iterator = contact.getAttachments().iterator();
		while (iterator.hasNext()) {
			// Each attachment is converted with the total attachment count passed along. A null
			// conversion result is skipped rather than added.
			MapiAttachment mapiAttachment = toMapiAttachment((Attachment) iterator.next(),
					contact.getAttachments().size());
			if (mapiAttachment != null) {
				mapiContact.getAttachments().addMapiAttachment(mapiAttachment);
			}
		}

		// Identifiers are copied only when the Contact has an id object. All three are then set,
		// even if some of them are null.
		if (contact.getId() != null) {
			mapiContact.setEwsId(contact.getId().getEWSId());
			mapiContact.setWebDavId(contact.getId().getWebDavId());
			mapiContact.setGoogleId(contact.getId().getGoogleId());
		}

		return mapiContact;
	}

	/**
	 * Builds the contact directly from the property list, with none of the per-area mapping that
	 * the other builders do.
	 */
	private MapiContact wrapMapiContact(PropertyList data) {
		return new MapiContact(data);
	}

	/**
	 * All property sets are built from one shared collection made from the entries. Name,
	 * telephone, professional, physical address, event and personal info sets are attached, and
	 * the message-class members are set with empty strings.
	 */
	private MapiContact fromPropertyList(Iterable<FolderEntry2> properties) {

		MapiPropertyCollection propCollection = toPropertyCollection(properties);

		MapiContact mapiContact = new MapiContact();
		mapiContact
				.setNameInfo(new MapiContactNamePropertySet(propCollection));
		mapiContact
				.setTelephones(new MapiContactTelephonePropertySet(
						propCollection));
		mapiContact
				.setProfessionalInfo(new MapiContactProfessionalPropertySet(
						propCollection));
		mapiContact
				.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet(
						propCollection));
		mapiContact.setEvents(new MapiContactEventPropertySet(propCollection));
		mapiContact
				.setPersonalInfo(new MapiContactPersonalInfoPropertySet(
						propCollection));

		mapiContact.setsIMapiMessageItemMembers(MapiContact.MESSAGE_CLASS,
				StringExtensions.EMPTY, StringExtensions.EMPTY);

		// subject
		if (propCollection.get_Item(3604510L) != null) {
			mapiContact
					.setSubject(propCollection
							.get_Item(3604510L)
							.getString());
		}
		// body
		if (propCollection.get_Item(268435486L) != null) {
			mapiContact
					.setBody(propCollection
							.get_Item(268435486L)
							.getString());
		}

		// URL name
		if (propCollection
				.containsKey(1728512030L)) {
			mapiContact.setWebDavId(
					propCollection
							.get_Item(1728512030L)
							.getString());
		}
		return mapiContact;
	}

	/**
	 * Builds a contact from a flat record, using an empty middle name. Telephones, professional
	 * info and electronic addresses are attached only when their source fields are non-empty. The
	 * professional set is created when any one of title, company, department or office location
	 * has a value, and its remaining three arguments are null.
	 */
	private MapiContact fromContactRecord(ContextBase bicRecord) {
		MapiContact mapiContact = new MapiContact();
		mapiContact
				.setNameInfo(new MapiContactNamePropertySet(bicRecord.getFirstName(),
						StringExtensions.EMPTY, bicRecord.getLastName()));
		mapiContact.getNameInfo().setDisplayName(bicRecord.getDisplayName());
		mapiContact.getNameInfo().setNickname(bicRecord.getNickname());
		if (!StringExtensions.isNullOrEmpty(bicRecord.getBusinessPhone())) {
			mapiContact.setTelephones(new MapiContactTelephonePropertySet());
			mapiContact.getTelephones().setBusinessTelephoneNumber(
					bicRecord.getBusinessPhone());
		}
		if (!StringExtensions.isNullOrEmpty(bicRecord.getTitle())
				|| !StringExtensions.isNullOrEmpty(bicRecord.getCompany())
				|| !StringExtensions.isNullOrEmpty(bicRecord.getDepartment())
				|| !StringExtensions.isNullOrEmpty(bicRecord.getOfficeLocation())) {
			mapiContact.setProfessionalInfo(new MapiContactProfessionalPropertySet(
					bicRecord.getTitle(), bicRecord.getCompany(), bicRecord.getDepartment(),
					bicRecord.getOfficeLocation(), null, null, null));
		}
		if (!StringExtensions.isNullOrEmpty(bicRecord.getEmailAddress())) {
			mapiContact
					.setElectronicAddresses(new MapiContactElectronicAddressPropertySet(
							bicRecord.getEmailAddress()));
		}

		mapiContact.setsIMapiMessageItemMembers(MapiContact.MESSAGE_CLASS,
				StringExtensions.EMPTY, StringExtensions.EMPTY);

		return mapiContact;
	}

	/**
	 * Shared by every switch in the class; the integer it returns for a category value or
	 * normalized type name selects the case branch.
	 */
	private static final LookupTable attributeIndex;
}
