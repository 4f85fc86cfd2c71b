/*
 * Stores one 32-bit integer that parse reads at Offset and write stores back in four bytes.
 * renderTo forwards it to the render context's selectObject, so the value selected is exactly the
 * value read.
 */
package com.aspose.tasks.private_.objects2;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public final class EmrSelectObject extends Payload {
    int value;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.value = BinaryIO.readInt(Data, Offset);
    }

    @Override
    public int getType() {
        return 37;
    }

    @Override
    public int payloadSize() {
        return 4;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeInt(Data, Offset, this.value);
        // Moving four bytes on keeps the returned offset consistent with payloadSize for whatever
        // is written after this record.
        return Offset + 4;
    }

    @Override
    protected void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.selectObject(this.value);
    }
}
