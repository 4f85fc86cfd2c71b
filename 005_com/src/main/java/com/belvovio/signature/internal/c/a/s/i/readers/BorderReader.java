/*
 * Reads a Border whose leading int32 gives the byte size of the fill record that follows, then
 * checks that decoding the fill consumed exactly that many bytes.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.Border;
import com.belvovio.signature.internal.c.a.s.i.exceptions2.ValidationException;
import com.belvovio.signature.internal.io.file.BinaryReader;

class BorderReader {
    public static Border read(BinaryReader reader) {
        Border border = new Border();

        border.setWeight(reader.readInt32());
        // The position is taken after the weight, so only the fill record's bytes are measured.
        // Any difference, larger or smaller, throws.
        long position = reader.getBaseStream().getPosition();
        border.setFrame(EmfPlusFillReader.readFillRecord(reader));
        int read = (int)(reader.getBaseStream().getPosition() - position);

        if (border.getWeight() != read) {
            throw new ValidationException("Readed more bytes than the object size.");
        }

        return border;
    }
}
