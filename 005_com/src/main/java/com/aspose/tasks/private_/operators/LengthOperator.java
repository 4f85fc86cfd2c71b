/*
 * Builds an AbsoluteElement for slot 0 from one 32-bit integer followed by an array of the
 * element's count items, wrapped with SystemArray.wrap.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.AbsoluteElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;
import com.aspose.tasks.private_.parsing.ArrayReaderB;

public class LengthOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        AbsoluteElement metaRecord = new AbsoluteElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setIntValue(binaryReader.readInt32());
        // Unlike the single-rectangle handlers, readArray takes the count, so ArrayReaderB for
        // compressed elements and ArrayReaderA otherwise each read all count items in one call.
        if (metaRecord.isCompressed())
            metaRecord.setArray(SystemArray.wrap(ArrayReaderB.readArray(metaRecord.getCount(), binaryReader)));
        else
            metaRecord.setArray(SystemArray.wrap(ArrayReaderA.readArray(metaRecord.getCount(), binaryReader)));
        records[0] = metaRecord;
        return true;
    }
}
