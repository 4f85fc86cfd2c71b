/*
 * Static helpers convert between the text forms found in markup attributes and the values the
 * model uses. These cover hex numbers, colors, major.minor versions, list number-format strings,
 * measures in several units, border names and shape ids. The methods share no mutable state beyond
 * two static lookup tables, so they can be called in any order. Parsing goes through
 * NumberFormatter and the StringHelper classes, and an unknown border name or unit code fails with
 * IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.common.ByteFormatter;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.common.KnownColors;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class ValueConverter
{
    /**
     * Characters trimmed from the front of a color value, so "#1a2b3c" and "1a2b3c" parse alike.
     */
    private static char[] hashChars = { '#' };
    /**
     * A name's position in this table is the switch key in borderNameToId, so reordering the names
     * changes the ids they map to.
     */
    private static final ElementNameTable borderNames = new ElementNameTable("top","bottom","left","start","right","end","tl2br","tr2bl","insideH","insideV");

    /**
     * Replaces each of the characters 0 to 8 with the placeholder from placeholderFor, so char 0
     * becomes %1 and char 8 becomes %9; all other text is left alone.
     */
    static String escapeControlChars(String text)
    {
        for (int i = 0; i < 9; i++)
        {
            text = text.replace(Character.toString((char)i), placeholderFor(i));
        }

        return text;
    }

    static String encodeNumberFormat(ListTemplate levels)
    {
        String levelTypes = levels.getNumberFormat();
        int[] restartLevels = levels.getLevelFlags();
        int[] startValues = levels.getLevelValues();
        StringBuilder builder = new StringBuilder();
        int levelNumber = 0;

        // The index advances inside the body: one step for the level character, and one more when
        // a literal separator follows it.
        for (int i = 0; i < levelTypes.length();)
        {
            // The character's code, not its glyph, picks the placeholder, so code 0 gives %1.
            Adapters.append(builder, placeholderFor(levelTypes.charAt(i++)));
            Adapters.append(builder, ":");
            // Needs one restart flag and one start value per level; shorter arrays throw
            // ArrayIndexOutOfBoundsException.
            Adapters.append(builder, NumberFormatter.intToString(restartLevels[levelNumber]));
            Adapters.append(builder, ":");
            Adapters.append(builder, NumberFormatter.intToString(startValues[levelNumber]));
            Adapters.append(builder, ":");

            if (i < levelTypes.length())
            {
                char c = levelTypes.charAt(i);
                // Codes above 8 are literal text between levels and are copied as is; codes 0 to 8
                // are left to start the next level.
                if (c > 8)
                {
                    builder.append(c);
                    i++;
                }
            }

            levelNumber++;
        }

        return builder.toString();
    }

    /**
     * Placeholders count from 1, so index 0 yields %1.
     */
    private static String placeholderFor(int index)
    {
        return StringHelper.format("%{0}", (index + 1));
    }

    /**
     * Joins with commas and leaves no trailing comma: {3, 5} gives "3,5", and an empty array gives
     * an empty string.
     */
    static String joinIntList(int[] intList)
    {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < intList.length; i++)
        {
            Adapters.append(sb, NumberFormatter.intToString(intList[i]));
            sb.append(',');
        }

        // Drops the comma added after the last item; the check keeps an empty array from setting a
        // negative length.
        if (sb.length() > 0)
            sb.setLength(sb.length() - 1);

        return sb.toString();
    }

    static String readFourCharString(byte[] data, int startIndex)
    {
        return StringHelper2.bytesToString(data, startIndex, 4, true);
    }

    static String intToHex(int value)
    {
        return NumberFormatter.toHexString(value);
    }

    static String integerToHex(Object value)
    {
        if (value instanceof Integer)
            return NumberFormatter.toHexString(((Integer)value));

        return null;
    }

    static int parseHexLong(String value)
    {
        return NumberFormatter.parseHexLong(value);
    }

    static int parseHexInt(String value)
    {
        return NumberFormatter.parseHex(value);
    }

    /**
     * Only the last eight characters are parsed, so "1FFAABBCCDD" reads as AABBCCDD and the higher
     * digits are dropped.
     */
    static int parseLastEightHex(String value)
    {
        if (value.length() > 8)
            value = value.substring(value.length() - 8);

        return NumberFormatter.parseHex(value);
    }

    // The result is always resultLength bytes long.
    static byte[] toPaddedBytes(String value, int resultLength)
    {
        // In the equal-length case below, this array itself is returned, not a copy.
        byte[] bytes = StringHelper2.toBytes(value);

        // Shorter input is zero-filled on the right, and longer input is cut to its first
        // resultLength bytes.
        if (bytes.length == resultLength)
            return bytes;

        byte[] result = new byte[resultLength];
        System.arraycopy(bytes, 0, result, 0, Math.min(resultLength, bytes.length));

        return result;
    }

    /**
     * Writes the bytes in reverse order, ending at offset: "0A0B0C" at offset 0 gives buf[2]=0x0A,
     * buf[1]=0x0B and buf[0]=0x0C. The hex text needs an even length, and buf needs room.
     */
    static void writeHexBytesReversed(String hexString, byte[] buf, int offset)
    {
        int pos = offset + hexString.length() / 2 - 1;
        for (int i = 0; i < hexString.length(); i += 2)
        {
            buf[pos--] = (byte)NumberFormatter.parseHex(hexString.substring(i, i + 2));
        }
    }

    /**
     * An empty brush is written as "auto". Otherwise substring(2) drops the first two hex
     * characters, the alpha byte of an eight-digit ARGB string, so FF112233 gives 112233.
     */
    static String formatColor(Brush2 color)
    {
        if (color.isEmpty())
            return "auto";

        return NumberFormatter.toHexString(color.toArgb()).substring(2);
    }

    /**
     * Case-insensitive. "auto" gives the empty brush, and "#1A2B3C" gives red 26, green 43 and
     * blue 60.
     */
    static Brush2 parseColor(String value)
    {
        value = value.toLowerCase();

        if ("auto".equals(value))
            return Brush2.EMPTY;

        value = StringHelper.trimStart(value, hashChars);
        String col = value;

        // Exactly six hex digits are needed; the loop stops at the first non-hex character.
        boolean isCorrect = col.length() == 6;
        for (int i = 0; isCorrect && i < col.length(); i++)
            isCorrect &= StringHelper2.isHexDigit(col.charAt(i));

        if (isCorrect)
        {
            int num = NumberFormatter.parseHex(value);
            return new Brush2((num >> 16) & 0xFF, (num >> 8) & 0xFF, num & 0xFF);
        }
        else
        {
            // Anything else, such as a color name, goes to KnownColors.fromName as lowercased text
            // with the '#' removed.
            return KnownColors.fromName(value);
        }
    }

    /**
     * The high 16 bits are the major part and the low 16 the minor part, so 0x00020005 gives
     * "2.5".
     */
    static String formatMajorMinor(int value)
    {
        int major = value >> 16;
        int minor = value % 0x10000;

        return StringHelper.format("{0}.{1}",
                NumberFormatter.intToString(major),
                NumberFormatter.formatInt(minor));
    }

    /**
     * Inverse of formatMajorMinor: "2.5" gives 0x00020005. Text with no content gives 0, a missing
     * minor part counts as 0, and parts after the second dot are ignored.
     */
    static int parseMajorMinor(String value)
    {
        int resultValue = 0;

        if (StringHelper2.hasText(value))
        {
            String[] items = StringHelper.split(value, '.');

            int major = NumberFormatter.parseInt(items[0]);
            int minor = 0;
            if (items.length > 1)
                minor = NumberFormatter.parseInt(items[1]);

            resultValue = (major << 16) | minor;
        }

        return resultValue;
    }

    static String bytesToLines(byte[] buf)
    {
        return ByteFormatter.format(buf, "\n");
    }

    /**
     * Returns the number made of the trailing digits and dots, so "Heading 12" gives 12. Text with
     * no content returns 0x80000000, which is Integer.MIN_VALUE.
     */
    static int parseTrailingNumber(String s)
    {
        if (!StringHelper2.hasText(s))
            return 0x80000000;

        int pos = s.length() - 1;
        while (pos >= 0 && ((s.charAt(pos) >= '0' && s.charAt(pos) <= '9') || s.charAt(pos) == '.'))
            pos--;

        return NumberFormatter.parseNumber(s.substring(pos + 1));
    }

    /**
     * Sets nothing when the name has no text. explicitLCID chooses between storing the name's
     * locale id and storing the name itself.
     */
    static void setOptionalValue(RunProperties2 dest, int resourceType, String name, boolean explicitLCID)
    {
        if (StringHelper2.hasText(name))
            dest.setAttr(resourceType, explicitLCID ? NamedObject.fromLocaleId(LocaleHelper.getLocaleId(name)) : NamedObject.fromString(name));
    }

    /**
     * Accepts exactly the eight case-sensitive words that WmlElementReader.parseOnOff understands,
     * so callers can test a value before that method throws.
     */
    static boolean isOnOffValue(String val)
    {
        if ("on".equals(val) || "1".equals(val) || "true".equals(val) || "t".equals(val) ||
                "off".equals(val) || "0".equals(val) || "false".equals(val) || "f".equals(val))
        {
            return true;
        }

        return false;
    }

    /**
     * "start" shares its id with "left", and "end" shares its id with "right". Any name not in the
     * table throws.
     */
    static int borderNameToId(String localName)
    {
        switch (borderNames.indexOf(localName))
        {
            case 0: return 3110;
            case 1: return 3130;
            case 2: return 3120;
            case 3: return 3120;
            case 4: return 3140;
            case 5: return 3140;
            case 6: return 3150;
            case 7: return 3160;
            case 8: return 3200;
            case 9: return 3210;
            default: throw new IllegalStateException("Invalid border name.");
        }
    }

    /**
     * Divides by the source factor and multiplies by the target factor. Example: 1 in (unit 3) to
     * points (unit 2) is 1 / (1/72) × 1 = 72.
     */
    static double convertUnits(double value, int fromUnits, int toUnits)
    {
        if (fromUnits == toUnits)
            return value;

        return (value / unitToFactor(fromUnits)) * unitToFactor(toUnits);
    }

    /**
     * Factors are units per point, with unit 2 (points) as 1; the reader maps in, pt, mm, cm and
     * pc to units 3, 2, 4, 5 and 1. An unknown code throws.
     */
    private static double unitToFactor(int unit)
    {
        switch (unit)
        {
            case 1: return 1d / 12;
            case 2: return 1d;
            case 3: return 1d / 72;
            case 4: return 0.35277777777777775;
            case 5: return 0.035277777777777776;
            case 6: return 2d;
            case 7: return 240d / 12;
            case 8: return 100d;
            case 9: return 12700d;
            default: throw new IllegalStateException("Unsupported units.");
        }
    }

    /**
     * An inline shape with id 1025 gives "_x0000_i1025"; any other shape uses "s" in place of "i".
     */
    static String formatEscapedId(ShapeBase shape)
    {
        return StringHelper.format("_x0000_{0}{1}",
                (shape.isInline() ? "i" : "s"),
                NumberFormatter.formatInt(shape.getId()));
    }
}
