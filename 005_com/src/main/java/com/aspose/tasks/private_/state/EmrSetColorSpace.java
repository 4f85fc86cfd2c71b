/*
 * Reads two 16-bit values, a 32-bit length and one byte into an ItemInfo. At render time it picks
 * a colour space on the process options from that byte. payloadSize is fixed at 40, and write only
 * moves the offset on by that amount.
 */
package com.aspose.tasks.private_.state;

import com.aspose.tasks.private_.options.ProcessOptions;
import com.aspose.tasks.private_.render.RenderContext;
import com.aspose.tasks.private_.exceptions.ParsingException;
import com.aspose.tasks.private_.io.BinaryIO;
import com.aspose.tasks.private_.payloads.Payload;
import com.aspose.tasks.private_.structures.ItemInfo;
import java.io.IOException;

public class EmrSetColorSpace extends Payload {
    private ItemInfo itemInfo = new ItemInfo();
    @Override
    public void parse(final byte[] Data, final int Offset, final int Size) throws ParsingException, IOException {
        // The fields sit at offsets 0, 2, 4 and 8 from Offset, nine bytes in all, and are read in
        // that order.
        int dataOffset = Offset; 
        this.itemInfo.cornerX = BinaryIO.readShort(Data, dataOffset);
        dataOffset +=2;
        this.itemInfo.cornerY = BinaryIO.readShort(Data, dataOffset);
        dataOffset += 2;
        this.itemInfo.length = BinaryIO.readInt(Data, dataOffset);
        dataOffset += 4;
        this.itemInfo.offset = BinaryIO.readByte(Data, dataOffset);
        dataOffset++;

    }

    // The body is not written back; only the offset is advanced past it.
    @Override
    public int write(final byte[] Data, final int Offset) {
        return Offset + this.payloadSize();
    }

    @Override
    public int getType() {
        return 104;
    }

    @Override
    public int payloadSize() {
        return 40;
    }

    @Override
    public void renderTo(final RenderContext renderContext, final ProcessOptions processOptions, final int index) throws ParsingException {
        // Only the two kinds compared here set a colour space. Any other value in that byte leaves
        // the process options unchanged.
        if (this.itemInfo.offset == ItemInfo.KIND_EXTENDED) {
            processOptions.setColorSpace(0x30803);
        }
        else if (this.itemInfo.offset == ItemInfo.KIND_DEFAULT) {
            processOptions.setColorSpace(0x26200A);
        }
    }
}
