/*
 * Abstract base for TIFF strip decoders that read a frame from a DataStream into a FrameComposer.
 * Its constructor throws SeekError unless the tags define both strip offsets and strip byte
 * counts.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.streamerrors.SeekError;
import com.aspose.tasks.private_.binary.DataStream;
import com.aspose.tasks.private_.codec.FrameComposer;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public abstract class StripReader extends ReaderBase {
    protected StripReader(TiffTagSet tags, int width, int height) {
        super(tags, width, height);
        long[] stripOffsets = tags.getStripOffsets();
        long[] stripByteCounts = tags.getStripByteCounts();
        if (stripOffsets == null || stripByteCounts == null) {
            throw new SeekError(
                    "Cannot read image data. The strip offset counts or strip byte counts were undefined.");
        }
        // Equal lengths give each strip offset a byte count at the same index; two empty arrays
        // still pass this check.
        if (stripOffsets.length != stripByteCounts.length) {
            throw new SeekError(
                    "Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
        }
    }

    public abstract void read(DataStream dataStream, Rectangle2 frame,
                              FrameComposer composer);
}
