/*
 * Reads a PathRefRecord whose optional parts are chosen by a mask given to the constructor. The
 * parts are read in a fixed order: color (bit 2), path type, then embedded pen (bit 0x40).
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.PathRefRecord;
import com.aspose.tasks.private_.model.PathType;

class FontFlagsReader {
    private final int flags;

    public FontFlagsReader(int flags) {
        this.flags = flags;
    }

    public final PathRefRecord readFontFlags(BinaryReader reader) {
        PathRefRecord ret = new PathRefRecord();
        if ((flags & 2) == 2) {
            ret.setPoints(ColorReader.readColor(reader));
        }
        PathType type = null;
        // A type is read only when exactly one of bits 4 and 8 is set: 4 alone reads a clip and 8
        // alone reads a draw record. When both or neither are set, nothing is read and the type
        // stays null.
        if (((flags & 4) != 0) && ((flags & 8) == 0)) {
            type = ClipReader.readClip(reader);
        } else if (((flags & 4) == 0) && ((flags & 8) != 0)) {
            type = DrawRecordReader.readDrawRecord(reader);
        }
        ret.setType(type);
        if ((flags & 0x40) == 64) {
            ret.setPen(EmbeddedReader.readEmbedded(reader));
        }
        return ret;
    }
}
