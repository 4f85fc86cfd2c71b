/*
 * Reads a UnitElement for slot 0 from four integers, one of them the flags, then an array of
 * shorts of the element's count, then a sequence array and an optional color. The flag bits change
 * both the shorts and how many sequence items are read.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.UnitElement;
import com.aspose.tasks.private_.parsing.ColorReader;
import com.aspose.tasks.private_.parsing.SequenceReader;
import com.aspose.tasks.private_.readers.PrimitiveArrayReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class ExtendedOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        UnitElement metaRecord = new UnitElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstInt(binaryReader.readInt32());
        metaRecord.setSecondInt(binaryReader.readInt32());
        metaRecord.setFlags(binaryReader.readInt32());
        metaRecord.setThirdInt(binaryReader.readInt32());
        metaRecord.setShorts(PrimitiveArrayReader.readShorts(
                metaRecord.getCount(), binaryReader));
        // When bit 1 is set, the shorts are replaced with PrimitiveArrayReader.encodeShorts
        // applied to the values just read.
        if ((metaRecord.getFlags() & 1) == 1)
            metaRecord.setShorts(PrimitiveArrayReader
                    .encodeShorts(metaRecord.getShorts()));
        // flag 4 means a single value is stored instead of one per item
        int x = 1;
        // Example: flags 5 has bit 4 set, so one item is read; flags 1 lacks it, so count items
        // are read.
        if ((metaRecord.getFlags() & 4) != 4)
            x = metaRecord.getCount();
        metaRecord.setArray(SequenceReader.readArray(x, binaryReader));
        if (metaRecord.getColorFlag() == 1)
            metaRecord.setColor(ColorReader.readColor(binaryReader));
        records[0] = metaRecord;
        return true;
    }
}
