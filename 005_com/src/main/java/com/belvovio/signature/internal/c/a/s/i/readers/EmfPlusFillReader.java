/*
 * Reads a header and an int count into a Header, then uses that count to choose which reader, if
 * any, consumes the marker that follows.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.EmptyValue;
import com.belvovio.signature.internal.c.a.s.i.drawing.Header;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusFillReader 
{
    public static Header readFillRecord(BinaryReader reader) 
    {
        Header fill = new Header();
        
        fill.setHeader(EmfPlusTransformReader.readHeader(reader));
        
        fill.setCount(reader.readInt());

        EmptyValue marker = null;
        
        // A count of 0 reads through DataLabels and a count of 1 through ComponentEntry. Any other
        // value reads nothing more and leaves the marker null.
        switch (fill.getCount()) {
            case 0:
                marker = DataLabels.readEmptyValue(reader);
                break;
            case 1:
                marker = ComponentEntry.readEmptyValueB(reader);
                break;
        }
        fill.setMarker(marker);

        return fill;
    }
}
