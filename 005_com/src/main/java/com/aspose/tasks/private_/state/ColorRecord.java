/*
 * Base for records whose whole payload is one four-byte colour. parse reads it through
 * BinaryIO.readColor, and write stores it back and moves four bytes on. Subclasses supply the type
 * code and decide what rendering does with the colour.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.awt.Color;
import java.io.IOException;

abstract class ColorRecord extends Payload {
    Color Color;

    ColorRecord() {
    }

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        this.Color = BinaryIO.readColor(Data, Offset);
    }

    @Override
    public int payloadSize() {
        return 4;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        BinaryIO.writeColor(Data, Offset, this.Color);
        return Offset + 4;
    }
}
