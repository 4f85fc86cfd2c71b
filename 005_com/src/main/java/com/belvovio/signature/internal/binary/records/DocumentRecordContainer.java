/*
 * Container record of header type 4080 that hands all body work to a RecordListContainer. That
 * container is built over this object's own entries list. readBody gives it the header length as
 * the byte budget to read, writeBody asks it to write the entries, and getBodySize asks it for the
 * serialized size. That size must match what writeEntries emits.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public final class DocumentRecordContainer extends EscherContainer{

	private RecordListContainer recordList = null;
	private GenericList<RecordTree> entries;

	public static byte[] DEFAULT_HEADER =
		{0x00, 0x00, (byte) 0xF3, 0x03, 0x14, 0x00, 0x00, 0x00, 0x06, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	public static byte[] DEFAULT_TRAILER =
		{0x06, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
    * Creates a new object of DocumentRecordContainer.
    */
	public DocumentRecordContainer()
	{
		getHeader().setType(4080);
		entries = new GenericList<RecordTree>();
		// The list container receives this object as its owner and shares the same entries list.
		recordList = new RecordListContainer(this, entries);
	}

	public final RecordListContainer getRecordList()
	{
		return recordList;
	}


	@Override
	protected void readBody(BinaryReader reader)
	{
		this.recordList.readRecords(reader, this.getHeader().getLength());
	}

	@Override
	public void writeBody(BinaryWriter writer)
	{
		this.recordList.writeEntries(writer);
	}

	@Override
	public int getBodySize()
	{
		return this.recordList.getSerializedSize();
	}
}
