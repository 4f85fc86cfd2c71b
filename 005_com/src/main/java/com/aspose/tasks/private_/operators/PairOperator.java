/*
 * Builds a WindowElement for slot 0 from two integers and two rectangles, where the second
 * rectangle comes before the first in stream order.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.WindowElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;
import com.aspose.tasks.private_.parsing.ArrayReaderB;

public class PairOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        WindowElement metaRecord = new WindowElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstInt(binaryReader.readInt32());
        metaRecord.setSecondInt(binaryReader.readInt32());
        // This rectangle always uses ArrayReaderA; only the one after it switches reader on the
        // compressed check, so the two reads must stay in this order.
        metaRecord.setSecondRect(
                ArrayReaderA.read(binaryReader).copy());
        if (metaRecord.isCompressed())
            metaRecord.setFirstRect(ArrayReaderB
                    .read(binaryReader).copy());
        else
            metaRecord.setFirstRect(ArrayReaderA
                    .read(binaryReader).copy());
        records[0] = metaRecord;
        return true;
    }
}
