/*
 * Reads a PathData using a mask given to the constructor. Bit 2 adds a color, and then zero, one
 * or two path types go into a fixed two-slot array; unread slots stay null.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.PathData;
import com.aspose.tasks.private_.model.PathType;

class PathFlagsReader {
    private final int flags;

    public PathFlagsReader(int flags) {
        this.flags = flags;
    }

    public final PathData readFlaggedItems(BinaryReader reader) {
        PathData flaggedItems = new PathData();
        if ((flags & 2) > 0) {
            flaggedItems.setPoints(ColorReader.readColor(reader));
        }

        // Bits 4, 8 and 0x10 select which of the two path types follow.
        PathType[] types = new PathType[2];
        // Example: 0x18 reads draw records into both slots, 8 alone fills only slot 1, and either
        // 4 with 8 or neither of them reads nothing.
        if ((flags & 4) == 0) {
            if ((flags & 8) > 0) {
                if ((flags & 0x10) > 0) {
                    types[0] = DrawRecordReader.readDrawRecord(reader);
                    types[1] = DrawRecordReader.readDrawRecord(reader);
                } else {
                    types[1] = DrawRecordReader.readDrawRecord(reader);
                }
            }
        } else if ((flags & 8) == 0) {
            // When 4 is set and 8 is clear, 0x10 chooses a draw record over a clip for slot 0.
            if ((flags & 0x10) > 0) {
                types[0] = DrawRecordReader.readDrawRecord(reader);
            } else {
                types[0] = ClipReader.readClip(reader);
            }
        }
        flaggedItems.setTypes(types);
        return flaggedItems;
    }
}
