/*
 * Replaces slot 0 with a MarkElement whose value comes from PrimitiveReader.readInt on a reader
 * over the stream, rather than from a direct readInt32 call as in the similar handlers.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.MarkElement;
import com.aspose.tasks.private_.parsing.PrimitiveReader;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class ReferenceOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        MarkElement metaRecord = new MarkElement(records[0]);
        metaRecord.setValue(PrimitiveReader.readInt(new BinaryReader(stream)));
        records[0] = metaRecord;
        return true;
    }
}
