package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This object is a three-element array that specifies the chromaticity
    coordinates of the red, green, and blue logical points of a device.
 */
public class CiexyzTriple {
    /**
     * A CiexyzPoint object
     * that defines the x, y, and z coordinates of a red
     * endpoint contained in this object.
     */
    private CiexyzPoint red = new CiexyzPoint();
    /**
     * A CiexyzPoint object that
     * defines the x, y, and z coordinates of a green endpoint
     * contained in this object.
     */
    private CiexyzPoint green = new CiexyzPoint();
    /**
     * A CiexyzPoint object that defines
     * the x, y, and z coordinates of a blue endpoint
     * contained in this object.
     */
    private CiexyzPoint blue = new CiexyzPoint();


    /**
     * Copies the coordinates of the given point into the blue endpoint.
     */
    public void copyBlueTo(CiexyzPoint dstPalette) {
        // Only values are copied, so blue stays a separate object and later changes to the
        // argument do not reach it. A null argument throws.
        dstPalette.copyTo(this.blue);
    }

    /**
     * Copies the coordinates of the given point into the green endpoint.
     */
    public void copyGreenTo(CiexyzPoint dstPalette) {
        // The same value copy applies, so green is never shared with the argument.
        dstPalette.copyTo(this.green);
    }

    /**
     * Copies the coordinates of the given point into the red endpoint.
     */
    public void copyRedTo(CiexyzPoint dstPalette) {
        // The same value copy applies, so red is never shared with the argument.
        dstPalette.copyTo(this.red);
    }
}
