/*
 * Abstract base for TIFF row readers whose read method fills an int array from a source rectangle,
 * with a ChunkSink passed alongside. The tag set and image size go to ReaderBase.
 */
package com.aspose.tasks.private_.tiff;

import com.aspose.tasks.private_.codec.ChunkSink;
import com.aspose.tasks.private_.imaging2.Rectangle2;
import com.aspose.tasks.private_.tiff2.TiffTagSet;

public abstract class IntRowReader extends ReaderBase {
    protected IntRowReader(TiffTagSet tags, int width, int height) {
        super(tags, width, height);
    }

    public abstract void read(int[] outBuffer, Rectangle2 sourceFrame,
                              ChunkSink flushRows);
}
