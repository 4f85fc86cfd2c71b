/*
 * Reads points stored as pairs of 32-bit floats into PointData, 8 bytes each, either as a single
 * point or as a run of count points. PathRecordReader uses the array form when neither 0x800 nor
 * 0x4000 is set, and FontRecordReader reads a single point.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.imaging2.PointData;
import com.aspose.tasks.private_.io.BinaryReader;

import java.util.ArrayList;
import java.util.List;

public class SequenceReader {

    public static PointData readFontFamily(BinaryReader reader) {
        return new PointData(reader.readSingle(), reader.readSingle());
    }

    public static PointData[] readFontFamilyArray(int count, BinaryReader reader) {
        List<PointData> ret = new ArrayList<PointData>();
        for (int i = 0; i < count; i++) {
            ret.add(new PointData(reader.readSingle(), reader.readSingle()));
        }
        return ret.toArray(new PointData[ret.size()]);
    }
}
