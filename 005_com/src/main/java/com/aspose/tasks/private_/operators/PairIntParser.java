/*
 * Reads two consecutive 32-bit integers, first then second, into a PairIntWrapper built from
 * source[0], then replaces that slot with it. The stream advances eight bytes and the method
 * always returns true.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.PairIntWrapper;

public class PairIntParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        PairIntWrapper record = new PairIntWrapper(source[0]);
        BinaryReader reader = new BinaryReader(stream);

        record.setFirst(reader.readInt32());
        record.setSecond(reader.readInt32());

        source[0] = record;
        return true;
    }
}
