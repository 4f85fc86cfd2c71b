/*
 * Base for records whose eight-byte payload is one width-and-height pair, parsed into Size and
 * written back in the same layout. Subclasses add the type code and the render call.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.awt.Dimension;
import java.io.IOException;

public abstract class DimensionRecord extends Payload {
    protected Dimension Size;

    public DimensionRecord() {
    }

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        // The parameter named Size shadows the field, so the this. prefix is needed to assign the
        // field.
        this.Size = BinaryIO.readDimension(Data, Offset);
    }

    @Override
    public int payloadSize() {
        return 8;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeDimension(Data, Offset, this.Size);
        return Offset + 8;
    }
}
