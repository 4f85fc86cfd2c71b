package com.aspose.email;

import com.aspose.email.internal.g.Diagnostics;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class MultiStringValueReader extends ValueReader
{
	@Override
	protected MessageObjectProperty readPropertyBody(PropertyStorage source, CodecHolder codecHolder, byte[] name)
	{
		// retrieve the base values
		super.readPropertyBody(source, codecHolder, name);
		
		// locate the property data
		long code = super.readUInt32(name);
		int streamType = PropertyTypes.getPropertyType(code);
		MemoryStream mainStream = source.getStream(ImapTokens.formatLong(code));
		long baseItemCount = 0;
		if (mainStream != null)
		{
			baseItemCount = mainStream.getLength() / PropertyTypes.getTypeSize(streamType);
		}
		// the property stream is missing: log it
		else
		{
			Diagnostics.log(StringDecoder.decode(new byte[] {}));
		}
		
		// read the property data
		List<String> rawList = new List<String>();
		for (int i = 0; i < baseItemCount; i++)
		{
			// read this string
			MemoryStream property = source.getStream(ImapTokens.formatLongPadded(code, i));
			if (property != null)
			{
				// read this string into a buffer
				byte[] streamBytes = new byte[(int) property.getLength()];
				property.read(streamBytes, 0, (int) property.getLength());
				
				// add to the string value list
				rawList.addItem((String) super.readValue(streamBytes, 0, PropertyTypes.getBaseType(streamType), codecHolder));
				
				property.setPosition(0);
			}
		}
		
		// merge the property data into the return value
		return new MessageObjectProperty((int) (code >> 16), streamType, super.getFlags(name), rawList);
	}
}
