/*
 * Packs each LZW code most significant bit first into bytes and sends them to the BufferProcessor
 * in chunks of up to 255 bytes, in the bit order LzwBitDecoder reads. LzwEncoderBase decides which
 * codes to emit and calls encode(int). finishEncoding writes the last prefix code and the end
 * code, flushes any leftover bits, and resets the bit state.
 */
package com.belvovio.signature.internal.c.a.ms.core.codec;

import com.belvovio.signature.internal.vendor.common.ms.runtime.TypeConverter;
import com.belvovio.signature.internal.vendor.common.ms.core.io.data.processing.buffer.handlers.BufferProcessor;

public class LzwBitEncoder extends LzwEncoderBase {
    /**
     * битовый буфер.
     */
    private int bitBuffer;
    /**
     * Количество бит в битовом буфере.
     */
    private int bitCount;
    /**
     * Количество байт в выходном буфере.
     */
    private int outputCount;
    private byte[] outputBuffer = new byte[255];

    public LzwBitEncoder(BufferProcessor bufferProcessor, int codeSize) {
        super(bufferProcessor, codeSize, 2);
    }

    @Override
    public void finishEncoding(int linesProcessed) {
        super.finishEncoding(linesProcessed);

        this.encode(this.getEoiCode());
        if (outputCount > 0) {
            this.writeData(outputCount);
        }

        // flush bit buffer (if not finished on code boundary)
        outputCount = 0;
        if (bitCount > 0) {
            // Leftover bits are moved to the top of one last byte and padded with zero bits. With
            // 3 leftover bits, the shift is 5.
            outputBuffer[outputCount++] = TypeConverter.castToByte(bitBuffer << (8 - bitCount), 9);
        }

        this.getBufferProcessor().processBuffer(outputBuffer, outputCount);
        this.getBufferProcessor().finishRows(linesProcessed);

        //Clean up

        bitCount = 0;
        outputCount = 0;
        bitBuffer = 0;
    }


    @Override
    protected int correctMaxValues(int maxValues) {
        return maxValues - 1;
    }

    @Override
    protected void encode(int token) {
        bitBuffer = (bitBuffer << this.getCodeSize()) | token;
        bitCount += this.getCodeSize();

        while (bitCount >= 8) {
            // With a 9-bit first code, bitCount is 9, so bitBuffer >> 1 yields its top 8 bits and
            // one bit stays pending.
            outputBuffer[outputCount++] = TypeConverter.castToByte(bitBuffer >> (bitCount - 8), 9);
            // A full 255-byte chunk is sent at once and the count restarts at zero.
            if (outputCount == outputBuffer.length) {
                this.writeData(outputCount);
                outputCount = 0;
            }
            bitCount -= 8;
        }
    }

    private void writeData(int size) {
        BufferProcessor processor = this.getBufferProcessor();
        processor.processBuffer(this.outputBuffer, size);
        // A new array is taken after each chunk, so the array passed to processBuffer is not
        // written again.
        this.outputBuffer = new byte[255];
    }
}
