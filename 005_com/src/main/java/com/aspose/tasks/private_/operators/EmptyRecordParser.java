/*
 * Turns the element at source[0] into an EmptyWrapper and stores it back in the same slot,
 * returning true; no payload field is set on the record here.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.EmptyWrapper;

public class EmptyRecordParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        EmptyWrapper record = new EmptyWrapper(source[0]);
        BinaryReader reader = new BinaryReader(stream);

        source[0] = record;
        return true;
    }
}
