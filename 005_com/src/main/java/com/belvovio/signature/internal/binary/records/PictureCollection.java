package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.lib.office.slides.binary.storage.CompoundFile;
import com.belvovio.signature.internal.cfb.CompoundStream;
import com.belvovio.signature.internal.lib.office.slides.collections.Generic.Dictionary2;

/**
 * Holds the copy of the 'Pictures' stream with Escher objects.
 */
public class PictureCollection extends EscherContainer
{
	private byte[] pictureData = null;
	private Dictionary2<Long, RecordBase> recordCache;

	public PictureCollection(CompoundFile file)
	{
		recordCache = new Dictionary2<Long, RecordBase>();
		// Without a Pictures stream, pictureData stays null and hasPictures reports false.
		CompoundStream pictures = (CompoundStream) file.getRootEntry().getEntry("Pictures");
		if (pictures != null)
		{
			pictureData = pictures.toByteArray();
		}
	}

	PictureCollection()
	{
		recordCache = new Dictionary2<Long, RecordBase>();
	}

	/**
	 * Adds the record to children list.
	 * 
	 *  @param record
	 */
	public void addRecord(EscherRecordBase record)
	{
		getChildren().addItem(record);
	}

	/**
	 * Gets the instance of escher record from the specified offset.
	 * 
	 *  @param position Position of the record.
	 *  @return Instance of escher record.
	 */
	public EscherRecordBase getRecordAt(long position)
	{
		RecordBase[] tempRecordBase0 = new RecordBase[1];
		// Records parsed at a position are cached by that byte offset and reused.
		recordCache.tryGetValue(position, tempRecordBase0);
		RecordBase record = tempRecordBase0[0];
		if (record != null)
		{
			return  (record instanceof EscherRecordBase ? (EscherRecordBase) record : null);
		}

		// Out-of-range offsets return null instead of throwing.
		if (position < 0 || position >= pictureData.length)
		{
			return null;
		}

		MemoryStream stream = new MemoryStream(pictureData);
		BinaryReader reader = new BinaryReader(stream);

		stream.setPosition(position);
		RecordHeader header = new RecordHeader(reader);
		record = RecordFactory.create(header, null, null, reader);
		// Records that are not Escher records are neither cached nor added, so a repeat call
		// parses them again.
		if (!(record instanceof EscherRecordBase))
		{
			return null;
		}

		// The header parsed above is passed in alongside the reader.
		record.read(reader, header);
		getChildren().addItem(record);
		recordCache.addItem(position, record);

		return (record instanceof EscherRecordBase ? (EscherRecordBase) record : null);
	}

	/**
	 * Indicating whether collection has pictures or not.
	 */
	public boolean hasPictures()
	{
		// Data of 7 bytes or fewer counts as having no pictures.
		return pictureData != null && pictureData.length > 7;
	}
}
