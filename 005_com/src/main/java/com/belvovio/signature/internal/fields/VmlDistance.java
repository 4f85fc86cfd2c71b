/*
 * Parses a VML distance string such as "12.5pt" into a number and a trailing unit, then converts
 * it to points, EMU, angles, percents or fixed-point values. The constructor splits the string
 * after its last digit, parses the part before that point as a double and trims the rest into the
 * unit. The is* predicates decide which units each conversion admits. The to* methods consult them
 * and return 0 for any unit their switch does not handle.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;

/**
 * Represents a numerical distance or size in the VML formats.
 */
final class VmlDistance
{

    /**
     * rawValue is used only in the messages formatted when a conversion does not fit.
     */
    private String rawValue;
    private double number;
    private String unit = "";
    /**
     * An empty input leaves valid false and unit empty, so every is* check except isUnitless
     * fails.
     */
    private boolean valid;

    /**
     * toPoints and toAngle switch on positions in this table, so the length units must stay at
     * indexes 1 to 5 and "fd" must stay at index 6.
     */
    private static final ElementNameTable units = new ElementNameTable(
            "",
            "px",
            "pt",
            "in",
            "mm",
            "cm",
            "fd");

    VmlDistance(String value)
    {
        rawValue = value;
        if (!StringHelper.equals(value, ""))
        {
            int pos;
            // The scan runs backwards over non-digit characters, so for "3.5pt" pos stops at index
            // 2, which gives "3.5" as the number and "pt" as the unit.
            for (pos = value.length() - 1; (pos >= 0) && (value.charAt(pos) < '0' || value.charAt(pos) > '9'); pos--)
            {
            }

            number = NumberFormatter.parseDouble(value.substring(0, 0 + (pos + 1)));
            valid = !Double.isNaN(number);
            unit = StringHelper.trim(value.substring(pos + 1, pos + 1 + (value.length() - pos - 1)));
        }
    }

    final boolean isFixedUnit()
    {
        return valid && (("fd".equals(unit)) || isUnitless());
    }

    final boolean isAbsolute()
    {
        if (valid)
        {
            boolean b = "in".equals(unit) || "px".equals(unit) || "pt".equals(unit) || "mm".equals(unit) || "cm".equals(unit);
            // A unitless number counts as absolute and toPoints takes it as points.
            return b || isUnitless() || isZero();
        }

        return false;
    }

    final boolean isFixedPoint()
    {
        return valid && (("f".equals(unit)) || isUnitless());
    }

    final boolean isPercent()
    {
        // A bare 0 with no unit is also accepted as a percent.
        return valid && (("%".equals(unit)) || isZero());
    }

    private boolean isZero()
    {
        return number == 0 && isUnitless();
    }

    final boolean isUnitless()
    {
        return StringHelper.equals(unit, "");
    }

    final int toEmu()
    {
        // For example, "1in" gives 72 points, which is 914400 EMU.
        return MathHelper.roundToInt(toPoints() * 12700);
    }

    final String getUnit()
    {
        return unit;
    }

    final void setUnit(String value)
    {
        unit = value;
    }

    final double toPoints()
    {
        if (!isAbsolute())
            StringHelper.format("'{0}' is not a valid distance value.", rawValue);

        switch (units.indexOf(unit))
        {
            case 0: // ""
                // A unitless value and a "pt" value both pass through unchanged, while units
                // outside the table, such as "%", fall to the default and give 0.
                return number;
            case 1: // "px"
                return Adapters.pixelToPoint(number);
            case 2: // "pt"
                return number;
            case 3: // "in"
                return number * 72;
            case 4: // "mm"
                // This factor is 72 / 25.4 points per millimetre, and the centimetre factor is ten
                // times larger.
                return number * 2.834645669291339;
            case 5: // "cm"
                return number * 28.34645669291339;
            default:
                return 0;
        }

    }

    final MarkedValue toLengthValue()
    {
        return new MarkedValue(Adapters.pointToCoordinate(this.toPoints()), false);
    }

    final int toAngle()
    {
        if (!isFixedUnit())
            StringHelper.format("'{0}' is not a valid degrees value.", rawValue);

        switch (units.indexOf(unit))
        {
            case 0: // ""
                // Unitless degrees are scaled by 65536, so "90" gives 5898240.
                return MathHelper.roundToInt(number * 65536);
            case 6: // "fd"
                // An "fd" value is taken as already scaled, so "5898240fd" equals "90".
                return MathHelper.roundToInt(number);
            default:
                return 0;
        }

    }

    final int toPercent()
    {
        if (!isPercent())
            StringHelper.format("'{0}' is not a valid percent value.", rawValue);
        if (isPercent())
            return MathHelper.roundToInt(number);
        return 0;
    }

    final int toFixed()
    {
        if (!isFixedPoint())
            StringHelper.format("'{0}' is not a valid fixed value.", rawValue);
        if (isFixedPoint())
        {
            if (valid && isUnitless())
                return MathHelper.roundToInt(number * 65536);
            return MathHelper.roundToInt(number);
        }

        return 0;
    }
}
