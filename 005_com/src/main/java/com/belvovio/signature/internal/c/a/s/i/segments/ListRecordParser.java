/*
 * Reads one path record into a PathData: a version word, an unsigned point count, a flags short
 * and a reserved short, then the points, one type byte per point, and padding to a 4-byte stream
 * boundary. Flag bit 11 picks float points, otherwise bit 14 picks int points, otherwise shorts.
 * Each read advances the shared stream, so the fields must be read in this order.
 */
package com.belvovio.signature.internal.c.a.s.i.segments;

import com.belvovio.signature.internal.c.a.s.i.brush.EmfPlusGraphicsVersion;
import com.belvovio.signature.internal.c.a.s.i.brush.GraphicsElement;
import com.belvovio.signature.internal.c.a.s.i.brush.PackedFlagsData;
import com.belvovio.signature.internal.c.a.s.i.brush.PathData;
import com.belvovio.signature.internal.c.a.s.i.brush.PathPointData;
import com.belvovio.signature.internal.c.a.s.i.brush.PointBase;
import com.belvovio.signature.internal.c.a.s.i.bits.BitFlags;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.RecordSizeException;
import com.belvovio.signature.internal.shaded.vendor.imaging.impl.parsing.OperandFactory;
import com.belvovio.signature.internal.io.file.BinaryReader;

// Read path data
public class ListRecordParser extends RecordParser {

    public GraphicsElement parse(BinaryReader reader) {
        PathData pathData = new PathData();

        EmfPlusGraphicsVersion version = new EmfPlusGraphicsVersion();
        version.graphicsVersion(reader.readInt32());
        pathData.setVersion(version);

        pathData.setPointCount(reader.readUInt32());
        short flags = reader.readInt16();
        pathData.setFlags(flags);
        pathData.setReserved(reader.readInt16());

        // each point takes eight bytes (four as shorts) and its type one byte more
        long pointSize = BitFlags.isBitSet(flags, 11) || BitFlags.isBitSet(flags, 14) ? 9L : 5L;
        long remaining = reader.getStream().getLength() - reader.getStream().getPosition();
        // The count is masked to unsigned so a high-bit count never turns negative; for example,
        // 10 points with bit 11 set need 90 bytes, so 80 bytes remaining throws before any point
        // is read.
        if ((pathData.getPointCount() & 0xFFFFFFFFL) * pointSize > remaining) {
            throw new RecordSizeException("Point count exceeds the remaining stream length.");
        }

        PointBase[] points = null;
        // Bit 11 is tested first, so when bits 11 and 14 are both set the points are read as
        // floats.
        if (BitFlags.isBitSet(flags, 11)) {
            points = OperandFactory.readFloatPoints(pathData.getPointCount(), reader);
        } else if (BitFlags.isBitSet(flags, 14)) {
            points = OperandFactory.readIntPoints(pathData.getPointCount(), reader);
        } else {
            points = OperandFactory.readShortPoints(pathData.getPointCount(), reader);
        }
        pathData.setPoints(points);

        PointBase[] types;
        // Only bit 11 is checked here, so int and short points both get PackedFlagsData type
        // entries.
        if (BitFlags.isBitSet(flags, 11)) {
            types = new PathPointData[(int) pathData.getPointCount()];
            for (int i = 0; i < types.length; i++) {
                PathPointData data = new PathPointData();
                data.setData(reader.readUInt8() & 0xff);
                types[i] = data;
            }
        } else {
            types = new PackedFlagsData[(int) pathData.getPointCount()];
            for (int i = 0; i < types.length; i++) {
                PackedFlagsData data = new PackedFlagsData();
                data.setPackedValue(reader.readUInt8() & 0xff);
                types[i] = data;
            }
        }
        pathData.setPointTypes(types);

        // Padding up to the next 4-byte boundary
        int alignmentLength = (4 - (int) reader.getStream().getPosition()) & 0x3;
        if (alignmentLength > 0) {
            pathData.setAlignmentPadding(reader.readBytes(alignmentLength));
        }

        return pathData;
    }
}
