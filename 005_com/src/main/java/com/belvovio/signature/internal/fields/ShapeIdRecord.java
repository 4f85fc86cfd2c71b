/*
 * Record whose entire data is one int. setValue replaces it, and it is read and written with
 * nothing else around it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeIdRecord extends OfficeArtRecord
{
	
	ShapeIdRecord()
    {
        super(61453, 0);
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
		this.value = value;
	}

	private int value;
}
