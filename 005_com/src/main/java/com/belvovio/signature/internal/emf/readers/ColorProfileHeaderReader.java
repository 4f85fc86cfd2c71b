/*
 * Fills an EmfComment from four consecutive 32-bit integers: signature, version, data size and
 * data offset.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.EmfComment;

public class ColorProfileHeaderReader {

    public static EmfComment readColorProfileHeader(BinaryReader binaryReader) {
        EmfComment emfComment = new EmfComment();
        emfComment.setSignature(binaryReader.readInt32());
        emfComment.setVersion(binaryReader.readInt32());
        // The size and offset are only stored; nothing here seeks to or reads the data they
        // describe.
        emfComment.setSizeData(binaryReader.readInt32());
        emfComment.setOffData(binaryReader.readInt32());
        return emfComment;
    }
}
