/*
 * Wraps dStack[0] in a MarkerWrapper and places it back in the slot; the stream is not read and
 * the result is always true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.MarkerWrapper;

public class MarkerWrapperParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        MarkerWrapper record = new MarkerWrapper(dStack[0]);
        dStack[0] = record;
        return true;
    }
}
