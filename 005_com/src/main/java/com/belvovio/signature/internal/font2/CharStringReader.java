/*
 * Decodes one token at a time from a compact charstring byte program read through the inherited
 * reader and position. classifyOperand tells whether the byte at the cursor starts a number or an
 * operator. The caller then calls readNumber, readFixed or readOperatorName. Those read methods
 * leave position on the last byte they consumed, so the caller must step past it before the next
 * token. When too few bytes remain for a multi-byte token, the read methods return 0 or "N/A" and
 * do not move position.
 */
package com.belvovio.signature.internal.font2;

import static com.belvovio.signature.internal.core.engine.shared.impl.types.TypeHelper.cast;

class CharStringReader extends ByteCursor {

    /**
     * Only the value 2 changes behaviour: it makes byte 255 introduce a fixed-point operand
     * instead of a 32-bit integer.
     */
    private int variant;

    public CharStringReader(ListItemFormat reader, int variant) {

        super(reader);

        this.variant = variant;
    }

    // 1 for an operand byte, 2 for a fixed-point operand in variant 2, 0 for an operator
    public final int classifyOperand() {

        // Bytes 0 to 31, except 28, fall through to 0 and are treated as operators.
        byte b = reader.readByte(position);

        if ((cast(Byte.valueOf(b), 6) == 28) || (cast(b, 6) >= 32) && (cast(b, 6) < 255)) {
            return 1;
        } else if (cast(Byte.valueOf(b), 6) == 255) {
            if (variant == 2) return 2;
            return 1;
        }

        return 0;
    }

    public final int peekByte() {
        return cast(reader.readByte(position), 6);
    }

    /**
     * The byte value picks the encoding, for example 139 gives 0, 247 followed by 0 gives 108, and
     * 251 followed by 0 gives -108.
     */
    public final int readNumber() {

        int result = 0;
        byte b = reader.readByte(position);

        if (cast(Byte.valueOf(b), 6) == 28) {
            // The two following bytes form a signed 16-bit value, so 28 0x01 0x00 gives 256 and 28
            // 0xFF 0xFF gives -1.
            if (position + 2 < reader.currentLength()) {
                result = (short) ((cast(reader.readByte(++position), 6) << 8) | cast(reader.readByte(++position), 6));
            }
        } else if (cast(b, 6) <= 246) {
            // Single-byte range 32 to 246 maps linearly, so 32 gives -107 and 246 gives 107.
            result = cast(b, 6) - 139;
        } else if (cast(b, 6) <= 250) {
            if (position + 1 < reader.currentLength()) {
                int b1 = cast(reader.readByte(++position), 6);
                // Positive two-byte form: 250 followed by 255 gives 3*256 + 255 + 108 = 1131.
                result = ((cast(b, 6) - 247) * 256) + b1 + 108;
            }
        } else if (cast(b, 6) <= 254) {
            if (position + 1 < reader.currentLength()) {
                int b1 = cast(reader.readByte(++position), 6);
                // Negative two-byte form, mirroring the positive one: 254 followed by 255 gives
                // -1131.
                result = -((cast(b, 6) - 251) * 256) - b1 - 108;
            }
        } else if (cast(Byte.valueOf(b), 6) == 255) {
            if (position + 4 < reader.currentLength()) {
                // Four big-endian bytes give a full 32-bit integer, so 0x80 in the top byte yields
                // a negative value.
                result = (cast(reader.readByte(++position), 6) << 24)
                    | (cast(reader.readByte(++position), 6) << 16)
                    | (cast(reader.readByte(++position), 6) << 8)
                    | cast(reader.readByte(++position), 6);
            }
        }
        return result;
    }

    // 16.16 fixed-point value introduced by byte 255
    public final double readFixed() {
        // Any other lead byte returns 0 without moving position.
        if (cast(Byte.valueOf(reader.readByte(position)), 6) == 255) {
            if (position + 4 < reader.currentLength()) {
                // The high two bytes are a signed integer part, and the low two bytes are an
                // unsigned fraction of 65536: 0x00 0x01 0x80 0x00 gives 1 + 32768/65536 = 1.5.
                int integerPart = (short) ((cast(reader.readByte(++position), 6) << 8) |
                    cast(reader.readByte(++position), 6));
                int fracPart = (cast(reader.readByte(++position), 6) << 8) |
                    cast(reader.readByte(++position), 6);
                return integerPart + (fracPart / 65536.0);
            }
        }
        return 0;
    }

    public final String readOperatorName() {

        byte b = reader.readByte(position);

        // Values above 31 are operands, so reaching here with one means the caller skipped
        // classifyOperand.
        if (cast(b, 6) > 31) {
            throw new FontParseException("Unexpected PS object type in PS program.");
        }
        switch (b) {
            case 1: return "hstem";
            case 3: return "vstem";
            case 4: return "vmoveto";
            case 5: return "rlineto";
            case 6: return "hlineto";
            case 7: return "vlineto";
            case 8: return "rrcurveto";
            case 10: return "callsubr";
            case 11: return "return";
            case 14: return "endchar";
            case 18: return "hstemhm";
            case 19: return "hintmask";
            case 20: return "cntrmask";
            case 21: return "rmoveto";
            case 22: return "hmoveto";
            case 23: return "vstemhm";
            case 24: return "rcurveline";
            case 25: return "rlinecurve";
            case 26: return "vvcurveto";
            case 27: return "hhcurveto";
            case 29: return "callgsubr";
            case 30: return "vhcurveto";
            case 31: return "hvcurveto";

            case 12: {
                // Escape byte 12 reads the second byte of a two-byte operator, which leaves
                // position on that second byte.
                if (position + 1 < reader.currentLength()) {
                    switch (cast(reader.readByte(++position), 6)) {
                        case 3:  return "and";
                        case 4:  return "or";
                        case 5:  return "not";
                        case 9:  return "abs";
                        case 10: return "add";
                        case 11: return "sub";
                        case 12: return "div";
                        case 14: return "neg";
                        case 15: return "eq";
                        case 18: return "drop";
                        case 20: return "put";
                        case 21: return "get";
                        case 22: return "ifelse";
                        case 23: return "random";
                        case 24: return "mul";
                        case 26: return "sqrt";
                        case 27: return "dup";
                        case 28: return "exch";
                        case 29: return "index";
                        case 30: return "roll";
                        case 34: return "hflex";
                        case 35: return "flex";
                        case 36: return "hflex1";
                        case 37: return "flex1";
                    }
                }
                // An escape at the end of the data, or an unknown second byte, gives "N/A".
                return "N/A";
            }

            default: return "N/A"; // undefined operator
        }
    }
}
