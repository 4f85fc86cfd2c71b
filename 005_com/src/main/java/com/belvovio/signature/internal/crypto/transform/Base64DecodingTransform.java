/*
 * Decodes Base-64 text bytes into binary. transformBlock collects characters into a four-byte
 * buffer, skipping whitespace in mode 0. Each time the buffer fills, decodeBlock turns it into up
 * to three bytes at the current output offset. buffer and bufferCount carry over between calls, so
 * a quartet may span several calls. transformFinalBlock sizes the result from the buffered count,
 * input length, whitespace and '=' padding, then decodes into a fresh array through
 * transformBlock. After dispose clears the buffer, both transform methods throw.
 */
package com.belvovio.signature.internal.crypto.transform;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.animation.exceptions.OverflowException2;
import com.belvovio.signature.internal.core.port.runtime.impl.helpers.Messages;
import com.belvovio.signature.internal.core.port.runtime.ms.System.ArrayHelper;
import com.belvovio.signature.internal.core.port.runtime.ms.System.CharClass;
import com.belvovio.signature.internal.core.port.runtime.ms.System.Discard;

/**
 * Decodes Base-64 characters, four at a time, into up to three bytes.
 */
public class Base64DecodingTransform implements CryptoTransform {
    /**
     * In this mode whitespace bytes are dropped before decoding; any other mode value keeps every
     * byte, whitespace included.
     */
    private static final int IGNORE_WHITESPACES = 0;

    private int _mode;
    /**
     * Holds the characters of the current quartet; bufferCount (0 to 4) is how many slots are
     * filled.
     */
    private byte[] buffer;
    private int bufferCount;

    /**
     * Once set, transformBlock and transformFinalBlock throw ObjectDisposedException.
     */
    private boolean disposed;
    
    /**
     * Assigned in decodeBlock before any decodeByte call, which indexes it directly.
     */
    private byte[] decodeTable;

    public Base64DecodingTransform() {
        this(IGNORE_WHITESPACES);
    }

    public Base64DecodingTransform(int mode) {
        _mode = mode;
        buffer = new byte[4];
        bufferCount = 0;
        disposed = false;
    }

    @Override
    public boolean canReuseTransform() {
        return false;
    }

    @Override
    public boolean canTransformMultipleBlocks() {
        return true;
    }

    @Override
    public int inputBlockSize() {
        // Any byte count is accepted; transformBlock buffers bytes until four kept characters are
        // collected.
        return 1;
    }

    @Override
    public int outputBlockSize() {
        // 4 input characters produce 3 output bytes
        return 3;
    }

    @Override
    public void dispose() {
        disposeResources(true);
        Discard.discard(this);
    }

    /**
     * The buffer contents are cleared either way, but the reference is dropped only when disposing
     * is true. The disposed guard makes repeated calls do nothing.
     */
    protected void disposeResources(boolean disposing) {
        if (!disposed) {
            if (buffer != null) {
                ArrayHelper.clearBytes(buffer, 0, buffer.length);
            }
            if (disposing) {
                buffer = null;
            }
            disposed = true;
        }
    }

    /**
     * The byte is read unsigned, so values 0x80 and above hit the range check rather than a
     * negative index.
     */
    private byte decodeByte(byte input) {
        if ((input & 0xFF) >= decodeTable.length) {
            throw new FormatException2(Messages.get("Invalid character in a Base-64 string."));
        }

        byte decode = decodeTable[(input & 0xFF)];
        // A -1 entry marks a byte outside the alphabet.
        if (decode == -1) {
            throw new FormatException2(Messages.get("Invalid character in a Base-64 string."));
        }
        return decode;
    }

