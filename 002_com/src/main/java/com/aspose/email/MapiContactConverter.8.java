/*
 * Builds a Contact from a MapiContact by walking its property groups and turning each filled value
 * into a typed, categorised entry through small factory helpers. The groups are electronic
 * addresses, physical addresses, telephones, personal, professional and name info, events,
 * attachments and photo. Each group is read only when its getter returns non-null, so a
 * MapiContact with every group missing yields a Contact carrying only the item, change-key and
 * folder identifiers. The factory helpers create a fresh object per value, set its category and
 * mostly mark it preferred. Entries are appended to the Contact's lists in the order the code
 * visits them, so that order decides their list positions.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;

class MapiContactConverter {

	protected int mode;

	// Converts a MapiContact into a Contact
    private Contact toContact(MapiContact mapiContact)
	{
		Contact contact = new Contact();


		// Only the three e-mail slots are taken here; the fax entries of the same group are read
		// later, after the telephones, which places fax numbers behind the voice numbers in the
		// phone list.
		if (mapiContact.getElectronicAddresses() != null)
		{
			// Each slot is passed on without a null check on the address itself.
			this.addEmailAddresses(contact.getEmailAddresses(), EmailAddressCategory.getEmail1(), mapiContact.getElectronicAddresses().getEmail1());
			this.addEmailAddresses(contact.getEmailAddresses(), EmailAddressCategory.getEmail2(), mapiContact.getElectronicAddresses().getEmail2());
			this.addEmailAddresses(contact.getEmailAddresses(), EmailAddressCategory.getEmail3(), mapiContact.getElectronicAddresses().getEmail3());
		}
		if (mapiContact.getPhysicalAddresses() != null)
		{
			// Home, work and other addresses map to the Home, Work and Custom categories;
			// createPostalAddress marks each one preferred, so a contact with all three has three
			// preferred addresses.
			if (mapiContact.getPhysicalAddresses().getHomeAddress() != null)
				contact.getPhysicalAddresses().add(this.createPostalAddress(mapiContact.getPhysicalAddresses().getHomeAddress(), PostalAddressCategory.getHome()));
			if (mapiContact.getPhysicalAddresses().getWorkAddress() != null)
				contact.getPhysicalAddresses().add(this.createPostalAddress(mapiContact.getPhysicalAddresses().getWorkAddress(), PostalAddressCategory.getWork()));
			if (mapiContact.getPhysicalAddresses().getOtherAddress() != null)
				contact.getPhysicalAddresses().add(this.createPostalAddress(mapiContact.getPhysicalAddresses().getOtherAddress(), PostalAddressCategory.getCustom()));
		}
		if (mapiContact.getTelephones() != null)
		{
			// Each number is added only when it is neither null nor empty, and the order of these
			// checks fixes the order of the phone list; for example, an assistant number lands
			// before a mobile number.
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getAssistantTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getAssistantTelephoneNumber(), PhoneNumberCategory.getAssistant()));
			// Business2 and Home2 are added with prefered false while Business and Home use true,
			// so of each pair only the main number is preferred. Every other category goes through
			// createPhoneNumber and is preferred.
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusiness2TelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPreferredPhoneNumber(mapiContact.getTelephones().getBusiness2TelephoneNumber(), PhoneNumberCategory.getWork(), false));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getBusinessTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPreferredPhoneNumber(mapiContact.getTelephones().getBusinessTelephoneNumber(), PhoneNumberCategory.getWork(), true));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCallbackTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getCallbackTelephoneNumber(), PhoneNumberCategory.getCallback()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCarTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getCarTelephoneNumber(), PhoneNumberCategory.getCar()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getCompanyMainTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getCompanyMainTelephoneNumber(), PhoneNumberCategory.getCompany()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHome2TelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPreferredPhoneNumber(mapiContact.getTelephones().getHome2TelephoneNumber(), PhoneNumberCategory.getHome(), false));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getHomeTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPreferredPhoneNumber(mapiContact.getTelephones().getHomeTelephoneNumber(), PhoneNumberCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getIsdnNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getIsdnNumber(), PhoneNumberCategory.getIsdn()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getMobileTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getMobileTelephoneNumber(), PhoneNumberCategory.getMobile()));
			// The other telephone maps to the Custom category, as the other postal address does.
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getOtherTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getOtherTelephoneNumber(), PhoneNumberCategory.getCustom()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPrimaryTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getPrimaryTelephoneNumber(), PhoneNumberCategory.getPrimary()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getPagerTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getPagerTelephoneNumber(), PhoneNumberCategory.getPager()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getRadioTelephoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getRadioTelephoneNumber(), PhoneNumberCategory.getRadio()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTelexNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getTelexNumber(), PhoneNumberCategory.getTelex()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getTelephones().getTtyTddPhoneNumber()))
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getTelephones().getTtyTddPhoneNumber(), PhoneNumberCategory.getTtyTdd()));
		}
		if (mapiContact.getElectronicAddresses() != null)
		{
			// Unlike the telephones, a fax is added whenever its object is non-null, without
			// checking getFaxNumber, so an empty or null number still produces a phone entry.
			if (mapiContact.getElectronicAddresses().getBusinessFax() != null)
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getElectronicAddresses().getBusinessFax().getFaxNumber(), PhoneNumberCategory.getWorkFax()));
			if (mapiContact.getElectronicAddresses().getHomeFax() != null)
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getElectronicAddresses().getHomeFax().getFaxNumber(), PhoneNumberCategory.getHomeFax()));
			if (mapiContact.getElectronicAddresses().getPrimaryFax() != null)
				contact.getPhoneNumbers().add(this.createPhoneNumber(mapiContact.getElectronicAddresses().getPrimaryFax().getFaxNumber(), PhoneNumberCategory.getFax()));
		}
		if (mapiContact.getPersonalInfo() != null)
		{
			// Either a non-empty business home page or a non-empty Html value triggers one
			// preferred Work URL.
			if (!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getBusinessHomePage()) || !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getHtml()))
			{
				String tempVar = mapiContact.getPersonalInfo().getBusinessHomePage();
				// The choice tests only for null. A non-null business home page wins even when it
				// is empty, and Html is used only when the business page is null; for example,
				// business "" with Html "x" yields a URL whose href is "".
				String url = (tempVar != null) ? tempVar : mapiContact.getPersonalInfo().getHtml();
				contact.getUrls().add(this.createUrl(url, UrlCategory.getWork(), true));
			}
			if (!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getPersonalHomePage()))
				contact.getUrls().add(this.createUrl(mapiContact.getPersonalInfo().getPersonalHomePage(), UrlCategory.getHome(), true));
			if (!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getFtpSite()))
				contact.getUrls().add(this.createUrl(mapiContact.getPersonalInfo().getFtpSite(), UrlCategory.getFtp(), true));
		}
		if (mapiContact.getEvents() != null)
		{
			// DateTime.MinValue acts as "no date": only dates strictly later than it become
			// events. The value passes through Clone here and again inside createEvent.
			if (DateTime.op_GreaterThan(mapiContact.getEvents().getBirthdayDateTime(), DateTime.MinValue))
				contact.getEvents().add(this.createEvent(mapiContact.getEvents().getBirthdayDateTime().Clone(), EventCategory.getBirthday()));
			if (DateTime.op_GreaterThan(mapiContact.getEvents().getAnniversaryDateTime(), DateTime.MinValue))
				contact.getEvents().add(this.createEvent(mapiContact.getEvents().getAnniversaryDateTime().Clone(), EventCategory.getAnniversary()));
		}
		// A non-empty IM address is added here with the Custom category and again in the
		// personal-info block below with ImAddress1, so such a contact ends up with two
		// instant-messenger entries, both preferred.
		if ((mapiContact.getPersonalInfo() != null)
                && !StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getInstantMessagingAddress()))
		{
			contact.getInstantMessengers().add(this.createInstantMessenger(mapiContact.getPersonalInfo().getInstantMessagingAddress(), InstantMessengerCategory.getCustom()));
		}
		if (mapiContact.getAttachments() != null)
		{
			for (MapiAttachment attachment : mapiContact.getAttachments())
			{
				// Attachments that are null, have no binary data or have zero-length data are
				// skipped, because toAttachment builds its stream straight from those bytes.
				if ((attachment == null) || (attachment.getBinaryData() == null) || (attachment.getBinaryData().length <= 0))
					continue;
				Attachment newItem = this.toAttachment(attachment);
				contact.getAttachments().addItem(newItem);
			}
		}
		if (mapiContact.getPhoto() != null)
		{
			// A photo object always yields a ContactPhoto, even when its data is null or empty; in
			// that case the bytes stay a zero-length array and only the image format carries over.
			byte[] bytesSequence = new byte[0];
			if ((mapiContact.getPhoto().getData() != null)
                    && (mapiContact.getPhoto().getData().length > 0))
			{
				// A new array of the data's length is allocated and filled through
				// Array.boxing(...).copyTo, starting at index 0.
				bytesSequence = new byte[mapiContact.getPhoto().getData().length];
				Array.boxing(mapiContact.getPhoto().getData())
                        .copyTo(Array.boxing(bytesSequence), 0);
			}
			contact.setPhoto(new ContactPhoto(bytesSequence, mapiContact.getPhoto().getPhotoImageFormat()));
		}
		if (mapiContact.getProfessionalInfo() != null)
		{
			// Associated persons are appended in this order: assistant, manager, spouse,
			// referred-by, then one Child entry per element of getChildren. Each of them is
			// preferred.
			if (!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getAssistant()))
				contact.getAssociatedPersons().add(this.createAssociatedPerson(mapiContact.getProfessionalInfo().getAssistant(), AssociatedPersonCategory.getAssistant()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getProfessionalInfo().getManagerName()))
				contact.getAssociatedPersons().add(this.createAssociatedPerson(mapiContact.getProfessionalInfo().getManagerName(), AssociatedPersonCategory.getManager()));
		}
		if (mapiContact.getPersonalInfo() != null)
		{
			if (!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getSpouseName()))
				contact.getAssociatedPersons().add(this.createAssociatedPerson(mapiContact.getPersonalInfo().getSpouseName(), AssociatedPersonCategory.getSpouse()));
			if (!StringHelper.isNullOrEmpty(mapiContact.getPersonalInfo().getReferredByName()))
				contact.getAssociatedPersons().add(this.createAssociatedPerson(mapiContact.getPersonalInfo().getReferredByName(), AssociatedPersonCategory.getReferredBy()));
			if (mapiContact.getPersonalInfo().getChildren() != null)
			{
				// Children are added without an emptiness check, so null or empty strings in the
				// array become Child entries too.
				for (String child : mapiContact.getPersonalInfo().getChildren())
				{
					contact.getAssociatedPersons().add(this.createAssociatedPerson(child, AssociatedPersonCategory.getChild()));
				}
			}
		}
		if (mapiContact.getNameInfo() != null)
		{
			// Name fields are copied as they are, nulls included; generation maps to suffix and
			// file-under maps to fileAs.
			contact.setDisplayName(mapiContact.getNameInfo().getDisplayName());
			contact.setPrefix(mapiContact.getNameInfo().getDisplayNamePrefix());
			contact.setGivenName(mapiContact.getNameInfo().getGivenName());
			contact.setMiddleName(mapiContact.getNameInfo().getMiddleName());
			contact.setSurname(mapiContact.getNameInfo().getSurname());
			contact.setInitials(mapiContact.getNameInfo().getInitials());
			contact.setSuffix(mapiContact.getNameInfo().getGeneration());
			contact.setNickname(mapiContact.getNameInfo().getNickname());
			contact.setFileAs(mapiContact.getNameInfo().getFileUnder());
			// The mask keeps the low 32 bits as a non-negative long, so an id of -1 becomes
			// 4294967295 rather than a negative mapping.
			contact.setFileAsMapping(mapiContact.getNameInfo().getFileUnderID() & 0xFFFFFFFFL);
		}
		if (mapiContact.getPersonalInfo() != null)
		{
			contact.setComputerNetworkName(mapiContact.getPersonalInfo().getComputerNetworkName());
			contact.setFreeBusyLocation(mapiContact.getPersonalInfo().getFreeBusyLocation());
			contact.setGender(mapiContact.getPersonalInfo().getGender());
			contact.setNotes(mapiContact.getPersonalInfo().getNotes());

			// Codes 0 and 1 pass through as the notes format. Code 2 also sets format 1 but
			// replaces the notes set just above with TextCodec.encodeDefault of the original
			// notes. Any other code skips setNotesFormat and leaves whatever value the Contact
			// already holds.
			switch (mapiContact.getPersonalInfo().getNotesFormatCode())
            {
                case 0:
                    contact.setNotesFormat(0);
                    break;
                case 1:
                    contact.setNotesFormat(1);
                    break;
                case 2:
                    contact.setNotesFormat(1);
                    contact.setNotes(TextCodec.encodeDefault(mapiContact.getPersonalInfo().getNotes()));
                    break;
            }

			contact.setAccount(mapiContact.getPersonalInfo().getAccount());
			contact.setCustomerId(mapiContact.getPersonalInfo().getCustomerId());
			contact.setGovernmentIdNumber(mapiContact.getPersonalInfo().getGovernmentIdNumber());
			contact.setHobbies(mapiContact.getPersonalInfo().getHobbies());
			contact.setLanguage(mapiContact.getPersonalInfo().getLanguage());
			contact.setLocation(mapiContact.getPersonalInfo().getLocation());
			contact.setOrganizationalIdNumber(mapiContact.getPersonalInfo().getOrganizationalIdNumber());

			// A null address is turned into "" before the check, so null and empty both skip this
			// entry; the getter's value, not the local, is what gets stored.
			String address = mapiContact.getPersonalInfo().getInstantMessagingAddress();
			if (address == null)
				address = "";
			if (!StringHelper.isNullOrEmpty(address))
			{
				InstantMessengerAddress im1 = new InstantMessengerAddress();
				im1.setAddress(mapiContact.getPersonalInfo().getInstantMessagingAddress());
				// This entry is preferred and uses ImAddress1, separate from the Custom entry
				// added earlier for the same address.
				im1.setPrefered(true);
				im1.setCategory(InstantMessengerCategory.getImAddress1());
				contact.getInstantMessengers().add(im1);
			}
		}

		if (mapiContact.getProfessionalInfo() != null)
		{
			contact.setCompanyName(mapiContact.getProfessionalInfo().getCompanyName());
			contact.setProfession(mapiContact.getProfessionalInfo().getProfession());
			// The MAPI title becomes the contact's job title.
			contact.setJobTitle(mapiContact.getProfessionalInfo().getTitle());
			contact.setDepartmentName(mapiContact.getProfessionalInfo().getDepartmentName());
			contact.setOfficeLocation(mapiContact.getProfessionalInfo().getOfficeLocation());
		}
		// Identifiers are copied outside any null guard, so they are set even when every property
		// group is missing.
		contact.getId().setItemId(mapiContact.getItemId());
		contact.getId().setChangeKey(mapiContact.getChangeKey());
		contact.getId().setFolderId(mapiContact.getFolderId());

		return contact;
	}

	/**
	 * Wraps one name with its category and always marks it preferred; the name is stored as given,
	 * null included.
	 */
	private AssociatedPerson createAssociatedPerson(String name, AssociatedPersonCategory category)
	{
		AssociatedPerson person = new AssociatedPerson();
		person.setCategory(category);
		person.setName(name);
		person.setPrefered(true);

		return person;
	}

	private Attachment toAttachment(MapiAttachment mapiAttachment)
	{
		// Wraps the attachment bytes in a MemoryStream and names the Attachment after the long
		// file name; toContact filters out null and empty data before calling this.
		MemoryStream mem = new MemoryStream(mapiAttachment.getBinaryData());
		return new Attachment(mem, mapiAttachment.getLongFileName());
	}

	private InstantMessengerAddress createInstantMessenger(String address, InstantMessengerCategory category)
	{
		InstantMessengerAddress messenger = new InstantMessengerAddress();
		messenger.setCategory(category);
		messenger.setAddress(address);
		messenger.setPrefered(true);

		return messenger;
	}
	/**
	 * Builds a CustomerEvent from a date and a category, storing a Clone of the date it receives.
	 */
	private CustomerEvent createEvent(DateTime date, EventCategory category)
	{
		CustomerEvent result = new CustomerEvent();
		result.setDateTime(date.Clone());
		result.setCategory(category);

		return result;
	}

	/**
	 * Sets href, category and the prefered flag as given; every call in toContact passes true.
	 */
	private Url createUrl(String url, UrlCategory category, boolean prefered)
	{
		Url url1 = new Url();
		url1.setHref(url);
		url1.setCategory(category);
		url1.setPrefered(prefered);

		return url1;
	}

	/**
	 * Shorthand for a preferred number; Business2 and Home2 bypass it so that they can pass false.
	 */
	private PhoneNumber createPhoneNumber(String phone, PhoneNumberCategory category)
	{
		return this.createPreferredPhoneNumber(phone, category, true);
	}

	private PhoneNumber createPreferredPhoneNumber(String phone, PhoneNumberCategory category, boolean prefered)
	{
		PhoneNumber num = new PhoneNumber();
		num.setCategory(category);
		num.setNumber(phone);
		num.setPrefered(prefered);

		return num;
	}



	/**
	 * Copies each field of the MAPI address one for one, including the mailing-address flag, and
	 * always marks the result preferred. toContact checks the address for null before calling.
	 */
	private PostalAddress createPostalAddress(MapiContactPhysicalAddress address, PostalAddressCategory category)
	{

		PostalAddress postal = new PostalAddress();
		postal.setAddress(address.getAddress());
		postal.setCity(address.getCity());
		postal.setCountry(address.getCountry());
		postal.setCountryCode(address.getCountryCode());
		postal.setPostOfficeBox(address.getPostOfficeBox());
		postal.setPostalCode(address.getPostalCode());
		postal.setStateOrProvince(address.getStateOrProvince());
		postal.setStreet(address.getStreet());
		postal.setMailingAddress(address.isMailingAddress());
		postal.setCategory(category);
		postal.setPrefered(true);

		return postal;
	}


	/**
	 * Forwards to the four-argument addEmailAddress with true as its last argument; toContact
	 * calls it once for each of the three e-mail slots.
	 */
	private void addEmailAddresses(EmailAddressList emails, EmailAddressCategory category, MapiContactElectronicAddress address)
	{
		this.addEmailAddress(emails, category, address, true);
	}

}
