/*
 * Pulls LZW codes, packed most significant bit first, out of byte buffers fetched from a
 * BufferReader and hands them to LzwDecoderBase through readCode. The code width comes from the
 * base class, and onCodeSizeChanged rebuilds the mask that cuts each code out of the bit buffer.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferResult;
import com.belvovio.signature.internal.ms.core.io.buffer.OperationResult;
import com.belvovio.signature.internal.vendor.common.ms.core.io.data.processing.buffer.handlers.BufferReader;

public class LzwBitDecoder extends LzwDecoderBase {

    private final BufferReader bufferReader;
    /**
     * битовый буфер.
     */
    private int bitBuffer;
    private int bitCount;
    private byte[] buffer;
    private int bufferPosition;
    private int bufferLength;
    private int codeMask;

    public LzwBitDecoder(BufferReader bufferReader, int codeSize) {
        super(codeSize, 2);
        if (bufferReader == null) {
            throw new ArgumentNullException2("bufferReader");
        }

        this.bufferReader = bufferReader;
        // A value of 8 means no unread bits are held; 8 minus bitCount is the number of buffered
        // bits that sit below the next code.
        this.bitCount = 8;
        this.codeMask = (1 << this.getCodeSize()) - 1;
    }


    @Override
    protected int correctMaxValues(int maxValues) {
        return maxValues - 1;
    }


    @Override
    protected OperationResult readCode() {
        // With 9-bit codes from the start, bitCount becomes 17 and two bytes are shifted in (17,
        // 9, 1). The top 9 of those 16 bits are returned and 7 bits are left for the next call.
        bitCount += this.getCodeSize();
        OperationResult result = new OperationResult();
        result.Success = true;
        while (bitCount > 8) {
            if (bufferPosition < bufferLength) {
                bitBuffer = (bitBuffer << 8) | TypeConverter.castToInt32(buffer[bufferPosition++], 6);
                bitCount -= 8;
            } else {
                // When the current buffer is used up, the next one is fetched and the loop tries
                // again. A reader error ends the loop with Success false.
                BufferResult bufferResult = this.bufferReader.readBuffer().copy();
                if (bufferResult.Result != 0) {
                    result.Success = false;
                    result.ErrorMessage = bufferResult.ErrorMessage;
                    break;
                }

                buffer = bufferResult.Buffer;
                bufferLength = bufferResult.BufferLength;
                bufferPosition = 0;
            }
        }

        result.Value = (bitBuffer >> (8 - bitCount)) & codeMask;
        return result;
    }


    @Override
    protected void onCodeSizeChanged() {
        codeMask = (1 << this.getCodeSize()) - 1;
    }
}
