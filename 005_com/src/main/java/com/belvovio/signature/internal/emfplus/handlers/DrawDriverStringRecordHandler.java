/*
 * Parses a driver-string payload into a DrawDriverStringRecord: a fixed header of four 32-bit
 * fields, the glyph codes, glyph positions and an optional trailing rectangle. Bits in the options
 * flags decide whether a string copy of the glyphs is kept and how many positions follow. The
 * finished record replaces the generic one in slot 0.
 */
package com.belvovio.signature.internal.emfplus.handlers;

import com.belvovio.signature.internal.components.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.emfplusreading.RecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.PointRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.emfplus.RectangleReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ArrayReader;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.DrawDriverStringRecord;
import com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records.EmfPlusRecord;

public class DrawDriverStringRecordHandler extends RecordReader {
    @Override
    public boolean readRecord(EmfPlusRecord[] emfPlusRecord, BinaryReader binaryReader, ObjectTable objectTable)
    {
        DrawDriverStringRecord drawDriverStringRecord = new DrawDriverStringRecord(emfPlusRecord[0]);

        // The four header integers must be read in this exact order, because the glyph count read
        // last sizes the glyph array that follows immediately.
        drawDriverStringRecord.setBrushId(binaryReader.readInt32());
        drawDriverStringRecord.setDriverStringOptionsFlags(binaryReader.readInt32());
        drawDriverStringRecord.setMatrixPresent(binaryReader.readInt32());
        drawDriverStringRecord.setGlyphCount(binaryReader.readInt32());
        // The glyph array holds glyph-count shorts. A count of zero yields an empty array, and the
        // point count below then drops to zero too unless flag 4 is set.
        drawDriverStringRecord.setGlyphs(ArrayReader.readShortArray(drawDriverStringRecord.getGlyphCount(), binaryReader));

        // option flag 1: the glyphs are also kept as a string
        if ((drawDriverStringRecord.getDriverStringOptionsFlags() & 1) == 1)
            drawDriverStringRecord.setGlyphsString(ArrayReader.shortsToString(drawDriverStringRecord.getGlyphs()));

        // The default of one position applies only when flag 4 is set. For example, with five
        // glyphs and flags 4, one point is read; with flags 0 or 1, five points are read.
        int points = 1;

        // option flag 4: a single position is stored instead of one per glyph
        if ((drawDriverStringRecord.getDriverStringOptionsFlags() & 4) != 4)
            points = drawDriverStringRecord.getGlyphCount();

        // Positions are always read at full precision here, whatever the header's compressed flag
        // says.
        drawDriverStringRecord.setPoints(PointRecordReader.readPoints(points, binaryReader));

        // Only the exact value 1 triggers reading the trailing rectangle into the layout
        // rectangle. Any other value leaves it unread, so nothing after the points is consumed.
        if (drawDriverStringRecord.getMatrixPresent() == 1)
            drawDriverStringRecord.setLayoutRect(RectangleReader.readRectangle(binaryReader));

        emfPlusRecord[0] = drawDriverStringRecord;

        return true;
    }

}
