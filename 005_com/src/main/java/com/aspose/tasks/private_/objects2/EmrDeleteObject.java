/*
 * Holds one 32-bit integer as the whole payload. parse reads it at Offset, and write puts it back
 * and moves four bytes on, which matches payloadSize. renderTo passes the value to the render
 * context's deleteObject.
 */
package com.aspose.tasks.private_.objects2;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public class EmrDeleteObject extends Payload {
    /**
     * The object index that parse reads; it is written back unchanged and handed to deleteObject
     * when the record is rendered.
     */
    int value;

    @Override
    public int getType() {
        return 40;
    }

    @Override
    public int payloadSize() {
        return 4;
    }

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.value = BinaryIO.readInt(Data, Offset);
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeInt(Data, Offset, this.value);
        return Offset + 4;
    }

    @Override
    public void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        renderContext.deleteObject(this.value);
    }
}
