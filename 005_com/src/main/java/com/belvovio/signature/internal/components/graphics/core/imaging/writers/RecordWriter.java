/*
 * Serializes a path record: the packed version key, point count, flags and reserved word, then the
 * points, one byte per point type, and any padding bytes. The flags decide both how the
 * coordinates are encoded and which element type the point-type array must hold.
 */
package com.belvovio.signature.internal.components.graphics.core.imaging.writers;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.components.graphics.core.imaging.io.BaseGraphics;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.BorderSource2;
import com.belvovio.signature.internal.components.graphics.core.imaging.geometry.IFormattable;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.ArrayHelper;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.ByteEntry;
import com.belvovio.signature.internal.components.graphics.core.imaging.records.Cell2;

public class RecordWriter {

    public static void writeRecord(Cell2 record, BaseGraphics stream) {
        GroupWriter.writeKey(record.getVersion(), stream);
        stream.writeUInt32((long) record.getPointCount());
        stream.writeUInt16((int) record.getFlags());
        stream.writeUInt16((int) record.getReserved());
        // flag bits select how the point coordinates are encoded
        if ((record.getFlags() & 2048) > 0) {
            writeIntPoints(record.getPoints(), stream);
        } else if ((record.getFlags() & 16384) > 0) {
            writeShortPoints(record.getPoints(), stream);
        } else {
            writeFloatPoints(record.getPoints(), stream);
        }
        // Bit 4096 (0x1000) means the point types are ArrayHelper entries; otherwise they are
        // ByteEntry. In both cases the (byte) cast keeps only the low 8 bits of each value.
        if ((record.getFlags() & 4096) > 0) {
            for (int i = 0; i < record.getPointTypes().length; i++) {
                stream.writeByte((byte) ( (ArrayHelper) record.getPointTypes()[i]).getValue());
            }
        } else {
            for (int i = 0; i < record.getPointTypes().length; i++) {
                stream.writeByte((byte) ( (ByteEntry) record.getPointTypes()[i]).getValue());
            }
        }
        // Padding is optional: null or empty writes nothing.
        if (record.getPadding() != null && record.getPadding().length > 0) {
            stream.writeBytes(record.getPadding());
        }
    }

    /**
     * Each point is written as X and then Y via writeInt32.
     */
    private static void writeIntPoints(SystemArray points, BaseGraphics stream) {
        for (int i = 0; i < points.getLength(); i++) {
            BorderSource2 point = (BorderSource2) points.getItem(i);
            stream.writeInt32(point.getX());
            stream.writeInt32(point.getY());
        }
    }

    private static void writeShortPoints(SystemArray points, BaseGraphics stream) {
        for (int i = 0; i < points.getLength(); i++) {
            BorderSource2 point = (BorderSource2) points.getItem(i);
            // The short casts keep the low 16 bits, so 70000 is written as 4464.
            stream.writeInt16((short) point.getX());
            stream.writeInt16((short) point.getY());
        }
    }

    /**
     * Float points are read through IFormattable and written as singles, X before Y.
     */
    private static void writeFloatPoints(SystemArray points, BaseGraphics stream) {
        for (int i = 0; i < points.getLength(); i++) {
            IFormattable point = (IFormattable) points.getItem(i);
            stream.writeSingle(point.getX());
            stream.writeSingle(point.getY());
        }
    }
}
