/*
 * Common base for metafile records: subclasses decode with readBody, report their byte count with
 * bodySize and encode with write, which returns the offset just past the bytes it wrote.
 */
package com.aspose.tasks.private_.af;

import com.aspose.tasks.private_.E.MetafileRecord;
import com.aspose.tasks.private_.E.ProcessOptions;
import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.aa.RenderTarget;

import java.io.IOException;

public abstract class Record implements MetafileRecord {
    protected Record() {
    }

    public abstract void readBody(byte[] data, int offset, int length) throws ParsingException, IOException;

    @Override
    public abstract int getType();

    public abstract int bodySize();

    @Override
    public int recordSize() {
        // Adds a fixed 6 to the body size; a 4-byte point body gives 10.
        return 6 + this.bodySize();
    }

    /**
     * Draws nothing; the drawing subclasses call this after their own work.
     */
    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
    }
}
