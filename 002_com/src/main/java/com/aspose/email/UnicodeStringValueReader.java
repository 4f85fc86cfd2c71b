package com.aspose.email;

import com.aspose.email.internal.ae.TextEncoding;
import com.aspose.email.system.io.MemoryStream;

class UnicodeStringValueReader extends ValueReader
{
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// retrieve the base values
		super.readPropertyBody(source, codecHolder, name);
		
		// locate the property data
		long code = super.readUInt32(name);
		MemoryStream property = source.getStream(ImapTokens.formatLong(code));
		
		// read the property data
		String buffer = null;
		
		if (property != null)
		{
			byte[] streamBytes = new byte[(int) property.getLength()];
			property.read(streamBytes, 0, (int) property.getLength());
			
			TextEncoding encoder = TextEncoding.getDefault();
			buffer = encoder.decode(streamBytes);
			
			property.setPosition(0);
		}
		
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), 31, super.getFlags(name), buffer);
	}
	
}
