/*
 * Reads twelve unsigned 16-bit values, 24 bytes in all, into a LogColorSpace in one fixed order,
 * starting at the reader's current position and leaving it just past the last value.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.LogColorSpace;

public class ColorSpaceReader {

    public static LogColorSpace readColorSpace(BinaryReader binaryReader) {
        LogColorSpace logColorSpace = new LogColorSpace();
        // Each call consumes the next value, so the setter sequence is the field layout, and
        // inserting or swapping a line shifts every later field.
        logColorSpace.setSize(binaryReader.readUInt16());
        logColorSpace.setValues(binaryReader.readUInt16());
        logColorSpace.setIlluminantIndex(binaryReader.readUInt16());
        logColorSpace.setRedGamma(binaryReader.readUInt16());
        logColorSpace.setGreenGamma(binaryReader.readUInt16());
        logColorSpace.setBlueGamma(binaryReader.readUInt16());
        logColorSpace.setReferenceBlack(binaryReader.readUInt16());
        logColorSpace.setReferenceWhite(binaryReader.readUInt16());
        logColorSpace.setContrast(binaryReader.readUInt16());
        logColorSpace.setBrightness(binaryReader.readUInt16());
        logColorSpace.setColorfullness(binaryReader.readUInt16());
        logColorSpace.setRedGreenTint(binaryReader.readUInt16());
        return logColorSpace;
    }
}