    // put the decoded bytes into the outputBuffer and return the number of bytes
    private int decodeBlock(byte[] outputBuffer, int outputOffset) {
        byte[] output = outputBuffer;
        int writePos = outputOffset; // position in output
        int inputLength = 4;
        int readInput = 0;
        // valid '=' chars at the end (one or two)
        int endChars = 0;
        // Each '=' in slot 3 or slot 2 adds one, so endChars is 0 to 2 and selects the case below.
        if (buffer[3] == '=') {
            endChars++;
        }
        if (buffer[2] == '=') {
            endChars++;
        }
        decodeTable = Base64Alphabet.decodeTable;
        switch (endChars) {
        case 0:
            /* 4:3 conversion
             * [ABCD] [EFGH] [IJKL] [MNOP] -> [ABCDEFGH] [IJKLMNOP] [--------]
             */
            int i1 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i2 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i3 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i4 = (decodeByte(buffer[readInput++]) & 0xFF);
            // The (byte) casts keep only the low 8 bits. For example, 6-bit values 19, 22, 5 and
            // 46 give (76|1)=77, then 353 cut to 97, then 366 cut to 110.
            output[writePos++] = (byte)((i1 << 2) | (i2 >> 4));
            output[writePos++] = (byte)((i2 << 4) | (i3 >> 2));
            output[writePos] = (byte)((i3 << 6) | i4);
            break;
        case 1:
            /* 3:2 conversion
             * [ABCD] [EFGH] [IJKL?] -> [ABCDEFGH] [IJKL----]
             */
            int i1_1 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i2_1 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i3_1 = (decodeByte(buffer[readInput++]) & 0xFF);
            output[writePos++] = (byte)((i1_1 << 2) | (i2_1 >> 4));
            output[writePos] = (byte)((i2_1 << 4) | (i3_1 >> 2));
            break;
        case 2:
            /* 2:1 conversion
             * [ABCD] [EFGH??] -> [ABCDEFGH] [--------]
             */
            int i1_2 = (decodeByte(buffer[readInput++]) & 0xFF);
            int i2_2 = (decodeByte(buffer[readInput++]) & 0xFF);
            output[writePos] = (byte)((i1_2 << 2) | (i2_2 >> 4));
            break;
        default:
            /* 1:0 conversion
             * Impossible
             */
            break;
        }
        // Gives 3, 2 or 1 bytes for endChars 0, 1 or 2.
        return inputLength - 1 - endChars;
    }

    /**
     * The overflow check compares inputOffset with length minus inputCount rather than adding the
     * two. A negative inputCount is rejected only after the other checks.
     */
    private void checkInput(byte[] inputBuffer, int inputOffset, int inputCount) {
        // Parameter validation
        if (inputBuffer == null) {
            throw new ArgumentNullException2("inputBuffer");
        }
        if (inputOffset < 0) {
            throw new ArgumentOutOfRangeException2("inputOffset", "< 0");
        }
        if (inputCount > inputBuffer.length) {
            throw new InsufficientMemoryException("inputCount " + Messages.get("Overflow"));
        }
        if (inputOffset > (inputBuffer.length - inputCount)) {
            throw new ArgumentException2("inputOffset\r\nParameter name: " + Messages.get("Overflow"));
        }
        if (inputCount < 0) {
            throw new OverflowException2("inputCount < 0");
        }
    }

    // can be called multiple times (with different input)
    @Override
    public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        if (disposed) {
            throw new ObjectDisposedException("FromBase64Transform");
        }

        checkInput(inputBuffer, inputOffset, inputCount);
        // Only null and a negative offset are checked; the output buffer's length is not.
        if ((outputBuffer == null) || (outputOffset < 0)) {
            throw new FormatException2("outputBuffer");
        }

        int iOffset = inputOffset;
        int iCount = inputCount;

