/*
 * Holds a fixed-layout record of position, size, a visibility flag and flags. The record is read
 * from a BinaryReader and written back through visit. visit writes the fields in the same order
 * and widths as the constructor reads them, so the two must change together.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteWriter;

final class ShapeRecord implements NodeVisitor2
{
    ShapeRecord()
    {
    }

    ShapeRecord(BinaryReader imgReader) throws Exception
    {
        this.left = imgReader.readInt();
        this.top = imgReader.readInt();
        // Visibility is stored as a short: any non-zero value reads as true and is written back as
        // 1.
        visible = imgReader.readShort() != 0;
        width = imgReader.readInt();
        height = imgReader.readInt();
        flags = imgReader.readInt();
    }

    @Override
    public final void visit(ByteWriter writer) throws Exception
    {
    	writer.writeInt(this.left);
    	writer.writeInt(this.top);
    	writer.writeShort( this.visible ? (short) 1 : 0);
    	writer.writeInt(this.width);
    	writer.writeInt(this.height);
    	writer.writeInt(this.flags);
    }
    

    int left;
	int width;
	int height;

    private int top;
    private boolean visible;
    private int flags;
    private static boolean debugEnabled = false;
}
