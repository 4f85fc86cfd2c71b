package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class TypedBlockHolder extends Element2 {

    private final int version;
    private StringProperty optionalBlock;
    private Element2 mainBlock;

    TypedBlockHolder(int version) {
        this.version = version;
    }

    @Override
    void read(BinaryReader reader) {
        // An optional 0x0016 block may come before the main block; the peek does not advance, so
        // that block reads its own marker.
        if ((ReaderUtils.peekUInt16(reader) & 0xffff) == 0x0016)
        {
            optionalBlock = new StringProperty(version);
            optionalBlock.read(reader);
        }
        // The next marker selects the main block. Both 0x0033 and 0x002f start a TableRecord,
        // which reads the 0x0033 prefix itself. Any other marker throws.
        switch (ReaderUtils.peekUInt16(reader)) {
            case 0x0033:
            case 0x002f:
                mainBlock = new TableRecord(version);
                break;
            case 0x000d: //text
                mainBlock = new TextRecord(version);
                break;
            case 0x000e: //binary
                mainBlock = new BinaryRecord();
                break;
            default:
                throw new InvalidOperationException2();
        }
        mainBlock.read(reader);
    }

    @Override
    void write(BinaryWriter writer) {
        // Write order mirrors read order: the optional block first, then the main block.
        if (optionalBlock != null) optionalBlock.write(writer);
        mainBlock.write(writer);
    }

    public final StringProperty getOptionalBlock() {
        return optionalBlock;
    }

    public final Element2 getMainBlock() {
        return mainBlock;
    }
}