        int decodedCount = 0;
        // Each pass consumes one input byte. A skipped whitespace byte still lowers iCount but
        // leaves bufferCount unchanged.
        while (iCount > 0) {
            if (bufferCount < 4) {
                byte value = inputBuffer[iOffset++];
                // in the default mode white spaces are ignored
                if (_mode == IGNORE_WHITESPACES) {
                    if (!CharClass.isWhiteSpace((char)(value & 0xFF)))
                    {
                        buffer[bufferCount++] = value;
                    }
                } else {
                    // otherwise every byte is kept
                    buffer[bufferCount++] = value;
                }
            }

            // note: bufferCount is modified above
            if (bufferCount == 4) {
                // outputOffset moves by 3 for every quartet, while decodedCount adds the real
                // count, which is smaller when the quartet is padded.
                decodedCount += decodeBlock(outputBuffer, outputOffset);
                outputOffset += 3;
                // Fewer than four leftover characters stay in buffer for the next call.
                bufferCount = 0;
            }
            iCount--;
        }
        // number of decoded bytes
        return decodedCount;
    }

    @Override
    public byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        if (disposed) {
            throw new ObjectDisposedException("FromBase64Transform");
        }

        checkInput(inputBuffer, inputOffset, inputCount);
        // lastChars counts trailing '=' padding; ignored counts whitespace bytes in the input.
        int lastChars = 0;
        int ignored = 0;
        if (_mode == IGNORE_WHITESPACES) {
            // count the white spaces
            int a = inputOffset;
            for (int i = 0; i < inputCount; i++) {
                if (CharClass.isWhiteSpace((char)(inputBuffer[a] & 0xFF))) {
                    ignored++;
                }
                a++;
            }

            // An empty input also lands here, because both counts are 0, so it returns before any
            // index is read.
            if (ignored == inputCount) {
                // only whitespaces!
                return new byte[0];
            }

            // search the last few characters for padding
            a = inputOffset + inputCount - 1; // last char
            // Walks backward from the last byte, passing over whitespace. It counts up to two '='
            // (fewer if inputCount is below 2) and stops at the first other character.
            for (int i = Math.min(2, inputCount); i > 0; --a) {
                char c = (char)(inputBuffer[a] & 0xFF);
                if (c == '=') {
                    lastChars++;
                    i--;
                } else if (!CharClass.isWhiteSpace(c)) {
                    // no padded block
                    break;
                }
            }
        } else {
            // This reads the byte at inputOffset + inputCount - 2, so it needs at least two input
            // bytes.
            if (inputBuffer[inputOffset + inputCount - 1] == '=') {
                lastChars++;
            }
            if (inputBuffer[inputOffset + inputCount - 2] == '=') {
                lastChars++;
            }
        }

        // For a short final input, padding may already be in the quartet buffered by an earlier
        // transformBlock call.
        if ((inputCount < 4) && (lastChars < 2)) {
            // not enough characters, look for padding in the buffered block
            if ((bufferCount > 2) && (buffer[3] == '=')) {
                lastChars++;
            }
            if ((bufferCount > 1) && (buffer[2] == '=')) {
                lastChars++;
            }
        }

        // (1) base64 works per block of 4
        // (2) each byte of the block need to be transformed, using the alphabet, back into its 6 bit value
        // (3) those encoded values get combined into 8 bits (bytes)
        // (4) trailing "=" are used if there wasn't 3 bytes (of 8 bits) for the final block
        int size;
        if ((ignored == 0) && (lastChars == 0)) {
            // extremely common case - simple!
            size = ((bufferCount + inputCount) >> 2) * 3;
        } else {
            // skip the white spaces and subtract the padding characters
            int blocks = (bufferCount + inputCount - ignored) >> 2;
            // For example, 10 bytes with 2 whitespace and one '=' give blocks (10 - 2) >> 2 = 2,
            // so size is 6 - 1 = 5.
            size = blocks * 3 - lastChars;
        }
        if (size <= 0) {
            return new byte[0];
        }
        byte[] outputBuffer = new byte[size];
        // The array was sized beforehand, so the returned decoded count is not needed.
        transformBlock(inputBuffer, inputOffset, inputCount, outputBuffer, 0);
        return outputBuffer;
    }
}
