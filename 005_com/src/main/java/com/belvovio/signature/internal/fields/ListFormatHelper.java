package com.belvovio.signature.internal.fields;

/// <summary>
/// Contains helper methods for use with Word list format.
/// </summary>
final class ListFormatHelper
{
    private static final com.belvovio.signature.internal.pdf.ElementNameTable knownAttributeNames = new com.belvovio.signature.internal.pdf.ElementNameTable(new String[] { "\uf0b7", "o", "\uf0a7" });

    /// <summary>
    /// Given a color definition, returns a hex color code string with four components.
    /// </summary>
    /// <returns>The color code string.</returns>
    static String formatColor(com.belvovio.signature.internal.pdf.Brush2 color)
    {
        // Order is alpha, red, green, blue, two lowercase hex digits each: alpha 255, red 0, green
        // 128, blue 255 gives "#ff0080ff".
        return com.belvovio.signature.internal.pdf.StringHelper.format("#{0:x2}{1:x2}{2:x2}{3:x2}", color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue());
    }

    /// <summary>
    /// Given a Paragraph alignment value, returns the alignment keyword.
    /// </summary>
    /// <returns>The alignment keyword.</returns>
    static String alignmentName(int keyword)
    {
        // Values 3 and 4 both give "Justify"; unknown values fall back to "Left".
        switch (keyword)
        {
            case 0:
                return "Left";

            case 1:
                return "Center";

            case 2:
                return "Right";

            case 3:
            case 4:
                return "Justify";

            default:
                return "Left";
        }
    }

    /// <summary>
    /// Formats a length followed by a unit designator.
    /// </summary>
    /// <param name="length">The length; negative values are written as 0.</param>
    /// <param name="unitHint">The unit designator for the <paramref name="length"/> value.</param>
    /// <returns>The length followed by the unit designator.</returns>
    static String formatLength(double length, String unitHint)
    {
        // Lengths that are not greater than zero, including NaN, are written as 0.
        return com.belvovio.signature.internal.pdf.StringHelper.format("{0}{1}", com.belvovio.signature.internal.pdf.NumberFormatter.formatDouble(length > 0 ? length : 0.0), unitHint);
    }

    /// <summary>
    /// The number style keyword of the level.
    /// </summary>
    /// <returns>
    /// The number style keyword of the level, or an empty string for styles without a keyword.
    /// </returns>
    static String numberStyleName(ListLevel item)
    {
        switch (item.getNumberStyle())
        {
            // Three number styles share the "Decimal" keyword.
            case 0:
            case 46:
            case 48:
                // Decimal digits.
                return "Decimal";

            case 1:
                // Upper roman numerals.
                return "UpperRoman";

            case 2:
                // Lower roman numerals.
                return "LowerRoman";

            case 3:
                // Upper latin letters.
                return "UpperLatin";

            case 4:
                // Lower latin letters.
                return "LowerLatin";

            case 255:
                return "None";

            case 23:
                // Bullet.
                switch (knownAttributeNames.getIndex(item.getNumberFormat()))
                {
                    case 2:
                        return "Square";

                    case 0:
                        return "Disc";

                    case 1:
                        return "Circle";

                    default:
                        return "Disc";
                }

            default:
                // Styles without a keyword give an empty string rather than null.
                return "";
        }
    }

    /// <summary>
    /// Replies true for a decimal style.
    /// </summary>
    static boolean isDecimalFormat(String value)
    {
        // The comparison ignores case, so "Decimal" and "DECIMAL" match.
        return com.belvovio.signature.internal.pdf.StringHelper2.equalsIgnoreCase(value, "decimal");
    }

    /// <summary>
    /// Replies true for all bullet formats.
    /// </summary>
    /// <returns><c>true</c> for "disc", "circle" and "square"; otherwise <c>false</c>.</returns>
    static boolean isBulletFormat(String fmt)
    {
        if ((com.belvovio.signature.internal.pdf.StringHelper2.equalsIgnoreCase(fmt, "disc")) ||
            (com.belvovio.signature.internal.pdf.StringHelper2.equalsIgnoreCase(fmt, "circle")) ||
            (com.belvovio.signature.internal.pdf.StringHelper2.equalsIgnoreCase(fmt, "square")))
            return true;
        else
            return false;
    }
}
