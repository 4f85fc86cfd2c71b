package com.belvovio.signature.internal.core.common.imaging.internal.boxes;

import com.belvovio.signature.internal.core.common.imaging.internal.Exceptions.ArgumentNullException2;

/**
 * Represents a box with unstructured data bytes
 */
public class DataBox extends Jp2Box {
    /**
     * Box data
     */
    protected byte[] data;
    private int boxType;

    @Override
    protected int getType() {
        return boxType;
    }

    /**
     * Box data
     */

    @Override
    protected byte[] getData() {
        return data;
    }


    /**
     * Initializes a new instance of the DataBox with the specified type identifier and box data
     *
     * @param boxType Box type identifier
     * @param boxData Box data
     */
    public DataBox(int boxType, byte[] boxData) {
        if (boxData == null) {
            throw new ArgumentNullException2("boxData");
        }

        this.boxType = boxType;

        // Copies the bytes, so later changes to the caller's array do not alter the box.
        this.data = new byte[boxData.length];
        System.arraycopy(boxData, 0, data, 0, boxData.length);
    }


    /**
     * Initializes a new instance of the DataBox with the specified type identifier and empty box data
     *
     * @param boxType Box type identifier
     */
    public DataBox(int boxType) {
        // Leaves data null. Subclasses using this constructor must keep their bytes elsewhere or
        // override getData before the box is written.
        this.boxType = boxType;
    }
}
