/*
 * Extends the transform record with an int that follows the 24-byte transform, giving a 28-byte
 * payload. Parse and write use the same order, and rendering passes both values to the render
 * context unless cancelled.
 */
package com.aspose.tasks.private_.records2;

import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;

import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class TransformRecordExt extends Payload {
    AffineTransform transform;
    int extraValue;

    @Override
    public void parse(byte[] src, int i, int end) throws ParsingException, IOException {
        transform = BinaryIO.readTransform(src, i);
        // The int starts right after the transform, so a record parsed at offset 0 reads its int
        // from bytes 24 through 27.
        i += 24;
        extraValue = BinaryIO.readInt(src, i);
        i += 4;
    }

    @Override
    public int getSize() { return 36; }

    @Override
    public int payloadSize() { return 28; }

    @Override
    public int write(byte[] bytes, int offset) {
        BinaryIO.writeTransform(bytes, offset, transform);
        offset += 24;
        BinaryIO.writeInt(bytes, offset, extraValue);
        offset += 4;

        return offset;
    }

    @Override
    protected void renderTo(RenderContext c, ProcessOptions options, int level) throws ParsingException {
        if (!c.isCancelled()) {
            c.appendTransform(transform, extraValue);
        }
    }
}
