/*
 * Holds one vCard telephone number and its type as a bit set. The no-argument constructor fills
 * typeMap, and the property constructor calls it first. That constructor then copies the value,
 * parameters and value location, and ORs in flags from the property's type tokens. toProperty
 * reverses this and writes the type only when it fits a set range.
 */
package com.aspose.email;

import com.aspose.email.internal.util.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
   Provides information about a telephone number of the contact
*/
public final class VCardTelephoneNumber extends VCardHeaderInfo {
	private String telephoneNumber;

	/**
	 Gets and sets the telephone number for this entry
	  
	 @see com.aspose.email.VCardTelephoneNumber#getTelephoneNumber()
	 
	*/
	public final String getTelephoneNumber() {
		return this.telephoneNumber;
	}

	public final void setTelephoneNumber(String value) {
		this.telephoneNumber = value;
	}

	/**
	 * Starts at 0, and readTypes adds flags to it with OR. Each mapped value is a power of two, so
	 * several types can coexist.
	 */
	private int telephoneType;

	/**
	 Get and sets the type of telephone for this entry
	  
	 @see com.aspose.email.VCardTelephoneNumber#getTelephoneType()
	 
	*/
	public final int getTelephoneType() {
		return this.telephoneType;
	}

	public final void setTelephoneType(int value) {
		this.telephoneType = value;
	}

	/**
	 * Per-instance map from type token to flag. It is filled with 18 entries in the constructor,
	 * and none of them maps to 0.
	 */
	private IGenericDictionary<String, Integer> typeMap;

	/*
	 Initializes a new instance of the VCardTelephoneNumber class.
	*/
	public VCardTelephoneNumber() {
		this.typeMap = new Dictionary<String, Integer>();
		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 1);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 2);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 4);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 8);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 16);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 8192);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 32);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 64);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 128);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 256);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 512);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 1024);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 2048);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 4096);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 16384);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 32768);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 65536);

		this.typeMap.addItem(StringDecoder.decode(new byte[]{}), 131072);

	}

	 /*
 Initializes a VCardTelephoneNumber with previous provied data.
 */ 

	VCardTelephoneNumber(VCardProperty property) {
		// this() must run first so typeMap is populated before readTypes uses it.
		this();
		if (property == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		setTelephoneNumber(property.getDecodedValue());
		getParameterList().addRange(property.getParams());
		setValueLocation(property.getValueLocation());
		// Types are read last, so their flags are ORed into a telephoneType that is still 0.
		readTypes(property);
	}

	private void readTypes(VCardProperty property) {
		// A null list leaves telephoneType unchanged.
		Iterable telTypes = VCardTypeHelper.getTypeList(property);
		if (telTypes != null) {
			for (String type: (Iterable<String>) telTypes) {
				if (StringHelper.isNullOrEmpty(type)) {
					continue;
				}

				// The token is normalized before the exact lookup, so the keys must be in
				// normalized form to match.
				String trimmedType = StringHelper.normalize(type);
				if (typeMap.containsKey(trimmedType)) {
					telephoneType |= typeMap.get_Item(StringHelper.normalize(type));
				}
				else {
					// With no exact match, every key contained in the token adds its flag. A token
					// containing keys mapped to 4 and 8 adds 12.
					for (String typeCode: typeMap.getKeys()) {
						if (StringHelper.contains(trimmedType, typeCode)) {
							telephoneType |= typeMap.get_Item(typeCode);
						}
					}
				}
			}
		}
	}

	final VCardProperty toProperty() {
		VCardProperty vCardProperty = new VCardProperty();
		// The raw value is set from a fixed decoded string, while the number itself goes into the
		// decoded value.
		vCardProperty.setValue(StringDecoder.decode(new byte[]{}));
		vCardProperty.setDecodedValue(this.telephoneNumber);
		vCardProperty.getParams().addRange(getParameterList());
		vCardProperty.setValueLocation(getValueLocation());
		// Only values from 1 to 8192 are written. For example, 4|8 = 12 is written, but 16384 is
		// not, and neither is 8192|1 = 8193.
		if ((this.telephoneType > 0) && (this.telephoneType <= 8192)) {
			// EnumExtensions formats the flag value, and any spaces in the result are removed
			// before it goes into the charset slot.
			vCardProperty.setCharset(StringHelper.replace(EnumExtensions.toString(VCardTelephoneType.class, this.telephoneType), " ", StringHelper.EMPTY));
		}

		return vCardProperty;
	}

}
