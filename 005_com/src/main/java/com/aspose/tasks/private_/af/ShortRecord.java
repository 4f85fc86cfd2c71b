/*
 * Base for records whose 2-byte body is a single 16-bit value, which is read, written and exposed
 * through getValue.
 */
package com.aspose.tasks.private_.af;

import com.aspose.tasks.private_.Z.ParsingException;
import com.aspose.tasks.private_.ab.BinaryIO;

import java.io.IOException;

public abstract class ShortRecord extends Record {
    protected short value;

    protected ShortRecord() {
    }

    protected ShortRecord(int value) {
        // Wider ints are truncated to 16 bits, so 70000 becomes 4464.
        this.value = (short) value;
    }

    @Override
    public void readBody(byte[] data, int offset, int length) throws ParsingException, IOException {
        this.value = BinaryIO.readShort(data, offset);
    }

    @Override
    public int getType() {
        // Returns 0 unless a subclass overrides it.
        return 0;
    }

    @Override
    public int bodySize() {
        return 2;
    }

    @Override
    public int write(byte[] buffer, int offset) {
        BinaryIO.writeShort(buffer, offset, this.value);
        return offset + 2;
    }

    public short getValue() {
        return this.value;
    }
}
