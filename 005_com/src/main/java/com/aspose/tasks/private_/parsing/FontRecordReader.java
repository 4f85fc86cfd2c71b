/*
 * Reads a BoundsRecord whose first Int32, X, also serves as a flag word. Bit 1 of X chooses the
 * brush source, and the whole value goes to FontFlagsReader to select the trailing optional parts.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.BoundsRecord;
import com.aspose.tasks.private_.model.BrushSource;

class FontRecordReader {

    public static BoundsRecord readFontRecord(BinaryReader reader) {
        BoundsRecord ret = new BoundsRecord();
        ret.setX(reader.readInt32());
        ret.setY(reader.readInt32());
        ret.setZ(PrimitiveReader.readInt(reader));
        ret.setY(SequenceReader.readFontFamily(reader).toInt());
        ret.setCount(reader.readInt32());
        ret.setIndices(PrimitiveReader.readInts(ret.getCount(), reader));
        BrushSource brushRef;
        // Example: X = 5 has bit 1 set, so a log brush is read; X = 4 reads a palette instead.
        if ((ret.getX() & 1) == 1) {
            brushRef = LogBrushReader.readLogBrush(reader);
        } else {
            brushRef = PaletteReader.readPalette(reader);
        }
        ret.setBrushRef(brushRef);
        ret.setPathRef(new FontFlagsReader(ret.getX()).readFontFlags(reader));
        return ret;
    }
}
