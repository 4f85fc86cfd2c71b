/*
 * Holds the code-size state that LZW coding builds on. From the table bit size it derives the
 * clear, end and first table codes. It tracks the current code width, never above 12 bits, and
 * maxCode, the number of table entries that fit at that width. Subclasses call resetCodeSize after
 * a clear and increaseCodeSize as the table grows; onCodeSizeChanged lets them rebuild bit masks,
 * and limitMaxCode lets them cap maxCode.
 */
package com.aspose.tasks.private_.compression;

import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

abstract class LzwCodec {
    private int tableBits;
    private final int clearCode;
    private final int endCode;
    private final int firstCode;
    private final int options;
    private int codeSize;
    private int maxCode;

    protected LzwCodec(int tableBitsSize, int options) {
        // Accepted sizes are 1 to 8 bits, and a size of 1 is raised to 2.
        if (tableBitsSize > 8) {
            throw new ArgumentOutOfRangeException2("tableBitsSize", "Too big code size. The maximal allowed is 8 bits.");
        }
        if (tableBitsSize >= 1) {
            this.tableBits = tableBitsSize;
            if (this.tableBits == 1) {
                this.tableBits = 2;
            }
            if (tableBitsSize + 1 > 12) {
                throw new ArgumentOutOfRangeException2("tableBitsSize", StringHelper.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[]{ArrayConverter.convert(Integer.valueOf(12))}));
            } else if (this.tableBits < 2) {
                throw new ArgumentOutOfRangeException2("tableBitsSize", "Too small code size. The minimal allowed is 2 bits.");
            } else {
                this.codeSize = this.tableBits + 1;
                // Example for 8 table bits: clear code 256, end code 257, first table code 258,
                // and a starting code size of 9.
                this.clearCode = 1 << this.tableBits;
                this.endCode = this.clearCode + 1;
                this.firstCode = this.endCode + 1;
                this.options = options;
            }
        } else {
            throw new ArgumentOutOfRangeException2("tableBitsSize", "Too small code size. The minimal allowed is 1 bit.");
        }
    }

    public int getEndCode() {
        return this.endCode;
    }

    public int getClearCode() {
        return this.clearCode;
    }

    public int getFirstCode() {
        return this.firstCode;
    }

    public int getTableBits() {
        return this.tableBits;
    }

    protected int getCodeSize() {
        return this.codeSize;
    }

    protected void setCodeSize(int value) {
        if (value > 12) {
            throw new ArgumentOutOfRangeException2("value", StringHelper.format("Too big code size. The maximal allowed is {0} bits. LZW does not allow compression sizes to be greater than {0} bits", new Object[]{ArrayConverter.convert(Integer.valueOf(12))}));
        } else if (value < 2) {
            throw new ArgumentOutOfRangeException2("value", "Too small code size. The minimal allowed is 2 bits.");
        } else if (this.codeSize != value) {
            this.codeSize = value;
            onCodeSizeChanged();
        }
    }

    protected int getMaxCode() {
        return this.maxCode;
    }

    protected void updateMaxCode() {
        // Example: code size 9 and first code 258 give 512 - 258 = 254 entries before the width
        // must grow.
        this.maxCode = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    protected void resetCodeSize() {
        int size = this.tableBits + 1;
        if (size > 12) {
            size = 12;
        }
        setCodeSize(size);
        this.maxCode = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    protected int limitMaxCode(int value) {
        return value;
    }

    protected void increaseCodeSize() {
        int size = this.codeSize + 1;
        // At 12 bits the width stops growing, and setCodeSize then sees no change and skips the
        // hook.
        if (size > 12) {
            size = 12;
        }
        setCodeSize(size);
        this.maxCode = limitMaxCode((1 << getCodeSize()) - getFirstCode());
    }

    protected void onCodeSizeChanged() {
    }
}
