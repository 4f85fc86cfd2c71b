/*
 * Builds a QueryElement for slot 0 from two floats and a rectangle. The rectangle is first filled
 * into a local RectangleF and then copied into the element.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.imaging2.RectangleF;
import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.QueryElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ArrayReaderA;
import com.aspose.tasks.private_.parsing.ArrayReaderB;

public class StateOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        QueryElement metaRecord = new QueryElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstFloat(binaryReader.readSingle());
        metaRecord.setSecondFloat(binaryReader.readSingle());
        // The chosen reader copies its result into this fresh RectangleF, so both branches end
        // with one object that is copied once when it is stored.
        RectangleF rectangleF = new RectangleF();
        if (metaRecord.isCompressed())
            ArrayReaderB.read(binaryReader).copyTo(rectangleF);
        else
            ArrayReaderA.read(binaryReader).copyTo(rectangleF);
        metaRecord.setRect(rectangleF.copy());
        records[0] = metaRecord;
        return true;
    }
}
