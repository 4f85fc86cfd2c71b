/*
 * Base for the QR bit-stream decoders: subclasses fill modeTable with handlers keyed by index and
 * implement decodeBits. Callers go through decodeSafely, which turns any RuntimeException raised
 * during decoding, such as an out-of-range table index, into a null result.
 */
package com.belvovio.signature.internal.c.a.b.i.qrdecode;

import com.belvovio.signature.internal.core.shared.barcode.engine.bits.BitReader;
import com.belvovio.signature.internal.core.shared.barcode.engine.collections.CharCodeMap;
import com.belvovio.signature.internal.core.shared.barcode.engine.text.TextBuilder;

/**
 * Base class of the QR bit stream decoders
 */
abstract class AbstractDecoder {
    protected ModeTable modeTable;

    public TextBuilder decodeSafely(BitReader br) {
        try {
            return decodeBits(br);
        } catch (RuntimeException e) {
            return null;
        }
    }

    protected abstract TextBuilder decodeBits(BitReader br);


    /**
     * Mode lookup table
     */
    protected static class ModeTable {
        private final CharCodeMap<Integer, ModeHandler> modes;

        public ModeTable() {
            modes = new CharCodeMap<>();
        }

        public void register(Integer mode, ModeHandler handler) {
            // Registering an index that is already present is ignored, so the first handler for
            // each index stays.
            if (!modes.containsKey(mode))
                modes.add(mode, handler);
        }

        /**
         * Returns null for an unregistered index, and the decoders treat that as a failed decode.
         */
        public ModeHandler lookup(Integer mode) {
            if (modes.containsKey(mode))
                return modes.get(mode);
            return null;
        }
    }
}
