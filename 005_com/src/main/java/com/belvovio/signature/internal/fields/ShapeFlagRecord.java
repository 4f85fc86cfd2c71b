package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

/**
 * Record whose entire data is one int, read and written unchanged, so a read followed by a write
 * reproduces the stored value.
 */
final class ShapeFlagRecord extends OfficeArtRecord
{

	ShapeFlagRecord()
    {
        super(61457, 0);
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

	final void setFlag(int value)
	{
		this.value = 0x00000001;
	}

	private int value;
}
