/*
 * Reads a fill style preceded by a 32-bit size and checks that parsing consumed exactly that many
 * bytes. If the count differs, it throws instead of returning an object whose later fields are out
 * of step.
 */
package com.belvovio.signature.internal.c.a.i.internal.emfplus;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageLibException;
import com.belvovio.signature.internal.common.drawing.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.common.drawing.imaging.fileformats.emf.emfplus.objects.SizedObject;

/**
 * Sized object parser.
 */
public class SizedObjectParser {
    public static SizedObject readSizedObject(BinaryReader reader) {
        SizedObject sizedObject = new SizedObject();
        int lineStyleSize = reader.readInt();
        // The position is recorded after the size field, so the size covers only the fill style
        // bytes.
        long readedObjectBytes = reader.getStream().getPosition();
        sizedObject.setLineStyle(FillStyleParser.readFillStyle(reader));
        // Example: a size of 40 with 44 bytes consumed throws. So does 36, even though the message
        // mentions only over-reading.
        if (lineStyleSize != (int) (reader.getStream().getPosition() - readedObjectBytes)) {
            throw new ImageLibException("Readed more bytes than the object size.");
        }
        return sizedObject;
    }
}
