/*
 * Fixed record of six ints: an id, a position, flags and a size. They are read and written in the
 * order id, x, y, flags, width, height. The second constructor copies a Bounds, or, when it is
 * null, uses origin 0,0 with width and height of -1.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeBoundsRecord extends OfficeArtRecord
{

	ShapeBoundsRecord()
	{
        super(61458, 1);
    }
	
	ShapeBoundsRecord(int id, int flags, Bounds bounds)
    {
        this();
        this.id = id;
        this.flags = flags;
        if (bounds != null)
        {
            this.x = bounds.x;
            this.y = bounds.y;
            this.width = bounds.width;
            this.height = bounds.height;
        }
        else
        {
            this.x = 0;
            this.y = 0;
            this.width = -1;
            this.height = -1;
        }
    }

	@Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		id = reader.readInt();
		x = reader.readInt();
		y = reader.readInt();
		flags = reader.readInt();
		width = reader.readInt();
		height = reader.readInt();
	}

	@Override	
	protected final void writeData(BinaryWriter writer) throws Exception
	{
		writer.writeInt(id);
		writer.writeInt(x);
		writer.writeInt(y);
		writer.writeInt(flags);
		writer.writeInt(width);
		writer.writeInt(height);
	}

	private int id;
	int x;
	int y;
	int flags;
	int width;
	int height;
}
