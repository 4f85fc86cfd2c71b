/*
 * Holds one CIE XYZ colour point as three unsigned 32-bit coordinates read from a byte array.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.bmp.structures;

import com.belvovio.signature.internal.environment.ByteConverter;

public class CieXyz {
    // long type was used instead of uint
    private long cieX;
    private long cieY;
    private long cieZ;

    /**
     * Reads X, Y and Z from offsets 0, 4 and 8, so the array needs at least 12 bytes.
     */
    public CieXyz(byte[] array) {
        setCieCoordinatesX(ByteConverter.toUInt32(array, 0));
        setCieCoordinatesY(ByteConverter.toUInt32(array, 4));
        setCieCoordinatesZ(ByteConverter.toUInt32(array, 8));
    }

    public void setCieCoordinatesX(long x) {
        cieX = x;
    }

    public void setCieCoordinatesY(long y) {
        cieY = y;
    }

    public void setCieCoordinatesZ(long z) {
        cieZ = z;
    }
}
