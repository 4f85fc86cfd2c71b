/*
 * Reads a path record: a header int, a point count, and flags and type shorts. Next come a
 * coordinate array and a per-point byte array, whose formats depend on flag bits, and finally
 * padding to a 4-byte stream boundary. The point count read at the start sizes both arrays. The
 * flags decide the coordinate encoding and which wrapper holds each per-point byte. Unexpected
 * flag bits are only logged, and reading continues regardless.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.AbstractItem;
import com.belvovio.signature.internal.c.a.s.i.drawing.CodePair;
import com.belvovio.signature.internal.c.a.s.i.drawing.PackedFlags;
import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Tag;
import com.belvovio.signature.internal.shaded.vendor.core.graphics.emfplus.ShortFlags;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.common.port.runtime.impl.diagnostics.Log;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.Enum;
import com.belvovio.signature.internal.c.a.s.ms.System.StringUtils;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class EmfPlusPathReader {
    public static PathRecord readPathRecord(BinaryReader reader) {
        PathRecord path = new PathRecord();

        CodePair header = new CodePair();
        header.assignValue(reader.readInt());
        path.setHeader(header);

        int pointCount = reader.readInt();
        path.setPointCount(pointCount);

        short flags = reader.readShort();
        path.setFlags(flags);

        path.setType(reader.readShort());

        // report flags outside the expected set
        if ((flags & ~0x1a) > 0) {
            Log.log(StringUtils.concatAll("Damage EmfPlusPath flags = ", Enum.getName(ShortFlags.class, flags)));
        }

        SystemArray bounds;
        // Bit 0x800 selects MarkerArrayFactory, otherwise bit 0x4000 selects MarkerArrayFactoryB,
        // otherwise plain PointF pairs are read. When both bits are set, 0x800 wins. Each branch
        // reads pointCount entries.
        if ((flags & 0x800) > 0) {
            bounds = SystemArray.wrap(MarkerArrayFactory.readMarkerArray(path.getPointCount(), reader));
        } else if ((flags & 0x4000) > 0) {
            bounds = SystemArray.wrap(MarkerArrayFactoryB.readMarkerArrayB(path.getPointCount(), reader));
        } else {
            bounds = SystemArray.wrap(EmfPlusPointFReader.readPointFArray(path.getPointCount(), reader));
        }
        path.setBounds(bounds);

        AbstractItem[] points;
        // Bit 0x1000 wraps each value in a Tag, otherwise in PackedFlags. Either way, one byte per
        // point is read and passed with 6 to TypeHelper.readBits.
        if ((flags & 0x1000) > 0) {
            points = new Tag[path.getPointCount()];
            for (int i = 0; i < points.length; i++) {
                Tag tag = new Tag();
                tag.setValue(TypeHelper.readBits(reader.readByte(), 6));
                points[i] = tag;
            }
        } else {
            points = new PackedFlags[path.getPointCount()];
            for (int i = 0; i < points.length; i++) {
                PackedFlags container = new PackedFlags();
                container.setPacked(TypeHelper.readBits(reader.readByte(), 6));
                points[i] = container;
            }
        }
        path.setPoints(points);

        // pad to a 4-byte boundary
        int padding = 4 - (int) reader.getBaseStream().getPosition() & 3;
        // When the stream is already aligned, nothing is read and the padding stays unset.
        if (padding > 0) {
            byte[] bytes = reader.readBytes(padding);
            path.setPadding(bytes);
        }

        return path;
    }

}
