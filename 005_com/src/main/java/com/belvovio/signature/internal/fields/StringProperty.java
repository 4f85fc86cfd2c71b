/*
 * String property that writes a length, then the text as big-endian UTF-16 bytes, then two zero
 * bytes; a null text is written as an empty string.
 */
package com.belvovio.signature.internal.fields;

final class StringProperty extends ValueProperty
{
	// Field section
	private String text;

	// Constructor
	StringProperty()
	{
	}

	StringProperty(String text)
	{
		this.text = text;
	}

	// Method section
	@Override
	final void write(com.belvovio.signature.internal.pdf.DataWriter destination) throws Exception
	{
		// "AB" encodes to 4 bytes, so the length written is 6.
		byte[] bytes = com.belvovio.signature.internal.pdf.Encoding.getBigEndianUnicode().getBytes(text != null ? text : "");
		// The length counts the two terminating zero bytes
		destination.writeLength(2 + bytes.length);
		destination.writeBytes(bytes);
		destination.writeByte((byte)0);
		destination.writeByte((byte)0);
	}

	@Override
	final com.belvovio.signature.internal.pdf.PropertyType getType()
	{
		return stringType;
	}
}
