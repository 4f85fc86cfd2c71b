/*
 * Table loader that reads the entry table from the stream's current position, without the base
 * class's leading zero probe and rewind. Entries go into the map through getBlobs, which already
 * holds the map while this method runs. The table is then built by the inherited loadTable.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.runtime.ArrayConverter;

class ExtendedTableLoader extends BaseTableLoader
{
	
	
	public ExtendedTableLoader(Stream stream)
	{
		super(stream);
	}
	
	
	@Override
	protected void readTables()
	{
		int count;
		int length;
		int id;
		int flags;
		byte[] dat;
		
		ByteUtil.readBytes(getStream(), 12);
		count = ArrayConverter.convertTo(ByteUtil.readUShort(getStream()), 8);
		ByteUtil.readBytes(getStream(), 2);
		
		for (int i = 0; i < count; i++)
		{
			length = ByteUtil.readInt(getStream());
			id = ByteUtil.readInt(getStream());
			flags = ByteUtil.readInt(getStream());
			
			// All-zero entries are skipped; their length is zero, so no data is left unread.
			if (length == 0 && id == 0 && flags == 0)
			{
				continue;
			}
			
			dat = ByteUtil.readBytes(getStream(), length);
			getBlobs().add(id, dat);
			
			if (dat.length % 2 != 0)
			{
				ByteUtil.readBytes(getStream(), 1);
			}
		}
		
		loadTable();
	}
	
	
}
