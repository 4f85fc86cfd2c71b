/*
 * Builds a list-marker label. The GeometryRef source supplies a count and a scheme number, and the
 * scheme selects letters, Arabic digits or Roman numerals in one of three bracket forms. The
 * resulting string is laid out as a single text run in the derived style, and the label's bounds
 * are that run's bounds.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.dotnet.System.StringUtils;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;

final class NumberedLabel extends LabelBase
{
    // Creates a new instance of the NumberedLabel class
    public NumberedLabel(GeometryRef source, ShapeEffect content, LengthValue size, FillKind brush, TextFormat style, Point2D position)
    {
        super(source, content, size, brush, style);
        // createStyle reads the fields the base constructor has just stored, so it must follow
        // super.
        TextFormat s = createStyle();
        TextRunLayout e = new TextRunLayout(s, position);
        String format = buildLabelFormat();
        for (int i = 0; i < format.length(); i++)
        {
            e.appendChar(format.charAt(i));
        }

        // This is the only child, which getBounds reads at index 0.
        addChild(e);
    }

    // The bounds
    @Override
    public Point2D getBounds()
    {
        return getChildren()[0].getBounds();
    }

    // Converts a number to letters (1 -> A, 26 -> Z, 27 -> AA)
    private String toLetters(int i)
    {
        ManagedStringBuilder sb = new ManagedStringBuilder();
        int val = i;
        while (val > 0)
        {
            // Decrementing first makes this bijective base 26 with no zero digit: 703 steps
            // through 702, 26 and 0, each giving A, so the result is AAA; zero or negative input
            // yields an empty string.
            val--;
            sb.insertChar(0, (char)(65 + val % 26));
            val /= 26;
        }

        return sb.toString();
    }

    private String buildLabelFormat()
    {
        // The cast holds because the constructor accepts only a GeometryRef.
        GeometryRef gref = (GeometryRef)getSource();
        int cnt = gref.getStyle().getCount();
        String format;
        // 0-5: letters, 10-12: arabic numbers, 29-34: roman numbers
        switch (gref.getScheme())
        {
            // Within each group the three forms are (x), x) and x.; letter and Roman schemes give
            // lower case first, then upper case, e.g. scheme 31 with count 14 gives xiv. and
            // scheme 1 with count 28 gives ab).
            case 0:
                format = StringUtils.format("({0})", StringUtils.toLower(toLetters(cnt)));
                break;

            case 1:
                format = StringUtils.format("{0})", StringUtils.toLower(toLetters(cnt)));
                break;

            case 2:
                format = StringUtils.format("{0}.", StringUtils.toLower(toLetters(cnt)));
                break;

            case 3:
                format = StringUtils.format("({0})", toLetters(cnt));
                break;

            case 4:
                format = StringUtils.format("{0})", toLetters(cnt));
                break;

            case 5:
                format = StringUtils.format("{0}.", toLetters(cnt));
                break;

            case 10:
                format = StringUtils.format("({0})", cnt);
                break;

            case 11:
                format = StringUtils.format("{0})", cnt);
                break;

            case 12:
                format = StringUtils.format("{0}.", cnt);
                break;

            case 29:
                format = StringUtils.toLower(StringUtils.format("({0})", toRoman(cnt)));
                break;

            case 30:
                format = StringUtils.toLower(StringUtils.format("{0})", toRoman(cnt)));
                break;

            case 31:
                format = StringUtils.toLower(StringUtils.format("{0}.", toRoman(cnt)));
                break;

            case 32:
                format = StringUtils.format("({0})", toRoman(cnt));
                break;

            case 33:
                format = StringUtils.format("{0})", toRoman(cnt));
                break;

            case 34:
                format = StringUtils.format("{0}.", toRoman(cnt));
                break;

            default:
                // Any scheme outside these fifteen values throws.
                throw new ArgumentNullException();
        }

        return format;
    }

    private static String toRoman(int num)
    {
        // Accepts -9998 to 9998, so the thousands index stays below 10; zero has no numeral and
        // returns NUL.
        if (-9999 >= num || num >= 9999)
        {
            throw new ArgumentOutOfRangeException("num");
        }

        if (0 == num)
        {
            return "NUL";
        }

        ManagedStringBuilder sb = new ManagedStringBuilder(10);

        // negative values get a leading minus and are converted as positive
        if (0 > num)
        {
            sb.appendChar('-');
            num *= -1;
        }

        // known Roman numerals
        String[][] roman =
                {{"", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX"},
                 {"", "X", "XX", "XXX", "XL", "L", "LX", "LXX", "LXXX", "XC"},
                 {"", "C", "CC", "CCC", "CD", "D", "DC", "DCC", "DCCC", "CM"},
                 {"", "M", "MM", "MMM", "M(V)", "(V)", "(V)M", "(V)MM", "(V)MMM", "M(X)"}
                };

        // invariants
        // n: value remaining
        // p: power of ten for lookup index
        // r: row of symbols lookup
        // i: symbol index in row r to retrieve by index

        int n = num;
        // Four passes run over powers 1000 to 1 and rows 3 to 0, each taking one digit as the
        // column index; e.g. 2749 yields MM, DCC, XL and IX, giving MMDCCXLIX.
        int p = 1000;
        int r = 3;
        while (p > 0)
        {
            int i = n / p;
            sb.appendString(roman[r][i]);
            n -= i * p;
            p /= 10;
            r--;
        }

        return sb.toString();
    }
}
