/*
 * Record whose data is two ints, an id and a layer, read and written in that order. Neither has an
 * accessor, so the values pass only from reading to writing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeLayerRecord extends OfficeArtRecord
{
	
	ShapeLayerRecord()
    {
        super(61463, 0);
    }
	
	@Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		this.id = reader.readInt();
		this.layer = reader.readInt();
	}

	@Override	
	protected final void writeData(BinaryWriter writer) throws Exception
	{
		writer.writeInt(this.id);
		writer.writeInt(this.layer);
	}

	private int id;
	private int layer;

}
