/*
 * Rectangle record kept in memory as left, top, width and height.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;

final class ShapeRectRecord extends OfficeArtRecord
{
	
	ShapeRectRecord()
    {
        super(61455, 0);
    }
	
	@Override	
	protected final void readData(BinaryReader reader) throws Exception
	{
		this.left = reader.readInt();
		this.top = reader.readInt();
        // On disk the rectangle is stored as left, top, right, bottom. Reading turns the last two
        // into width and height, and writing adds them back. For example, stored 10, 20, 110, 70
        // reads as width 100 and height 50 and is written out unchanged.
        this.width = reader.readInt() - this.left;
        this.height = reader.readInt() - this.top;
	}

	@Override	
	protected final void writeData(BinaryWriter writer) throws Exception
	{
		writer.writeInt(this.left);
		writer.writeInt(this.top);
		writer.writeInt(this.left + this.width);
		writer.writeInt(this.top + this.height);
	}

	
	private int left;
	private int top;
	private int width;
	private int height;
	final int getLeft() { return this.left; }
	final void setLeft(int value) { this.left = value; }
	final int getTop() { return this.top; }
	final void setTop(int value) { this.top = value; }
	final int getWidth() { return this.width; }
	final void setWidth(int value) { this.width = value; }
	final int getHeight() { return this.height; }
	final void setHeight(int value) { this.height = value; }
}
