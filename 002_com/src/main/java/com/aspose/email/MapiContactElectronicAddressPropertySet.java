/*
 * Holds a contact's three e-mail addresses and three fax numbers as MapiContactElectronicAddress
 * slots. Each slot is bound to a message under a fixed index from 4 to 9. The slots can be filled
 * from a bound message, a MAPI property collection, a vCard property list or one primary address,
 * and writeAddresses turns the filled slots back into vCard properties. While a message is
 * present, every setter and bindMessage call init on the slot with its index. saveProperties then
 * writes three fixed named properties into the message's contact property set. getEmail1 can
 * return defaultEmailAddress instead of the stored slot.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.collections.LookupTable;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;

public final class MapiContactElectronicAddressPropertySet extends MapiContactPropertySet
{
	/**
	 * The init indices are 4, 5 and 6 for the e-mail slots and 7, 8 and 9 for the fax slots. The
	 * message constructor, the setters and bindMessage all repeat this mapping, so changing one
	 * index means changing it in every place.
	 */
	private MapiContactElectronicAddress email1;
	private MapiContactElectronicAddress email2;
	private MapiContactElectronicAddress email3;
	private MapiContactElectronicAddress primaryFax;
	private MapiContactElectronicAddress businessFax;
	private MapiContactElectronicAddress homeFax;
	/**
	 * Starts true and is only consulted by getEmail1, so a new set falls back to
	 * defaultEmailAddress as soon as defaultFlag is also set and every slot is empty.
	 */
	private boolean useAutocomplete = true;
	/**
	 * Every constructor assigns this first, so it is non-null unless setDefaultEmailAddress is
	 * given null.
	 */
	private com.aspose.email.MapiContactElectronicAddress defaultEmailAddress;

	/** 
	 Creates an instance of this class that is bound to the specified message.
	 
	 @param msg The MSG message the contact details reside in.
	*/
	MapiContactElectronicAddressPropertySet(MapiMessageItemBase msg)
	{
		defaultEmailAddress = new MapiContactElectronicAddress(zbnx.a(new byte[]{}));
		// The null check runs only after defaultEmailAddress is built; a null msg still throws
		// before any slot is bound.
		ArgumentValidator.checkNotNull(msg, zbnx.a(new byte[]{}));

		// Must be assigned before saveProperties below, which rejects a null message and writes
		// through it.
		this.message = msg;

		this.email1 = new MapiContactElectronicAddress(msg, 4);
		this.email2 = new MapiContactElectronicAddress(msg, 5);
		this.email3 = new MapiContactElectronicAddress(msg, 6);
		this.primaryFax = new MapiContactElectronicAddress(msg, 7);
		this.businessFax = new MapiContactElectronicAddress(msg, 8);
		this.homeFax = new MapiContactElectronicAddress(msg, 9);

		saveProperties();
	}

	/** 
	 Creates an instance of this class.
	*/
	public MapiContactElectronicAddressPropertySet()
	{
		defaultEmailAddress = new MapiContactElectronicAddress(zbnx.a(new byte[]{}));
		// The message is null here, so each setter skips init and the slots stay unbound until
		// bindMessage is called.
		setEmail1(new MapiContactElectronicAddress());
		setEmail2(new MapiContactElectronicAddress());
		setEmail3(new MapiContactElectronicAddress());
		setPrimaryFax(new MapiContactElectronicAddress());
		setBusinessFax(new MapiContactElectronicAddress());
		setHomeFax(new MapiContactElectronicAddress());
	}

	/** 
	 Creates an instance of this class from the specified property list.
	 
	 @param properties The properties to extract the contact addresses from.
	*/
	public MapiContactElectronicAddressPropertySet(MapiPropertyCollection properties)
	{
		defaultEmailAddress = new MapiContactElectronicAddress(zbnx.a(new byte[]{}));
		ArgumentValidator.checkNotNull(properties, zbnx.a(new byte[]{}));

		// Every slot is created even when its tag is missing, so no field is null afterwards. Only
		// the property's toString text is copied. For example, a collection holding only the first
		// e-mail tag leaves email2 and email3 present but empty.
		email1 = new MapiContactElectronicAddress();
		if (properties.containsKey((long) 0x8083001eL))
		{
			email1.setEmailAddress(properties.get_Item((long) 0x8083001eL).toString());
		}
		email2 = new MapiContactElectronicAddress();
		if (properties.containsKey((long) 0x8093001eL))
		{
			email2.setEmailAddress(properties.get_Item((long) 0x8093001eL).toString());
		}
		email3 = new MapiContactElectronicAddress();
		if (properties.containsKey((long) 0x80a3001eL))
		{
			email3.setEmailAddress(properties.get_Item((long) 0x80a3001eL).toString());
		}
		primaryFax = new MapiContactElectronicAddress();
		// The three fax tags fill the fax number rather than the e-mail address of their slot.
		if (properties.containsKey((long) 0x3a23001eL))
		{
			primaryFax.setFaxNumber(properties.get_Item((long) 0x3a23001eL).toString());
		}
		businessFax = new MapiContactElectronicAddress();
		if (properties.containsKey((long) 0x3a24001eL))
		{
			businessFax.setFaxNumber(properties.get_Item((long) 0x3a24001eL).toString());
		}
		homeFax = new MapiContactElectronicAddress();
		if (properties.containsKey((long) 0x3a25001eL))
		{
			homeFax.setFaxNumber(properties.get_Item((long) 0x3a25001eL).toString());
		}
	}

	/** 
	 Creates an instance of this class with the e-mail addresses and fax numbers initialized from the
	 specified property list.
	 
	 @param properties The property list to extract the e-mail address list from.
	*/
	MapiContactElectronicAddressPropertySet(PropertyList properties)
	{
		defaultEmailAddress = new MapiContactElectronicAddress(zbnx.a(new byte[]{}));
		VCardProperty[] emailProps = properties.getProperties(zbnx.a(new byte[]{}));
		// E-mail properties are taken in order into email1, email2 and email3, and any beyond the
		// third are ignored. Slots that are not reached stay null. For example, two properties
		// fill email1 and email2 and leave email3 null.
		if (emailProps.length > 0)
		{
			setEmail1(new MapiContactElectronicAddress());
			// defaultFlag is still false at this point, so getEmail1 returns the slot that was
			// just stored.
			getEmail1().setEmailAddress(emailProps[0].getDecodedValue());

			if (emailProps.length > 1)
			{
				setEmail2(new MapiContactElectronicAddress());
				getEmail2().setEmailAddress(emailProps[1].getDecodedValue());

				if (emailProps.length > 2)
				{
					setEmail3(new MapiContactElectronicAddress());
					email3.setEmailAddress(emailProps[2].getDecodedValue());
				}
			}
		}

		VCardProperty[] faxProps = properties.getProperties(zbnx.a(new byte[]{}));
		// Without fax properties the constructor ends here, and any e-mail slots set above are
		// kept.
		if (faxProps == null)
		{
			return;
		}

		for (VCardProperty faxProp : faxProps)
		{
			List types = VCardTypeHelper.getTypeList(faxProp);
			// A fax property whose type list lacks this entry is skipped entirely.
			if (!types.containsItem(zbnx.a(new byte[]{})))
			{
				continue;
			}

			// Each type on a property gets its own new address carrying the same number. One
			// property with two recognised types therefore fills two slots, and a later property
			// with the same type replaces the earlier slot.
			for (String type : (List<String>) types)
			{
				MapiContactElectronicAddress address = new MapiContactElectronicAddress();
				address.setFaxNumber(faxProp.getDecodedValue());

				// Upper-casing makes the match case-insensitive. Index 0 selects business, 1
				// selects home, and 2 or 3 select primary; an unlisted type matches no case and
				// changes nothing.
				switch (faxTypeLookup.indexOf(StringHelper.toUpperInvariant(type)))
				{
					case 0:
						setBusinessFax(address);
						break;
					case 1:
						setHomeFax(address);
						break;
					case 2:
					case 3:
						setPrimaryFax(address);
						break;
				}
			}
		}
	}

	/** 
	 Creates an instance of this class with the specified e-mail address.
	 
	 @param primaryEmailAddress The contact's primary e-mail address.
	*/
	MapiContactElectronicAddressPropertySet(String primaryEmailAddress)
	{
		defaultEmailAddress = new MapiContactElectronicAddress(zbnx.a(new byte[]{}));
		// A null or empty address throws; no other slot is ever set by this constructor.
		if (StringHelper.isNullOrEmpty(primaryEmailAddress))
		{
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}

		this.email1 = new MapiContactElectronicAddress();
		email1.setEmailAddress(primaryEmailAddress);
	}

	/** 
	 Gets a value indicating whether all contact address fields are empty.
	 
	 @return <c>true</c> if all address fields are empty; otherwise <c>false</c>.
	*/
	public final boolean isEmpty()
	{
		// A null slot counts as empty, so this also works for sets built from a short vCard list
		// or a single address.
		return ((email1 == null || email1.isEmpty()) && (email2 == null || email2.isEmpty()) &&
				(email3 == null || email3.isEmpty()) && (primaryFax == null || primaryFax.isEmpty()) &&
				(businessFax == null || businessFax.isEmpty()) && (homeFax == null || homeFax.isEmpty()));
	}

	/// Used for getting or setting the default e-mail address
	public final MapiContactElectronicAddress getDefaultEmailAddress()
	{
		return defaultEmailAddress;
	}
	public final void setDefaultEmailAddress(MapiContactElectronicAddress value)
	{
		defaultEmailAddress = value;
	}

	/// Used for getting or setting whether getEmail1 may fall back to the default e-mail address
	public final boolean getUseAutocomplete()
	{
		return useAutocomplete;
	}
	public final void setUseAutocomplete(boolean value)
	{
		useAutocomplete = value;
	}

	private boolean defaultFlag;
	final boolean getDefaultFlag()
	{
		return defaultFlag;
	}
	final void setDefaultFlag(boolean value)
	{
		defaultFlag = value;
	}

	/** 
	 Gets or sets the contact's primary e-mail address.
	*/
	public final MapiContactElectronicAddress getEmail1()
	{
		// All six slots must be empty and both flags true. Otherwise the stored email1 is
		// returned, and it can be null.
		if (isEmpty() && getUseAutocomplete() && getDefaultFlag())
		{
			return getDefaultEmailAddress();
		}
		return email1;
	}
	public final void setEmail1(MapiContactElectronicAddress value)
	{
		// Assigned before init so that the new object, not the previous one, is bound to the
		// message slot.
		email1 = value;
		if (this.message != null)
		{
			email1.init(this.message, 4);
		}
	}

	/** 
	 Gets or sets the contact's secondary e-mail address.
	*/
	public final MapiContactElectronicAddress getEmail2()
	{
		return email2;
	}
	public final void setEmail2(MapiContactElectronicAddress value)
	{
		email2 = value;
		if (this.message != null)
		{
			email2.init(this.message, 5);
		}
	}

	/** 
	 Gets or sets the contact's tertiary e-mail address.
	*/
	public final MapiContactElectronicAddress getEmail3()
	{
		return email3;
	}
	public final void setEmail3(MapiContactElectronicAddress value)
	{
		email3 = value;
		if (this.message != null)
		{
			email3.init(this.message, 6);
		}
	}

	/** 
	 Gets or sets the contact's primary fax number.
	*/
	public final MapiContactElectronicAddress getPrimaryFax()
	{
		return primaryFax;
	}
	public final void setPrimaryFax(MapiContactElectronicAddress value)
	{
		primaryFax = value;
		if (this.message != null)
		{
			primaryFax.init(this.message, 7);
		}
	}

	/** 
	 Gets or sets the contact's business fax number.
	*/
	public final MapiContactElectronicAddress getBusinessFax()
	{
		return businessFax;
	}
	public final void setBusinessFax(MapiContactElectronicAddress value)
	{
		businessFax = value;
		if (this.message != null)
		{
			businessFax.init(this.message, 8);
		}
	}

	/** 
	 Gets or sets the contact's home fax number.
	*/
	public final MapiContactElectronicAddress getHomeFax()
	{
		return homeFax;
	}
	public final void setHomeFax(MapiContactElectronicAddress value)
	{
		homeFax = value;
		if (this.message != null)
		{
			homeFax.init(this.message, 9);
		}
	}

	/**
	 * Output order is business, home and primary fax, then email1 to email3. A slot is skipped
	 * when it is null or its number or address is null or empty.
	 */
	final void writeAddresses(PropertyList propertyList)
	{
		if (!(businessFax == null) && !StringHelper.isNullOrEmpty(businessFax.getFaxNumber()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(businessFax.getFaxNumber());
			propertyList.addItem(property);
		}
		if (!(homeFax == null) && !StringHelper.isNullOrEmpty(homeFax.getFaxNumber()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(homeFax.getFaxNumber());
			propertyList.addItem(property);
		}
		if (!(primaryFax == null) && !StringHelper.isNullOrEmpty(primaryFax.getFaxNumber()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(primaryFax.getFaxNumber());
			propertyList.addItem(property);
		}

		// Reads the field directly rather than through getEmail1, so defaultEmailAddress is never
		// written out even when autocomplete would return it.
		if (!(email1 == null) && !StringHelper.isNullOrEmpty(email1.getEmailAddress()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(email1.getEmailAddress());
			propertyList.addItem(property);
		}
		if (!(email2 == null) && !StringHelper.isNullOrEmpty(email2.getEmailAddress()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(email2.getEmailAddress());
			propertyList.addItem(property);
		}
		if (!(email3 == null) && !StringHelper.isNullOrEmpty(email3.getEmailAddress()))
		{
			VCardProperty property = new VCardProperty();
			property.setValue(zbnx.a(new byte[]{}));
			property.setCharset(zbnx.a(new byte[]{}));
			property.setDecodedValue(email3.getEmailAddress());
			propertyList.addItem(property);
		}
	}

	@Override
	void bindMessage(MapiMessageItemBase message)
	{
		// Stored first because both init and saveProperties read this.message; null slots, which
		// the vCard and string constructors can leave, are skipped.
		this.message = message;
		if (email1 != null) this.email1.init(this.message, 4);
		if (email2 != null) this.email2.init(this.message, 5);
		if (email3 != null) this.email3.init(this.message, 6);
		if (primaryFax != null) this.primaryFax.init(this.message, 7);
		if (businessFax != null) this.businessFax.init(this.message, 8);
		if (homeFax != null) this.homeFax.init(this.message, 9);

		saveProperties();
	}

	final void saveProperties()
	{
		// Throws while no message is bound, so this may only run after message is set.
		ArgumentValidator.checkNotNull(message, zbnx.a(new byte[]{}));

		IGenericList<Long> list = new List<Long>();
		list.addItem((long) 0x8080L);
		list.addItem((long) 0x8090L);
		list.addItem((long) 0x80a0L);

		// The three values are serialised into one multi-valued named property. Next, a
		// one-element list holding 0 goes into a second property, and the single value 1 into a
		// third.
		setLongListProperty(list, 0x8027);

		list = new List<Long>();
		list.addItem(0L);
		setLongListProperty(list, 0x8028);

		setLongProperty(1L, 0x8029);
	}

	// Writes the values as consecutive 32-bit integers into a multi-valued named property
	private void setLongListProperty(IGenericList<Long> list, int i)
	{
		byte[] bs = null;
		// Each value is appended as 4 bytes from getBytesUInt32, so a list of three values yields
		// 12 bytes. An empty list leaves bs null, and then nothing is written.
		for (long value : list)
		{
			bs = ByteArrays.concat(bs, BitConverter.getBytesUInt32(value));
		}
		if (bs != null)
		{
			this.message.setNamedPropertyBytes(0x1003, bs, i, NamedPropertySets.CONTACT.getValue());
		}
	}

	private void setLongProperty(long l, int i)
	{
		// The value is written as the 8 bytes from getBytesInt64, with type 3.
		byte[] bs = BitConverter.getBytesInt64(l);
		this.message.setNamedPropertyBytes(3, bs, i, NamedPropertySets.CONTACT.getValue());
	}

	/**
	 * Four entries whose positions drive the switch in the vCard constructor; reordering them
	 * changes which fax slot a type fills.
	 */
	private static final LookupTable faxTypeLookup = new LookupTable(
			zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
}
