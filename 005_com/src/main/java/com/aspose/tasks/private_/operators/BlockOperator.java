/*
 * Reads an ArcElement for slot 0 from three integers, a rectangle and a text whose length is the
 * element's count. Whatever bytes remain of the record's data size are then read as raw data.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.ArcElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;

public class BlockOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        ArcElement metaRecord = new ArcElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        // The start position lets the method measure how much of the record the structured fields
        // used.
        long pos = stream.getPosition();
        metaRecord.setFirstInt(binaryReader.readInt32());
        metaRecord.setSecondInt(binaryReader.readInt32());
        metaRecord.setThirdInt(binaryReader.readInt32());

        metaRecord.setRect(ArrayReaderA.read(binaryReader).copy());
        metaRecord.setText(PrimitiveArrayReader.readString(
                metaRecord.getCount(), binaryReader));
        // The remaining bytes are the data size minus the bytes already consumed; for example, a
        // data size of 100 with 40 bytes read so far leaves 60 bytes to read as data.
        int alreadyReadByte = (int) (stream.getPosition() - pos);
        metaRecord.setData(binaryReader.readBytes(metaRecord.getDataSize()
                - alreadyReadByte));
        records[0] = metaRecord;
        return true;
    }
}
