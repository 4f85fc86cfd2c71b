/*
 * Reads one 32-bit integer at Offset and writes it back as four bytes, returning the offset just
 * past it to match payloadSize. It overrides no render step, so the value is kept only for
 * round-tripping.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public final class EmrSetMapperFlags extends Payload {
    int value;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.value = BinaryIO.readInt(Data, Offset);
    }

    @Override
    public int getType() {
        return 16;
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
}
