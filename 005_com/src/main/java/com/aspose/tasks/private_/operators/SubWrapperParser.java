/*
 * Wraps dStack[0] in a SubWrapper and writes it back to the same slot without reading from the
 * stream; the method always returns true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.SubWrapper;

public class SubWrapperParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        SubWrapper record = new SubWrapper(dStack[0]);
        dStack[0] = record;
        return true;
    }
}
