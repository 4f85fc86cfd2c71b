/*
 * Reads every id-tagged entry of a stream into a map sorted by id, pairing each entry's flags with
 * its data as TaggedBytes. The whole read happens in the constructor, and a null stream leaves the
 * map empty.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.runtime.ArrayConverter;

class BlockTableLoader
{
	
	
	public BlockTableLoader(Stream stream)
	{
		if (stream == null)
		{
			return;
		}
		
		this.stream = stream;
		readBlocks();
	}
	
	
	private Stream stream;
	
	
	private IDictionaryBase<Integer, TaggedBytes> blocks = new SortedKeyValueMap<Integer, TaggedBytes>();
	
	
	public IDictionaryBase<Integer, TaggedBytes> getBlocks()
	{
		return this.blocks;
	}
	
	
	private void readBlocks()
	{
		int count;
		int length;
		int id;
		int flags;
		byte[] data;
		
		// Starts at the stream's current position: a 12-byte prefix, an unsigned-short count and
		// two skipped bytes.
		ByteUtil.readBytes(stream, 12);
		
		count = ArrayConverter.convertTo(ByteUtil.readUShort(stream), 8);
		
		ByteUtil.readBytes(stream, 2);
		
		for (int i = 0; i < count; i++)
		{
			length = ByteUtil.readInt(stream);
			id = ByteUtil.readInt(stream);
			flags = ByteUtil.readInt(stream);
			
			data = ByteUtil.readBytes(stream, length);
			
			// Unlike the table loaders, entries whose fields are all zero are stored too.
			blocks.add(id, new TaggedBytes(flags, data));
			
			// Odd-length data is followed by one pad byte.
			if (data.length % 2 != 0)
			{
				ByteUtil.readBytes(stream, 1);
			}
		}
	}
	
	
}
