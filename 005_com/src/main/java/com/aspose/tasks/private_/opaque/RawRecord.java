/*
 * Keeps the body of a record of any type as raw bytes, so it can be written back unchanged without
 * being interpreted. The type comes from the constructor. The body stays null until readBody runs,
 * so bodySize and write need readBody first.
 */
package com.aspose.tasks.private_.opaque;

import com.aspose.tasks.private_.E.ProcessOptions;
import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.aa.RenderTarget;
import com.aspose.tasks.private_.af.Record;

import java.io.IOException;

public final class RawRecord extends Record {
    private short type;
    private byte[] body;

    public RawRecord(short type) {
        this.type = type;
        this.body = null;
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.body = new byte[length];

        // Copies length bytes starting at offset; for example, length 3 at offset 10 takes
        // data[10] through data[12].
        for (int index = 0; index < length; ++index) {
            this.body[index] = data[offset + index];
        }

    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public int bodySize() {
        return this.body.length;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        for (int index = 0; index < this.body.length; ++index) {
            buffer[offset + index] = this.body[index];
        }

        return offset + this.body.length;
    }

    @Override
    public void render(RenderTarget target, ProcessOptions options, int index) throws ParsingException {
        // Draws nothing, since the base render is empty.
        super.render(target, options, index);
    }
}
