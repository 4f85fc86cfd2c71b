package com.aspose.email;

import com.aspose.email.internal.kz.LookupTable;

/**
 * Represents the manifest NameValuePair type.
 *
 * @see #read
 */
final class NameValuePair
{
	private NameValuePair()
	{
	}

	NameValuePair(String name, String value)

	{
		this.name = name;
		this.value = value;
	}

	/**
	 * The name property.
	 */
	private String name;

	/**
	 * Sets the name property.
	 */
	final void setName(String value)
	{
		name = value;
	}

	/**
	 * The value property.
	 */
	private String value;

	/**
	 * Sets the value property.
	 */
	final void setValue(String value)
	{
		this.value = value;
	}

	static NameValuePair read(XmlElementReader reader)
	{
		ArgumentValidator.requireNonNull(reader, TextDecoder.decode(new byte[] {}));

		NameValuePair result = new NameValuePair();
		do
		{
			reader.readNext();
			if (reader.getNodeType() == 1)
			{
				switch (KEYS.indexOf(reader.getLocalName()))
				{
					case 0:
						result.setName(reader.readElement(String.class));
						break;

					case 1:
						result.setValue(reader.readElement(String.class));
						break;

					default:
						break;

				}

			}

		} while (!reader.isEndElementOfType(10, TagConstants.attributeElement));

		return result;
	}

	/**
	 * The element names read into {@code name} and {@code value}.
	 */
	private static final LookupTable KEYS =
		new LookupTable(TextDecoder.decode(new byte[] {}), TextDecoder.decode(new byte[] {}));
}
