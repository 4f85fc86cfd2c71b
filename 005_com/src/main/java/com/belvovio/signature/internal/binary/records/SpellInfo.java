package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.core.api.shared.Copyable;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

/**
 * Three boolean flags packed into the low bits of a 16-bit word: bit 1 is flagA, bit 2 flagB and
 * bit 4 flagC. read and write convert between the word and the fields, getSize is the fixed 2
 * bytes, and copyRecord builds a new instance with the same three flags.
 */
public class SpellInfo implements Copyable {
    private boolean flagC;
    private boolean flagB;
    private boolean flagA;

    public SpellInfo() {
        setFlagA(false);
        setFlagB(false);
        setFlagC(false);
    }

    public SpellInfo(BinaryReader reader) {
        // Reads the flags straight from the reader, consuming two bytes.
        read(reader);
    }

    public SpellInfo(boolean flagA, boolean flagB, boolean flagC) {
        setFlagA(flagA);
        setFlagB(flagB);
        setFlagC(flagC);
    }

    void read(BinaryReader reader) {
        // Bits above the low three are ignored and are lost on the next write.
        short data = reader.readInt16();
        setFlagA((data & 1) != 0);
        setFlagB((data & 2) != 0);
        setFlagC((data & 4) != 0);
    }

    void write(BinaryWriter writer) {
        // Example: flagA and flagC set give 1 | 4 = 5.
        int data = 0;
        if (isFlagA()) {
            data |= 1;
        }
        if (isFlagB()) {
            data |= 2;
        }
        if (isFlagC()) {
            data |= 4;
        }
        writer.writeUInt16(data);
    }

    int getSize() {
        return 2;
    }

    /**
     * Compares all three flags; a null argument throws NullPointerException.
     */
    boolean sameAs(SpellInfo spellInfo) {
        if (isFlagA() != spellInfo.isFlagA()) {
            return false;
        }
        if (isFlagB() != spellInfo.isFlagB()) {
            return false;
        }
        if (isFlagC() != spellInfo.isFlagC()) {
            return false;
        }
        return true;
    }

    public SpellInfo copyRecord() {
        return new SpellInfo(isFlagA(), isFlagB(), isFlagC());
    }

    public boolean isFlagA() {
        return flagA;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    @Override
    public Object cloneT() {
        return copyRecord();
    }
}
