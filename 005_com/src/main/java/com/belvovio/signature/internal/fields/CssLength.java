/*
 * Holds a CSS length as a number plus an integer unit code. As appendTo shows, codes 1 to 9 map to
 * in, cm, mm, pt, pc, px, em, ex and rem, and code 0 has no suffix. normalize converts the length
 * to points, and isRelative flags the font-relative units. Equality needs both a close number and
 * the same unit code.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.DoubleComparer;
import com.belvovio.signature.internal.pdf.NumberText;

class CssLength extends CssValue {
    private double length;
    private int unit;

    CssLength(double length, int unit) {
        super(4, length);
        this.length = length;
        this.unit = unit;
    }

    @Override
    public int hashCode() {
        // Adds the unit code to the base hash, in step with isSameValue, which also requires equal
        // units.
        int hash = super.hashCode();
        return hash * 397 ^ this.unit;
    }

    // The length is converted to points first; the requested unit is not consulted,
    // the target unit is always points.
    final double normalize(int requestedUnit) {
        // Conversion runs in two stages through points; with the target fixed at 4, the second
        // stage leaves the point value unchanged.
        int targetUnit = 4;
        double converted;
        double points;
        // em, ex, rem, pt, unitless and unknown codes pass through as they are. The others use 72
        // pt per inch, so 1 cm = 72/2.54 ≈ 28.346 pt, 1 mm ≈ 2.8346 pt and 1 pc = 12 pt, while px
        // goes through pixelToPoint. Example: 2.5 cm gives 2.5 × 28.346 ≈ 70.87 pt.
        switch (this.unit) {
            default: {
                points = this.length;
                break;
            }
            case 9: {
                points = this.length;
                break;
            }
            case 8: {
                points = this.length;
                break;
            }
            case 7: {
                points = this.length;
                break;
            }
            case 6: {
                points = Adapters.pixelToPoint(this.length);
                break;
            }
            case 5: {
                points = this.length * 12.0;
                break;
            }
            case 4: {
                points = this.length;
                break;
            }
            case 3: {
                points = this.length * 2.834645669291339;
                break;
            }
            case 2: {
                points = this.length * 28.34645669291339;
                break;
            }
            case 1: {
                points = this.length * 72.0;
                break;
            }
            case 0: {
                points = this.length;
            }
        }
        // Each branch inverts the matching conversion above, e.g. 72 pt back to 1 in or 24 pt to 2
        // pc.
        switch (targetUnit) {
            default: {
                converted = points;
                break;
            }
            case 9: {
                converted = points;
                break;
            }
            case 8: {
                converted = points;
                break;
            }
            case 7: {
                converted = points;
                break;
            }
            case 6: {
                converted = Adapters.pointToPixel(points);
                break;
            }
            case 5: {
                converted = points / 12.0;
                break;
            }
            case 4: {
                converted = points;
                break;
            }
            case 3: {
                converted = points / 2.834645669291339;
                break;
            }
            case 2: {
                converted = points / 28.34645669291339;
                break;
            }
            case 1: {
                converted = points / 72.0;
                break;
            }
            case 0: {
                converted = points;
            }
        }
        return converted;
    }

    @Override
    final void appendTo(StringBuilder builder) {
        String suffix;
        // Unknown codes and code 0 print the bare number; for example 1.5 with code 7 prints
        // 1.5em.
        switch (this.unit) {
            default: {
                suffix = "";
                break;
            }
            case 9: {
                suffix = "rem";
                break;
            }
            case 8: {
                suffix = "ex";
                break;
            }
            case 7: {
                suffix = "em";
                break;
            }
            case 6: {
                suffix = "px";
                break;
            }
            case 5: {
                suffix = "pc";
                break;
            }
            case 4: {
                suffix = "pt";
                break;
            }
            case 3: {
                suffix = "mm";
                break;
            }
            case 2: {
                suffix = "cm";
                break;
            }
            case 1: {
                suffix = "in";
                break;
            }
            case 0: {
                suffix = "";
            }
        }
        Adapters.appendFormat(builder, "{0}{1}", new Object[]{NumberText.format(this.length), suffix});
    }

    @Override
    protected final boolean isSameValue(CssValue other) {
        if (!(other instanceof CssLength)) {
            return false;
        }
        CssLength length = (CssLength)other;
        // Close numbers match only if the unit codes are also equal, so 12pt never equals 1pc even
        // though both are 12 points.
        return DoubleComparer.equalsWithin(this.length, length.length, 0.005) && this.unit == length.unit;
    }

    @Override
    final double getNumber() {
        return this.length;
    }

    final int getUnitCode() {
        return this.unit;
    }

    // em, ex and rem depend on the font size.
    final boolean isRelative() {
        if (this.unit == 7 || this.unit == 8 || this.unit == 9) {
            return true;
        }
        return false;
    }
}
