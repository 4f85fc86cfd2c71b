/*
 * Handler that turns the generic record in slot 0 into an AlignElement, reads one 32-bit integer
 * from the stream into it, and stores it back in the same slot.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.AlignElement;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class AdapterOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        AlignElement metaRecord = new AlignElement(records[0]);
        metaRecord.setIntValue((new BinaryReader(stream)).readInt32());
        records[0] = metaRecord;
        return true;
    }
}
