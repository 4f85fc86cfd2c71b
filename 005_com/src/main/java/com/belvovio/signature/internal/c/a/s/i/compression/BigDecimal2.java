/*
 * Tracks LZW code-size state: the clear and end codes, the current code width held within 2..12
 * bits, and a maxCode bound. Subclasses change the width through the protected methods and react
 * in onCodeSizeChanged, which fires only when the width really changes.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.common.lib.runtime.io.util.TypeHelper;
import com.belvovio.signature.internal.common.lib.runtime.ms.System.Flag;

abstract class BigDecimal2 {

    private int tableBits;
    private final int clearCode;
    private final int endCode;
    private final int firstFreeCode;
    private final int extraBits;
    private int currentCodeBits;
    private int maxCode;

    /**
     * Sizes outside 1..8 throw, and 1 is raised to 2. For size 8, clearCode is 256, endCode 257,
     * firstFreeCode 258, and codes start at 9 bits.
     */
    protected BigDecimal2(int tableBitsSize, int additionalTableEntries) {
        if (tableBitsSize > 8) {
            throw new ArgumentOutOfRangeException2("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
        }
        if (tableBitsSize < 1) {
            throw new ArgumentOutOfRangeException2("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");
        }
        this.tableBits = tableBitsSize;
        if (this.tableBits == 1)
            this.tableBits = 2;
        if (tableBitsSize + 1 > 12) {
            throw new ArgumentOutOfRangeException2("tableBitsSize", Flag.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", TypeHelper.box(12)));
        }
        if (this.tableBits < 2) {
            throw new ArgumentOutOfRangeException2("tableBitsSize", "Too small code size. The minimal allowed is 2 bits.");
        }
        this.currentCodeBits = this.tableBits + 1;
        this.clearCode = 1 << this.tableBits;
        this.endCode = this.clearCode + 1;
        this.firstFreeCode = this.endCode + 1;
        this.extraBits = additionalTableEntries;
    }

    public int getEndCode() {
        return this.endCode;
    }

    public int getClearCode() {
        return this.clearCode;
    }

    public int getFirstFreeCode() {
        return this.firstFreeCode;
    }

    public int getTableBits() {
        return this.tableBits;
    }

    protected int codeBits() {
        return this.currentCodeBits;
    }

    /**
     * Out-of-range values throw; passing the current value again skips the hook.
     */
    protected void setCodeBits(int value) {
        if (value > 12) {
            throw new ArgumentOutOfRangeException2("value", Flag.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", TypeHelper.box(12)));
        }
        if (value < 2) {
            throw new ArgumentOutOfRangeException2("value", "Too small code size. The minimal allowed is 2 bits.");
        }

        if (this.currentCodeBits != value) {
            this.currentCodeBits = value;
            onCodeSizeChanged();
        }
    }

    protected int getMaxCode() {
        return this.maxCode;
    }

    /**
     * maxCode counts the new codes that fit the current width, passed through adjustMaxCode: 9
     * bits and firstFreeCode 258 give 512 - 258 = 254. It stays 0 until this method, resetCodeBits
     * or growCodeBits runs.
     */
    protected void updateMaxCode() {
        this.maxCode = adjustMaxCode((1 << codeBits()) - getFirstFreeCode());
    }

    /**
     * Returns to the starting width of tableBits + 1.
     */
    protected void resetCodeBits() {
        int value = this.tableBits + 1;
        if (value > 12) {
            value = 12;
        }
        setCodeBits(value);
        this.maxCode = adjustMaxCode((1 << codeBits()) - getFirstFreeCode());
    }

    /**
     * Subclass hook for the maxCode bound; the base returns its argument.
     */
    protected int adjustMaxCode(int value) {
        return value;
    }

    /**
     * Capped at 12 bits, so later calls keep the width and skip the hook.
     */
    protected void growCodeBits() {
        int bits = this.currentCodeBits + 1;
        if (bits > 12) {
            bits = 12;
        }
        setCodeBits(bits);
        this.maxCode = adjustMaxCode((1 << codeBits()) - getFirstFreeCode());
    }

    protected void onCodeSizeChanged() {
    }
}
