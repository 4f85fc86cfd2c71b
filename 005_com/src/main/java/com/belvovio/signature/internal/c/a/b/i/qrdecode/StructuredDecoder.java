/*
 * Decodes a full stream. TerminatorMode reads each 4-bit indicator and returns the next handler
 * index, the data and marker handlers return 0 to go back to it, and a -1 or an exhausted reader
 * ends the loop. Text accumulates in ds.buffer, and flushSegment turns it into result text by its
 * ECI number before each ECI change and at the end.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;
import com.belvovio.signature.internal.core.shared.barcode.engine.util.IntBits;

public class StructuredDecoder extends AbstractDecoder {
    private int appendTotal;
    private int appendIndex;
    private int appendParity;
    protected int version = -1;

    /**
     * These values are copied after each structured-append call and are not reset for a new
     * decode, so a stream without that header keeps the previous stream's values.
     */
    public int getAppendTotal() {return appendTotal;}

    public int getAppendIndex() {return appendIndex;}

    public int getAppendParity() {return appendParity;}

    /**
     * Initialize decoder by qr-version
     *
     * @param version QR-Code version
     */
    public StructuredDecoder(int version) {
        this.version = version;

        /* Create mode table
         * Each handler returns the index of the next handler;
         * -1 ends the decoding.
         */
        modeTable = new ModeTable();
        modeTable.register(-1, null);
        modeTable.register(0, new TerminatorMode());
        modeTable.register(1, new NumericMode());
        modeTable.register(2, new AlphanumericMode());
        modeTable.register(3, new ByteMode());
        modeTable.register(4, new KanjiMode());
        modeTable.register(5, new StructuredAppendMode());
        modeTable.register(6, new EciMode());
        modeTable.register(7, new Fnc1FirstMode());
        modeTable.register(8, new Fnc1SecondMode());
    }

    /**
     * Decodes a bit stream, including ECI and structured append segments
     *
     * @param br Bit reader containing the data stream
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

            mode = modeHandler.decode(br, ds, version, true);
            if (IntBits.isInstanceOf(modeHandler, StructuredAppendMode.class)) {
                appendTotal = ((StructuredAppendMode) modeHandler).getTotal();
                appendIndex = ((StructuredAppendMode) modeHandler).getIndex();
                appendParity = ((StructuredAppendMode) modeHandler).getParity();
            }

            n += 1;
        }

        // Flushes the remaining buffer, as raw text for ECI below 3 and through EciCharset
        // otherwise. Unlike NormalDecoder, an empty result is returned rather than null.
        DecoderTables.flushSegment(ds);
        return ds.result;
    }
}
