package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

class RecordBuilder
{
	/**
	 * The entry records
	 */
	private final IGenericList<ImapPosition> entries = new List<ImapPosition>();

	public final IGenericList<ImapPosition> getEntries()
	{
		return entries;
	}

	/**
	 * The file pointer tail
	 */
	private DataPointer tail;

	public final DataPointer getTail()
	{
		return tail;
	}

	public final void setTail(DataPointer value)
	{
		tail = value;
	}

	/**
	 * The record type
	 */
	private final byte kind;

	public final byte getKind()
	{
		return kind;
	}

	/**
	 * The flags value
	 */
	private final int flagsValue;

	
	/**
	 * Initializes a new instance of the {@link RecordBuilder} class.
	 * 
	 * @param block     The block key
	 * @param type      The record type
	 * @param version   The document version
	 */
	public RecordBuilder(int block, byte type, int version)
	{
		this.flagsValue = version;
		this.kind = type;
		this.headerBuilder = new RecordHeader();
		getHeaderBuilder().setFlags(block);

	}

	/**
	 * The header builder
	 */
	private final RecordHeader headerBuilder;

	public final RecordHeader getHeaderBuilder()
	{
		return headerBuilder;
	}

	public final byte getHeaderLength()
	{
		return (byte) ((this.flagsValue == 0) ? (headerBuilder.getFlags() != 0x80 && kind == 0) ? 32 : 24
				: (headerBuilder.getFlags() != 0x80 && kind == 0) ? 16 : 12);
	}

	
	public final byte getFlagsLength()
	{
		return (byte) ((flagsValue == 0) ? (headerBuilder.getFlags() != 0x80 && kind == 0) ? 15 : 20
				: (headerBuilder.getFlags() != 0x80 && kind == 0) ? 31 : 41);
	}

	public final byte getEntryCount()
	{
		return (byte) getEntries().size(); 
	}
}
