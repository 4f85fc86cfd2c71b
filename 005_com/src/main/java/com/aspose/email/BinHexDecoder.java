package com.aspose.email;

import com.aspose.email.array.ArrayBase;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.internal.conversion.Operators;
import com.aspose.email.internal.encoding.TextEncoding;
import com.aspose.email.internal.text2.ArrayCopier;
import com.aspose.email.internal.text2.IntMath;

/**
 * Class for BinHex decoding
 */
class BinHexDecoder extends BaseTransform implements Cloneable {
    // Prefix
    private static final byte[] prefix =
		TextEncoding.getDefault().
			getBytes(StringDecryptor.decrypt(new byte[]{}));

    // Binhex 40 decoding table
    private static final byte[] decodeTable = {};

    // BinHex 40 bit shift table
    private static final int[] shiftTable = {0, 4, 2, 0};

    // The decode state
    private int state;

    // Is this transformation decoding plain
    private boolean plain;

    // Input buffer
    private byte[] inputBuffer = new byte[128];

    // Input buffer position
    private int inputPos;

    // Input buffer length
    private int inputLen;

    // Output buffer
    private byte[] outputBuffer = new byte[128];

    // Output buffer position
    private int outputPos;

    // Remaining output buffer length
    private int outputRemaining;

    // The length of remaining data block bytes
    private int remaining;

    // Run length state
    private byte pendingByte;

    private int runRemaining;

    // The CRC
    private int crc;

    private int crcState;

    // The scratch buffer
    private byte[] scratch = new byte[128];

    private int scratchPos;

    private int scratchLen;

    // Binhex 40 sixes buffer
    private int bitBuffer;

    private int bitCount;

    // The header, or null if it has not been received yet
    private BinHexHeader header;

    // Indicates whether we have input in the Input Buffer
    private boolean hasInput;

    // Indicates whether the previous byte was escaped
    private boolean escaped;

    @Override
    final void decodeBlock(byte[] input, int inputOffset, int inputCount, byte[] output,
            int outputOffset, int outputCount, boolean flush, DecodeCursor cursor) {
        BaseTransform.checkArguments(input, inputOffset, inputCount, output, outputOffset, outputCount);
        cursor.setPosition(inputOffset);
        cursor.setLength(outputOffset);
        while (true) {
            step: {
                // Copy any available decoded bytes
                if (0 != outputRemaining) {
                    int copyCount = IntMath.min(outputRemaining, outputCount);
                    ArrayCopier.copy(ArrayBase.wrapVector(outputBuffer), outputPos, ArrayBase.wrapVector(output), outputOffset, copyCount);
                    outputCount -= copyCount;
                    outputOffset += copyCount;
                    outputRemaining -= copyCount;
                    if (0 != outputRemaining) {
                        outputPos += copyCount;
                        break step;
                    }
                    outputPos = 0;
                }
                if (0 == runRemaining) {
                    if (hasInput) {
                        byte b = inputBuffer[inputPos++];
                        --inputLen;
                        if (0 == inputLen) {
                            hasInput = false;
                        }
                        // Skip whitespaces
                        if (BaseTransform.isWhitespace(b)) {
                            continue;
                        }

                        // If this is the first byte, then we check signature. This method works only on ASCII superset.
                        if (1 == this.state) {
                            // Check ':' character, then transit to next stage
                            if (58 != b) {
                                throw new BinHexException(StringDecryptor.decrypt(new byte[]{}));
                            }
                            // Start to fetch data
                            state = 3;
                            remaining = 1;
                            scratchLen = scratch.length;
                            scratchPos = 0;
                            crcState = 0;
                            continue;
                        }

                        byte bv = (byte)((b & 0xFF) - 32);
                        int bvp = bv & 0xff;
                        if (bvp >= decodeTable.length) {
                            bv = 127;
                        } else {
                            bv = decodeTable[bv & 0xFF];
                        }

                        if (127 == bv) {
                            throw new BinHexException(StringDecryptor.decrypt(new byte[]{}));
                        }
                        if (0 == bitCount) {
                            // 0 shift - so, we skip extracting the bits
                            bitBuffer = bv & 0xFF;
                            ++bitCount;
                            continue;
                        }

                        bitBuffer = (bitBuffer << 6) | (bv & 0xFF);
                        b = (byte)((bitBuffer >> shiftTable[bitCount]) & 0xFF);
                        ++bitCount;
                        bitCount %= 4;

                        // Process the decoded byte
                        if (escaped) {
                            escaped = false;
                            // Escaped zero
                            if (0 == b) {
                                pendingByte = (byte)0x90;
                                runRemaining = 1;
                                continue;
                            }

                            runRemaining = (b & 0xFF) - 1;
                            continue;
                        }

                        if (0x90 == (b & 0xFF)) {
                            escaped = true;
                            continue;
                        }
                        pendingByte = b;
                        runRemaining = 1;
                        continue;
                    }
                } else {
                    IntPair index = new IntPair();
                    switch (this.state) {
                        case 6: // Process the output of data block to decoded stream
                        case 8: // Process the output of "resource" block to decoded stream
                            index.setFirst(outputOffset);
                            index.setSecond(outputCount);
                            drainRun(output, index);
                            outputOffset = index.getFirst();
                            outputCount = index.getSecond();
                            break;
                        default:
                            index.setFirst(scratchPos);
                            index.setSecond(scratchLen);
                            drainRun(scratch, index);
                            scratchPos = index.getFirst();
                            scratchLen = index.getSecond();
                            break;
                    }
                    if (0 == remaining) {
                        processHeaderState();
                    }
                    if (0 != outputCount) {
                        continue;
                    }
                }
            }

            // Fetch the next line only when the current one is used up
            if (hasInput) {
                break;
            }
            IntPair inputIndex = new IntPair();
            inputIndex.setFirst(inputOffset);
            inputIndex.setSecond(inputCount);
            hasInput = fillLine(input, inputIndex, flush);
            inputOffset = inputIndex.getFirst();
            inputCount = inputIndex.getSecond();
            if (!hasInput) {
                break;
            }
        }

        // Return values
        cursor.setLength(outputOffset - cursor.getLength());
        cursor.setPosition(inputOffset - cursor.getPosition());
        cursor.setEndOfStream(0 == inputCount && 0 == outputRemaining && 0 == runRemaining && !hasInput);
        if (flush && cursor.isEndOfStream()) {
            if (10 != this.state) {
                throw new BinHexException(StringDecryptor.decrypt(new byte[]{}));
            }
            reset();
        }
    }

