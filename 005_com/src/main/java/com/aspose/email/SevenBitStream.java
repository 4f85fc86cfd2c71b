/*
 * Wraps another stream and lets a write through only when every byte is below 128. isSevenBit
 * checks an existing stream against the same rule and leaves its position unchanged.
 */
package com.aspose.email;

import com.aspose.email.exceptions.ArgumentNullException2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidFormatException;
import com.aspose.email.filestream.BaseStream;

class SevenBitStream extends StreamWrapper {
    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException2(StringDecryptor.decrypt(new byte[]{}));
        }

        // offset may equal buffer.length; with a count of 0 that passes all checks and writes
        // nothing.
        if (offset < 0 || offset > buffer.length) {
            throw new ArgumentOutOfRangeException2(StringDecryptor.decrypt(new byte[]{}));
        }

        if ((offset + count) > buffer.length) {
            throw new ArgumentOutOfRangeException2(StringDecryptor.decrypt(new byte[]{}));
        }

        // The check runs before writing, so a rejected buffer writes nothing, not even its valid
        // leading bytes.
        checkSevenBit(buffer, offset, count);
        super.write(buffer, offset, count);
    }

    private static void checkSevenBit(byte[] buffer, int offset, int count) {
        for (int i = offset; i < offset + count; i++) {
            // Masking makes each byte unsigned, so (byte)0x80, stored as -128, is seen as 128 and
            // rejected.
            int b = buffer[i] & 0xFF;
            if (b > 127) {
                // not 7bit
                throw new InvalidFormatException("An invalid character was found in the 7-bit stream.");
            }
        }
    }

    static boolean isSevenBit(BaseStream stream) {
        // Restored in the finally block, so the caller's position survives both results and any
        // exception.
        long oldPos = stream.getPosition();

        try {
            stream.setPosition(0);
            int b;
            // Reads from the start until readByte returns a negative value, which is taken as the
            // end of the stream.
            while ((b = stream.readByte()) >= 0) {
                if (b > 127) {
                    // not 7 bit
                    return false;
                }
            }

            // 7 bit.
            return true;
        } finally {
            stream.setPosition(oldPos);
        }
    }
}
