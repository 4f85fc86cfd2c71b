/*
 * Writes the bfchar section of a ToUnicode CMap from the font's char-code map, inverted so that
 * each entry maps a code to its Unicode value.
 */
package com.belvovio.signature.internal.pdf;

final class ToUnicodeCMap extends CMapWriter {
    private CharCodeMap charMap;

    public ToUnicodeCMap(final CharCodeMap map) {
        super(true);
        this.charMap = map;
    }

    @Override
    protected final void writeMappings(final Output output) throws Exception {
        final IntMap map = CmapUtils.invert(this.charMap.getCharCodes());
        // The entry count comes first, then one <code><unicode> line per entry with the code
        // written in hex.
        output.writeLineWithArg("{0} beginbfchar", NumberFormatter.formatDecimal(map.getCount()));
        for (int i = 0; i < map.getCount(); ++i) {
            final int code = map.getKeyAt(i);
            final int unicode = (Integer) map.getValueAt(i);
            output.writeLineWithArgs("<{0}><{1}>", NumberFormatter.formatHex(code), formatUnicode(unicode));
        }
        output.writeLine("endbfchar");
    }
}