    private void drainRun(byte[] output, IntPair outputIndex) {
        int rlen = IntMath.min(remaining, runRemaining);
        int lln = IntMath.min(outputIndex.getSecond(), rlen);

        if (null != output) {
            for (int i = 0; i < lln; i++) {
                output[readPosition(outputIndex)] = pendingByte;
            }
            outputIndex.setSecond(outputIndex.getSecond() - lln);
        }
        crcState = Crc16Util.crcRepeat(pendingByte, lln, crcState);
        remaining -= lln;
        runRemaining -= lln;
    }

    private int readPosition(IntPair outputIndex) {
        int i = outputIndex.getFirst();
        outputIndex.setFirst(i + 1);
        return i;
    }

    private boolean fillLine(byte[] input, IntPair inputIndex, boolean flush) {
        // Check the state
        if (10 == this.state) {
            inputIndex.setFirst(inputIndex.getFirst() + inputIndex.getSecond());
            inputIndex.setSecond(0);
            return false;
        }

        boolean lineIsObtained = false;
        while (0 != inputIndex.getSecond() || (flush && 0 != inputLen)) {
            byte next = (byte)0x0A;
            if (0 != inputIndex.getSecond()) {
                inputIndex.setSecond(inputIndex.getSecond() - 1);
                next = input[readPosition(inputIndex)];
            }
            if ((byte)0x0A != next) {
                // If Input Buffer is full we cannot process that line - so, we throw Exception
                if (inputLen >= inputBuffer.length) {
                    throw new BinHexException(
                            StringDecryptor.decrypt(new byte[]{}));
                }
                inputBuffer[inputLen++] = next;
                continue;
            }
            // We skip the head while (0 == state)
            if (0 == this.state) {
                // Try to find BinHexHeader signature, we also skip one-byte whitespaces
                int i = 0;
                boolean signatureFound = false;
                for (; i < inputLen; i++) {
                    // If this is not a whitespace
                    if (!BaseTransform.isWhitespace(inputBuffer[i])) {
                        // If its length is not enough to contain the signature
                        if (inputLen - (long)(0x00000000FFFFFFFFL & i) < prefix.length) {
                            throw new BinHexException(
                                    StringDecryptor.decrypt(new byte[]{}));
                        }
                        // We try to find signature
                        if (!BaseTransform.matchesAt(
                                inputBuffer, (int)(0x00000000FFFFFFFFL & i), prefix, prefix.length)) {
                            throw new BinHexException(
                                    StringDecryptor.decrypt(new byte[]{}));
                        }
                        signatureFound = true;
                        break;
                    }
                }

                // We switch the state only if the signature is found
                if (signatureFound) {
                    this.state = 1;
                    escaped = false;
                    bitCount = 0;
                    bitBuffer = 0;
                    header = null;
                }
                inputLen = 0;
                continue;
            }

            // Trim extra whitespaces from the end
            while (0 != inputLen
                    && (13 == inputBuffer[inputLen - 1] || 32 == inputBuffer[inputLen - 1] || 9 == inputBuffer[inputLen - 1])) {
                --inputLen;
            }

            // If there was anything in the Input Buffer (except whitespaces), then we process it.
            if (0 != inputLen) {
                lineIsObtained = true;
                inputPos = 0;
                break;
            }
        }
        return lineIsObtained;
    }

    @Override
    final void reset() {
        state = 0;
        hasInput = false;
        inputLen = 0;
        runRemaining = 0;
        outputPos = 0;
        outputRemaining = 0;
    }

