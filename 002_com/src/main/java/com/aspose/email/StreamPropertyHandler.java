package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class StreamPropertyHandler extends PropertyHandler
{
	/// <summary>
	/// MAPI property tag.
	/// </summary>
	private final long tag;

	/// <summary>
	/// Initializes a new instance of the <see cref="StreamPropertyHandler"/> class.
	/// </summary>
	/// <param name="tag">MAPI property tag.</param>
	public StreamPropertyHandler(long tag)
	{
		this.tag = tag;
	}

	/// <summary>
	/// Reads the entry's stream from <see cref="PropertyStorage"/> and sets it as a property of the container.
	/// </summary>
	/// <param name="container"><see cref="MapiPropertyContainer"/> to set the property on.</param>
	/// <param name="entry"><see cref="AttachmentEntry"/> whose stream is read.</param>
	/// <param name="storage"><see cref="PropertyStorage"/> to read the stream from.</param>
	@Override
	public void writeProperties(MapiPropertyContainer container, AttachmentEntry entry, PropertyStorage storage)
	{
		MemoryStream stream = storage.getStream(entry.getName());
		if (stream instanceof StorageStream)
		{
			StreamMapiProperty property = new StreamMapiProperty(entry.getName(), getTag(), 6L, null);
			property.setParent((StorageStream)stream);
			container.setProperty(property);
		}
		else
		{
			byte[] data = stream.getBuffer();

			MapiProperty property = new MapiProperty(entry.getName(), getTag(), 6L, null);
			property.setData(data);
			container.setProperty(property);
		}

	}

	/// <summary>
	/// Gets MAPI property tag.
	/// </summary>
	@Override
	public long getTag()
	{
		return tag;

	}
	
}
