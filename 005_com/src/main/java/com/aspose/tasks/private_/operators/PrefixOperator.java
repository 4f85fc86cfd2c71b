/*
 * Turns the record in slot 0 into an AreaElement holding a single 32-bit integer read from the
 * stream, and stores it back in the same array slot.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.AreaElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class PrefixOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        AreaElement metaRecord = new AreaElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setIntValue(binaryReader.readInt32());
        records[0] = metaRecord;
        return true;
    }
}
