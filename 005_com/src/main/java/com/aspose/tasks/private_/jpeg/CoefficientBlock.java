/*
 * Holds one block of BlockSize.size short coefficients.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.jpegcore.BlockSize;

public class CoefficientBlock {
    private short[] values = new short[BlockSize.size];

    public short[] getValues() {
        return values;
    }

    /**
     * Replaces the array itself, so later getValues and setValue calls work on the caller's array.
     */
    public void setValues(short[] values) {
        this.values = values;
    }

    public short getValue(int index) {
        return values[index];
    }

    public void setValue(int index, short value) {
        values[index] = value;
    }
}
