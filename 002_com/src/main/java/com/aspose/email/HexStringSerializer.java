/*
 * Converts a String into bytes by parsing it two characters at a time, each pair becoming one byte
 * through NumberParser with the invariant culture.
 */
package com.aspose.email;

import com.aspose.email.internal.b.NumberParser;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;
import com.aspose.email.internal.m.InvariantCulture;

class HexStringSerializer implements Serializer
{
	@Override
	public byte[] serialize(Object objectToSerialize)
	{
		String str = ObjectConverter.tryCast(objectToSerialize, String.class);
		
		// Odd length is rejected up front, so a six-character string always yields exactly three
		// bytes.
		if (str.length() % 2 != 0)
			throw new AsposeArgumentException(StringHelper.format("Hex string has to contain even number of characters: '{0}'", new Object[] { str }));
		
		byte[] bytes = new byte[str.length()/2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = NumberParser.parseByte(StringHelper.substring(str, i * 2, 2), 515,
	                  InvariantCulture.getInstance());
		}
		return bytes;
	}
}
