/*
 * Wraps dStack[0] in an OptionalWrapper and reads a single-precision float into it only when the
 * record's size is positive; with a size of zero or less nothing is read and the value is left
 * unset.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.OptionalWrapper;

public class OptionalShortParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] dStack, Stream source) {
        OptionalWrapper record = new OptionalWrapper(dStack[0]);

        BinaryReader reader = new BinaryReader(source);

        if (record.getSize() > 0) {
            record.setValue(reader.readSingle());
        }

        dStack[0] = record;
        return true;
    }
}
