/*
 * Carries one 32-bit integer, read at Offset and written back as four bytes to match payloadSize.
 * Rendering passes it unchanged to the render context's setMiterLimit, as a whole integer rather
 * than a fractional value.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public final class EmrSetMiterLimit extends Payload {
    /**
     * Stored exactly as parse reads it, with no range check here, so zero or negative limits reach
     * setMiterLimit as read.
     */
    int value;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.value = BinaryIO.readInt(Data, Offset);
    }

    @Override
    public int getType() {
        return 58;
    }

    @Override
    public int payloadSize() {
        return 4;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeInt(Data, Offset, this.value);
        return Offset + 4;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.setMiterLimit(this.value);
    }
}
