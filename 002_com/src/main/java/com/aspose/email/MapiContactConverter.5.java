/*
 * Builds Contact objects from two sources: an XML document queried with node selections, and a
 * flat ContextBase object whose getters are copied one by one. The XML path first registers
 * namespaces on a manager tied to the document's name table and stores it and the document element
 * in fieldMapper and encoder. It then reads the repeated sections (emails, postal addresses,
 * phones, websites, events, messenger addresses, relations), followed by the single ones (photo,
 * id, name, organization, notes). Category strings are lower-cased and turned into integer case
 * labels through the shared static attributeIndex. Any string that matches no case becomes a
 * category holding the original text.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.internal.lang.BooleanHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.system.DateTime;

class MapiContactConverter {
		protected int kind;

		protected java.lang.Iterable<FolderEntry2> entries;

	    /**
	     * Document element of the XML most recently passed to readMapiContact. Every section query
	     * in that method runs against it, so each call replaces what the previous call left here.
	     */
	    private XmlNode encoder;
	    /**
	     * Namespace manager rebuilt on each readMapiContact call from the input document's name
	     * table. It is passed to every prefixed selection, including the nested ones on name,
	     * organization and event nodes.
	     */
	    private XmlNamespaceManager fieldMapper;

		/**
		 * One shared table turns lower-cased rel, protocol and format strings into the integer
		 * labels the switches test. Each switch lists only the labels it handles and sends any
		 * other result to its default branch.
		 */
		private static final LookupTable attributeIndex;
		
	    /**
	     * Builds one Contact from the XML document, adding multi-valued items in the order the
	     * selections return them. A section whose selection returns null adds nothing, so an
	     * element with no matching children still yields a valid Contact.
	     */
	    protected final Contact readMapiContact(com.aspose.email.internal.xml.XmlDocument modelContact)
	    {
	    	Contact contact = new Contact();
	        // The manager has to use the document's own name table, and both prefixes must be
	        // bound before the first selectNodes call, because every query below resolves its
	        // prefixes through this manager.
	        fieldMapper = new XmlNamespaceManager(modelContact.getNameTable());
	        fieldMapper.addNamespace("", NamespaceUris.DEFAULT_URI);
	        fieldMapper.addNamespace(StringDecoder.decode(new byte[]{}), NamespaceUris.PREFIXED_URI);

	        encoder = modelContact.getDocumentElement();        
	        // The uid is captured now but used only at the end, when the contact Id is composed.
	        String contactUid = getRawProperty(encoder, MapiConstants.ID);

	        /// EmailAddress

	        Iterable emailNodes = encoder.selectNodes(MapiConstants.EMAIL, fieldMapper);
	        if (emailNodes != null)
	        {
	            for (XmlNode eAddress : (Iterable<XmlNode>) emailNodes)
	            {
	                // The primary attribute decides the preferred flag. When it is missing or
	                // empty, a fixed fallback string is parsed instead, and every address gets the
	                // custom category whatever the markup says.
	                String category = getRawProperty(eAddress, MapiProperties.PRIMARY);
	                
	                EmailAddress email = new EmailAddress(getRawProperty(eAddress, MapiProperties.ADDRESS), getRawProperty(eAddress, MapiProperties.DISPLAY_NAME));
	                email.setPrefered(BooleanHelper.parse(StringHelper.isNullOrEmpty(category) ? StringDecoder.decode(new byte[]{}) : category));
	                email.setCategory(EmailAddressCategory.getCustom());
	                
	                contact.getEmailAddresses().add(email);
	            }
	        }

	        /// PostalAddress
	        
	        Iterable addressNodes = encoder.selectNodes(MapiConstants.POSTAL_ADDRESS, fieldMapper);
	        if (addressNodes != null)
	        {
	            for (XmlNode address : (Iterable<XmlNode>) addressNodes)
	            {
	               // Parsing is delegated to toPostalAddress, and every address read here is then
	               // marked preferred.
	               PostalAddress postalAddress = toPostalAddress(address);
	               postalAddress.setPrefered(true);	           
	               contact.getPhysicalAddresses().add(postalAddress);
	            }
	        }
	        
	        /// PhoneNumber

	        Iterable phoneNodes = encoder.selectNodes(MapiConstants.PHONE_NUMBER, fieldMapper);
	        if (phoneNodes != null)
	        {
	            for (XmlNode phone : (Iterable<XmlNode>) phoneNodes)
	            {
	                PhoneNumber phoneNumber = new PhoneNumber();
	                // The number comes from the element's text, not from an attribute.
	                phoneNumber.setNumber (phone.getInnerText());

	                String category = getRawProperty(phone, MapiProperties.REL);
	                // A missing rel becomes empty, so the lower-casing and the lookup never
	                // receive null. The empty string then goes through the lookup like any other
	                // value.
	                if (category == null)
	                    category = StringHelper.EMPTY;
	                // For example, a rel whose lookup yields 196 gets the home category, while one
	                // yielding a label not listed here ends in the default branch with its text
	                // kept.
	                switch (attributeIndex.lookup(StringHelper.toLowerInvariant(category)))
	                {
	                    case 194:
						    phoneNumber.setCategory(PhoneNumberCategory.getWork());
	                        break;

	                    case 195:
						    phoneNumber.setCategory(PhoneNumberCategory.getMobile());
	                        break;

	                    case 196:
						    phoneNumber.setCategory(PhoneNumberCategory.getHome());
	                        break;

	                    case 197:
						    phoneNumber.setCategory(PhoneNumberCategory.getPager());
	                        break;

	                    // Labels 198 and 202 both give the custom category; 198 also sets
	                    // preferred at this point.
	                    case 198:
						    phoneNumber.setCategory(PhoneNumberCategory.getCustom());
						    phoneNumber.setPrefered(true);
	                        break;

	                    case 199:
						    phoneNumber.setCategory(PhoneNumberCategory.getIsdn());
	                        break;

	                    case 200:
						    phoneNumber.setCategory(PhoneNumberCategory.getCar());
	                        break;

	                    case 201:
						    phoneNumber.setCategory(PhoneNumberCategory.getCallback());
	                        break;

	                    case 202:
						    phoneNumber.setCategory(PhoneNumberCategory.getCustom());
	                        break;

	                    case 203:
						    phoneNumber.setCategory(PhoneNumberCategory.getAssistant());
	                        break;

	                    case 204:
						    phoneNumber.setCategory(PhoneNumberCategory.getTtyTdd());
	                        break;

	                    case 205:
						    phoneNumber.setCategory(PhoneNumberCategory.getCompany());
	                        break;

	                    case 206:
						    phoneNumber.setCategory(PhoneNumberCategory.getTelex());
	                        break;

	                    case 207:
						    phoneNumber.setCategory(PhoneNumberCategory.getWorkFax());
	                        break;

	                    case 208:
						    phoneNumber.setCategory(PhoneNumberCategory.getHomeFax());
	                        break;

	                    default:
						    // An unmatched rel keeps its raw text, in the case it was written
						    // before lower-casing, as the label of a category built on the custom
						    // value.
						    phoneNumber.setCategory(new PhoneNumberCategory(PhoneNumberCategory.CUSTOM_VALUE, category));
	                        break;
	                }

	                phoneNumber.setPrefered(true);
	                contact.getPhoneNumbers().add(phoneNumber);
	            }
	        }

	        /// Url

	        Iterable websiteNodes = encoder.selectNodes(MapiConstants.WEBSITE, fieldMapper);
	        if (websiteNodes != null)
	        {
	            for (XmlNode website : (Iterable<XmlNode>) websiteNodes)
	            {
	                Url url = new Url();
	                // The link target comes from the href attribute, and the category is chosen
	                // from rel the same way as for phone numbers.
	                url.setHref(getRawProperty(website, MapiProperties.HREF));

	                String category = getRawProperty(website, MapiProperties.REL);
	                if (category == null)
	                    category = StringHelper.EMPTY;
	                switch (attributeIndex.lookup(StringHelper.toLowerInvariant(category)))
	                {
	                    case 209:
	                        url.setCategory(UrlCategory.getProfile());
	                        break;

	                    case 210:
	                        url.setCategory(UrlCategory.getWork());
	                        break;

	                    case 211:
	                        url.setCategory(UrlCategory.getBlog());
	                        break;

	                    case 212:
	                        url.setCategory(UrlCategory.getHome());
	                        break;

	                    case 213:
	                        url.setCategory(UrlCategory.getHomePage());
	                        break;

	                    default:
	                        // An unmatched rel becomes a UrlCategory holding the text in its
	                        // original case.
	                        url.setCategory(new UrlCategory(category));
	                        break;
	                }

	                url.setPrefered(true);
	                contact.getUrls().add(url);
	            }
	        }

	        /// CustomerEvent

	        // Birthday
	        XmlNode nodeBirthday = encoder.selectSingleNode(MapiConstants.BIRTHDAY, fieldMapper);
			if(nodeBirthday != null)
			{
				CustomerEvent event = new CustomerEvent();
				event.setCategory(EventCategory.getBirthday());
				// A clone of the parsed DateTime is stored on the event.
				event.setDateTime(DateTime.parse(getRawProperty(nodeBirthday, MapiProperties.WHEN)).Clone());
	            contact.getEvents().add(event);
	        }

	        // Other events (anniversary or custom category)
	        Iterable eventNodes = encoder.selectNodes(MapiConstants.EVENT, fieldMapper);
	        if (eventNodes != null)
	        {
	            for (XmlNode node : (Iterable<XmlNode>) eventNodes)
	            {
	        	    CustomerEvent event = new CustomerEvent();

	                // Events without a when child are skipped, so no undated event reaches the
	                // contact.
	                XmlNode dateNode = node.selectSingleNode(MapiConstants.WHEN, fieldMapper);
	                if (dateNode == null)
	                    continue;

	                // The date comes from the start-time attribute of the when child, and one date
	                // is kept per event.
	                event.setDateTime(DateTime.parse(getRawProperty(dateNode, MapiProperties.START_TIME)).Clone());
	                String category = getRawProperty(node, MapiProperties.REL);
	                if (category == null)
	                    category = StringHelper.EMPTY;
	                // Only one label maps to a built-in category here. Any other rel, including an
	                // empty one, becomes an EventCategory named by the raw text with an empty
	                // second value.
	                switch (attributeIndex.lookup(StringHelper.toLowerInvariant(category)))
	                {
	                    case 214:
						    event.setCategory(EventCategory.getAnniversary());
	                        break;

	                    default:
						    event.setCategory(new EventCategory(category, StringHelper.EMPTY));
	                        break;
	                }
	                contact.getEvents().add(event);
	            }
	        }

	        /// InstantMessengerAddress

	        Iterable messengerNodes = encoder.selectNodes(MapiConstants.IM, fieldMapper);
	        if (messengerNodes != null)
	        {
	            for (XmlNode node : (Iterable<XmlNode>) messengerNodes)
	            {
	        	    InstantMessengerAddress messenger = new InstantMessengerAddress();
	            
	        	    messenger.setAddress(getRawProperty(node, MapiProperties.ADDRESS));
	                // For messenger addresses the protocol attribute, not rel, selects the
	                // category.
	                String category = getRawProperty(node, MapiProperties.PROTOCOL);
	                if (category == null)
	                    category = StringHelper.EMPTY;
	            
	                switch (attributeIndex.lookup(StringHelper.toLowerInvariant(category)))
	                {
	                    case 215:
	    				    messenger.setCategory(InstantMessengerCategory.getAIM());
	                        break;

	                    case 216:
	    				    messenger.setCategory(InstantMessengerCategory.getGoogleTalk());
	                        break;

	                    case 217:
	    				    messenger.setCategory(InstantMessengerCategory.getICQ());
	                        break;

	                    case 218:
	    				    messenger.setCategory(InstantMessengerCategory.getJabber());
	                        break;

	                    case 219:
	    				    messenger.setCategory(InstantMessengerCategory.getMSN());
	                        break;

	                    case 220:
	    				    messenger.setCategory(InstantMessengerCategory.getQQ());
	                        break;

	                    case 221:
	    				    messenger.setCategory(InstantMessengerCategory.getSkype());
	                        break;

	                    case 222:
	    				    messenger.setCategory(InstantMessengerCategory.getYahoo());
	                        break;

	                    default:
	    				    // An unrecognised protocol is kept as the category text in its
	    				    // original case.
	    				    messenger.setCategory(new InstantMessengerCategory(category));
	                        break;
	                }

	                messenger.setPrefered(true);
	                contact.getInstantMessengers().add(messenger);
	            }
	        }

	        /// AssociatedPersons

	        Iterable associateNodes = encoder.selectNodes(MapiConstants.RELATION, fieldMapper);
	        if (associateNodes != null)
	        {
	            for (XmlNode associate : (Iterable<XmlNode>) associateNodes)
	            {
	                AssociatedPerson associatedPerson = new AssociatedPerson();	            
	                // The associated person's name is the element text.
	                associatedPerson.setName(associate.getInnerText());

	                String category = getRawProperty(associate, MapiProperties.REL);
	                if (category == null)
	                    category = StringHelper.EMPTY;
	            	            
	                switch (attributeIndex.lookup(StringHelper.toLowerInvariant(category)))
	                {
	                    case 223:
						    associatedPerson.setCategory(AssociatedPersonCategory.getAssistant());
	                        break;

	                    case 224:
						    associatedPerson.setCategory(AssociatedPersonCategory.getBrother());
	                        break;

	                    case 225:
						    associatedPerson.setCategory(AssociatedPersonCategory.getChild());
	                        break;

	                    // Two different lookup results share the domestic-partner category, and
	                    // likewise two share referred-by.
	                    case 226:
	                    case 227:
						    associatedPerson.setCategory(AssociatedPersonCategory.getDomesticPartner());
	                        break;

	                    case 228:
						    associatedPerson.setCategory(AssociatedPersonCategory.getFather());
	                        break;

	                    case 229:
						    associatedPerson.setCategory(AssociatedPersonCategory.getFriend());
	                        break;

	                    case 230:
						    associatedPerson.setCategory(AssociatedPersonCategory.getManager());
	                        break;

	                    case 231:
						    associatedPerson.setCategory(AssociatedPersonCategory.getMother());
	                        break;

	                    case 232:
						    associatedPerson.setCategory(AssociatedPersonCategory.getParent());
	                        break;

	                    case 233:
						    associatedPerson.setCategory(AssociatedPersonCategory.getPartner());
	                        break;

	                    case 234:
	                    case 235:
						    associatedPerson.setCategory(AssociatedPersonCategory.getReferredBy());
	                        break;

	                    case 236:
						    associatedPerson.setCategory(AssociatedPersonCategory.getRelative());
	                        break;

	                    case 237:
						    associatedPerson.setCategory(AssociatedPersonCategory.getSister());
	                        break;

	                    case 238:
						    associatedPerson.setCategory(AssociatedPersonCategory.getSpouse());
	                        break;

	                    default:
						    associatedPerson.setCategory(new AssociatedPersonCategory(category));
	                        break;
	                }

	                associatedPerson.setPrefered(true);
	                contact.getAssociatedPersons().add(associatedPerson);
	            }
	        }

	        /// ContactPhoto
	        
	        String photoName = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ MapiConstants.PHOTO_NODE, MapiProperties.PHOTO_ATTRIBUTE });
	        XmlNode obj = encoder.selectNode(photoName);
	        if (obj != null)
	            if (obj.getAttributes() != null && obj.getAttributes().getItem(StringDecoder.decode(new byte[]{})) != null && obj.getAttributes().getItem(MapiProperties.HREF) != null)
				{
	                contact.setPhoto(new ContactPhoto());
	                // The photo's Id value is the href text, and no image data is read here.
	                contact.getPhoto().getId().setValue((getRawProperty(obj, MapiProperties.HREF)));
	            }

	        /// Others

	        String email = getTextProperty(encoder, "");
	        // The contact Id combines text read from the document element with the uid captured at
	        // the start, serialised through PrefixedString.toText.
	        contact.getId().setValue(PrefixedString.toText(new PrefixedString(email, contactUid)));

	        XmlNode node = encoder.selectSingleNode(MapiConstants.NAME, fieldMapper);
	        // Name parts are read only when a name element exists; otherwise the new Contact's
	        // name fields are left as constructed.
	        if (node != null)
	        {
	        	contact.setPrefix(getTextPropertyInNamespace(node, MapiConstants.NAME_PREFIX, fieldMapper));
				contact.setGivenName(getTextPropertyInNamespace(node, MapiConstants.GIVEN_NAME, fieldMapper));
				contact.setSurname(getTextPropertyInNamespace(node, MapiConstants.FAMILY_NAME, fieldMapper));
				contact.setMiddleName(getTextPropertyInNamespace(node, MapiConstants.ADDITIONAL_NAME, fieldMapper));
				contact.setDisplayName(getTextPropertyInNamespace(node, MapiConstants.FULL_NAME, fieldMapper));
				contact.setSuffix(getTextPropertyInNamespace(node, MapiConstants.NAME_SUFFIX, fieldMapper));
	        }

	        node = encoder.selectSingleNode(MapiConstants.ORGANIZATION, fieldMapper);
	        // The organization fields are filled only when an organization element is present,
	        // each from its own child element.
	        if (node != null)
	        {
	        	contact.setJobTitle(getTextPropertyInNamespace(node, MapiConstants.ORG_TITLE, fieldMapper));
				contact.setDepartmentName(getTextPropertyInNamespace(node, MapiConstants.ORG_DEPARTMENT, fieldMapper));
				contact.setCompanyName(getTextPropertyInNamespace(node, MapiConstants.ORG_NAME, fieldMapper));
				contact.setProfession(getTextPropertyInNamespace(node, MapiConstants.ORG_JOB_DESCRIPTION, fieldMapper));
	        }

	        // Notes are the content text of the document element.
	        contact.setNotes(getTextProperty(encoder, MapiConstants.CONTENT));
	        String format = getRawProperty(encoder, StringDecoder.decode(new byte[]{}));
	        // NotesFormat changes only when the format attribute's lookup gives one of two labels,
	        // which set 1 or 0. Any other value, or a missing attribute, leaves the Contact's
	        // default in place, since the switch has no default branch.
	        if (format != null)
	        {
	            switch (attributeIndex.lookup(StringHelper.toLowerInvariant(format)))
	            {
	                case 239:
						contact.setNotesFormat(1);
	                    break;

	                case 240:
						contact.setNotesFormat(0);
	                    break;
	            }
	        }
	        return contact;
	    }

	    /**
	     * Maps a flat ContextBase into a Contact by copying its getters directly, without touching
	     * encoder or fieldMapper. The work phone is assigned through the phone collection's
	     * setWork rather than by adding a PhoneNumber.
	     */
	    protected final Contact readSimpleContact(ContextBase simpleContact)
	    {
	        Contact contact = new Contact();

	        contact.setGivenName(simpleContact.getGivenName());
	        contact.setSurname(simpleContact.getSurname());
	        contact.setDisplayName(simpleContact.getDisplayName());
	        contact.setNickname(simpleContact.getNickname());
	        contact.getPhoneNumbers().setWork(simpleContact.getWorkPhone());
	        contact.setCompanyName(simpleContact.getCompanyName());
	        contact.setDepartmentName(simpleContact.getDepartmentName());
	        contact.setOfficeLocation(simpleContact.getOfficeLocation());
	        contact.setJobTitle(simpleContact.getJobTitle());

	        // Exactly one email entry is added, marked preferred with the first email category.
	        // The address is set without any check, so the entry is added even when the source
	        // address is null or empty.
	        EmailAddress email = new EmailAddress();
	        email.setCategory(EmailAddressCategory.getEmail1());
	        email.setPrefered(true);
	        email.setAddress(simpleContact.getEmailAddress());
	        contact.getEmailAddresses().add(email);

	        return contact;
	    }
}
