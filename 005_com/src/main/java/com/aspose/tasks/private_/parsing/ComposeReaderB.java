/*
 * Reads count points stored as pairs of Int16 values, 4 bytes each, widened into Dimension2.
 * PathRecordReader uses it when 0x4000 is set and 0x800 is clear, and a non-positive count yields
 * an empty array.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.io.BinaryReader;

import java.util.ArrayList;
import java.util.List;

public class ComposeReaderB {

    public static Dimension2[] readPointArray(int count, BinaryReader reader) {
        List<Dimension2> ret = new ArrayList<Dimension2>();
        for (int i = 0; i < count; i++) {
            ret.add(new Dimension2(reader.readInt16(), reader.readInt16()));
        }
        return ret.toArray(new Dimension2[ret.size()]);
    }
}
