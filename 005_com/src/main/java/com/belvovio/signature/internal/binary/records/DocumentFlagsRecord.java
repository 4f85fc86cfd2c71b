package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Fixed 16-byte body: two unsigned 32-bit values, four single bytes, then one more unsigned 32-bit
 * value.
 */
public class DocumentFlagsRecord extends RecordBase
{
	private long createdTime;
	private long modifiedTime;
	private byte flagsOne;
	private byte flagsTwo;
	private byte flagsThree;
	private byte flagsFour;
	private long sizeValue;

	public DocumentFlagsRecord()
	{
		// getRecord11017 in DocumentContainerRecord2 looks up this type.
		getHeader().setRecordType(11017);
	}

	@Override
	protected void readBody(BinaryReader reader)
	{
		// readUInt32 results are held in longs, so values above Integer.MAX_VALUE stay
		// non-negative.
		createdTime = reader.readUInt32();
		modifiedTime = reader.readUInt32();
		flagsOne = (byte) reader.readByte();
		flagsTwo = (byte) reader.readByte();
		flagsThree = (byte) reader.readByte();
		flagsFour = (byte) reader.readByte();
		sizeValue = reader.readUInt32();
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		// Only the low 32 bits are written; a setter value outside 0..0xFFFFFFFF is truncated, not
		// rejected.
		writer.writeUInt32(createdTime & 0xffffffffL);
		writer.writeUInt32(modifiedTime & 0xffffffffL);
		writer.writeByte(flagsOne);
		writer.writeByte(flagsTwo);
		writer.writeByte(flagsThree);
		writer.writeByte(flagsFour);
		writer.writeUInt32(sizeValue & 0xffffffffL);
	}

	@Override
	public int getBodySize()
	{
		// 4 + 4 + 1 + 1 + 1 + 1 + 4 = 16. Keep in step with readBody and writeBody.
		return 16;
	}

	/**
	  * @return The value of CreatedTime
	  * 
	*/
	public final long getCreatedTime()
	{
		return createdTime;
	}

	/**
	  * 
	  * @param createdTime The value of CreatedTime
	*/
	public final void setCreatedTime(long createdTime)
	{
		this.createdTime = createdTime;
	}

	/**
	  * @return The value of ModifiedTime
	  * 
	*/
	public final long getModifiedTime()
	{
		return modifiedTime;
	}

	/**
	  * 
	  * @param modifiedTime The value of ModifiedTime
	*/
	public final void setModifiedTime(long modifiedTime)
	{
		this.modifiedTime = modifiedTime;
	}

	/**
	  * @return The value of FlagsOne
	  * 
	*/
	public final byte getFlagsOne()
	{
		return flagsOne;
	}

	/**
	  * 
	  * @param flagsOne The value of FlagsOne
	*/
	public final void setFlagsOne(byte flagsOne)
	{
		this.flagsOne = flagsOne;
	}

	/**
	  * @return The value of FlagsTwo
	  * 
	*/
	public final byte getFlagsTwo()
	{
		return flagsTwo;
	}

	/**
	  * 
	  * @param flagsTwo The value of FlagsTwo
	*/
	public final void setFlagsTwo(byte flagsTwo)
	{
		this.flagsTwo = flagsTwo;
	}

	/**
	  * 
	  * @param flagsThree The value of FlagsThree
	*/
	public final void setFlagsThree(byte flagsThree)
	{
		this.flagsThree = flagsThree;
	}

	/**
	  * 
	  * @param flagsFour The value of FlagsFour
	*/
	public final void setFlagsFour(byte flagsFour)
	{
		this.flagsFour = flagsFour;
	}
}
