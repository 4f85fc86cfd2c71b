/*
 * Reads a PathRecord's fixed fields, including a float rectangle whose copy goes into its matrix.
 * The first Int32, stored as the point count, then serves as the flag mask that tells
 * PathFlagsReader which trailing path data to read.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.PathRecord;

class RegionRecordReader {

    public static PathRecord readRegionRecord(BinaryReader reader) {
        PathRecord ret = new PathRecord();
        ret.setPointCount(reader.readInt32());
        ret.setHeight(reader.readInt32());
        ret.copyMatrixTo(ArrayReaderA.readRectF(reader).copy());
        ret.setWidth(PrimitiveReader.readInt(reader));
        ret.setFlags(PrimitiveReader.readInt(reader));
        ret.setX(reader.readInt32());
        ret.setY(reader.readInt32());
        ret.setPath(new PathFlagsReader(ret.getPointCount()).readFlaggedItems(reader));
        return ret;
    }
}
