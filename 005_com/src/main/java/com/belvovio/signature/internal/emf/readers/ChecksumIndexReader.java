/*
 * Reads two consecutive 32-bit integers into a DigestIndex, the checksum first and the index
 * second, and leaves the reader eight bytes further on.
 */
package com.belvovio.signature.internal.emf.readers;

import com.belvovio.signature.internal.bundled.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.fileformats.emf.objects.DigestIndex;

public class ChecksumIndexReader {
    public static DigestIndex readChecksumIndex(BinaryReader binaryReader) {
        DigestIndex digestIndex = new DigestIndex();
        digestIndex.setChecksum(binaryReader.readInt32());
        digestIndex.setIndex(binaryReader.readInt32());
        return digestIndex;
    }
}
