/*
 * Turns corrected data bytes into text in one pass with a mode that starts at 3. Bytes below 96
 * are mapped by mapCodeChar in the current mode; 96 to 110 act as control values that switch
 * modes, emit a fixed character or line break, or make appendEncoded read the following bytes in
 * another mode; bytes above 110 add nothing. The result goes out through out[0].
 */
package com.belvovio.signature.internal.decode;

import com.belvovio.signature.internal.core.engine.barcode.impl.arrays.ArrayHelper;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.text.TextBuilder;

/**
 * Decodes codeword bytes into the data string.
 */
class TextDecoder {
    public static boolean decodeBytes(byte[] barr, String[] out) {
        // Mode 3 writes each byte as a two-digit decimal number; modes 1 and 2 map bytes to
        // characters by offset.
        int currentMode = 3;
        TextBuilder sb = new TextBuilder();

        for (int i = 0; i < barr.length; i++) {
            // E.g. in mode 3 byte 7 gives "07" and byte 42 gives "42".
            if ((barr[i] & 0xFF) < 96)
                sb.append(mapCodeChar(barr[i], currentMode));
            else {
                // In mode 3 this test runs first, so 96 to 99 go to appendRaw and their control
                // meaning applies only in modes 1 and 2.
                if ((currentMode == 3) && ((barr[i] & 0xFF) < 100))
                    sb.appendRaw(barr[i] & 0xFF);
                else if ((barr[i] & 0xFF) == 110)
                    sb.appendChar('\u00c9');
                else if ((barr[i] & 0xFF) == 109)
                    sb.appendChar('\u00ca');
                else if ((barr[i] & 0xFF) == 108)
                    sb.appendChar('\u00cf');
                else if ((barr[i] & 0xFF) == 96) {
                    // In mode 1, values 96 to 101 read the next 1 to 6 bytes in mode 2 without
                    // changing the mode; in mode 2, 96 emits CRLF.
                    if (currentMode == 1) {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 1, 2);
                        i = o[0];
                    } else if (currentMode == 2)
                        sb.append("\r\n");
                } else if ((barr[i] & 0xFF) == 97) {
                    if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 2, 2);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 98) {
                    if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 3, 2);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 99) {
                    if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 4, 2);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 100) {
                    if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 5, 2);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 101) {

                    if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 6, 2);
                        i = o[0];
                    }
                    else {
                        // 101 outside mode 1 switches to mode 1.
                        currentMode = 1;
                    }

                }
                else if ((barr[i] & 0xFF) == 102) {
                    // In mode 3, 102 reads one byte in mode 2 and stays in mode 3; only from mode
                    // 1 does it switch to mode 2.
                    if (currentMode == 3)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 1, 2);
                        i = o[0];
                    }
                    if (currentMode == 1)
                        currentMode = 2;

                }
                else if ((barr[i] & 0xFF) == 103) {
                    // 103 reads two bytes in mode 2 from mode 3, or two decimal bytes from mode 1.
                    if (currentMode == 3)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 2, 2);
                        i = o[0];
                    }
                    else if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 2, 3);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 104) {

                    // 104 and 105 switch mode 3 to mode 2, and in mode 1 read 3 or 4 following
                    // bytes as decimals.
                    if (currentMode == 3)
                    {
                        currentMode = 2;
                    }
                    else if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 3, 3);
                        i = o[0];
                    }

                }
                else if ((barr[i] & 0xFF) == 105){

                    if (currentMode == 3)
                        currentMode = 2;
                    else if (currentMode == 1)
                    {
                        int[] o = { i };
                        appendEncoded(sb, barr, o, 4, 3);
                        i = o[0];
                    }
                }
                else if ((barr[i] & 0xFF) == 106){

                    // 106 toggles: mode 3 goes to mode 2, any other mode goes to 3.
                    if (currentMode == 3)
                    {
                        currentMode = 2;
                    }
                    else
                        currentMode = 3;
                }
                else if ((barr[i] & 0xFF) == 107) {
                    // 107 leaves the mode as it is.
                    if (currentMode == 3)
                    {
                        currentMode = 3;
                    }
                }
            }
        }
        out[0] = sb.toString();
        // Returns true on every path.
        return true;
    }

    // Appends the next count bytes in the given mode and advances the position past them.
    private static void appendEncoded(TextBuilder sb, byte[] barr, int[] position, int count, int mode) {
        // Reads only when all count following bytes exist; otherwise nothing is added and the
        // position stays, so only the control byte is consumed. E.g. length 5, position 2, count 2
        // reads bytes 3 and 4 and leaves position at 4.
        if (position[0] + count < barr.length) {
            for (int i = 0; i < count; i++)
                sb.append(mapCodeChar(barr[position[0] + i + 1], mode));
            position[0] += count;
        }
    }

    private static String mapCodeChar(byte code, int mode) {
        if (mode == 1) {
            // Mode 1 shifts codes 0 to 63 up by 32 and codes 64 and above down by 64, so 33
            // becomes char 65 and 70 becomes char 6.
            if ((code & 0xFF) <= 63)
                return CharClass.charOf((char) (((code & 0xFF) + 32)));
            else
                return CharClass.charOf((char) ((code & 0xFF) - 64));
        } else if (mode == 2) {
            // Mode 2 adds 32 to every code.
            return CharClass.charOf((char) (((code & 0xFF) + 32)));
        } else {
            int value = code & 0xFF;
            // Values under 10 get a leading zero so every decimal value is at least two digits.
            if (value < 10)
                return StringUtils.join(new String[] { "0", ArrayHelper.toDecimal(value) });
            else
                return ArrayHelper.toDecimal(value);
        }
    }
}
