/*
 * Replaces the record in slot 0 with an InlineElement whose only content is a color, read by
 * ColorReader from the stream's current position, and reports success; no other fields are read
 * here.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.elements.Element2;
import com.aspose.tasks.private_.elements.InlineElement;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.parsing.ColorReader;

public class ObjectOperator extends RecordHandler
{
    @Override
	public boolean apply(Element2[] records, Stream stream)
    {
        InlineElement metaRecord = new InlineElement(records[0]);
        BinaryReader binaryReader = new BinaryReader(stream);
        metaRecord.setColor(ColorReader.readColor(binaryReader));
        records[0] = metaRecord;
        return true;
    }
}
