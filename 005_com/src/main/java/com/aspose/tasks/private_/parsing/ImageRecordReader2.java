/*
 * Reads image bytes into an ImageAttributes block, either starting a new block or continuing an
 * existing one. A new block first reads Int32 left and top, subtracts those 8 bytes from start to
 * get the byte count, and sizes its ImageDataBlock at end minus 8. A continued block reads exactly
 * start bytes into its existing data.
 */
package com.aspose.tasks.private_.parsing;

import com.aspose.tasks.private_.io.BinaryReader;
import com.aspose.tasks.private_.objects.ImageAttributes;
import com.aspose.tasks.private_.model.ImageDataBlock;

class ImageRecordReader2 {
    private final ImageAttributes block;
    private final int start;
    private final int end;

    public ImageRecordReader2(ImageAttributes block, int start, int end) {
        this.block = block;
        this.start = start;
        this.end = end;
    }

    public final ImageAttributes readImageRecord(BinaryReader reader) {
        ImageAttributes record;
        int count;
        if (this.block == null) {
            record = new ImageAttributes();
            record.setLeft(reader.readInt32());
            record.setTop(reader.readInt32());
            count = start - 8;
            record.setData(new ImageDataBlock(end - 8));
        } else {
            record = this.block;
            count = start;
        }

        if (record.getData().fill(reader.readBytes(count))) {
        }

        return record;
    }
}
