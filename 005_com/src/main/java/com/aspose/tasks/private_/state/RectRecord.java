/*
 * Base for records holding two ratios, x then y, each stored as a 32-bit numerator and a 32-bit
 * denominator, sixteen bytes in all. parse and write walk the same order with a running offset,
 * and subclasses add only the type code.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.io.IOException;

abstract class RectRecord extends Payload {
    int xNumerator;
    int xDenominator;
    int yNumerator;
    int yDenominator;

    RectRecord() {
    }

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        int offset = Offset;
        // No denominator is checked for zero here, so all four values are kept exactly as read.
        this.xNumerator = BinaryIO.readInt(Data, offset);
        offset += 4;
        this.xDenominator = BinaryIO.readInt(Data, offset);
        offset += 4;
        this.yNumerator = BinaryIO.readInt(Data, offset);
        offset += 4;
        this.yDenominator = BinaryIO.readInt(Data, offset);
        offset += 4;
    }

    @Override
    public int payloadSize() {
        return 16;
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        int offset = Offset;
        BinaryIO.writeInt(Data, offset, this.xNumerator);
        offset += 4;
        BinaryIO.writeInt(Data, offset, this.xDenominator);
        offset += 4;
        BinaryIO.writeInt(Data, offset, this.yNumerator);
        offset += 4;
        BinaryIO.writeInt(Data, offset, this.yDenominator);
        offset += 4;
        // Returns Offset + 16, which matches payloadSize. For example, writing at 100 returns 116.
        return offset;
    }
}
