/*
 * Reads one int and stores it in a new CodePair through assignValue. The brush, draw-image, fill,
 * image-data and region readers here call it for their headers.
 */
package com.belvovio.signature.internal.c.a.s.i.readers;

import com.belvovio.signature.internal.c.a.s.i.drawing.CodePair;
import com.belvovio.signature.internal.io.file.BinaryReader;

class EmfPlusTransformReader {
    public static CodePair readHeader(BinaryReader reader) {
        CodePair header = new CodePair();

        header.assignValue(reader.readInt());

        return header;
    } 
}
