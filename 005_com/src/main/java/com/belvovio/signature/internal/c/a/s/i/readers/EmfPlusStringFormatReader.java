/*
 * Reads a GraphicPath: start and end indices, flags, a point, and an index array sized by a point
 * count. It then reads a clip path and a fill, whose readers depend on the start index.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.ExtendedRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.GraphicPath;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusStringFormatReader 
{
	public static GraphicPath readStringFormat(BinaryReader reader) 
	{
        GraphicPath stringFormat = new GraphicPath();

        stringFormat.setStartIndex(reader.readInt());
        
        stringFormat.setEndIndex(reader.readInt());   
        
        stringFormat.setFlags(Cell.readInt(reader));
        // The point read is copied, and that copy is passed to copyTransformTo.
        stringFormat.copyTransformTo(EmfPlusPointFReader.readPointF(reader).copy());
        stringFormat.setPointCount(reader.readInt());
        // The point count is stored first because its getter supplies the length for
        // Cell.readIntArray.
        stringFormat.setIndices(Cell.readIntArray(stringFormat.getPointCount(), reader));

        ExtendedRecord clipPath;
        // Bit 0 of the start index picks the clip reader: an odd value uses Assignment, an even
        // value BigDecimal2. For example, start 5 reads through Assignment.
        if ((stringFormat.getStartIndex() & 1) == 1)
            clipPath = Assignment.readExtendedRecord(reader);
        else
            clipPath = BigDecimal2.readExtendedRecordB(reader);

        stringFormat.setClipPath(clipPath);       
        // The same start index is passed to IFormattable before the fill is read.
        stringFormat.setFillStyle(new IFormattable(stringFormat.getStartIndex()).readPathFill(reader));
        
        return stringFormat;
    }
}
