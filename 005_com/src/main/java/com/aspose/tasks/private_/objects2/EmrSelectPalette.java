/*
 * Reads and writes a single four-byte integer payload at the given offset. It overrides no render
 * step, so parsing and writing are its only effects.
 */
package com.aspose.tasks.private_.objects2;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public final class EmrSelectPalette extends  Payload   {
    int value;

    public EmrSelectPalette() {
    }

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.value = BinaryIO.readInt(Data, Offset);
    }

    @Override
    public int getType() {
        return 48;
    }

    @Override
    public int payloadSize() {
        return 4;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeInt(Data, Offset, this.value);
        // Returns the offset just past the four bytes written.
        return Offset + 4;
    }
}