    private void processHeaderState() {
        switch (state) {

            case 3: // The length state
            {
                int nameLen = scratch[0] & 0xFF;
                if (nameLen > 63) {
                    throw new BinHexException(
                            StringDecryptor.decrypt(new byte[]{}));
                }

                state = 4;
                remaining = nameLen + 21;
            }
            break;

            case 4: // The basic header parse state
            {
                header = new BinHexHeader(scratch);
                if (!plain) {
                    byte[] headerBuffer = header.toBytes();
                    ArrayCopier.copy(ArrayBase.wrapVector(headerBuffer), 0, ArrayBase.wrapVector(outputBuffer), 0, ArrayBase.wrapVector(headerBuffer).getLength());
                    outputPos = 0;
                    outputRemaining = headerBuffer.length;
                }

                // If this is an empty data fork, then we proceed further
                if (0 == header.getDataLength()) {
                    crc = crcState;
                    crc = Crc16Util.crc16(crc);

                    this.state = 7; // The CRC state
                    remaining = 2;
                    scratchLen = scratch.length;
                    scratchPos = 0;
                } else {
                    // Otherwise we'll have to decode the data fork
                    this.state = 6; // The data block state
                    remaining = (int)header.getDataLength();
                    crcState = 0;
                }
            }
            break;

            case 6: // The data block state - has been fully consumed
            {
                // Check CRC
                crc = crcState;
                crc = Crc16Util.crc16(crc);

                this.state = 7; // The CRC state
                remaining = 2;
                scratchLen = scratch.length;
                scratchPos = 0;
            }
            break;

            case 7: // The CRC state
            {
                // Check CRC
                if (((crc & (int)0xFFFF) & (int)0xFF00) >> 8 != (scratch[0] & 0xFF)
                        || ((crc & (int)0xFFFF) & (int)0x00FF) != (scratch[1] & 0xFF)) {
                    throw new BinHexException(
                            StringDecryptor.decrypt(new byte[]{}));
                }

                // If we are in the plain mode, then we finish processing
                if (plain) {
                    state = 10;
                    runRemaining = 0;
                    inputLen = 0;
                    hasInput = false;
                    return;
                }

                // We must pad data fork to the 128-byte boundary
                if (0 != (header.getDataLength() % 128)) {
                    int remains = (int)(128 - (header.getDataLength() % 128));
                    if (0 != remains) {
                        ArrayBase.clear(ArrayBase.wrapVector(outputBuffer), 0, remains);
                        outputRemaining = remains;
                    }
                }

                // The state is resource fork
                if (header.getResourceLength() > 0) {
                    state = 8; // The resource fork state
                    remaining = (int)header.getResourceLength();
                    crcState = 0;
                    return;
                }

                // Set CRC to zero because the resource fork is empty
                crc = 0;
                crc = Crc16Util.crc16(crc);

                state = 9; // The CRC state
                remaining = 2;
                scratchLen = scratch.length;
                scratchPos = 0;
            }
            break;

            case 8: // The "resource fork" state
            {
                // Check CRC
                crc = crcState;
                crc = Crc16Util.crc16(crc);

                this.state = 9; // The CRC state
                remaining = 2;
                scratchLen = scratch.length;
                scratchPos = 0;
            }
            break;

            case 9: // The final CRC state
            {
                if (((crc & (int)0xFFFF) & (int)0xFF00) >> 8 != (scratch[0] & 0xFF)
                        || ((crc & (int)0xFFFF) & (int)0x00FF) != (scratch[1] & 0xFF)) {
                    throw new BinHexException(
                            StringDecryptor.decrypt(new byte[]{}));
                }

                // We must pad resource fork to the 128-byte boundary
                if (0 != (header.getResourceLength() % 128)) {
                    int remains = (int)(128 - (header.getResourceLength() % 128));
                    if (0 != remains) {
                        ArrayBase.clear(ArrayBase.wrapVector(outputBuffer), 0, remains);
                        outputRemaining = remains;
                    }
                }

                state = 10; // This means that we have finished parsing
                runRemaining = 0;
                inputLen = 0;
                hasInput = false;
            }
            break;

            default:
                throw new InvalidOperationException2(StringDecryptor.decrypt(new byte[]{}));

        }
    }

    /**
     * Creates an instance of this transformation
     */
    public BinHexDecoder() {
        plain = true;
    }

    /**
     * Produces a BinHexDecoder with header removed
     *
     * @param plain True if result is plain
     */
    public BinHexDecoder(boolean plain) {
        setPlain(plain);
    }

    /**
     * Deep copy of self
     */
    @Override
    final BaseTransform deepCopy() throws CloneNotSupportedException {
        BinHexDecoder cln = Operators.castTo(super.clone(), BinHexDecoder.class);
        cln.inputBuffer = Operators.castTo(ArrayBase.wrapVector(inputBuffer).deepClone(), byte[].class);
        cln.scratch = Operators.castTo(ArrayBase.wrapVector(scratch).deepClone(), byte[].class);
        cln.outputBuffer = Operators.castTo(ArrayBase.wrapVector(outputBuffer).deepClone(), byte[].class);
        cln.header = header != null ? header.copy() : null;
        return cln;
    }

    /**
     * Sets the value indicating whether header block is decoded
     */
    public void setPlain(boolean plain) {
        this.plain = plain;
    }
}
