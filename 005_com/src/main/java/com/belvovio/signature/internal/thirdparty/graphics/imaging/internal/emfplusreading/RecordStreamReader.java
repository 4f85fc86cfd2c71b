/*
 * Parses a run of EMF+ records that occupies a known number of bytes in a stream and returns them
 * as an array. For each record it reads the 12-byte header, takes a type-specific reader from
 * RecordReaderRegistry and lets it consume the body. It then uses the header's size field to
 * realign the stream on the start of the next record. Progress is measured through the position of
 * the stream taken from the BinaryReader, so the reader and that stream must share one position.
 */
package com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.binaryio.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.ObjectHelper;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.lang.StringHelper;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.system.collections.Generic.ObjectList;
import com.belvovio.signature.internal.system.io.ByteStream;

public class RecordStreamReader
{
    private final ByteStream stream;
    private final BinaryReader reader;
    private final ObjectTable context;
    
    public RecordStreamReader(ObjectTable context, BinaryReader reader)
    {
        this.context = context;
        this.stream = reader.getStream();
        this.reader = reader;
    }
    
    
    public EmfPlusRecord[] readRecords(int size)
    {
        // Fewer than 12 bytes cannot hold a header, and null is returned here rather than an empty
        // array, so callers must test for it.
        if (size < 12)
        {
            return null;
        }
    
        ObjectList<EmfPlusRecord> records = new ObjectList<>();
    
        int index = 0;
        int dataLeftBytes = size;
    
        // Trailing bytes too few to form a header are left unread.
        while (dataLeftBytes >= 12)
        {
            EmfPlusRecord record = new EmfPlusRecord();

            long startPosition = this.stream.getPosition();
    
            //Read the Record Header first.
            RecordReader.readRecordHeader(record, this.reader);

            EmfPlusRecord[] localRecord = new EmfPlusRecord[] {record};
            RecordReader recordReader = RecordReaderRegistry.getReader(record.getType());
            // Records whose reader returns false are left out of the result, but the size check
            // below still skips them.
            boolean any = recordReader.readRecord(localRecord, this.reader, this.context);
            record = localRecord[0];
    
            if (any)
            {
                records.addItem(record);
            }
    
            //Check and move past incorrectly parsed records.
            int recordEmfPlusSize = (int) (this.stream.getPosition() - startPosition);
            int leftBytes = record.getSize() - recordEmfPlusSize;
    
    
            if (leftBytes > 0)
            {
                //the record reader left unread bytes
                this.stream.seek(leftBytes, 1);
                Check.assertTrue(leftBytes > 4,
                    StringHelper.format(StringHelper.concat(new String[] {ObjectHelper.getType(this).getName(),
                        " Too much left bytes. LeftBytes = {0}, Emf+ type = {1}, StreamPosition = {2}, RecordIndex = {3}"}),
                        new Object[] {TypeHelper.box(leftBytes), TypeHelper.box(record.getType()),
                            TypeHelper.box(this.stream.getPosition()), TypeHelper.box(index)}));
            }
            else if (leftBytes < 0)
            {
                //too much data read
                throw new ImageLibException("Was read more bytes than the record size.");
            }
    
            index++;
            // Example: a size of 40 holding records of 16 and 24 bytes leaves 24 and then 0, which
            // ends the loop.
            dataLeftBytes -= record.getSize();
        }
    
        return (EmfPlusRecord[]) records.toArray(new EmfPlusRecord[0]);
    }
}
