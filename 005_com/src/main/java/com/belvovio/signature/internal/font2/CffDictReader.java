/*
 * Reads CFF DICT data one token at a time from the inherited reader, starting at the inherited
 * position. operandSize classifies the byte at position, readInt and readReal decode an integer or
 * real operand that starts there, and readOperatorName maps a one- or two-byte operator to its key
 * name. Each read method leaves position on the last byte it consumed, not past it, so the caller
 * must advance before reading the next token. encodeInt writes the five-byte form that readInt
 * decodes in its prefix 29 branch.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.text.collation.Culture;

class CffDictReader extends DictOperandReader {
    public CffDictReader(SegmentedByteReader reader) {
        super(reader);
    }


    /**
     * The result gives the operand kind, not its length. It is 1 when the converted byte is 28, 29
     * or 32 to 254 (an integer), 2 when it is 30 (a real), and 0 for anything else, such as an
     * operator byte below 28.
     */
    public final int operandSize() {
        byte current = reader.readByte(position);

        if ((TypeHelper.convert(current, 6) >= 28 && TypeHelper.convert(current, 6) <= 29) // integer
                || (TypeHelper.convert(current, 6) >= 32 && TypeHelper.convert(current, 6) <= 254)) // integer
        {
            return 1;
        }
        else if (TypeHelper.convert((Byte)(current), 6) == 30) // real
        {
            return 2;
        }

        return 0;
    }

    /**
     * Decodes the integer whose first byte is at position. Prefix 28 reads two big-endian bytes
     * and casts them to short, so converted bytes 255 and 254 give 0xFFFE, which is -2. Prefix 29
     * reads four big-endian bytes. When too few bytes remain for the form, the result is 0 and
     * position is not moved.
     */
    public final int readInt() {
        int retValue;

        byte current = reader.readByte(position);

        if (TypeHelper.convert((Byte)(current), 6) == 28) // shortint
        {
            if (position + 2 < reader.currentLength()) {
                retValue = (short)((TypeHelper.convert(reader.readByte(++position), 6) << 8) | TypeHelper.convert(reader.readByte(++position), 6));
            }
            else
                retValue = 0;
        }
        else if (TypeHelper.convert((Byte)(current), 6) == 29) // longint
        {
            if (position + 4 < reader.currentLength()) {
                retValue = TypeHelper.convert(reader.readByte(++position), 6) << 24 | TypeHelper.convert(reader.readByte(++position), 6) << 16 |
                        TypeHelper.convert(reader.readByte(++position), 6) << 8 | TypeHelper.convert(reader.readByte(++position), 6);
            }
            else
                retValue = 0;
        }
        else {
            // In the single-byte form the value is the converted byte minus 139, so 139 gives 0,
            // 32 gives -107 and 246 gives 107.
            if (TypeHelper.convert(current, 6) <= 246) {
                retValue = TypeHelper.convert(current, 6) - 139;
            }
            else if (TypeHelper.convert(current, 6) <= 250) {
                // Values 247 to 250 take one more byte b and yield (v - 247) * 256 + b + 108. This
                // runs from 108 for 247,0 up to 1131 for 250,255.
                if (position + 1 < reader.currentLength()) {
                    retValue = TypeHelper.convert(reader.readByte(++position), 6);

                    retValue = (TypeHelper.convert(current, 6) - 247) * 256 + retValue + 108;
                }
                else
                    retValue = 0;
            }
            else if (TypeHelper.convert(current, 6) <= 254) {
                // Values 251 to 254 mirror that range into the negatives, so 251,0 gives -108 and
                // 254,255 gives -1131.
                if (position + 1 < reader.currentLength()) {
                    retValue = TypeHelper.convert(reader.readByte(++position), 6);

                    retValue = -((TypeHelper.convert(current, 6) - 251) * 256) - retValue - 108;
                }
                else
                    retValue = 0;
            }
        else
            retValue = 0;
        }

        return retValue;
    }

    /**
     * Expects position on the prefix byte 30 and reads the following bytes as packed nibbles, high
     * nibble first, building text that is parsed with the invariant culture. Nibble 10 uses that
     * same culture's decimal separator, so the text and the parser agree. Nibble 13 is ignored.
     * Nibble 15 stops the loop and leaves position on the byte that holds it. For example, bytes
     * 1E E2 A2 5F give minus, 2, separator, 2, 2, 5 and end, which parses as -2.25.
     */
    public final double readReal() {
        byte current = reader.readByte(++position);

        ManagedStringBuilder sb = new ManagedStringBuilder();

        boolean finish = false;    // If true finish
        boolean highNibble = true; // If true read high nibble

        while (!finish) {
            byte nibble; // Nibble value

            if (highNibble) {
                nibble = (byte)(TypeHelper.convert(current, 6) >> 4); // Get high nibble value
            }
            else
                nibble = (byte)(TypeHelper.convert(current, 6) & 0xF);// Get low nibble value


            if (TypeHelper.convert(nibble, 6) >= 0 && TypeHelper.convert(nibble, 6) <= 9) {
                sb.appendByte(nibble);
            }
            else {
                switch (nibble) {
                    case 10:
                        sb.appendString(Culture.getInvariantCulture().getNumberFormat().getDecimalSeparator());
                        break;
                    case 11:
                        sb.appendString("E");
                        break;
                    case 12:
                        sb.appendString("E-");
                        break;
                    case 14:
                        sb.appendString("-");
                        break;
                    case 15: // end of real number
                        finish = true;
                        break;
                    default:
                        break;
                }
            }

            if (finish) {
                break;
            }

            // A new byte is fetched only after both of the current byte's nibbles are used, so an
            // end marker in a high nibble leaves the low nibble unread.
            highNibble = !highNibble;
            if (highNibble) {
                current = reader.readByte(++position);
            }
        }

        return DoubleUtil.parseDoubleWithProvider(sb.toString(), Culture.getInvariantCulture());
    }

    /**
     * A converted byte above 31 is an operand, not an operator, and throws FontParseException.
     * Unknown one-byte operators, unknown second bytes and a 12 with no byte after it all yield
     * "N/A".
     */
    public final String readOperatorName() {
        byte current = reader.readByte(position);
        if (TypeHelper.convert(current, 6) > 31) {
            throw new FontParseException("Unexpected PS object type in PS program.");
        }

        switch (current) { // Operator
            case 0:
                return "version";
            case 1:
                return "Notice";
            case 2:
                return "FullName";
            case 3:
                return "FamilyName";
            case 4:
                return "Weight";
            case 5:
                return "FontBBox";
            case 12:
                // The escape byte 12 consumes the next byte even when that byte is unknown. So 12
                // followed by 7 names FontMatrix, with position left on the 7.
                if (position + 1 < reader.currentLength()) {
                    ++position; // Two-byte operator: read the second byte

                    switch (TypeHelper.convert(reader.readByte(position), 6)) {
                        case 0:
                            return "Copyright";
                        case 1:
                            return "isFixedPitch";
                        case 2:
                            return "ItalicAngle";
                        case 3:
                            return "UnderlinePosition";
                        case 4:
                            return "UnderlineThickness";
                        case 5:
                            return "PaintType";
                        case 6:
                            return "CharstringType";
                        case 7:
                            return "FontMatrix";
                        case 8:
                            return "StrokeWidth";
                        case 20:
                            return "SyntheticBase";
                        case 21:
                            return "PostScript";
                        case 22:
                            return "BaseFontName";
                        case 23:
                            return "BaseFontBlend";
                        case 30:
                            return "ROS";
                        case 31:
                            return "CIDFontVersion";
                        case 32:
                            return "CIDFontRevision";
                        case 33:
                            return "CIDFontType";
                        case 34:
                            return "CIDCount";
                        case 35:
                            return "UIDBase";
                        case 36:
                            return "FDArray";
                        case 37:
                            return "FDSelect";
                        case 38:
                            return "FontName";
                        default:
                            break;
                    }
                }
                break;
            case 13:
                return "UniqueID";
            case 14:
                return "XUID";
            case 15:
                return "charset";
            case 16:
                return "Encoding";
            case 17:
                return "CharStrings";
            case 18:
                return "Private";
            default:
                break;
        }

        return "N/A";
    }

    // Encodes the value as a five-byte longint operand (prefix 29, big-endian)
    public static byte[] encodeInt(int value) {
        // For example, 1000 becomes 29, 0x00, 0x00, 0x03, 0xE8, and readInt rebuilds 1000 from
        // those four bytes.
        byte[] retArray = new byte[5];
        retArray[0] = 29;
        retArray[1] = (byte)(value >> 24);
        retArray[2] = (byte)(value >> 16);
        retArray[3] = (byte)(value >> 8);
        retArray[4] = (byte)value;

        return retArray;
    }
}
