/*
 * Parses its payload as a RecordHeader and writes it back through that same header. payloadSize
 * reports the header's size. bounds stays null until parse runs, so parse must come before write
 * or payloadSize.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.structures.RecordHeader;
import java.io.IOException;

public final class EmrSetColorAdjustment extends Payload {
    RecordHeader bounds;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.bounds = new RecordHeader();
        final int dataOffset = Offset + this.bounds.read(Data, Offset);
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        // Returns whatever offset the header's own write gives back.
        return this.bounds.write(Data, Offset);
    }

    @Override
    public int getType() {
        return 23;
    }

    @Override
    public int payloadSize() {
        return this.bounds.getHeaderSize();
    }
}
