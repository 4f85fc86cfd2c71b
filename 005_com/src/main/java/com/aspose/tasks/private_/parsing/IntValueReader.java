/*
 * Reads one Int32 and hands it to PackedHeader.unpack, returning a new header. It always consumes
 * exactly 4 bytes.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.PackedHeader;

class IntValueReader {

    public static PackedHeader readIntValue(BinaryReader reader) {
        PackedHeader intValue = new PackedHeader();
        intValue.unpack(reader.readInt32());
        return intValue;
    }
}
