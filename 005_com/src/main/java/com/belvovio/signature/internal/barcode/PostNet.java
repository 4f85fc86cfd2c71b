package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.barcode.common.conversion.IntBits;
import com.belvovio.signature.internal.barcode.common.digits.DigitStrings;

/**
 * Builds a PostNet bar pattern: start bar "10", up to 11 digit patterns, a check digit pattern,
 * then stop bar "1".
 */
class PostNet extends BarcodeGenerator
{

    public PostNet(BarCodeBuilder gen)
    {
        super(gen);
    }

    @Override
    public void computeXDimension()
    {
        float dim = UnitConverter.fromPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiX(), getSettings().getxDimension());

        // Below 0.015 inches the X Dimension is set to 0.020 inches
        if (dim < 0.0150f)
        {
            getMeasures().setXDimension(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiX(), 0.02f) + 0.5, WIDTH_PRECISION));
        }
        else
        {
            getMeasures().setXDimension(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiX(), dim) + 0.5, WIDTH_PRECISION));
        }
    }

    @Override
    public void computeYDimension()
    {
        // Bar heights are scaled by 3/14
        float heightFactor = 0.21428572f;

        double dim = UnitConverter.fromPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(), getSettings().getBarHeight()) * heightFactor;

        // Check the minimum value of the Y Dimension
        if (dim < 0.115f)
        {
            // A computed height under 0.115 is raised to 0.125, not to 0.115 itself. For example,
            // a bar height converting to 0.7 gives 0.7 * 3/14 = 0.15, which is kept.
            getMeasures().setYDimension(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiY(), 0.125f), SIZE_PRECISION));
        }
        else
        {
            getMeasures().setYDimension(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiY(), (float) dim), SIZE_PRECISION));
        }

        dim = getSettings().getPostnetShortBarHeight();

        // If the short bar has not been set, use 1/3 of the total height
        if (!getSettings().isPostnetShortBarHeightSet())
        {
            // Derived from the raw bar height before unit conversion, and the 3/14 factor still
            // applies below. For example, 0.7 / 3 * 3/14 = 0.05.
            dim = getSettings().getBarHeight() / 3.0f;
        }

        dim = UnitConverter.fromPoints(getSettings().getGraphicsUnit(), getSettings().getResolution().getDpiY(), (float) dim) * heightFactor;

        // Check the minimum size of the short bar
        if (dim < 0.040f)
        {
            getMeasures().setShortBarHeight(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiY(), 0.05f), SIZE_PRECISION));
        }
        else
        {
            getMeasures().setShortBarHeight(IntBits.toFixed(UnitConverter.toPoints(UNIT_INCH, getSettings().getResolution().getDpiY(), (float) dim), SIZE_PRECISION));
        }
    }

    /**
     * The index is the digit value. Each pattern is five bars, each followed by a '0' space;
     * exactly two bars are tall '1' and three are short '.'.
     */
    private static final String[] digitPatterns = {"1010.0.0.0", ".0.0.01010", ".0.010.010", ".0.01010.0", ".010.0.010", ".010.010.0", ".01010.0.0", "10.0.0.010", "10.0.010.0", "10.010.0.0"};

    @Override
    public String encode(String codeText)
    {
        try
        {
            codeText = DigitStrings.convertCharset(codeText, DigitStrings.CHARSET);

            // Encoding text
            String text = "";

            // Bar pattern
            String result = StringUtils.concat(new String[]{"", "10"}); // Start code

            // A variable to remember the sum of digits for checksum construction
            int tmp = 0;

            // Encode only the first 11 digits of the codeText. 11 digits plus checksum gives a total of 12 digits.
            int loopCount = 0;

            for (char c : StringUtils.toCharArray(codeText))
            {
                text = StringUtils.concat(text, IntBits.charToString(c));

                // A non-digit char gives an index outside 0..9, and the resulting exception ends
                // in the catch below, returning "".
                int digit = c - '0';

                tmp += digit; // Add digit to checksum

                result = StringUtils.concat(new String[]{result, digitPatterns[digit]}); // Append the bar pattern of the digit

                // Digits past the eleventh are dropped from both the bars and the encoded text.
                if (++loopCount >= 11)
                {
                    break;
                }
            }

            // Calculate the checksum
            int checksum = (10 - (tmp % 10)) % 10;

            // For example, digits 1, 2, 3 sum to 6 and give 4, while a sum of 10 gives 0 through
            // the outer % 10. Empty input yields checksum 0 and the pattern "10" + digit 0 pattern
            // + "1".
            setChecksum(CharStringUtils.digitToString(checksum));

            // The encoded text excludes the check digit.
            setEncodedText(text);

            // Return using the format: digit bar patterns + checksum bar pattern + stop bit
            return StringUtils.concat(new String[]{result, digitPatterns[checksum], "1"});
        }
        catch (RuntimeException b)
        {
            // A failure in the loop skips setChecksum and setEncodedText, so values from an
            // earlier call stay in place.
            return "";
        }
    }

    private static final int WIDTH_PRECISION = 14;

    private static final int SIZE_PRECISION = 13;

    private static final int UNIT_INCH = 4;
}
