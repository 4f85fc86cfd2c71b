/*
 * Reads LZW codes of the current width, most significant bit first, from blocks pulled from the
 * SourceProvider and returns each one in GraphicsState.width. When a block's length field is
 * nonzero, it instead returns enabled false with the block label as the message. codeMask follows
 * width changes through onCodeWidthChanged.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.s.i.contracts.SourceProvider;
import com.belvovio.signature.internal.c.a.s.i.imaging2.GraphicsState;
import com.belvovio.signature.internal.c.a.s.i.imaging2.KeyedData;

public class VariableWidthLzwDecoder extends LzwDecoder {

    private final SourceProvider source;
    private byte[] inputBuffer;
    private int inputLength;
    private int bitBuffer;
    /**
     * 8 minus bitCount is how many low bits of bitBuffer are still unread; starting at 8 means
     * none are.
     */
    private int bitCount = 8;
    private int inputPos;
    private int codeMask;

    public VariableWidthLzwDecoder(SourceProvider source, int initialCodeWidth) {
        super(initialCodeWidth, 2);

        if (source == null) {
            throw new ArgumentNullException2("bufferReader");
        }

        this.source = source;
        this.codeMask = (1 << getCodeWidth()) - 1;
    }

    @Override
    protected int toCodeIndex(int code) {
        return code - 1;
    }

    @Override
    protected GraphicsState readBits() {
        bitCount += getCodeWidth();
        GraphicsState gs = new GraphicsState();
        gs.enabled = true;
        // Fill the bit buffer byte by byte, fetching new input blocks as needed.
        for (; bitCount > 8; ) {
            if (inputPos < inputLength) {
                // For example, width 9 from empty makes bitCount 17, and loading two bytes leaves
                // 1, so shifting right by 7 yields the top 9 of 16 bits.
                bitBuffer = (bitBuffer << 8) | (inputBuffer[inputPos++] & 0xFF);
                bitCount -= 8;
            } else {
                // kd.offset serves as the byte count of the new block.
                KeyedData kd = source.getSource().copy();
                if (kd.length != 0) {
                    gs.enabled = false;
                    gs.fontName = kd.label;
                    break;
                }
                inputBuffer = kd.data;
                inputLength = kd.offset;
                inputPos = 0;
            }
        }

        gs.width = (bitBuffer >> (8 - bitCount)) & codeMask;
        return gs;
    }

    @Override
    protected void onCodeWidthChanged() {
        codeMask = (1 << getCodeWidth()) - 1;
    }
}
