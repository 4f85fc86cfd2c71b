/*
 * Turns a string of '0' and '1' characters into bracketed element strings such as "(01)…" followed
 * by further fields. decode reads a method prefix from the front, strips it and, for some methods,
 * two more bits, then hands the rest to one mode decoder. Every decoder appends to a
 * single-element String array that acts as a shared output buffer. The mode "1" path rebuilds a
 * 13-digit number plus check digit and can loop back to read more data, while every other mode
 * finishes the decode in one call. Two compressed modes continue into decodeAlphanumeric, which
 * moves between numeric, alphanumeric and decodeSegment's ISO states.
 */
package com.belvovio.signature.internal.components.core.barcode.impl.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.components.core.barcode.impl.arrays.BinaryParser;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.checksum.ChecksumCalculator;
import com.belvovio.signature.internal.barcode.checksum.ChecksumFactory;
import com.belvovio.signature.internal.components.core.barcode.impl.util.IntBits;
import com.belvovio.signature.internal.components.core.barcode.impl.util.StringLookup;

/**
 * Decodes the binary data string of a DataBar Expanded symbol into bracketed element strings.
 */
class Flag {
    /**
     * The eight 7-bit method codes whose position, 0 to 7, decodeMode7Bit uses to pick the weight
     * identifier prefix and the date identifier.
     */
    private static final StringLookup SUB_MODE_TABLE = new StringLookup("0111000", "0111001", "0111010", "0111011", "0111100", "0111101", "0111110", "0111111");

    /**
     * Returns "" when the first bit is '1'; otherwise it drops that bit and loops over method
     * codes, building the result across passes. Only mode "1" can run a second pass; every other
     * mode ends the loop after its decoder returns. An empty input throws from charAt, since no
     * length check comes before it.
     */
    public static String decode(String s) {
        String result = "";
        boolean firstBitSet = (s.charAt(0) == '1' ? 1 : 0) != 0;
        if (firstBitSet) {
            return result;
        } else {
            s = StringUtils.dropChars(s, 0, 1);

            // A method code is read from the first 7 bits, so the loop needs at least 7 bits left;
            // with fewer it ends and returns what has been built so far.
            while(s.length() > 0 && s.length() >= 7) {
                // The 7-bit window is cut down to the shortest known prefix it starts with, so
                // mode.length() later says exactly how many bits the code used. A window starting
                // with 0111 keeps all 7 bits and is one of the 7-bit sub-modes.
                String mode = StringUtils.takeChars(s, 0, 7);
                if (StringUtils.startsWith(mode, "1")) {
                    mode = "1";
                } else if (StringUtils.startsWith(mode, "00")) {
                    mode = "00";
                } else if (StringUtils.startsWith(mode, "0100")) {
                    mode = "0100";
                } else if (StringUtils.startsWith(mode, "0101")) {
                    mode = "0101";
                } else if (StringUtils.startsWith(mode, "01100")) {
                    mode = "01100";
                } else if (StringUtils.startsWith(mode, "01101")) {
                    mode = "01101";
                }

                boolean sevenBitMode = "0111000".equals(mode) || "0111001".equals(mode) || "0111010".equals(mode) || "0111011".equals(mode) || "0111100".equals(mode) || "0111101".equals(mode) || "0111110".equals(mode) || "0111111".equals(mode);
                // Any window that matched none of the prefixes and is not one of the eight 7-bit
                // codes stops decoding with an exception.
                if (!sevenBitMode && !"01101".equals(mode) && !"01100".equals(mode) && !"0101".equals(mode) && !"0100".equals(mode) && !"00".equals(mode) && !"1".equals(mode)) {
                    throw new BarCodeException("Databar Expanded - unsupported mode.");
                }

                // Only the bits of the matched code are removed; a short code such as "1" consumes
                // one bit, and the other six stay in s for the mode decoder.
                s = StringUtils.dropChars(s, 0, mode.length());
                String fieldValue = "";

                // These modes are followed by two extra bits that are skipped.
                if ("1".equals(mode) || "00".equals(mode) || "01100".equals(mode) || "01101".equals(mode)) {
                    // With fewer than two bits left after the code, decoding stops and returns the
                    // partial result rather than failing.
                    if (s.length() < 2) {
                        return result;
                    }

                    StringUtils.takeChars(s, 0, 2);
                    s = StringUtils.dropChars(s, 0, 2);
                }

                try {
                    if ("1".equals(mode)) {
                        // The result is passed in a one-element array so decodeMode1 can append to
                        // it and still return the bits it did not consume.
                        String[] holder = new String[]{result};
                        s = decodeMode1(s, holder);
                        result = holder[0];
                        // When more than 7 bits remain after mode "1", "0000" is put in front. On
                        // the next pass that window starts with "00", so the mode is "00": two
                        // bits for the code and the two skipped bits use up exactly the added
                        // "0000", and decodeAlphanumeric then starts on the original remaining
                        // bits.
                        if (!StringUtils.isEmpty(s) && s.length() > 7) {
                            s = StringUtils.join(new String[]{"0000", s});
                        }

                        // decodeMode1 clears the result when its digit count is wrong, and that
                        // ends the loop with an empty result.
                        if (StringUtils.isEmpty(result)) {
                            break;
                        }
                    } else {
                        String[] output;
                        if ("00".equals(mode)) {
                            output = new String[]{result};
                            decodeAlphanumeric(s, output);
                            result = output[0];
                            break;
                        }

                        if ("0100".equals(mode)) {
                            output = new String[]{result};
                            decodeMode0100(s, output);
                            result = output[0];
                            break;
                        }

                        if ("0101".equals(mode)) {
                            output = new String[]{result};
                            decodeMode0101(s, output);
                            result = output[0];
                            break;
                        }

                        if ("01100".equals(mode)) {
                            output = new String[]{result};
                            decodeMode01100(s, output);
                            result = output[0];
                            break;
                        }

                        if ("01101".equals(mode)) {
                            output = new String[]{result};
                            decodeMode01101(s, output);
                            result = output[0];
                            break;
                        }

                        if (sevenBitMode) {
                            output = new String[]{result};
                            decodeMode7Bit(s, output, mode);
                            result = output[0];
                            break;
                        }
                    }
                } catch (RuntimeException e) {
                    throw new BarCodeException("Databar Expanded - unable to decode binary string.");
                }
            }

            return result;
        }
    }

