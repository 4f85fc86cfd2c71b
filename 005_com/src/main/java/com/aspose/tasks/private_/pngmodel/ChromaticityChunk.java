/*
 * Keeps four x,y points (white point, red, green and blue) and encodes them as eight four-byte
 * big-endian integers after the type tag. The read* methods hand the argument's values to the
 * chunk's own Dimension2 through copyTo, so the four fields are never replaced.
 * ChromaticityChunkReader fills them from consecutive integers in the same order encodeBody writes
 * them, so a read chunk re-encodes in that order.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;
import com.aspose.tasks.private_.imaging2.Dimension2;

public class ChromaticityChunk extends PngChunk {

    private Dimension2 blue = new Dimension2();
    private Dimension2 green = new Dimension2();
    private Dimension2 red = new Dimension2();
    private Dimension2 whitePoint = new Dimension2();

    public void readBlue(Dimension2 value) {
        value.copyTo(blue);
    }

    public void readGreen(Dimension2 value) {
        value.copyTo(green);
    }

    public void readRed(Dimension2 value) {
        value.copyTo(red);
    }

    public void readWhitePoint(Dimension2 value) {
        value.copyTo(whitePoint);
    }

    @Override
    protected byte[] encodeBody() {
        // Thirty-six bytes: 4 for the type, then white x,y at 4 and 8, red at 12 and 16, green at
        // 20 and 24, blue at 28 and 32.
        byte[] body = new byte[36];
        // "cHRM"
        BigEndianConverter.writeLong(1665684045L, body, 0);
        BigEndianConverter.writeLong(NumericConverter.toNumber(whitePoint.getX(), 9), body, 4);
        BigEndianConverter.writeLong(NumericConverter.toNumber(whitePoint.getY(), 9), body, 8);
        BigEndianConverter.writeLong(NumericConverter.toNumber(red.getX(), 9), body, 12);
        BigEndianConverter.writeLong(NumericConverter.toNumber(red.getY(), 9), body, 16);
        BigEndianConverter.writeLong(NumericConverter.toNumber(green.getX(), 9), body, 20);
        BigEndianConverter.writeLong(NumericConverter.toNumber(green.getY(), 9), body, 24);
        BigEndianConverter.writeLong(NumericConverter.toNumber(blue.getX(), 9), body, 28);
        BigEndianConverter.writeLong(NumericConverter.toNumber(blue.getY(), 9), body, 32);
        return body;
    }
}
