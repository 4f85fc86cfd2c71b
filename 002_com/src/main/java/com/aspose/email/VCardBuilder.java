/*
 * Turns the name/value pairs read by the base parser into a PropertyList of VCardProperty items.
 * Each parsed property is routed by its name: names found in the simple-property map become a copy
 * of the mapped template carrying the value; name, telephone, address and URL names are gathered
 * into the fields below; names in the ignore list are dropped; any other name becomes a new
 * property with a formatted name. After the loop the gathered full name, telephones, addresses and
 * URLs are appended in that order, then the photo if one was given. The gathering fields keep
 * their contents between calls, so a second toPropertyList call also sees what the first one
 * added.
 */
package com.aspose.email;

import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.LookupTable;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;

/*package*/class VCardBuilder extends VCardPropertyParser
{
	public VCardBuilder(final byte[] data)
	{
		// The base constructor parses data into the properties list before any of the fields below
		// are assigned.
		super(data);
		ObjectChecks.requireNonNull(data, StringDecoder.decode(new byte[] {})); //$NON-NLS-1$
		// Maps a parsed name to a template property; the key is compared against the name after
		// the substring removal in toPropertyList, not the raw name.
		this.simpleProperties = new Dictionary<String, VCardProperty>();
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		this.simpleProperties.addItem(StringDecoder.decode(new byte[] {}), new VCardProperty(StringDecoder.decode(new byte[] {}))); //$NON-NLS-1$ //$NON-NLS-2$
		// Names here are dropped silently by toPropertyList, but only if no earlier routing check
		// claimed them; they are compared against the raw, unmodified name.
		this.ignoredNames = new List<String>();
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
		this.ignoredNames.addItem("");
		this.ignoredNames.addItem(StringDecoder.decode(new byte[] {}));
	}

	/**
	 * Adds a photo to the output only when photoData is non-null and non-empty; otherwise photo
	 * stays null and toPropertyList appends nothing for it.
	 */
	public VCardBuilder(final byte[] data, final byte[] photoData, final String photoType)
	{
		this(data);

		if (photoData != null && photoData.length > 0)
		{
			photo = new VCardPhoto();
			photo.setData(photoData);

			// storing photoType to photo
			switch (propertyIndex.indexOf(photoType))
			{
				case 0:
					photo.setPhotoType(11);
					break;
				case 1:
					photo.setPhotoType(3);
					break;
				case 2:
					photo.setPhotoType(0);
					break;
				case 3:
					photo.setPhotoType(8);
					break;
				case 4:
					photo.setPhotoType(2);
					break;
			}
		}
	}

	public final PropertyList toPropertyList()
	{
		final PropertyList list = new PropertyList();

		for (final VCardProperty2 prop : this.properties)
		{
			// The substring removal applies only to this map lookup; every later check below uses
			// the raw name from prop.getName().
			final String name = Base64Encoder.replace(prop.getName(), StringDecoder.decode(new byte[] {}), StringHelper.EMPTY);
			if (this.simpleProperties.containsKey(name))
			{
				// The template is copied rather than added itself, because the same map entry
				// serves every parsed property with this name.
				final VCardProperty vcp = this.simpleProperties.get_Item(name).copy();
				vcp.setDecodedValue(prop.getValue());
				list.addItem(vcp);
			}
			else if (isNameProperty(prop.getName()))
			{
				// All name parts feed the single fullName object, which becomes one output
				// property in addFullName.
				setFullNamePart(prop);
			}
			else if (isTelephoneProperty(prop.getName()))
			{
				addTelephone(prop);
			}
			else if (isAddressProperty(prop.getName()))
			{
				addDeliveryAddress(prop);
			}
			else if (isUrlProperty(prop.getName()))
			{
				addUrl(prop);
			}
			else if (!this.ignoredNames.containsItem(prop.getName()))
			{
				// Unrecognised, non-ignored names are kept by wrapping the normalized name in a
				// fixed format string and carrying the value unchanged.
				final VCardProperty vcp = new VCardProperty(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { StringHelper.normalize(prop.getName()) })); //$NON-NLS-1$
				vcp.setDecodedValue(prop.getValue());
				list.addItem(vcp);
			}
		}

		// Grouped properties are appended only after every parsed property has been seen, because
		// address parts and name parts can arrive in any order and must be merged first.
		addFullName(list);
		addTelephones(list);
		addDeliveryAddresses(list);
		addUrls(list);

		if (this.photo != null)
		{
			list.addItem(this.photo.toProperty(StringDecoder.decode(new byte[] {})));
		}
		return list;
	}

	private void addFullName(final PropertyList list)
	{
		if (this.fullName != null)
		{
			list.addItem(this.fullName.toProperty());
		}
	}

	/**
	 * The prefix test and the two exact tests are case-sensitive, while setFullNamePart compares
	 * case-insensitively; a name that passes here but matches none of its five branches still
	 * creates an empty fullName.
	 */
	private static boolean isNameProperty(final String pName)
	{
		return (StringHelper.startsWith(pName, StringDecoder.decode(new byte[] {}))) ||
				(StringDecoder.decode(new byte[] {}).equals(pName)) ||
				(StringDecoder.decode(new byte[] {}).equals(pName));
	}

	/**
	 * Creates fullName on the first name part and fills one component per call; a later part with
	 * the same name overwrites the earlier value.
	 */
	private void setFullNamePart(final VCardProperty2 prop)
	{
		if (this.fullName == null)
		{
			this.fullName = new VCardFullName();
		}

		if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			this.fullName.setGivenName(prop.getValue());
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			this.fullName.setFamilyName(prop.getValue());
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			this.fullName.setMiddleName(prop.getValue());
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			this.fullName.setHonorificPrefixes(prop.getValue());
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			this.fullName.setHonorificPostfixes(prop.getValue());
		}
	}

	private void addTelephones(final PropertyList list)
	{
		if (this.telephoneNumbers != null)
		{
			for (final VCardTelephoneNumber number : this.telephoneNumbers)
			{
				list.addItem(number.toProperty());
			}
		}
	}

	/**
	 * Positions 5 to 16 of propertyIndex are telephone names; the table positions are shared with
	 * the photo, address and URL checks, so reordering the table changes all of them.
	 */
	private static boolean isTelephoneProperty(final String pName)
	{
		switch (propertyIndex.indexOf(pName))
		{
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Every telephone property yields its own number entry with no merging, unlike addresses;
	 * several names map to the same type code (1 and 4 appear more than once), and a name matching
	 * no branch keeps the default type.
	 */
	private void addTelephone(final VCardProperty2 prop)
	{
		if (this.telephoneNumbers == null)
		{
			this.telephoneNumbers = new VCardTelephoneNumberCollection();
		}

		final VCardTelephoneNumber number = new VCardTelephoneNumber();
		if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(512);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(1);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(1);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			number.setTelephoneType(4);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(24);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			number.setTelephoneType(8);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			number.setTelephoneType(32);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(16);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(1);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			number.setTelephoneType(20);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			number.setTelephoneType(4);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			number.setTelephoneType(8192);
		}
		number.setTelephoneNumber(prop.getValue());
		this.telephoneNumbers.addItem(number);
	}


	private void addDeliveryAddresses(final PropertyList list)
	{
		if (this.deliveryAddresses != null)
		{
			for (final VCardDeliveryAddress address : this.deliveryAddresses)
			{
				list.addItem(address.toProperty());
			}
		}
	}

	private static boolean isAddressProperty(final String pName)
	{
		switch (propertyIndex.indexOf(pName))
		{
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Address parts are merged by address type: for example two properties that both map to type
	 * 16, one ending in the locality suffix and one in the street suffix, fill one address instead
	 * of two.
	 */
	private void addDeliveryAddress(final VCardProperty2 prop)
	{
		if (this.deliveryAddresses == null)
		{
			this.deliveryAddresses = new VCardDeliveryAddressCollection();
		}

		final int addressType = getAddressType(prop.getName());
		VCardDeliveryAddress address = findDeliveryAddress(addressType);
		if (address == null)
		{
			address = new VCardDeliveryAddress();
			address.setAddressType(addressType);
			fillAddressPart(address, prop);
			this.deliveryAddresses.addItem(address);
		}
		else
		{
			fillAddressPart(address, prop);
		}
	}

	/**
	 * The first matching suffix wins, so the order of these tests matters when one suffix ends
	 * another; a name matching none of them adds nothing to the address.
	 */
	private static void fillAddressPart(final VCardDeliveryAddress address, final VCardProperty2 prop)
	{
		if (StringHelper.endsWith(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			address.setLocality(prop.getValue());
		}
		else if (StringHelper.endsWith(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			address.setCountryName(prop.getValue());
		}
		else if (StringHelper.endsWith(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			address.setPostalCode(prop.getValue());
		}
		else if (StringHelper.endsWith(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			address.setRegion(prop.getValue());
		}
		else if (StringHelper.endsWith(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			address.setStreet(prop.getValue());
		}
	}

	/**
	 * Returns the first address whose type equals addressType, or null; it relies on
	 * addDeliveryAddress having created the collection before the call.
	 */
	private VCardDeliveryAddress findDeliveryAddress(final int addressType)
	{
		for (final VCardDeliveryAddress address : this.deliveryAddresses)
		{
			if (EnumExtensions.equals(VCardDeliveryAddressType.class, address.getAddressType(), VCardDeliveryAddressType.class, addressType))
			{
				return address;
			}
		}

		return null;
	}

	/**
	 * Only two exact names get their own type codes, 16 and 32; every other address name falls
	 * back to type 1 and is merged into that one address.
	 */
	private static int getAddressType(final String pName)
	{
		if (StringHelper.equalsIgnoreCase(pName, StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			return 16;
		}
		if (StringHelper.equalsIgnoreCase(pName, StringDecoder.decode(new byte[] {})))
		{
			return 32;
		}

		return 1;
	}

	private void addUrls(final PropertyList list)
	{
		if (this.urls != null)
		{
			for (final VCardUrl url : this.urls)
			{
				list.addItem(url.toProperty());
			}
		}
	}

	private static boolean isUrlProperty(final String pName)
	{
		switch (propertyIndex.indexOf(pName))
		{
			case 32:
			case 33:
			case 34:
				return true;
			default:
				return false;
		}
	}

	/**
	 * Each URL property adds a separate entry; a name matching none of the three branches keeps
	 * the default URL type.
	 */
	private void addUrl(final VCardProperty2 prop)
	{
		if (this.urls == null)
		{
			this.urls = new VCardUrlCollection();
		}

		final VCardUrl url = new VCardUrl();
		if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {})))
		{
			url.setUrlType(1);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			url.setUrlType(2);
		}
		else if (StringHelper.equalsIgnoreCase(prop.getName(), StringDecoder.decode(new byte[] {}))) //$NON-NLS-1$
		{
			url.setUrlType(0);
		}
		url.setUrl(prop.getValue());
		this.urls.addItem(url);
	}

	private final Dictionary<String, VCardProperty> simpleProperties;
	private final List<String> ignoredNames;
	/**
	 * These gathered fields stay null until the first matching property arrives, which is why each
	 * add method checks for null before use.
	 */
	private VCardDeliveryAddressCollection deliveryAddresses;
	private VCardTelephoneNumberCollection telephoneNumbers;
	private VCardUrlCollection urls;
	private VCardFullName fullName;
	private VCardPhoto photo;

	/**
	 * Thirty-five names whose positions drive the switch statements: 0 to 4 photo types, 5 to 16
	 * telephones, 17 to 31 addresses, 32 to 34 URLs.
	 */
	private static final LookupTable propertyIndex = new LookupTable(
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),

			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {}),
			StringDecoder.decode(new byte[] {})
	);
}
