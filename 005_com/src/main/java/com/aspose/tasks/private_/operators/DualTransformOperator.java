/*
 * Turns slot 0 into a StyleElement by reading two rectangles and then one 32-bit integer; both
 * rectangles always use ArrayReaderA, since this record has no compressed branch.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.StyleElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;

public class DualTransformOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        StyleElement metaRecord = new StyleElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        // Order matters here: the first and second rectangles are taken in stream order, and the
        // trailing integer is read only after both.
        metaRecord.setFirstRect(ArrayReaderA.read(binaryReader).copy());
        metaRecord.setSecondRect(ArrayReaderA.read(binaryReader).copy());
        metaRecord.setIntValue(binaryReader.readInt32());
        records[0] = metaRecord;
        return true;
    }
}
