/*
 * Decodes a string of four-state bar symbols (F, A, D, T) into text, returning null when it can't.
 * parse optionally reverses the input, reads a trailing checksum field and checks it against check
 * values computed by CodeConverter over the data bars, then fixes symbol orientation and cuts the
 * string to one of three lengths (37, 52 or 67). It converts bars to base-4 digits and splits out
 * fixed fields, which decodeDigitPairs and decodeTriples turn into digits or characters through
 * the two static lookup tables.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode.CodeConverter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.core.engine.barcode.impl.lists.IntList;
import com.belvovio.signature.internal.core.engine.barcode.impl.maps.CharCodeMap;
import com.belvovio.signature.internal.core.engine.barcode.impl.text.TextBuilder;

public class MrzDecoder {

    /**
     * Keys are three base-4 digits as produced by barsToDigits, and the 64 keys cover every triple
     * of 0 to 3, so decodeTriples skips a triple only if it holds some other character; for
     * example "122" maps to 'R'.
     */
    private static final CharCodeMap<String, Character> codeToChar = new CharCodeMap<String, Character>();

    static {
        codeToChar.put("000", 'A');
        codeToChar.put("001", 'B');
        codeToChar.put("002", 'C');
        codeToChar.put("010", 'D');
        codeToChar.put("011", 'E');
        codeToChar.put("012", 'F');
        codeToChar.put("020", 'G');
        codeToChar.put("021", 'H');
        codeToChar.put("022", 'I');
        codeToChar.put("100", 'J');
        codeToChar.put("101", 'K');
        codeToChar.put("102", 'L');
        codeToChar.put("110", 'M');
        codeToChar.put("111", 'N');
        codeToChar.put("112", 'O');
        codeToChar.put("120", 'P');
        codeToChar.put("121", 'Q');
        codeToChar.put("122", 'R');
        codeToChar.put("200", 'S');
        codeToChar.put("201", 'T');
        codeToChar.put("202", 'U');
        codeToChar.put("210", 'V');
        codeToChar.put("211", 'W');
        codeToChar.put("212", 'X');
        codeToChar.put("220", 'Y');
        codeToChar.put("221", 'Z');
        codeToChar.put("222", '0');
        codeToChar.put("300", '1');
        codeToChar.put("301", '2');
        codeToChar.put("302", '3');
        codeToChar.put("310", '4');
        codeToChar.put("311", '5');
        codeToChar.put("312", '6');
        codeToChar.put("320", '7');
        codeToChar.put("321", '8');
        codeToChar.put("322", '9');
        codeToChar.put("003", ' ');
        codeToChar.put("013", '#');
        codeToChar.put("023", 'a');
        codeToChar.put("030", 'b');
        codeToChar.put("031", 'c');
        codeToChar.put("032", 'd');
        codeToChar.put("033", 'e');
        codeToChar.put("103", 'f');
        codeToChar.put("113", 'g');
        codeToChar.put("123", 'h');
        codeToChar.put("130", 'i');
        codeToChar.put("131", 'j');
        codeToChar.put("132", 'k');
        codeToChar.put("133", 'l');
        codeToChar.put("203", 'm');
        codeToChar.put("213", 'n');
        codeToChar.put("223", 'o');
        codeToChar.put("230", 'p');
        codeToChar.put("231", 'q');
        codeToChar.put("232", 'r');
        codeToChar.put("233", 's');
        codeToChar.put("303", 't');
        codeToChar.put("313", 'u');
        codeToChar.put("323", 'v');
        codeToChar.put("330", 'w');
        codeToChar.put("331", 'x');
        codeToChar.put("332", 'y');
        codeToChar.put("333", 'z');
    }

    /**
     * A pair's index is its digit: "12" sits at index 5 and decodes to 5, "30" to 9. The six other
     * pairs of 0 to 3 ("03", "13", "23", "31", "32", "33") have no entry and decode to nothing.
     */
    public static String [] DIGIT_PAIRS = {"00", "01", "02", "10", "11", "12", "20", "21", "22", "30"};

    /**
     * Returns the decoded text, or null when the input is shorter than 37 symbols, the check
     * values differ, or the symbols are not framed by AT or DT. rawChecksum is an output slot, so
     * it must be non-null with at least one element.
     */
    public static String parse(String srcMrzText, boolean flipped, RenderContext renderContext, String[] rawChecksum)
    {
        // Clearing the slot first means a null return for short input leaves "" in it rather than
        // a stale value.
        String checksum = rawChecksum[0] = "";
        String surname = "";
        String givenname = "";
        String optional = "";

        String s = srcMrzText;
        if (flipped)
        {
            TextBuilder sb = new TextBuilder();
            // Reverses symbol by symbol, so "FADT" becomes "TDAF" before any field is read.
            for (int n = s.length() - 1; n >= 0; n--)
                sb.appendChar(s.charAt(n));
            s = sb.toString();
        }
        
        int n = s.length();
        if (n < 37)
            return null;
        
        // The checksum field is the 12 symbols just before the last two. For n = 37 that is
        // indices 23 to 34, and it is taken from the full input before any cut to a tier length.
        IntList csValues = CodeConverter.parseDigits(barsToDigits(StringUtils.substring(s, n - 12 - 2, 12)));
        for (int i = 0; i < csValues.size(); i++)
            checksum = StringUtils.concat(checksum, " " + csValues.get(i));
        // Stored before verification, so the caller sees the checksum even when parse then returns
        // null.
        rawChecksum[0] = checksum;

        // verify the four check values unless the context skips the check
        if (renderContext.getLeft() != 2)
        {
        	// The data span starts after the two frame symbols, with length n - 16, and ends just
        	// before the checksum field; for n = 37 it covers indices 2 to 22.
        	IntList intList = CodeConverter.parseDigits(barsToDigits(StringUtils.substring(s, 2, n - 12 - 4)));
        	int[] myCheckValues = CodeConverter.computeCheckValues(intList);
            boolean ok = true;
            // Only the first four values are compared, so csValues must hold at least four
            // entries.
            for (int i = 0; i < 4; i++)
                if (csValues.get(i) != myCheckValues[i])
                {
                    ok = false;
                    break;
                }
            if (!ok)
                return null;
        }

        // Lengths between tiers are cut down to the lower tier; a 60-symbol input is read as 52
        // and its trailing symbols are ignored.
        if (n >= 37 && n < 52)
        {
            s = StringUtils.substring(s, 0, 37);
            // Swaps A and D, using X as a temporary. A DT frame thus becomes AT, which is why this
            // step must come before the AT test below.
            if (StringUtils.startsWith(s,"DT") && StringUtils.endsWith(s,"DT"))
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(s,'A', 'X'), 'D', 'A'), 'X', 'D');
            if (StringUtils.startsWith(s,"AT") && StringUtils.endsWith(s,"AT"))
            {
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(s, 'F', '0'), 'A', '1'), 'D', '2'), 'T', '3');
                // After mapping, the first field is the 4 digits at index 2 and the second is the
                // 16 digits at index 6.
                givenname = StringUtils.substring(s, 2, 4);
                surname = StringUtils.substring(s, 6, 16);
                // pass through to next section
            }
        }
        else if (n >= 52 && n < 67)
        {
            s = StringUtils.substring(s, 0, 52);
            if (StringUtils.startsWith(s,"DT") && StringUtils.endsWith(s,"DT"))
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(s,'A', 'X'), 'D', 'A'), 'X', 'D');
            if (StringUtils.startsWith(s,"AT") && StringUtils.endsWith(s,"AT"))
            {
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(s, 'F', '0'), 'A', '1'), 'D', '2'), 'T', '3');
                givenname = StringUtils.substring(s, 2, 4);
                surname = StringUtils.substring(s, 6, 16);
                // The optional field here is 16 digits starting at index 22.
                optional = StringUtils.substring(s, 22, 16);
                // pass through to next section
            }
        }
        else if (n >= 67)
        {
            s = StringUtils.substring(s, 0, 67);
            if (StringUtils.startsWith(s,"DT") && StringUtils.endsWith(s,"DT"))
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(s,'A', 'X'), 'D', 'A'), 'X', 'D');
            if (StringUtils.startsWith(s,"AT") && StringUtils.endsWith(s,"AT"))
            {
                s = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(s, 'F', '0'), 'A', '1'), 'D', '2'), 'T', '3');
                givenname = StringUtils.substring(s, 2, 4);
                surname = StringUtils.substring(s, 6, 16);
                // In the longest tier the optional field grows to 31 digits from index 22.
                optional = StringUtils.substring(s, 22, 31);
                // pass through to next section
            }
        }

        // givenname has 4 digits only if the AT branch ran. Any other frame leaves it empty and
        // leads to null.
        if (givenname.length() == 4)
        {
            TextBuilder sb = new TextBuilder();

            sb.append(decodeDigitPairs(givenname));
            sb.append(decodeDigitPairs(surname));
            // "1230" decodes to "59" and "2002" to "62"; only these two values add the optional
            // field. In the 37 tier the field is empty and adds nothing.
            if (StringUtils.equals(givenname, "1230") || StringUtils.equals(givenname, "2002"))
            {
                // With encoding 0, 16 digits give 5 characters and 31 give 10, and the leftover
                // digit is dropped. With 1 they give 8 or 15 digits. Any other value appends the
                // raw digits.
                if (renderContext.getOptionalEncoding() == 0)
                    sb.append(decodeTriples(optional));
                else if (renderContext.getOptionalEncoding() == 1)
                    sb.append(decodeDigitPairs(optional));
                else
                    sb.append(optional);
            }
            return sb.toString();
        }
        return null;
    }

    // Maps the bar states F, A, D, T to the digits 0 to 3.
    private static String barsToDigits(String s)
    { return StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(s, 'F', '0'), 'A', '1'), 'D', '2'), 'T', '3'); }


    /// <summary>
    /// Decodes each pair of bar values into its digit.
    /// </summary>
    private static String decodeDigitPairs(String s)
    {
        int index;
        TextBuilder sb = new TextBuilder();
        // A trailing odd digit is ignored and an unknown pair is skipped without a marker, so
        // "1331" yields "" and "1230" yields "59".
        for (int n = 0; n < s.length(); n += 2)
            if (n + 2 <= s.length())
            {
                String pair = StringUtils.substring(s, n, 2);
                for (index = 0; index < DIGIT_PAIRS.length; index++)
                    if (StringUtils.equals(DIGIT_PAIRS[index], pair))
                    {
                        sb.appendInt(index);
                        break;
                    }
            }
        return sb.toString();
    }

    // Decodes each triple of bar values through the character table.
    private static String decodeTriples(String s)
    {
        TextBuilder sb = new TextBuilder();

        // Digits that don't fill a whole triple at the end are dropped, and unknown triples are
        // skipped.
        for (int n = 0; n < s.length(); n += 3)
            if (n + 3 <= s.length())
            {
                String triple = StringUtils.substring(s, n, 3);
                if (codeToChar.containsKey(triple))
                    sb.appendCharacter(codeToChar.get(triple));
            }
                
        return sb.toString();
    }


    /**
     * True only for a non-null string of at least five characters whose first two are digits:
     * "12ab3" passes, "12ab" fails.
     */
    public static boolean startsWithDigits(String s)
    {
        boolean ok = s != null && s.length() > 4;
        if (ok)
        {
            ok = ok && isDigit(s.charAt(0));
            ok = ok && isDigit(s.charAt(1));
        }
        return ok;
    }


    private static boolean isDigit(char ch)
    {
        // Accepts ASCII '0' to '9' only, unlike Character.isDigit, which also accepts other
        // Unicode digits.
        return ch >= '0' && ch <= '9';
    }
}
