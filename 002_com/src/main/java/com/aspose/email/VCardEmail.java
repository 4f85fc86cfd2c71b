/*
 * Represents a vCard e-mail entry. Each instance builds its own map from type names to
 * VCardEmailType flag bits. The property constructor copies the decoded address, parameters and
 * value location, then ORs in the flag for each recognized type name. toProperty reverses this: it
 * writes the same fields back and renders the flags as a type string with spaces removed.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents a vCards e-mail.
 *
 */
public final class VCardEmail extends VCardHeaderInfo
{
	/**
	 * The map must be filled before applyTypes runs. The property constructor guarantees this by
	 * calling this() first.
	 */
	public VCardEmail()
	{
		//Add values
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0001);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0002);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0004);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x2000);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0008);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0010);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0020);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0040);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0080);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0100);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0200);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0400);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0400);
		typeValues.addItem(TextDecoder.decode(new byte[] {}), 0x0800);
		typeValues.addItem("", 0x1000);
	}

	private String emailAddress;
	/** 
	 Gets or sets email address.
	*/
	public final String getEmailAddress()
	{
		return emailAddress;
	}
	public final void setEmailAddress(String value)
	{
		emailAddress = value;
	}

	private int emailType;
	/** 
	 Gets or sets type of the email.
	*/
	public final int getEmailType()
	{
		return emailType;
	}
	public final void setEmailType(int value)
	{
		emailType = value;
	}

	/**
	 * Instantiates VCardEmail using the property.
	 *
	 * @param emailProperty Can be converted to a VCardEmail object.
	 */
	VCardEmail(VCardProperty emailProperty)
	{
		this();
		if (emailProperty == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		//Set custom values
		setEmailAddress(emailProperty.getDecodedValue());
		// Parameters are appended to the inherited list, which holds whatever was already present.
		getParameterList().addRange(emailProperty.getParams());
		setValueLocation(emailProperty.getValueLocation());

		//Set type
		applyTypes(emailProperty);
	}

	/** 
	 Extracts e-mail type.
	*/
	private void applyTypes(VCardProperty property)
	{
		Iterable typeList = VCardTypeHelper.getTypeList(property);
		if (typeList != null)
		{

			// Flags accumulate into emailType by OR, starting from 0. For example, two recognized
			// types mapped to 0x0001 and 0x0002 give 0x0003. Null, empty or unknown entries add
			// nothing. Each type is upper-cased before lookup.
			for (String type : (Iterable<String>)typeList)
			{
				if (!StringHelper.isNullOrEmpty(type) && typeValues.containsKey(StringHelper.toUpper(type)))
				{
					emailType |= typeValues.get_Item(StringHelper.toUpper(type));
				}
			}
		}
	}

	/** 
	 Types dictionary.
	*/
	private IGenericDictionary<String, Integer> typeValues = new Dictionary<String, Integer>();

	VCardProperty toProperty()
	{
		//Create new property
		VCardProperty result = new VCardProperty();

		// The address, parameters and location are written back unchanged from what the property
		// constructor read.
		result.setDecodedValue(emailAddress);
		result.getParams().addRange(getParameterList());
		result.setValueLocation(getValueLocation());

		//Apply types
		if (emailType > 0x00 && emailType <= 0x2000)
		{
			// Only types in the range 1 to 0x2000 are rendered. For example, 0x0003 becomes a
			// flag-name string with spaces stripped. A type of 0, or one above 0x2000 such as
			// 0x2001, leaves the charset unset.
			result.setCharset(StringHelper.replace(EnumExtensions.toString(VCardEmailType.class, emailType), " ", StringHelper.EMPTY));
		}
		// The property value is chosen by whether the charset ended up equal to the empty string.
		result.setValue(("".equals(result.getCharset())) ? TextDecoder.decode(new byte[] {}) : TextDecoder.decode(new byte[] {}));

		return result;
	}
}
