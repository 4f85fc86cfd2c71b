/*
 * Reads one 32-bit integer from the stream as the value of a SingleIntWrapper wrapping dStack[0],
 * stores the wrapper back in that slot, and always returns true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.SingleIntWrapper;

public class SingleIntParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        SingleIntWrapper record = new SingleIntWrapper(dStack[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setValue(reader.readInt32());

        dStack[0] = record;
        return true;
    }
}
