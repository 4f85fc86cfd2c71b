/*
 * Decodes operands and operators of a CFF Private DICT from a SegmentedByteReader. It works on the
 * inherited position: each method reads from it and leaves it on the last byte it consumed.
 * getOperandLength classifies the byte at position so that a caller can pick readInteger, readReal
 * or readOperatorName. Those methods decode the standard DICT byte forms and return names for the
 * Private DICT operators. Moving past the consumed bytes to the next token is left to the caller.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.ext.core.lib.impl.types.TypeHelper;
import com.belvovio.signature.internal.ext.core.lib.ms.System.DoubleUtil;

/// <summary>
/// Reads Private Dictionary Data in a CFF file.
/// </summary>
class PrivateDictReader extends OperandReader {
    /// <summary>
    /// Creates a new PrivateDictReader instance.
    ///
    /// </summary>
    /// <param name="reader">SegmentedByteReader for reading the Private Dict.</param>
    public PrivateDictReader(SegmentedByteReader reader) {
        super(reader);
    }

    /// <summary>
    /// Gets the operand length.
    ///
    /// </summary>
    public final int getOperandLength() {
        byte op;

        // The return value is a category, not a byte count: 1 for the integer lead bytes 28, 29
        // and 32 to 254, 2 for the real prefix 30, and 0 for everything else, operator bytes
        // included.
        op = reader.readByte(position);
        if ((TypeHelper.toInt(op, 6) >= 28 && TypeHelper.toInt(op, 6) <= 29) || (TypeHelper.toInt(op, 6) >= 32 && TypeHelper.toInt(op, 6) <= 254))
            return 1;
        else if (TypeHelper.toInt(op, 6) == 30)
            return 2;
        else
            return 0;
    }

    /// <summary>
    /// Reads an Integer Operand.
    ///
    /// </summary>
    /// <returns>The value of the integer operand.</returns>
    public final int readInteger() {
        byte op;
        int value;

        op = reader.readByte(position);

        // Byte 28 is followed by a 16-bit value that is cast to short, so it is sign-extended:
        // 0x1C 0xFF 0xFE gives -2.
        if (TypeHelper.toInt(op, 6) == 28) {
            // In this and the other multi-byte forms, when fewer bytes remain than the form needs,
            // the result is 0 and position stays on the lead byte.
            if (position + 2 < reader.currentLength()) {
                value = (short) ((TypeHelper.toInt(reader.readByte(++position), 6) << 8) | TypeHelper.toInt(reader.readByte(++position), 6));
            } else {
                value = 0;
            }
        } else if (TypeHelper.toInt(op, 6) == 29) {
            // Byte 29 is followed by a big-endian 32-bit value, and the int arithmetic carries its
            // sign directly.
            if (position + 4 < reader.currentLength()) {
                value = (int) ((TypeHelper.toInt(reader.readByte(++position), 6) << 24) | (TypeHelper.toInt(reader.readByte(++position), 6) << 16) | (TypeHelper.toInt(reader.readByte(++position), 6) << 8) | TypeHelper.toInt(reader.readByte(++position), 6));
            } else {
                value = 0;
            }
        } else if (TypeHelper.toInt(op, 6) <= 246) {
            // Single-byte form: 32 gives -107, 139 gives 0 and 246 gives 107.
            value = TypeHelper.toInt(op, 6) - 139;
        } else if (TypeHelper.toInt(op, 6) <= 250) {
            if (position + 1 < reader.currentLength()) {
                // Two-byte positive form: lead 247 with next byte 0 gives 108, and lead 250 with
                // next byte 255 gives 3 * 256 + 255 + 108 = 1131.
                value = ((TypeHelper.toInt(op, 6) - 247) * 256) + TypeHelper.toInt(reader.readByte(++position), 6) + 108;
            } else {
                value = 0;
            }
        } else if (TypeHelper.toInt(op, 6) <= 254) {
            if (position + 1 < reader.currentLength()) {
                // Two-byte negative form mirrors the positive one: lead 251 with next byte 0 gives
                // -108, and lead 254 with next byte 255 gives -1131.
                value = -((TypeHelper.toInt(op, 6) - 251) * 256) - TypeHelper.toInt(reader.readByte(++position), 6) - 108;
            } else {
                value = 0;
            }
        } else {
            // unused or reserved
            value = 0;
        }
        return value;
    }

    /// <summary>
    /// Reads a real operand.
    ///
    /// </summary>
    /// <returns>The value of the real operand.</returns>
    public final double readReal() {
        byte op;
        byte nibble;
        boolean highNibble;
        boolean done;

        done = false;
        highNibble = true;

        // Position is expected on the prefix byte 30, so the first nibble pair comes from the byte
        // after it.
        op = reader.readByte(++position);
        ManagedStringBuilder real = new ManagedStringBuilder();

        while (!done) {
            // Each byte supplies two nibbles, high first; a new byte is fetched only after both
            // halves are used.
            if (highNibble)
                nibble = (byte) (TypeHelper.toInt(op, 6) >> 4);
            else
                nibble = (byte) (TypeHelper.toInt(op, 6) & 0x0F);

            if (TypeHelper.toInt(nibble, 6) >= 0 && TypeHelper.toInt(nibble, 6) <= 9) {
                real.appendByte(nibble);
            } else {
                switch (nibble) {
                    case 10:
                        // The decimal separator of the current culture is written so that the
                        // culture-aware parse below reads the string back with the same
                        // convention.
                        real.appendString(Culture.getCurrent().getNumberFormat().getDecimalSeparator());
                        break;
                    case 11:
                        real.appendString("E");
                        break;
                    case 12:
                        real.appendString("E-");
                        break;
                    case 14:
                        real.appendString("-");
                        break;
                    case 15:
                        // Nibble 15 ends the number and leaves position on the byte that contains
                        // it; nibble 13 is ignored.
                        done = true;
                        break;
                    default:
                        break;
                }
            }

            if (done) {
                break;
            }
            highNibble = highNibble == false;
            if (highNibble) {
                op = reader.readByte(++position);
            }
        }

        // Example: bytes 1E E2 A2 5F build "-2.25", which parses to -2.25.
        return DoubleUtil.parseDoubleWithProvider(real.toString(), Culture.getCurrent());
    }

    /// <summary>
    /// Reads an operator name.
    ///
    /// </summary>
    /// <returns>Operator name.</returns>
    public final String readOperatorName() {
        byte subCode;
        byte code = reader.readByte(position);

        // Only bytes 0 to 31 are operators; any higher byte is an operand and raises
        // FontParsingException.
        if (TypeHelper.toInt(code, 6) <= 31) {
            switch (code) {
                case 0x13: // 19 "Subrs"
                    return "Subrs";
                case 0x06: // 6  "BlueValues"
                    return "BlueValues";
                case 0x07: // 7  "OtherBlues"
                    return "OtherBlues";
                case 0x08: // 8  "FamilyBlues"
                    return "FamilyBlues";
                case 0x09: // 9  "FamilyOtherBlues"
                    return "FamilyOtherBlues";
                case 0x0A: // 10 "StdHW"
                    return "StdHW";
                case 0x0B: // 11 StdVW
                    return "StdVW";
                case 0x0C: // "Escaped" Codes
                    // Escape byte 12 needs a second byte: when one is present, position moves onto
                    // it; otherwise "N/A" is returned and position does not move.
                    if (position + 1 < reader.currentLength()) {
                        position++;
                        subCode = reader.readByte(position);
                        switch (TypeHelper.toInt(subCode, 6)) {
                            case 0x09: // 12, 9
                                return "BlueScale";
                            case 0x0A: // 12, 10
                                return "BlueShift";
                            case 0x0B: // 12, 11
                                return "BlueFuzz";
                            case 0x0C: // 12, 12
                                return "StemSnapH";
                            case 0x0D: // 12, 13
                                return "StemSnapV";
                            case 0x0E: // 12, 14
                                return "ForceBold";
                            case 0x11: // 12, 17
                                return "LanguageGroup";
                            case 0x12: // 12, 18
                                return "ExpansionFactor";
                            case 0x13: // 12, 19
                                return "initialRandomSeed";
                            default:
                                return "N/A";
                        }
                    } else {
                        return "N/A";
                    }
                case 0x14: // 20
                    return "defaultWidthX";
                case 0x15: // 21
                    return "nominalWidthX";
                // Any other operator byte yields "N/A" rather than an exception, so callers must
                // handle that name.
                default:
                    return "N/A";
            }
        } else {
            throw new FontParsingException("Unexpected PS object type in PS program.");
        }
    }
}
