/*
 * Holds an input block, plus an output block that process copies from the buffer it is given. The
 * flag is set at construction when any input value's low byte lies strictly between 128 and 192;
 * process may invert it, and setFlag sets it directly. ChecksumContext and ChecksumCalculator read
 * getOutput as the reference values, so process must run before them. blockIn is the caller's
 * array itself, so fill changes the caller's data.
 */
package com.belvovio.signature.internal.aspose.helpers;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.core.platform.ms.convert.io.DisposableStream;
import com.belvovio.signature.utils.common.StreamUtils;

public class ShuffleState {
    private boolean flag = false;

    private int[] blockIn;
    private int[] blockOut;

    /// <summary>
    /// Initializes a new instance.
    /// </summary>
    /// <param name="source">The source.</param>
    public ShuffleState(int[] source) {
        this.flag = false;
        for (int index = 0; index < ArrayConverter.asArray(source).size(); ++index) {
            // 144 sets the flag; 128 and 192 themselves do not.
            if ((source[index] & 0xFF) > 128
                    && (source[index] & 0xFF) < 192) {
                flag = true;
                break;
            }
        }
        this.blockIn = source;
    }

    /// <summary>
    /// Fills the specified size at-index offset.
    /// </summary>
    /// <param name="offset">The offset.</param>
    /// <param name="size">The required size.</param>
    /// <param name="toggle">if set to <c>true</c> fills with 0x03, otherwise with 0x36.</param>
    void fill(int offset, int size, boolean toggle) {
        // Blocks of fewer than 16 items are left untouched.
        if (ArrayConverter.asArray(blockIn).size() < 16) {
            return;
        }
        // When the fourth value equals offset, slot 15 gets square(size) narrowed to a byte: size
        // 20 gives 410, stored as -102.
        if ((blockIn[3] & 0xFF) == offset) {
            blockIn[15] = (byte) square(size);
        }
        for (int index = 0; index < 10; ++index) {
            // The first ten slots are overwritten with one constant in every case.
            blockIn[index] = toggle ? 0x03 : 0x36;
        }
    }

    int square(int value) {
        // Pure arithmetic with no state: 3 gives 19.
        return value * value + 10;
    }

    /// <summary>
    /// Processes the specified buffer.
    /// </summary>
    /// <param name="stream">The binary writer.</param>
    /// <param name="buff">The buffer to process.</param>
    /// <param name="count">The source count.</param>
    /// <returns><c>true</c> if the buffer holds 65535 items, <c>false</c> otherwise.</returns>
    boolean process(DisposableStream stream, int[] buff, int count) {
        // A count over 100 inverts the flag, so two such calls restore it.
        if (count > 100) {
            this.flag = !this.flag;
        }
        if (stream != null && stream.canWrite()) {
            stream.write(StreamUtils.toBytes(buff), 0, ArrayConverter.asArray(buff).size());
        }
        // Copied item by item, so later changes to buff do not reach the output.
        blockOut = new int[ArrayConverter.asArray(buff).size()];
        for (int i = 0; i < ArrayConverter.asArray(buff).size(); i++) {
            blockOut[i] = buff[i];
        }
        // Only the start value 48 is moved to 255; any other state code is kept.
        if (ErrorState.getStateCode() == 48) {
            ErrorState.setStateCode(255);
        }
        return ArrayConverter.asArray(buff).size() == 65535;
    }

    boolean isFlagSet() {
        return this.flag;
    }

    void setFlag(boolean val) {
        this.flag = val;
    }

    int[] getOutput() {
        return blockOut;
    }
}
