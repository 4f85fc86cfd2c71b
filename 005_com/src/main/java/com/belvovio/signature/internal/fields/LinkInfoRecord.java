package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.CompoundStorage;
import com.belvovio.signature.internal.pdf.EncodingFactory;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * LinkInfo record that holds two strings stored in code page 1251.
 */
final class LinkInfoRecord extends OleStreamEntry
{
	private String target;

	private String location;

	/**
	 * Reads LinkInfo entry record from a compound file system.
	 * 
	 * @param storage The compound file system storage element.
	 * @return A LinkInfo record, or null when the storage has no such entry.
	 */
	static LinkInfoRecord read(CompoundStorage storage) throws Exception
	{
		if (storage.contains("\u0003LinkInfo"))
		{
			return new LinkInfoRecord(new BinaryReader(storage.getStream("\u0003LinkInfo")));
		}

		return null;
	}

	/**
	 * Initializes a new instance of the LinkInfoRecord class.
	 * 
	 * @param reader The stream reader.
	 */
	private LinkInfoRecord(BinaryReader reader) throws Exception
	{
		short lenghth;
		lenghth = reader.readShort();
		target = EncodingFactory.getEncoding(1251).getString(reader.readBytes(lenghth));
		target = StringHelper.trimChar(target, (char)0);

		lenghth = reader.readShort();
		location = EncodingFactory.getEncoding(1251).getString(reader.readBytes(lenghth));
		location = StringHelper.trimChar(location, (char)0);
	}

	/**
	 * Writes specific part of the data within OLE stream.
	 * 
	 * @param writer Storage helper instance.
	 */
	@Override
	final protected void writeContent(BinaryWriter writer) throws Exception
	{
		ShapeUtils.writeString(writer, StringHelper2.hasText(target) ? (target) : (""), 1251, true);
		ShapeUtils.writeString(writer, StringHelper2.hasText(location) ? (location) : (""), 1251, true);
	}

	/**
	 * Gets the name of the OLE record - internal entry name.
	 */
	@Override
	final protected String getName()
	{
		return "\u0003LinkInfo";
	}

	/**
	 * Gets the link target.
	 */
	final String getTarget()
	{
		return target;
	}

	/**
	 * Gets the link location.
	 */
	final String getLocation()
	{
		return location;
	}
}
