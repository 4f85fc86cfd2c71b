/*
 * Fixed-size record holding a drawing's shape count and its highest shape id in use, read and
 * written as two ints in that order. DrawingContainerRecord.updateCounts fills both values, and
 * writeDrawing uses the last id to size the id clusters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

class DrawingDataRecord extends OfficeArtRecord
{

	@Override
	public String toString()
	{
		StringBuilder result = new StringBuilder();
		Adapters.appendFormat(result, "{0}\n", new Object[]{super.toString()});
		// The last shape id is printed in hexadecimal.
		Adapters.appendFormat(result, "ShapeCount:{0}, SpidLast:{1:X}\n", new Object[]{shapeCount, lastShapeId});
		return result.toString();
	}

	DrawingDataRecord()
    {
		super(61448, 0);
    }

    final int getShapeCount()
    {
        return this.shapeCount;
    }
    
    final void setShapeCount(int value) { this.shapeCount = value; }
    final int getLastShapeId() { return this.lastShapeId; }
    final void setLastShapeId(int value) { this.lastShapeId = value; }

    @Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		this.shapeCount = reader.readInt();
        this.lastShapeId = reader.readInt();
	}

    @Override	
    protected final void writeData(BinaryWriter writer) throws Exception
    {
        writer.writeInt(this.shapeCount);
        writer.writeInt(this.lastShapeId);
    }

    private int shapeCount;
    private int lastShapeId;
}
