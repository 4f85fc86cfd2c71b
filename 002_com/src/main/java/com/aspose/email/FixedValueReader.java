package com.aspose.email;

class FixedValueReader extends ValueReader
{
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// retrieve the base values
		super.readPropertyBody(source, codecHolder, name);
		
		// locate the property data
		long code = super.readUInt32(name);
		int type = (int) (code & 0xFFFF);
		Object buffer = super.readValue(name, 8, type, codecHolder);
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), type, super.getFlags(name), buffer);
		
	}
}
