/*
 * Replaces dStack[0] with a DataWrapper built from it; no bytes are consumed from the stream and
 * the method always reports success.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.DataWrapper;
import com.aspose.tasks.private_.records.Element2;

public class DataWrapperParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        DataWrapper record = new DataWrapper(dStack[0]);
        dStack[0] = record;

        return true;
    }
}