    /**
     * Needs 44 bits: a 4-bit first digit and four 10-bit groups. Each group is written as three
     * zero-padded digits, so a fresh result grows to 1 + 12 = 13 characters. Example: 0000 then
     * 123, 456, 789, 12 gives "0123456789012". A first digit of 10 to 15, a group above 999, or an
     * already non-empty result breaks the 13-character check.
     */
    private static String decodeMode1(String data, String[] result) {
        if (data.length() < 44) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 1.");
        } else {
            int firstDigit = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 4), 2);
            result[0] = StringUtils.append(result[0], CharStringUtils.toText(firstDigit));
            data = StringUtils.dropChars(data, 0, 4);
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            // A wrong length clears both the result and the returned remainder. decode then sees
            // an empty result and stops.
            if (result[0].length() != 13) {
                result[0] = "";
                return "";
            } else {
                String checkDigit = "";
                ChecksumFactory factory = new ChecksumFactory();
                // The check digit is computed over the 13 digits. If the factory or the calculator
                // returns null, nothing is appended, and the number stays at 13 digits.
                ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, result[0]);
                if (calculator != null) {
                    String calculated = calculator.calculateChecksum();
                    if (calculated != null) {
                        checkDigit = calculated;
                    }
                }

                result[0] = StringUtils.append(result[0], checkDigit);
                result[0] = StringUtils.join(new String[]{"(01)", result[0]});
                // The bits after the 44 consumed ones go back to decode, which may read them as
                // alphanumeric data.
                return data;
            }
        }
    }

    /**
     * A small state machine over the two flags. Both false means numeric, alphaMode alone means
     * alphanumeric, and isoMode alone hands control to decodeSegment. It runs until the bits run
     * out, a value fits no table, or the segment reports "end". Output is appended to result[0].
     */
    private static void decodeAlphanumeric(String data, String[] result) {
        boolean alphaMode = false;
        boolean isoMode = false;

        while(data.length() > 0) {
            if (alphaMode && !isoMode) {
                // In alphanumeric state, fewer than 3 bits cannot hold even the shortest latch, so
                // the decode ends quietly.
                if (data.length() < 3) {
                    return;
                }

                // "000" switches back to numeric and costs three bits. It is tested before any
                // 5-bit value, so 5-bit values 0 to 3 never reach the table below.
                if (StringUtils.startsWith(data, "000")) {
                    alphaMode = false;
                    data = StringUtils.dropChars(data, 0, 3);
                } else {
                    if (data.length() < 5) {
                        return;
                    }

                    if (StringUtils.startsWith(data, "01111")) {
                        data = StringUtils.dropChars(data, 0, 5);
                        alphaMode = false;
                    } else if (StringUtils.startsWith(data, "00100")) {
                        data = StringUtils.dropChars(data, 0, 5);
                        alphaMode = false;
                        isoMode = true;
                    } else {
                        if (data.length() < 5) {
                            return;
                        }

                        // A 5-bit value of 5 to 14 maps to '0' to '9' after adding 43. For
                        // example, 01000 is 8, and 8 + 43 = 51, which appends '3'.
                        int value = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 5), 2) + 43;
                        if (value >= 48 && value <= 57) {
                            result[0] = StringUtils.append(result[0], IntBits.valueOf(Character.valueOf((char)value)));
                            data = StringUtils.dropChars(data, 0, 5);
                        } else {
                            if (data.length() < 6) {
                                break;
                            }

                            // Values outside the digit range are read again as 6 bits plus 33.
                            // Six-bit values 32 to 57 give 'A' to 'Z' (100000 is 32, giving 'A'),
                            // and 58 to 62 give five punctuation marks. Anything else ends the
                            // decode.
                            int sixBits = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 6), 2);
                            value = sixBits + 33;
                            if (value >= 65 && value <= 90) {
                                result[0] = StringUtils.append(result[0], IntBits.valueOf(Character.valueOf((char)value)));
                                data = StringUtils.dropChars(data, 0, 6);
                            } else if (sixBits == 58) {
                                result[0] = StringUtils.append(result[0], "*");
                                data = StringUtils.dropChars(data, 0, 6);
                            } else if (sixBits == 59) {
                                result[0] = StringUtils.append(result[0], ",");
                                data = StringUtils.dropChars(data, 0, 6);
                            } else if (sixBits == 60) {
                                result[0] = StringUtils.append(result[0], "-");
                                data = StringUtils.dropChars(data, 0, 6);
                            } else if (sixBits == 61) {
                                result[0] = StringUtils.append(result[0], ".");
                                data = StringUtils.dropChars(data, 0, 6);
                            } else if (sixBits == 62) {
                                result[0] = StringUtils.append(result[0], "/");
                                data = StringUtils.dropChars(data, 0, 6);
                            } else {
                                break;
                            }
                        }
                    }
                }
            } else if (!alphaMode && !isoMode) {
                // In numeric state, "0000" switches to alphanumeric. Otherwise 7 bits carry two
                // digits.
                if (StringUtils.startsWith(data, "0000")) {
                    data = StringUtils.dropChars(data, 0, 4);
                    alphaMode = true;
                } else {
                    if (data.length() < 7) {
                        break;
                    }

                    // The pair is packed as 8 + 11 × first + second. For example, 45 gives (45 −
                    // 8) / 11 = 3 and 37 % 11 = 4, so it appends "34". A part equal to 10 appends
                    // nothing. Values below 8 give first = 0 and a negative second through
                    // truncating division, so only "0" is appended.
                    int sevenBits = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 7), 2);
                    int first = (sevenBits - 8) / 11;
                    int second = (sevenBits - 8) % 11;
                    if (first >= 0 && first <= 9) {
                        result[0] = StringUtils.append(result[0], CharStringUtils.toText(first));
                    }

                    if (second >= 0 && second <= 9) {
                        result[0] = StringUtils.append(result[0], CharStringUtils.toText(second));
                    }

                    data = StringUtils.dropChars(data, 0, 7);
                }
            } else {
                if (isoMode && !alphaMode) {
                    // decodeSegment reports through this holder which state its closing latch asks
                    // for. "end" means no latch was found, and the whole alphanumeric decode
                    // stops.
                    String[] nextModeHolder = new String[]{""};
                    data = decodeSegment(data, result, nextModeHolder);
                    String nextMode = nextModeHolder[0];
                    if ("end".equals(nextMode)) {
                        break;
                    }

                    if ("digits".equals(nextMode)) {
                        alphaMode = false;
                    }

                    if ("alpha".equals(nextMode)) {
                        alphaMode = true;
                    }

                    // The ISO flag is always cleared after a segment. With "digits", the state
                    // becomes numeric; with "alpha", it becomes alphanumeric.
                    isoMode = false;
                } else {
                    break;
                }
            }
        }

    }

    /**
     * Consumes ISO-state bits until a latch, a value outside every table, or the end of data. It
     * returns the unread bits and sets nextMode[0] to "alpha", "digits" or the default "end".
     */
    private static String decodeSegment(String data, String[] result, String[] nextMode) {
        nextMode[0] = "end";

        while(data.length() > 0) {
            // The latches are checked before the value tables. "01111" read as a 5-bit digit would
            // be 15 + 43 = 58, which is outside '0' to '9', so testing it first is what makes it a
            // latch.
            if (StringUtils.startsWith(data, "00100")) {
                data = StringUtils.dropChars(data, 0, 5);
                nextMode[0] = "alpha";
                break;
            }

            if (StringUtils.startsWith(data, "01111")) {
                data = StringUtils.dropChars(data, 0, 5);
                nextMode[0] = "digits";
                break;
            }

            if (data.length() < 3) {
                break;
            }

            // In this state, "000" is skipped without a mode change, and the loop stays in the
            // segment.
            if (StringUtils.startsWith(data, "000")) {
                data = StringUtils.dropChars(data, 0, 3);
            } else {
                if (data.length() < 5) {
                    break;
                }

                // 5-bit values 5 to 14 give digits, as in the alphanumeric state.
                int value = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 5), 2) + 43;
                if (value >= 48 && value <= 57) {
                    result[0] = StringUtils.append(result[0], IntBits.valueOf(Character.valueOf((char)value)));
                    data = StringUtils.dropChars(data, 0, 5);
                } else {
                    if (data.length() < 7) {
                        break;
                    }

                    // 7-bit values 64 to 89 plus 1 give 'A' to 'Z' (1000000 gives 'A'), and values
                    // 90 to 115 plus 7 give 'a' to 'z'. Other 7-bit values fall through to the
                    // 8-bit table.
                    int sevenBits = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 7), 2);
                    value = sevenBits + 1;
                    if (value >= 65 && value <= 90) {
                        result[0] = StringUtils.append(result[0], IntBits.valueOf(Character.valueOf((char)value)));
                        data = StringUtils.dropChars(data, 0, 7);
                    } else {
                        value = sevenBits + 7;
                        if (value >= 97 && value <= 122) {
                            result[0] = StringUtils.append(result[0], IntBits.valueOf(Character.valueOf((char)value)));
                            data = StringUtils.dropChars(data, 0, 7);
                        } else {
                            if (data.length() < 8) {
                                break;
                            }

                            // 8-bit values 232 to 251 map in order to the punctuation below, and
                            // 252 maps to a space. Any other value ends the segment with the
                            // default "end".
                            int eightBits = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 8), 2);
                            if (eightBits == 232) {
                                result[0] = StringUtils.append(result[0], "!");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 233) {
                                result[0] = StringUtils.append(result[0], "\"");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 234) {
                                result[0] = StringUtils.append(result[0], "%");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 235) {
                                result[0] = StringUtils.append(result[0], "&");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 236) {
                                result[0] = StringUtils.append(result[0], "'");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 237) {
                                result[0] = StringUtils.append(result[0], "(");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 238) {
                                result[0] = StringUtils.append(result[0], ")");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 239) {
                                result[0] = StringUtils.append(result[0], "*");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 240) {
                                result[0] = StringUtils.append(result[0], "+");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 241) {
                                result[0] = StringUtils.append(result[0], ",");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 242) {
                                result[0] = StringUtils.append(result[0], "-");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 243) {
                                result[0] = StringUtils.append(result[0], ".");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 244) {
                                result[0] = StringUtils.append(result[0], "/");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 245) {
                                result[0] = StringUtils.append(result[0], ":");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 246) {
                                result[0] = StringUtils.append(result[0], ";");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 247) {
                                result[0] = StringUtils.append(result[0], "<");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 248) {
                                result[0] = StringUtils.append(result[0], "=");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 249) {
                                result[0] = StringUtils.append(result[0], ">");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 250) {
                                result[0] = StringUtils.append(result[0], "?");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else if (eightBits == 251) {
                                result[0] = StringUtils.append(result[0], "_");
                                data = StringUtils.dropChars(data, 0, 8);
                            } else {
                                if (eightBits != 252) {
                                    break;
                                }

                                result[0] = StringUtils.append(result[0], " ");
                                data = StringUtils.dropChars(data, 0, 8);
                            }
                        }
                    }
                }
            }
        }

        return data;
    }

    /**
     * Needs 55 bits: four 10-bit groups form 12 digits, then the weight bits follow. The check
     * digit is computed over "9" plus those 12 digits, and the output starts with "(01)9".
     */
    private static void decodeMode0100(String data, String[] result) {
        if (data.length() < 55) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 0100.");
        } else {
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            String checkDigit = "";
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, StringUtils.join(new String[]{"9", result[0]}));
            if (calculator != null) {
                String calculated = calculator.calculateChecksum();
                if (calculated != null) {
                    checkDigit = calculated;
                }
            }

            result[0] = StringUtils.append(result[0], checkDigit);
            result[0] = StringUtils.join(new String[]{"(01)9", result[0]});
            // Parses every bit still left after the groups. For an input of exactly 55 bits, that
            // is the 15-bit weight. The weight is padded to six digits, so 1234 becomes
            // "(3103)001234".
            int weight = BinaryParser.parseInt(data, 2);
            StringUtils.dropChars(data, 0, 15);
            result[0] = StringUtils.append(result[0], StringUtils.join(new String[]{"(3103)", StringUtils.padLeft(CharStringUtils.toText(weight), 6, '0')}));
        }
    }

    /**
     * Same layout and 55-bit minimum as decodeMode0100. Only the identifier chosen from the weight
     * value differs.
     */
    private static void decodeMode0101(String data, String[] result) {
        if (data.length() < 55) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 0101.");
        } else {
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            String checkDigit = "";
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, StringUtils.join(new String[]{"9", result[0]}));
            if (calculator != null) {
                String calculated = calculator.calculateChecksum();
                if (calculated != null) {
                    checkDigit = calculated;
                }
            }

            result[0] = StringUtils.append(result[0], checkDigit);
            result[0] = StringUtils.join(new String[]{"(01)9", result[0]});
            int weight = BinaryParser.parseInt(data, 2);
            StringUtils.dropChars(data, 0, 15);
            // A weight above 10000 has 10000 subtracted and gets "(3203)"; otherwise it gets
            // "(3202)". For example, 12345 becomes "(3203)002345", while 10000 itself stays
            // "(3202)010000".
            boolean aboveLimit = weight > 10000;
            if (aboveLimit) {
                weight -= 10000;
            }

            result[0] = StringUtils.append(result[0], StringUtils.join(new String[]{aboveLimit ? "(3203)" : "(3202)", StringUtils.padLeft(CharStringUtils.toText(weight), 6, '0')}));
        }
    }

    /**
     * Needs 42 bits: four 10-bit groups, then a 2-bit value. Any bits after those are decoded as
     * alphanumeric data into the same result.
     */
    private static void decodeMode01100(String data, String[] result) {
        if (data.length() < 42) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 01100.");
        } else {
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            String checkDigit = "";
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, StringUtils.join(new String[]{"9", result[0]}));
            if (calculator != null) {
                String calculated = calculator.calculateChecksum();
                if (calculated != null) {
                    checkDigit = calculated;
                }
            }

            result[0] = StringUtils.append(result[0], checkDigit);
            result[0] = StringUtils.join(new String[]{"(01)9", result[0]});
            // The 2-bit value, 0 to 3, becomes the last digit of the identifier; for example, bits
            // "10" give "(3922)".
            int lastDigit = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 2), 2);
            data = StringUtils.dropChars(data, 0, 2);
            result[0] = StringUtils.append(result[0], StringUtils.format("(392{0})", new Object[]{IntBits.valueOf(Integer.valueOf(lastDigit))}));
            decodeAlphanumeric(data, result);
        }
    }

    /**
     * Needs 52 bits: 40 for the groups, 2 for the identifier digit, and 10 for a three-digit code.
     * The rest is decoded as alphanumeric data.
     */
    private static void decodeMode01101(String data, String[] result) {
        if (data.length() < 52) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 01101.");
        } else {
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            String checkDigit = "";
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, StringUtils.join(new String[]{"9", result[0]}));
            if (calculator != null) {
                String calculated = calculator.calculateChecksum();
                if (calculated != null) {
                    checkDigit = calculated;
                }
            }

            result[0] = StringUtils.append(result[0], checkDigit);
            result[0] = StringUtils.join(new String[]{"(01)9", result[0]});
            int lastDigit = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 2), 2);
            data = StringUtils.dropChars(data, 0, 2);
            result[0] = StringUtils.append(result[0], StringUtils.format("(393{0})", new Object[]{IntBits.valueOf(Integer.valueOf(lastDigit))}));
            // The 10-bit code is zero-padded to three digits and appended straight after "(393d)".
            // For example, 56 gives "056".
            int isoCode = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
            data = StringUtils.dropChars(data, 0, 10);
            result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(isoCode), 3, '0'));
            decodeAlphanumeric(data, result);
        }
    }

    /**
     * The switch picks prefixes from the code's position. Even positions use "310" and odd
     * positions use "320". Positions 0 and 1 use date identifier "11", 2 and 3 use "13", 4 and 5
     * use "15", and 6 and 7 use "17". Positions outside 0 to 7 throw.
     */
    private static void decodeMode7Bit(String data, String[] result, String mode) {
        String weightPrefix;
        String dateIdentifier;
        switch(SUB_MODE_TABLE.indexOf(mode)) {
            case 0:
                weightPrefix = "310";
                dateIdentifier = "11";
                break;
            case 1:
                weightPrefix = "320";
                dateIdentifier = "11";
                break;
            case 2:
                weightPrefix = "310";
                dateIdentifier = "13";
                break;
            case 3:
                weightPrefix = "320";
                dateIdentifier = "13";
                break;
            case 4:
                weightPrefix = "310";
                dateIdentifier = "15";
                break;
            case 5:
                weightPrefix = "320";
                dateIdentifier = "15";
                break;
            case 6:
                weightPrefix = "310";
                dateIdentifier = "17";
                break;
            case 7:
                weightPrefix = "320";
                dateIdentifier = "17";
                break;
            default:
                throw new BarCodeException("Databar Expanded - unexpected 7bits sub-mode.");
        }

        // Needs 76 bits: 40 for the groups, 20 for the weight and 16 for the date.
        if (data.length() < 76) {
            throw new BarCodeException("Databar Expanded - unexpected packed data field for method coding = 01 7 bits.");
        } else {
            int groupCount = 4;

            for (int group = 0; group < 4; group++) {
                int groupValue = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 10), 2);
                data = StringUtils.dropChars(data, 0, 10);
                result[0] = StringUtils.append(result[0], StringUtils.padLeft(CharStringUtils.toText(groupValue), 3, '0'));
            }

            String checkDigit = "";
            ChecksumFactory factory = new ChecksumFactory();
            ChecksumCalculator calculator = factory.createChecksum(CodeConstants.CHECKSUM_CODE, StringUtils.join(new String[]{"9", result[0]}));
            if (calculator != null) {
                String calculated = calculator.calculateChecksum();
                if (calculated != null) {
                    checkDigit = calculated;
                }
            }

            result[0] = StringUtils.append(result[0], checkDigit);
            result[0] = StringUtils.join(new String[]{"(01)9", result[0]});
            int weight = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 20), 2);
            data = StringUtils.dropChars(data, 0, 20);
            // For example, a weight of 312345 pads to "312345". With prefix "310" it gives
            // "(3103)" and then "012345", because the remaining five digits are padded back to
            // six.
            String weightText = StringUtils.padLeft(CharStringUtils.toText(weight), 6, '0');
            // The first digit of the padded weight becomes the last digit of the identifier.
            result[0] = StringUtils.append(result[0], StringUtils.format("({0}{1})", new Object[]{weightPrefix, IntBits.valueOf(Character.valueOf(weightText.charAt(0)))}));
            result[0] = StringUtils.append(result[0], StringUtils.padLeft(StringUtils.takeChars(weightText, 1, weightText.length() - 1), 6, '0'));
            // 38400 is treated as no date, and the method returns after the weight without
            // appending a date field.
            int date = BinaryParser.parseInt(StringUtils.takeChars(data, 0, 16), 2);
            if (date == 38400) {
                return;
            }

            // The 16 bits pack year × 384 + (month − 1) × 32 + day. For example, 1000 gives year
            // 2, remainder 232, month 232 / 32 + 1 = 8 and day 232 % 32 = 8, each padded to two
            // digits.
            int year = date / 384;
            date %= 384;
            int month = date / 32 + 1;
            date %= 32;
            int day = date;
            data = StringUtils.dropChars(data, 0, 16);
            result[0] = StringUtils.append(result[0], StringUtils.format("({0}){1}{2}{3}", new Object[]{dateIdentifier, StringUtils.padLeft(CharStringUtils.toText(year), 2, '0'), StringUtils.padLeft(CharStringUtils.toText(month), 2, '0'), StringUtils.padLeft(CharStringUtils.toText(day), 2, '0')}));
        }
    }
}
