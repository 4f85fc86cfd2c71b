/*
 * Decides whether a byte array can be walked as a fixed 28-byte header followed by two string
 * records and optional trailing pieces. isValid throws on null arguments, reports an empty array
 * as invalid, and otherwise returns what checkStructure finds. In checkStructure, running past the
 * end or hitting a format error gives false. Reaching a point where the data stops matching the
 * optional parts gives true.
 */
package com.belvovio.signature.internal.c.a.s;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.MemoryStream;

class OleStreamChecker {
    public static boolean isValid(OleObjectShape oleObject, byte[] streamData, ExportContext context) {
        if (oleObject == null) {
            throw new ArgumentNullException2("oleFrame");
        }
        if (streamData == null) {
            throw new ArgumentNullException2("streamData");
        }
        if (streamData.length == 0) {
            return false;
        }
        if (checkStructure(streamData)) {
            return true;
        }
        return false;
    }

    private static boolean checkStructure(byte[] source) {
        MemoryStream ms = new MemoryStream(source);
        try {
            BinaryReader reader = new BinaryReader(ms);
            try {
                // The 28 header bytes are only passed over, never inspected.
                reader.skip(4);
                reader.skip(4);
                reader.skip(20);
                try {
                    PrefixedString.read(reader).getText();
                    StringRecord.read(reader);
                    // Data that ends exactly after the two records is accepted.
                    if (reader.getBaseStream().getPosition() == source.length) {
                        return true;
                    }
                    long seek = reader.getBaseStream().getPosition();
                    int lseek = reader.readInt32();
                    // Any nonzero value up to 40, negatives included, is treated as the start of
                    // another PrefixedString, so the stream is rewound and the string is read
                    // whole. Zero ends the check as valid. Larger values fall through to the flag
                    // test with those four bytes already consumed.
                    if ((lseek != 0) && (lseek <= 40)) {
                        reader.getBaseStream().setPosition(seek);
                        PrefixedString.read(reader);
                    } else if (lseek == 0) {
                        return true;
                    }
                    final long flags = 1907505652L;
                    // Reaching the end, or reading a value other than flags, still counts as
                    // valid. Only a match leads to reading an EncodedString, and a failure there
                    // turns the result to false.
                    if ((reader.getBaseStream().getPosition() >= source.length)
                            || ((reader.readUInt32() & 0xffffffffL) != flags)) {
                        return true;
                    }
                    EncodedString.read(reader);
                    return true;
                } catch (FormatException2 ex) {
                    return false;
                } catch (EndOfStreamException eofx) {
                    return false;
                }
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }
}
