package com.belvovio.signature.internal.pdf;

/**
* Subset font text encoding for hex strings. Maps character codes
 * to a limited range ([20..7E], [A1..EF], [F1..FE]).
*/
public final class HexTextEncoding extends TextEncoding {
    /**
     * Gets the hex mapping dictionary.
     */
    private static CharCodeMap hexCharMap = new CharCodeMap();

    static {
        // Standard printable ASCII range.
        for (int i = 0x20; i <= 0x7E; i++)
        {
            // Codes 0x20-0x7E map to themselves. The same code plus 0xF000 maps to the same value;
            // for example, 0xF041 gives 0x41.
            hexCharMap.add(i, i);
            // Also map the corresponding private use area code.
            hexCharMap.add((i + 0xF000), i);
        }

        // Extended block.
        for (int i = 0xA1; i <= 0xFE; i++)
        {
            // Skip 240.
            if (i != 240) 
            {
                // The range 0xA1-0xFE is handled the same way, except 240 (0xF0), which stays
                // unmapped.
                hexCharMap.add(i, i);
                // Also map the corresponding private use area code.
                hexCharMap.add((i + 0xF000), i);
            }
        }
    }

    /**
     * Writes nothing to the output stream, no change required.
     * @param output Result output.
     */
    @Override
    public final void writeNothing(Output output) {
    }

    /**
     * Writes the text encoding start.
     * @param output Result output.
     */
    @Override
    public final void writeHexStart(Output output) throws Exception {
        output.write("<");
    }

    /**
     * Writes the text encoding end.
     * @param output Result output.
     */
    @Override
    public final void writeHexEnd(Output output) throws Exception {
        output.write(">");
    }

    /**
     * Encodes a character and stores it in result output.
     * @param chr Source character.
     * @param output Result output.
     */
    @Override
    public final void writeChar(int chr, Output output) throws Exception {
        // Fallback character if not found.
        int chi = hexCharMap.get(chr);
        // Any code without a mapping is written as '?' (0x3F); for example, U+20AC.
        String buffer = String.format("%02X", CharCodeMap.isInvalidChar(chi) ? 0x3F : chi & 0xFF);
        output.write(buffer);
    }
}
