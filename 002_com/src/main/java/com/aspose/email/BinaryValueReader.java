package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class BinaryValueReader extends ValueReader
{
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// retrieve the base values
		super.readPropertyBody(source, codecHolder, name);
		
		// locate the property data
		long code = super.readUInt32(name);
		String streamName = ImapTokens.formatLong(code);
		MemoryStream property = source.getStream(streamName);
		
		// read the property data
		byte[] buffer = null;
		if (property != null)
		{
			buffer = new byte[(int) property.getLength()];
			property.read(buffer, 0, (int) property.getLength());
			property.setPosition(0);
		}
		
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), 258, super.getFlags(name), buffer);
	}
}
