/*
 * Wraps dStack[0] in a FlagWrapper and writes it back to the same slot, consuming nothing from the
 * stream and always returning true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.FlagWrapper;

public class FlagWrapperParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream stream) {
        FlagWrapper record = new FlagWrapper(dStack[0]);
        dStack[0] = record;
        return true;
    }
}
