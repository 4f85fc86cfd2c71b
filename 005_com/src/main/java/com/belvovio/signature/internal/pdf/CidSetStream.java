/*
 * Builds a font's CIDSet stream: a bit string with one bit for each code from 0 up to the highest
 * code used by the char map. A bit is set where that code appears among the map's values, and
 * buildCidSet writes the bytes as the stream body.
 */
package com.belvovio.signature.internal.pdf;

final class CidSetStream extends PdfStream {
    private CharCodeMap charMap;

    public CidSetStream(final PdfContext context, final CharCodeMap map) throws Exception {
        super(context);
        this.charMap = map;
    }

    public final void buildCidSet() throws Exception {
        final IntMap usedCharCodes = this.charMap.getCharCodes();
        // The char map's values become keys of a new map, which collapses duplicates; its last key
        // is taken as the highest code.
        final IntMap set = new IntMap(usedCharCodes.getCount());
        for (int i = 0; i < usedCharCodes.getCount(); ++i) {
            set.set((Integer) usedCharCodes.getValueAt(i), 0);
        }
        final int maxCode = set.getKeyAt(set.getCount() - 1);
        // The size rounds up to whole bytes, so a highest code of 9 needs ten bits and therefore
        // two bytes.
        final byte[] bytes = new byte[MathHelper.ceilDivLong(maxCode + 1, 8)];
        final BitWriter writer = new BitWriter(bytes);
        // one bit per code up to the highest one in use
        for (int j = 0; j <= maxCode; ++j) {
            if (set.containsKey(j)) {
                writer.setBit();
            }
            writer.nextBit();
        }
        writer.flush();
        super.write(bytes);
    }
}
