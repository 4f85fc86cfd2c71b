/*
 * Rebuilds the record in slot 0 as an AnchorElement from two floats followed by a rectangle, then
 * puts it back in the array. The element's compressed check decides how the rectangle is encoded.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.AnchorElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;
import com.aspose.tasks.private_.parsing.ArrayReaderB;

public class AnchorOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        AnchorElement metaRecord = new AnchorElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstFloat(binaryReader.readSingle());
        metaRecord.setSecondFloat(binaryReader.readSingle());
        // The floats must be read first because the rectangle starts right after them, and its
        // reader is picked only once they are consumed.
        if (metaRecord.isCompressed())
            metaRecord.setRect(ArrayReaderB.read(binaryReader).copy());
        else
            metaRecord.setRect(ArrayReaderA.read(binaryReader).copy());
        records[0] = metaRecord;
        return true;
    }
}
