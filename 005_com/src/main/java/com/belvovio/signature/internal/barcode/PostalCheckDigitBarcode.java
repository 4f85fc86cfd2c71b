/*
 * Builds a bar string from up to 13 digits plus a modulo-10 check digit, framed by "10" at the
 * start and "1" at the end. The two dimension methods scale the configured sizes and apply
 * minimums, including a separate short-bar height.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.lib.barcode.generation.system.filters.TextFilter;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class PostalCheckDigitBarcode extends BarcodeGenerator
{
    /**
     * Indexed by digit. Each entry is five bar symbols, each followed by '0', with exactly three
     * '1' and two '.' per digit.
     */
    private static final String[] digitPatterns;
    
    public PostalCheckDigitBarcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }
    
    @Override
    public void computeXDimension() {
        // Follows the same rule as IntelligentMailBarcode.computeXDimension: any value below 0.015
        // is replaced by 0.02.
        final float n = UnitConverter.fromPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiX(), this.getSettings().getxDimension());
        if (n < 0.015f) {
            this.getMeasures().setXDimension((int)(UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiX(), 0.019999999552965164) + 0.5));
        }
        else {
            this.getMeasures().setXDimension((int)(UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiX(), n) + 0.5));
        }
    }
    
    @Override
    public void computeYDimension() {
        // The bar height is scaled by 0.21428572. Any result below 0.115 uses 0.125, and the value
        // is truncated.
        final float n = UnitConverter.fromPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiY(), this.getSettings().getBarHeight()) * 0.21428572f;
        if (n < 0.115f) {
            this.getMeasures().setYDimension((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), 0.125));
        }
        else {
            this.getMeasures().setYDimension((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), n));
        }
        // The short bar height comes from the dedicated setting when that setting is in use, and
        // otherwise from a third of the bar height. It is then scaled and floored like the main
        // height, with a floor of 0.05 applied below 0.04.
        float n2 = this.getSettings().getPlanetShortBarHeight();
        if (!this.getSettings().usesPlanetShortBarHeight()) {
            n2 = this.getSettings().getBarHeight() / 3.0f;
        }
        final float n3 = UnitConverter.fromPoints(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiY(), n2) * 0.21428572f;
        if (n3 < 0.04f) {
            this.getMeasures().setShortBarHeight((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), 0.05000000074505806));
        }
        else {
            this.getMeasures().setShortBarHeight((int)UnitConverter.toPoints(4, this.getSettings().getResolution().getDpiY(), n3));
        }
    }
    
    @Override
    public String encode(final String s) {
        try {
            final String filter = TextFilter.filter(s, TextFilter.defaultChars);
            String s2 = "";
            String anotherString = "";
            anotherString += "10";
            int n = 0;
            int n2 = 0;
            // Stops after 13 characters, and only those characters enter the display text and the
            // sum.
            for (final char c : StringUtils.toCharArray(filter)) {
                s2 += c;
                n += c - '0';
                anotherString += PostalCheckDigitBarcode.digitPatterns[c - '0'];
                if (++n2 >= 13) {
                    break;
                }
            }
            // The check digit brings the digit sum up to a multiple of 10. Digits 1, 2, 3 sum to 6
            // and give 4, while a sum of 20 gives 0.
            final int n3 = (10 - n % 10) % 10;
            this.setEncodedText(s2);
            this.setChecksum("" + CharStringUtils.intToString(n3));
            anotherString += PostalCheckDigitBarcode.digitPatterns[n3];
            anotherString += "1";
            return anotherString;
        }
        catch (RuntimeException ex) {
            // A character outside '0' to '9' indexes outside digitPatterns, and the resulting
            // RuntimeException makes the method return an empty string.
            return "";
        }
    }
    
    static {
        digitPatterns = new String[] { ".0.0101010", "101010.0.0", "1010.010.0", "1010.0.010", "10.01010.0", "10.010.010", "10.0.01010", ".0101010.0", ".01010.010", ".010.01010" };
    }
}
