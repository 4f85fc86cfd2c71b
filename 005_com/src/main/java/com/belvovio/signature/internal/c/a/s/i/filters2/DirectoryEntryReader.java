/*
 * Builds a TextAttributes from the first record and reads its data in order: two floats for
 * horizontal and vertical, then a rectangle whose encoding depends on the record's isBold flag.
 * The parsed rectangle is copied into the record's outline, and the result replaces records[0].
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleF;
import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectReader;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusRectangleReader;
import com.belvovio.signature.internal.c.a.s.i.records4.TextAttributes;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

public class DirectoryEntryReader extends RecordHandler {
    @Override
    public boolean readRecords(com.belvovio.signature.internal.ported.graphics.common.imaging.records4.RecordHeader[] records, RandomAccessStream stream) {
        final TextAttributes textAttributes = new TextAttributes(records[0]);
        final BinaryReader binaryReader = new BinaryReader(stream);
        textAttributes.setHorizontal(binaryReader.readSingle());
        textAttributes.setVertical(binaryReader.readSingle());
        final RectangleF rectangleF = new RectangleF();
        // isBold selects EmfPlusRectReader, otherwise EmfPlusRectangleReader; both results land in
        // the same RectangleF, so the following step does not depend on which layout was read.
        if (textAttributes.isBold())
            EmfPlusRectReader.readRect(binaryReader).copyTo(rectangleF);
        else
            EmfPlusRectangleReader.readRectangle(binaryReader).copyTo(rectangleF);
        // The record receives the result of copy(), not the local rectangle itself.
        textAttributes.copyOutlineTo(rectangleF.copy());
        records[0] = textAttributes;
        return true;
    }
}
