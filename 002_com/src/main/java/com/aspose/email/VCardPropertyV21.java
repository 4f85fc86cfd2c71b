/*
 * Version 2.1 form of a property, created by VCardProperty.toV21 and sharing the base parsing and
 * coding state. Its toString writes the charset unchanged, the location name when it is defined
 * and nonzero, custom parameters, an encoding parameter only for types 0 and 1, and the encoding
 * name unless it is ASCII. It ends the line with its own fixed sequence.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.AsciiTextEncoding;
import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.collections.generic.List;

class VCardPropertyV21 extends VCardProperty
{
	/**
	 * The implicit base constructor has already filled knownNames; this replaces that list with
	 * the V21 one.
	 */
	public VCardPropertyV21()
	{
		this.setEncodingType(-1);
		this.knownNames = new List<String>();

		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem(StringDecoder.decode(new byte[] {}));
		this.knownNames.addItem("");
	}

	@Override
	public String toString()
	{
		TextBuilder sb = new TextBuilder(getValue());
		if (!StringHelper.isNullOrEmpty(getCharset()))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getCharset() });
		}

		// Location 0 is never written, and other defined values are written by their
		// VCardValueLocation name.
		if ((com.aspose.email.system.Enum.isDefined(ObjectConverter.getType(VCardValueLocation.class), getValueLocation())) && (getValueLocation() != 0))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { EnumExtensions.toString(VCardValueLocation.class, getValueLocation()) });
		}

		if (getParams() != null)
		{
			for (String s : getParams())
			{
				if (isCustomParam(s))
				{
					sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { s });
				}
			}
		}

		// Unlike the base class, type 3 writes no encoding parameter here.
		switch (getEncodingType())
		{
			case 0:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
			case 1:
				sb.append(StringDecoder.decode(new byte[] {}));
				break;
		}

		if (getEncoding() != null && !(ObjectConverter.isInstanceOf(getEncoding(), AsciiTextEncoding.class)))
		{
			sb.appendFormat(StringDecoder.decode(new byte[] {}), new Object[] { getEncoding().getName() });
		}

		sb.append(":");
		sb.append(getGroup());
		String utxt = getValue();
		if (utxt == null)
		{
			utxt = "";
		}

		// Appends a fixed sequence instead of the platform newline the base class uses.
		if (!StringHelper.endsWith(utxt, StringDecoder.decode(new byte[] {}), (short) 5))
		{
			sb.append(StringDecoder.decode(new byte[] {}));
		}

		return sb.toString();
	}
}
