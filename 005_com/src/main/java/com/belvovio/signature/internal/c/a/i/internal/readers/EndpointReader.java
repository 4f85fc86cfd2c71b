/*
 * Reads three colour endpoints, nine ints in all, in stream order blue, green, red, each as X, Y,
 * Z, and stores copies of them in a CiexyzTriple.
 */
package com.belvovio.signature.internal.c.a.i.internal.readers;

import com.belvovio.signature.internal.fileformats.wmf.objects.CiexyzPoint;
import com.belvovio.signature.internal.fileformats.wmf.objects.CiexyzTriple;
import com.belvovio.signature.internal.shaded.vendor.imaging.internal.binary.BinaryReader;

public class EndpointReader {
    public static CiexyzTriple readEndpoints(BinaryReader reader) {
        // The reads must stay in this order because each int comes straight from the stream.
        CiexyzPoint blue = new CiexyzPoint();
        blue.setCiexyzX(reader.readInt());
        blue.setCiexyzY(reader.readInt());
        blue.setCiexyzZ(reader.readInt());

        CiexyzPoint green = new CiexyzPoint();
        green.setCiexyzX(reader.readInt());
        green.setCiexyzY(reader.readInt());
        green.setCiexyzZ(reader.readInt());

        CiexyzPoint red = new CiexyzPoint();
        red.setCiexyzX(reader.readInt());
        red.setCiexyzY(reader.readInt());
        red.setCiexyzZ(reader.readInt());

        CiexyzTriple value = new CiexyzTriple();
        value.copyBlueTo(blue.copy());
        value.copyGreenTo(green.copy());
        value.copyRedTo(red.copy());

        return value;
    }
}
