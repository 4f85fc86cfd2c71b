/*
 * Reads two single-precision floats, first then second, into a SizePairWrapper built around
 * source[0], advancing the stream eight bytes, and stores the wrapper back in source[0].
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.SizePairWrapper;

public class SizePairParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        SizePairWrapper record = new SizePairWrapper(source[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setFirst(reader.readSingle());
        record.setSecond(reader.readSingle());

        source[0] = record;
        return true;
    }
}
