/*
 * Reads a stream of id-tagged byte blobs into a map, then builds a LookupTables from the blob with
 * id 37748898, or an empty LookupTables if that id is absent. Nothing is read until the first
 * getBlobs call, so getTable returns null before that call. Subclasses replace readTables and
 * share the map through getBlobs and the table through loadTable.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.runtime.ArrayConverter;

class BaseTableLoader
{
	
	
	public BaseTableLoader(Stream stream)
	{
		this.stream = stream;
	}
	
	
	private final Stream stream;
	
	
	protected Stream getStream()
	{
		return stream;
	}
	
	
	private final BinaryDocumentParser factory = new BinaryDocumentParser();
	
	
	private IDictionaryBase<Integer, byte[]> blobs;
	
	
	public IDictionaryBase<Integer, byte[]> getBlobs()
	{
		if (blobs == null)
		{
			// The map is assigned before readTables runs, so readTables and overrides that add
			// through getBlobs find it non-null instead of starting a second load.
			blobs = new HashIntMap<byte[]>();
			readTables();
		}
		return blobs;
	}
	
	
	private LookupTables table;
	
	
	public LookupTables getTable()
	{
		return table;
	}
	
	
	protected void readTables()
	{
		// A zero in the first four bytes means no tables, which leaves the map empty and the table
		// null.
		int retval = ByteUtil.readInt(getStream());
		int count;
		int length;
		int id;
		int flags;
		byte[] data;
		
		if (retval == 0)
		{
			return;
		}
		
		// Rewinds because the probe consumed the first four bytes of the header.
		getStream().seek(0L, 0);
		
		// The header is a 12-byte prefix, then the entry count as an unsigned short, then two
		// bytes that are dropped.
		ByteUtil.readBytes(getStream(), 12);
		count = ArrayConverter.convertTo(ByteUtil.readUShort(getStream()), 8);
		ByteUtil.readUShort(getStream());
		
		for (int i = 0; i < count; i++)
		{
			length = ByteUtil.readInt(getStream());
			id = ByteUtil.readInt(getStream());
			flags = ByteUtil.readInt(getStream());
			
			data = ByteUtil.readBytes(getStream(), length);
			
			// Entries whose length, id and flags are all zero are read but not stored.
			if (length != 0 || id != 0 || flags != 0)
			{
				blobs.add(id, data);
				// Data is padded to an even length, so an odd-sized blob is followed by one byte
				// that is skipped.
				if (data.length % 2 != 0)
				{
					ByteUtil.readBytes(getStream(), 1);
				}
			}
		}
		
		loadTable();
	}
	
	
	protected void loadTable()
	{
		byte[] data;
		if (blobs.containsKey(37748898))
		{
			data = blobs.get(37748898);
			table = factory.parse(data);
		}
		else
		{
			table = new LookupTables();
		}
	}
	
	
}
