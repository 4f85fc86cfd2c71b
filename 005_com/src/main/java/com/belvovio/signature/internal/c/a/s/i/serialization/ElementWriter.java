/*
 * Serializes a path record as its packed kind, point count, flags and type, followed by its bound
 * points in the encoding the flags select. After the points come one byte for each point entry and
 * then any padding bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.serialization;

import com.belvovio.signature.internal.c.a.s.i.drawing.PackedFlags;
import com.belvovio.signature.internal.c.a.s.i.drawing.PathRecord;
import com.belvovio.signature.internal.c.a.s.i.drawing.Tag;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PointF;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class ElementWriter {
    public static void writeElement(PathRecord Element, BinaryWriter Writer) {
        ContainerWriter.writeElementKind(Element.getCode(), Writer);
        Writer.writeUInt(Element.getPointCount());
        Writer.writeUShort(Element.getFlags());
        Writer.writeUShort(Element.getType());

        // The flags pick the point encoding: 0x800 ints, 0x4000 shorts, otherwise floats
        if ((Element.getFlags() & 0x800) > 0) {
            writeIntPoints(Element.getBounds(), Writer);
        } else if ((Element.getFlags() & 0x4000) > 0) {
            writeShortPoints(Element.getBounds(), Writer);
        } else {
            writeFloatPoints(Element.getBounds(), Writer);
        }

        // Bit 0x1000 picks how each entry becomes a byte, either as a Tag value or as PackedFlags;
        // either cast keeps only the low 8 bits.
        if ((Element.getFlags() & 0x1000) > 0) {
            for (int i = 0; i < Element.getPoints().length; i++) {
                Writer.writeByte((byte) ((Tag) Element.getPoints()[i]).getValue());
            }
        } else {
            for (int i = 0; i < Element.getPoints().length; i++) {
                Writer.writeByte((byte) ((PackedFlags) Element.getPoints()[i]).getPacked());
            }
        }

        // Padding is optional: null or empty writes nothing.
        if ((Element.getPadding() != null) && (Element.getPadding().length > 0)) {
            Writer.writeBytes(Element.getPadding());
        }
    }

    /**
     * The int and short forms need Point2 items in the bounds array, and the float form needs
     * PointF items, or the cast fails.
     */
    private static void writeIntPoints(SystemArray Points, BinaryWriter Writer) {
        for (int i = 0; i < Points.getLength(); i++) {
            Point2 point = (Point2) Points.get_Item(i);
            Writer.writeInt(point.getX());
            Writer.writeInt(point.getY());
        }
    }

    /**
     * Each coordinate is narrowed to 16 bits, keeping only the low bits, e.g. x = 70000 is written
     * as 4464.
     */
    private static void writeShortPoints(SystemArray Points, BinaryWriter Writer) {
        for (int i = 0; i < Points.getLength(); i++) {
            Point2 point = (Point2) Points.get_Item(i);
            Writer.writeShort((short) point.getX());
            Writer.writeShort((short) point.getY());
        }
    }

    private static void writeFloatPoints(SystemArray Points, BinaryWriter Writer) {
        for (int i = 0; i < Points.getLength(); i++) {
            PointF point = (PointF) Points.get_Item(i);
            Writer.writeFloat(point.getX());
            Writer.writeFloat(point.getY());
        }
    }
}
