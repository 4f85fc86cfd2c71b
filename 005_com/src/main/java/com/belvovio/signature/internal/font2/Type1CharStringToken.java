/*
 * Decodes one element of a Type1 charstring from a shared byte reader at the current position. The
 * lead byte classifies the element as an operator (up to 31) or a number (32 and above).
 * readNumber decodes the one-, two- and five-byte integer encodings, and readOperatorName maps
 * one- and two-byte operator codes to names. Multi-byte reads move position onto the last byte
 * they consume.
 */
package com.belvovio.signature.internal.font2;

/**
 * Token of a Type1 font charstring program.
 */
class Type1CharStringToken extends CharStringToken {
    /**
     * Initializes a new instance of the Type1CharStringToken class.
     */
    public Type1CharStringToken(SegmentedByteReader charstring) {
        super(charstring);
    }

    /**
     * Gets type of the token.
     *
     * @return int.
     */
    public final int getTokenType() {
        // Values [0..31] are operators, all other values start numbers.
        return com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(reader.readByte(position), 6) <= 31 ? 0
                : 1;
    }

    /**
     * Reads number.
     *
     * @return int.
     */
    public final int readNumber() {
        // The lead byte is read without advancing, so position still marks the token start while
        // the range checks below run.
        byte typeOfToken = reader.readByte(position);
        // Callers must check getTokenType first, since an operator byte here raises
        // FontParseException.
        if (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) <= 31)
            throw new FontParseException("Unexpected PS object type in PS program.");

        // [32..246]: single byte value minus 139
        if (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) <= 246) {
            // The single-byte range covers -107 to 107: byte 32 gives -107, 139 gives 0 and 246
            // gives 107.
            return com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) - 139;
        }

        // [247..250]: positive two byte value
        if (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) <= 250) {
            // The second byte is read only when it lies inside the reader; otherwise decoding
            // falls through to the final return.
            if (position + 1 < reader.currentLength()) {
                int w2 = com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(reader.readByte(++position), 6);
                // Positive range 108 to 1131: lead 247 with next byte 0 gives 0*256+0+108 = 108,
                // and lead 250 with next byte 255 gives 3*256+255+108 = 1131.
                return (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) - 247) * 256 + w2
                        + 108;
            }
        } else if (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) <= 254) {
            // [251..254]: negative two byte value
            if (position + 1 < reader.currentLength()) {
                int w2 = com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(reader.readByte(++position), 6);
                // Mirrors the positive case over -108 to -1131: lead 251 with 0 gives -108, and
                // lead 254 with 255 gives -(3*256)-255-108 = -1131.
                return -((com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(typeOfToken, 6) - 251) * 256)
                        - w2 - 108;
            }
        } else {
            // 255: four byte big-endian integer
            if (position + 4 < reader.currentLength()) {
                // Four further bytes are combined most significant first, so 00 00 01 00 yields
                // 256. A set top bit lands in the int sign bit, so FF FF FF FF yields -1.
                return com.belvovio.signature.internal.c.a.s.i.utils.Operators
                        .unsignedValue(reader.readByte(++position), 6) << 24
                        | com.belvovio.signature.internal.c.a.s.i.utils.Operators
                        .unsignedValue(reader.readByte(++position), 6) << 16
                        | com.belvovio.signature.internal.c.a.s.i.utils.Operators
                        .unsignedValue(reader.readByte(++position), 6) << 8
                        | com.belvovio.signature.internal.c.a.s.i.utils.Operators
                        .unsignedValue(reader.readByte(++position), 6);
            }
        }

        // Reached when a multi-byte encoding would run past the end of the reader; the number then
        // reads as 0 and position is left on the lead byte.
        return 0;
    }

    /**
     * Reads real.
     *
     * @return double.
     */
    public final double readReal() {
        return 0.0d;
    }

    /**
     * Reads operator name.
     *
     * @return String.
     */
    public final String readOperatorName() {
        // The check below admits only codes up to 31, so the signed byte used in the switch holds
        // the same small values.
        byte op = reader.readByte(position);
        if (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(op, 6) > 31)
            throw new FontParseException("Unexpected PS object type in PS program.");

        switch (op) {
            case 1:
                return "hstem";
            case 3:
                return "vstem";
            case 4:
                return "vmoveto";
            case 5:
                return "rlineto";
            case 6:
                return "hlineto";
            case 7:
                return "vlineto";
            case 8:
                return "rrcurveto";
            case 9:
                return "closepath";
            case 10:
                return "callsubr";
            case 11:
                return "return";
            // Escape code 12 consumes a second byte and leaves position on it; a 12 at the end of
            // the reader gives "N/A".
            case 12:
                // Two-byte escape operators
                if (position + 1 < reader.currentLength()) {
                    op = reader.readByte(++position);

                    switch (com.belvovio.signature.internal.c.a.s.i.utils.Operators.unsignedValue(op, 6)) {
                        case 0:
                            return "dotsection";
                        case 1:
                            return "vstem3";
                        case 2:
                            return "hstem3";
                        case 6:
                            return "seac";
                        case 7:
                            return "sbw";
                        case 12:
                            return "div";
                        case 16:
                            return "callothersubr";
                        case 17:
                            return "pop";
                        case 33:
                            return "setcurrentpoint";
                        default:
                            return "N/A";
                    }
                }
                return "N/A";
            case 13:
                return "hsbw";
            case 14:
                return "endchar";
            case 21:
                return "rmoveto";
            case 22:
                return "hmoveto";
            case 30:
                return "vhcurveto";
            case 31:
                return "hvcurveto";
            // Unassigned one-byte codes, namely 0, 2, 15 to 20 and 23 to 29, map to "N/A" instead
            // of throwing.
            default:
                return "N/A";
        }
    }
}
