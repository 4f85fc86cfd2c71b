package com.aspose.email;

import com.aspose.email.internal.b.Guid2;
import com.aspose.email.system.io.MemoryStream;

class BlobValueReader extends ValueReader
{
	/**
	 * Reads the message property
	 * 
	 * @param source
	 *            the source of the property
	 * @param codecHolder
	 *            the late-bound codec
	 * @param name
	 *            the name of the property
	 * @return the message property
	 */
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// retrieve the base values
		super.readPropertyBody(source, codecHolder, name);
		
		// locate the property data
		Guid2 buffer = Guid2.EMPTY.copy();
		long code = super.readUInt32(name);
		MemoryStream property = source.getStream(ImapTokens.formatLong(code));
		
		// read the property data
		if (property != null)
		{
			byte[] streamBytes = new byte[(int) property.getLength()];
			property.read(streamBytes, 0, (int) property.getLength());
			buffer = new Guid2(streamBytes);
			property.setPosition(0);
		}
		
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), 72, super.getFlags(name), buffer.copy());
	}
}
