/*
 * Parses a variable-length palette record: three 32-bit integers (palette index, start index,
 * colour count) followed by one four-byte colour per entry. payloadSize and write both take their
 * length from the colors array, so the count written back is always the array length.
 */
package com.aspose.tasks.private_.objects2;

import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.payloads.Payload;
import java.awt.Color;
import java.io.IOException;

public final class EmrSetPaletteEntries extends Payload {
    int paletteIndex;
    int startIndex;
    Color[] colors;

    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        int offset = Offset;
        this.paletteIndex = BinaryIO.readInt(Data, offset);
        offset += 4;
        this.startIndex = BinaryIO.readInt(Data, offset);
        offset += 4;
        final int colorCount = BinaryIO.readInt(Data, offset);
        offset += 4;
        // A negative count is rejected, and so is any count whose colours would run past the end
        // of Data. The product is taken in long so it cannot overflow: a count of 0x40000000 times
        // 4 would wrap to 0 in int.
        if (colorCount < 0 || (long) colorCount * 4L > (long) Data.length - offset) {
            throw new IOException("Invalid palette entry count: " + colorCount);
        }
        this.colors = new Color[colorCount];
        for (int i = 0; i < colorCount; ++i, offset += 4) {
            this.colors[i] = BinaryIO.readColor(Data, offset);
        }
    }

    @Override
    public int getType() {
        return 50;
    }

    @Override
    public int payloadSize() {
        // A null array counts as zero entries. For example, five colours give 12 + 20 = 32 bytes.
        return 12 + ((this.colors != null) ? (this.colors.length * 4) : 0);
    }

    @Override
    public int write(final byte[] Data, final int Offset) {
        int offset = Offset;
        BinaryIO.writeInt(Data, offset, this.paletteIndex);
        offset += 4;
        BinaryIO.writeInt(Data, offset, this.startIndex);
        offset += 4;
        BinaryIO.writeInt(Data, offset, this.colors.length);
        offset += 4;
        for (int i = 0; i < this.colors.length; ++i, offset += 4) {
            BinaryIO.writeColor(Data, offset, this.colors[i]);
        }
        return offset;
    }
}
