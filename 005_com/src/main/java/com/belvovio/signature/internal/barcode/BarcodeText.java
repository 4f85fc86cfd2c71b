/*
 * Static helpers that test and clean barcode text and turn backslash escapes into characters. The
 * digit and letter tests compare ASCII char ranges directly, so non-ASCII digits or letters never
 * match. keepDigits and isNumeric build on isDigit and isEmpty. unescape walks the input once and
 * handles each backslash as a control letter, a three-digit number, "\1", "\\" or a plain
 * backslash.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.barcode.impl.arrays.CharUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.impl.lang.IntBits;

public class BarcodeText {
    public static boolean isDigit(char ch){
        return ch >= '0' && ch <= '9';
    }

    public static boolean isLetter(char ch){
        return (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z');
    }

    public static boolean isLetterOfCase(char ch, boolean toUpper) {
        if (toUpper) return (ch >= 'A' && ch <= 'Z');
        return (ch >= 'a' && ch <= 'z');
    }

    /**
     * Null or empty input gives "". An all-digit string comes back as the same instance. Any other
     * input loses its non-digits, so "12-3a4" becomes "1234".
     */
    public static String keepDigits(String data)
    {
        if (isEmpty(data))
            return "";
        if (isNumeric(data))
            return data;

        String result = "";
        for (char i : StringUtils.toCharArray(data))
        {
            if (isDigit(i)) result += i;
        }
        return result;
    }

    public static boolean isEmpty(String data) {
        return data == null || "".equals(data);
    }

    public static boolean isNumeric(String data)
    {
        if (isEmpty(data)) return false;

        for (int i = 0; i < data.length(); i++)
        {
            if (!isDigit(data.charAt(i))) return false;
        }
        return true;
    }

    /**
     * An empty array is false, as in isNumeric. A null array throws NullPointerException when its
     * length is read.
     */
    public static boolean isDigitArray(char [] value) {
        if (value.length == 0) return false;

        for (int i = 0; i < value.length; i++) {
            if (value[i] < '0' || value[i] > '9') return false;
        }
        return true;
    }

    /**
     * With allUpper set, only 0-9 and A-Z pass. Otherwise space and - . $ / + % * : also pass.
     * Lowercase fails in both modes, and an empty text returns true.
     */
    public static boolean isValidCharset(String text, boolean allUpper) {
        for (char ch: StringUtils.toCharArray(text)) {
            boolean valid = (ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z');

            if (allUpper && !valid) return false;

            valid = valid || ch == ' ' || ch == '-' || ch == '.' || ch == '$' || ch == '/' || ch == '+' || ch == '%' || ch == '*' || ch == ':';
            if (!allUpper && !valid) return false;
        }
        return true;
    }

    /**
     * Decodes escapes from string
     * @param data The escaped string.
     * @return The decoded string.
     */
    public static String unescape(String data) {
        String result = "";

        // "\A" gives utf 1, "\065" gives utfnum 65, and "\\" gives one backslash. A backslash that
        // is the last character is copied as is, because the first test needs a character after
        // it.
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == 0x5C && i < data.length() - 1) {
                int utf = data.charAt(i+1) - '@';
                if (utf > 0 && utf < 27) {
                    // If "\C" has a third character that is not "R", nothing is appended and
                    // nothing is skipped, so "\CX" comes out as "CX" without the backslash.
                    if (utf != 3 || i >= data.length() - 2) {
                        result += IntBits.charToText((char) IntBits.toCodePoint(utf, 0x09));
                        i += 1; // incr. by 1
                    }
                    else { // "\CR" sequence
                        if (data.charAt(i+2) == 'R') {
                            result += '\r';
                            i += 2; // incr. by 2
                        }
                    }
                }
                else if ((data.length() - i) > 3
                    && CharUtils.isDigit(data.charAt(i+1)) && CharUtils.isDigit(data.charAt(i+2)) && CharUtils.isDigit(data.charAt(i+3))) {
                    // The length test above keeps i+3 in range. A value of 256 or more, such as
                    // "\999", emits only the first digit and skips one character, so the remaining
                    // digits are copied and the output is "999".
                    int utfnum = 100 * (data.charAt(i+1) - '0') + 10 * (data.charAt(i+2) - '0')
                        + data.charAt(i+3) - '0';
                    if (utfnum < 256)
                    {
                        result += IntBits.charToText((char) IntBits.toCodePoint(utfnum, 0x09));
                        i += 3;
                    }
                    else {
                        result += data.charAt(i+1);
                        i++;
                    }
                }
                else if(data.charAt(i+1) == '1') {
                    result += 'È';
                    i++;
                }
                else if(data.charAt(i+1) == 0x5C) {
                    result +=(char)0x5C;
                    i++;
                }
                else result +=(char)0x5C;
            }
            else result += data.charAt(i);
        }
        return result;
    }
}
