/*
 * Rebuilds slot 0 as a LinkElement from two single-precision floats read in order, the first into
 * the first float field and the second into the second; no other bytes are consumed.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.LinkElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class RecordOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        LinkElement metaRecord = new LinkElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setFirstFloat(binaryReader.readSingle());
        metaRecord.setSecondFloat(binaryReader.readSingle());
        records[0] = metaRecord;
        return true;
    }
}
