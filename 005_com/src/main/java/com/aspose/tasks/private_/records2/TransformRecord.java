/*
 * Reads and writes one affine transform as a record payload. During rendering it adds the
 * transform to the render context unless rendering was cancelled. The transform takes 24 bytes in
 * the byte array.
 */
package com.aspose.tasks.private_.records2;

import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.binary.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;

import java.awt.geom.AffineTransform;
import java.io.IOException;

public final class TransformRecord extends Payload {
    AffineTransform transform;

    @Override
    public void parse(byte[] src, int i, int end) throws ParsingException, IOException {
        transform = BinaryIO.readTransform(src, i);
    }

    @Override
    public int getSize() { return 32; }

    @Override
    public int payloadSize() { return 24; }

    @Override
    public int write(byte[] bytes, int offset) {
        BinaryIO.writeTransform(bytes, offset, transform);
        // Returns the offset just past the written transform, so a write at offset 10 returns 34
        // for the next record.
        return offset + 24;
    }

    @Override
    protected void renderTo(RenderContext c, ProcessOptions options, int level) throws ParsingException {
        if (!c.isCancelled()) {
            c.appendTransform(transform);
        }
    }
}
