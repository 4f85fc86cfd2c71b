/*
 * Consumes a record without building a typed element: it moves the stream past the record's data
 * and leaves slot 0 unchanged.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.io.Stream;

public final class FlagOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        // skips the record's data relative to the current position
        stream.seek(records[0].getDataSize(), 1);
        return true;
    }
}
