package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Container record whose body is a list of child records.
 */
public class ColorRecord extends EscherContainer
{
	/**
	 * The palette is created together with the table when the record is constructed, so getPalette
	 * has a value before any read.
	 */
	private RecordListContainer colorTable = new RecordListContainer(this);
	private RecordTree colorPalette = colorTable.getOrCreateEntry();

	/**
	 * Initializes a new instance of this class.
	 */
	public ColorRecord()
	{
		super(61453);
	}

	/**
	 * Gets the color palette.
	 */
	public final RecordTree getPalette()
	{
		return this.colorPalette;
	}

	/**
	 * Reads the body of the record.
	 * 
	 * @param reader
	 *            Binary reader.
	 */
	@Override
	protected void readBody(BinaryReader reader)
	{
		// In Escher headers version 0x0F marks a container, so this forces the header to describe
		// a container.
		if (!this.header.isContainer())
		{
			this.header.setVersion((byte) 0x0F);
		}
		// Child records are read with this record's instance passed through.
		this.colorTable.readRecords(reader, getHeader().getInstance());
	}

	/**
	 * Writes the body of the record entry.
	 *
	 * @param writer
	 *            Binary writer.
	 */
	@Override
	public void writeBody(BinaryWriter writer)
	{
		this.colorTable.writeEntries(writer);
	}

	/**
	 * Retrieves the size of the body of this record.
	 * 
	 * @return The size of the body of this record.
	 */
	@Override
	public int getBodySize()
	{
		// The body size comes from the table, so it tracks child records added or removed.
		return this.colorTable.getSerializedSize();
	}
}
