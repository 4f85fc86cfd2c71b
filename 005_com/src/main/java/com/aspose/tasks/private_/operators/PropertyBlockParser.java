/*
 * Reads four consecutive 32-bit integers into a ListWrapper built from source[0]. The first goes
 * into a fresh PackedHeader, and the next three go into the first, second and third values in that
 * order.
 */
package com.aspose.tasks.private_.operators;

import com.aspose.tasks.private_.reader.RecordHandler;
import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.io.Stream;
import com.aspose.tasks.private_.objects.PackedHeader;
import com.aspose.tasks.private_.records.Element2;
import com.aspose.tasks.private_.records.ListWrapper;

public final class PropertyBlockParser extends RecordHandler {
    @Override
    public boolean parse(Element2[] source, Stream stream) {
        ListWrapper record = new ListWrapper(source[0]);
        BinaryReader reader = new BinaryReader(stream);

        // The header must be attached before its value is set, because the setter is reached
        // through the record's getter.
        record.setHeader(new PackedHeader());
        record.getHeader().setValue(Integer.valueOf(reader.readInt32()));
        record.setFirstValue(reader.readInt32());
        record.setSecondValue(reader.readInt32());
        record.setThirdValue(reader.readInt32());

        source[0] = record;
        return true;
    }
}
