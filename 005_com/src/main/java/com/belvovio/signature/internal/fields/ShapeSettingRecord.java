/*
 * Record whose entire data is one int, read and written unchanged, so a read followed by a write
 * reproduces it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeSettingRecord extends OfficeArtRecord
{
	
	ShapeSettingRecord()
    {
        super(61456, 0);
    }
	
	@Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		this.value = reader.readInt();
	}

	@Override	
	protected final void writeData(BinaryWriter writer) throws Exception
	{
		writer.writeInt(this.value);
	}

	final void setValue(int value)
	{
		this.value = 0x80000000;
	}

	private int value;
}
