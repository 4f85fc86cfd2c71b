/*
 * Takes the 36 bytes at offset 0x3c (60) of a header array and parses them as three 12-byte CieXyz
 * points: red, green, then blue.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.bmp.structures;

public class CieXyzTriple {
    private CieXyz redEndpoint;
    private CieXyz greenEndpoint;
    private CieXyz blueEndpoint;

    public CieXyzTriple(byte[] array) {
        byte[] cieXyzTriple = new byte[0x24];
        System.arraycopy(array, 0x3c, cieXyzTriple, 0, 0x24);

        // One buffer is reused for all three points, since each CieXyz constructor copies its
        // values into fields at once and keeps no reference to the array.
        byte[] part = new byte[0xc];
        System.arraycopy(cieXyzTriple, 0, part, 0, 0xc);
        redEndpoint = new CieXyz(part);
        System.arraycopy(cieXyzTriple, 0xc, part, 0, 0xc);
        greenEndpoint = new CieXyz(part);
        System.arraycopy(cieXyzTriple, 0x18, part, 0, 0xc);
        blueEndpoint = new CieXyz(part);
    }
}
