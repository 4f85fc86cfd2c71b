package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Represents a MAPI Property stream.
 */
public class MapiAttachmentPropertyStream extends MapiPropertyStream
{
	/**
	 * Initializes a new instance of the {@link MapiAttachmentPropertyStream} class.
	 */
	public MapiAttachmentPropertyStream()
	{
	}

	/**
	 * Initializes a new instance of the {@link MapiAttachmentPropertyStream} class.
	 * @param properties The collection of properties.
	 */
	MapiAttachmentPropertyStream(MapiPropertyCollection properties)
	{
		super.properties = properties;
	}


	/**
	 * Gets this property stream content.
	 * @return this stream content in MemoryStream.
	 */
	@Override
	protected MemoryStream _getContent()
	{
		MemoryStream msProperties = new MemoryStream();
		//add padding at start.        
		msProperties.write(new byte[8], 0, 8);

		for (MapiProperty dataProp : (IGenericCollection<MapiProperty>) properties.getValues())
		{
			byte[] ms = getPropertyBytes(dataProp);
			if (ms == null)
			{
				continue;
			}

			MapiObjectProperty objProp = com.aspose.email.internal.kz.ObjectConverter.<MapiObjectProperty>convert(dataProp, MapiObjectProperty.class);
			if (objProp != null)
			{
				if (objProp.isOutlookMessage())
				{
					ms[4] = (byte)0x01;   //Marking embedded msg objects.
				}
				else
				{
					ms[4] = (byte)0x04;
				}
			}

			byte[] propertyTag = longToBytes4(dataProp.getTag());
			msProperties.write(propertyTag, 0, 4); //property tag
			if (dataProp.isSigned())
			{
				msProperties.writeByte((byte)0x06);
			}
			else
			{
				msProperties.writeByte((byte)0x02);
			} //flags
			msProperties.writeByte((byte)0x00);

			msProperties.writeByte((byte)0x00); //padding
			msProperties.writeByte((byte)0x00); //padding

			msProperties.write(ms, 0, ms.length);
			ByteArrayUtils.writePadding(msProperties, 8 - ms.length); //padding
		}

		return msProperties;
	}
}
