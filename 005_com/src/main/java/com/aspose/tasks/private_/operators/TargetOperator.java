/*
 * Builds a YieldElement for slot 0 from one integer and then an array of the element's count
 * items, read in one of three encodings and wrapped with SystemArray.wrap.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.YieldElement;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ComposeReaderA;
import com.aspose.tasks.private_.parsing.ComposeReaderB;
import com.aspose.tasks.private_.parsing.SequenceReader;

public class TargetOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        YieldElement metaRecord = new YieldElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstInt(binaryReader.readInt32());
        // The checks run in order: relative records use ComposeReaderA even when also compressed,
        // compressed-only ones use ComposeReaderB and all others SequenceReader, and each reader
        // gets the same count.
        if (metaRecord.isRelative())
            metaRecord.setArray(SystemArray.wrap(
                    ComposeReaderA.readArray(metaRecord.getCount(), binaryReader)));
        else if (metaRecord.isCompressed())
            metaRecord
                    .setArray(SystemArray.wrap(ComposeReaderB.readArray(metaRecord.getCount(), binaryReader)));
        else
            metaRecord.setArray(SystemArray.wrap(SequenceReader.readArray(metaRecord.getCount(), binaryReader)));
        records[0] = metaRecord;
        return true;
    }
}
