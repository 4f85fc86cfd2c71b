/*
 * Decodes a stream that has no ECI, FNC1 or structured append. ModeIndicatorMode picks a data
 * mode, and that handler appends to the buffer and returns 0 to go back to the indicator. This
 * repeats until a handler returns -1 or the bits run out, and the buffer is then appended to the
 * result unchanged.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

/**
 * Normal decoder
 */
public class NormalDecoder extends AbstractDecoder {
    protected int version = -1;

    public NormalDecoder(int version) {
        this.version = version;

        /* Create mode table
         * Each handler returns the index of the next handler;
         * -1 ends the decoding.
         */
        modeTable = new ModeTable();
        modeTable.register(-1, null);
        modeTable.register(0, new ModeIndicatorMode());
        modeTable.register(1, new NumericMode());
        modeTable.register(2, new AlphanumericMode());
        modeTable.register(3, new ByteMode());
        modeTable.register(4, new KanjiMode());
    }

    /**
     * Decodes a bit stream
     *
     * @param br Bit reader
     * @return TextBuilder
     */
    @Override
    protected TextBuilder decodeBits(BitReader br) {
        DecodeState ds = new DecodeState();
        int mode = 0;
        int n = 0;

        while (br.remaining() > 0 && mode != -1) {
            ModeHandler modeHandler = modeTable.lookup(mode);
            if (modeHandler == null)
                return null;
            mode = modeHandler.decode(br, ds, version, false);
            n += 1;
        }

        ds.result.appendText(ds.buffer.toString());
        // n counts handler calls. For example, indicator, numeric, indicator gives 3, while a lone
        // indicator call gives 1, and the decode then counts as empty.
        if (n <= 1)
            return null;
        return ds.result;
    }
}
