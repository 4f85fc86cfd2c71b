/*
 * Carries two 32-bit integers, a palette index and then an entry count, read and written at Offset
 * and Offset + 4 in that order. No render step is overridden here, so the record only round-trips
 * its bytes.
 */
package com.aspose.tasks.private_.objects2;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

public final class EmrResizePalette extends Payload {
    int paletteIndex;
    int entryCount;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.paletteIndex = BinaryIO.readInt(Data, Offset);
        this.entryCount = BinaryIO.readInt(Data, Offset + 4);
    }

    @Override
    public int getType() {
        return 51;
    }

    @Override
    public int payloadSize() {
        return 8;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeInt(Data, Offset, this.paletteIndex);
        BinaryIO.writeInt(Data, Offset + 4, this.entryCount);
        // The returned offset is eight bytes on, which matches payloadSize.
        return Offset + 8;
    }
}
