/*
 * Version 4 form of a property, created by VCardProperty.toV4: it always reports UTF-8 and writes
 * every non-empty parameter before the charset, location and encoding-type parameters, with no
 * encoding name.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

class VCardPropertyV4 extends VCardProperty
{
	/**
	 * The empty known-name list would make the base isCustomParam accept every non-empty
	 * parameter, though this toString does not call it.
	 */
	public VCardPropertyV4()
	{
		this.setEncodingType(-1);
		this.knownNames = new List<String>();
	}

	/**
	 * Ignores the field, so decodeValueText and encodeValue always use UTF-8 here, even after
	 * chooseEncoding has stored ASCII.
	 */
	@Override
	public TextEncoding getEncoding()
	{
		return TextEncoding.getUtf8();
	}

	@Override
	public String toString()
	{
		// Parameters come first here, before the charset, and are filtered only for emptiness.
		TextBuilder sb = new TextBuilder(getValue());

		if (getParams() != null)
		{
			for (String s : getParams())
			{
				if (!StringHelper.isNullOrEmpty(s))
				{
					sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { s });
				}
			}
		}
		if (!StringHelper.isNullOrEmpty(getCharset()))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getCharset() });
		}
		if ((com.aspose.email.system.Enum.isDefined(ObjectConverter.getType(VCardValueLocation.class), getValueLocation())) && (getValueLocation() != 0))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { EnumExtensions.toString(VCardValueLocation.class, getValueLocation()) });
		}

		// Only types 0 and 1 write an encoding parameter; type 3 writes none.
		switch (getEncodingType())
		{
			case 0:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			case 1:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
		}

		sb.append(":");
		sb.append(getGroup());
		String utxt = getValue();
		if (utxt == null)
		{
			utxt = "";
		}

		// As in V21, a fixed sequence ends the line unless the name ends with the checked suffix.
		if (!StringHelper.endsWith(utxt, StringDecoder.decode(new byte[] {}), (short) 5))
		{
			sb.append(StringDecoder.decode(new byte[] {}));
		}

		return sb.toString();
	}
}
