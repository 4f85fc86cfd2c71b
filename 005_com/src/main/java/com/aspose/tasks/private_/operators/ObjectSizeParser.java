/*
 * Builds a PrefixedWrapper from source[0] and sets its value to one 32-bit integer read from the
 * stream, which advances it four bytes. It then replaces source[0] with the wrapper and returns
 * true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.PrefixedWrapper;

public class ObjectSizeParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        PrefixedWrapper record = new PrefixedWrapper(source[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setValue(reader.readInt32());
        source[0] = record;
        return true;
    }
}
