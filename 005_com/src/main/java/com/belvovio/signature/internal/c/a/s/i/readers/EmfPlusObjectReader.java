/*
 * Reads an int count into an ItemListRecord, then reads that many records through
 * RecordArrayReader.readRecords. The count stored on the record is what sizes the item read.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.readers3.RecordArrayReader;
import com.belvovio.signature.internal.c.a.s.i.drawing.ItemListRecord;
import com.belvovio.signature.internal.io.file.BinaryReader;

public class EmfPlusObjectReader 
{
    public static ItemListRecord readObject(BinaryReader reader) 
    {
        ItemListRecord object = new ItemListRecord();
        
        object.setCount(reader.readInt());
        
        object.setItems(RecordArrayReader.readRecords(object.getCount(), reader));
        
        return object;
    }
}
