/*
 * Stores the whole record payload as raw bytes: slot 0 becomes an OffsetElement whose data is
 * exactly data-size bytes read from the stream.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.OffsetElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;

public class ScaledOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        OffsetElement metaRecord = new OffsetElement(records[0]);
        metaRecord.setData((new BinaryReader(stream)).readBytes(metaRecord.getDataSize()));
        records[0] = metaRecord;
        return true;
    }
}
