/*
 * Converts a number from 3 to 131070 into a string of '1' and '2' bars separated by '3'.
 * formatCodeText validates the input and falls back to a fixed value, and encode derives the bars
 * from repeated halving of the number. computeYDimension enforces a minimum bar height.
 */
package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.lib.barcode.generation.system.filters.TextFilter;
import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.StringUtils;

class PharmacodeBarcode extends BarcodeGenerator
{
    public PharmacodeBarcode(final BarCodeBuilder barCodeBuilder) {
        super(barCodeBuilder);
    }
    
    @Override
    protected String formatCodeText(final String anotherString) {
        String filter = TextFilter.filter(anotherString, TextFilter.defaultChars);
        final int[] array = { 0 };
        // The range check parses the raw input, not the filtered text. Input that fails it becomes
        // "123456", so "2" throws when exceptions are enabled and otherwise encodes 123456.
        if (!(tryParseCode(anotherString, array) && array[0] >= 3 && array[0] <= 131070)) {
            filter = "123456";
        }
        if (!StringUtils.isEqual(filter, anotherString) && this.getSettings().getThrowExceptionWhenCodeTextIncorrect()) {
            throw new BarcodeException(this.getInvalidCodeTextMessage());
        }
        return filter;
    }
    
    @Override
    public String encode(final String s) {
        final String formatCodeText = this.formatCodeText(s);
        int n = CharStringUtils.parseInt(formatCodeText);
        this.setEncodedText(formatCodeText);
        String anotherString = "";
        // An even value emits '2' and subtracts 2 before halving; an odd value emits '1' and
        // subtracts 1. For example, 5 gives "13", then 2 gives "1323", and the loop ends at 0.
        while (n > 0) {
            final boolean b = n % 2 == 0;
            anotherString += (b ? '2' : '1');
            anotherString += '3';
            n = (n - (b ? 2 : 1)) / 2;
        }
        // Removes the trailing separator, so "1323" becomes "132".
        if (anotherString.charAt(anotherString.length() - 1) == '3') {
            anotherString = StringUtils.removeChars(anotherString, anotherString.length() - 1, 1);
        }
        final char[] charArray = StringUtils.toCharArray(anotherString);
        // The bars were produced least significant first, so reversing puts them in reading order:
        // "132" becomes "231".
        for (int i = 0; i < charArray.length / 2; ++i) {
            final char c = charArray[i];
            charArray[i] = charArray[charArray.length - i - 1];
            charArray[charArray.length - i - 1] = c;
        }
        final String s2 = "";
        final StringBuilder sb = new StringBuilder(s2);
        for (final char c2 : charArray) {
            sb.append(c2);
        }
        anotherString = sb.toString();
        return anotherString;
    }
    
    /**
     * Reports the parsed value through array[0], which is set to Integer.MIN_VALUE when parsing
     * throws.
     */
    private static boolean tryParseCode(final String s, final int[] array) {
        boolean b = true;
        try {
            array[0] = CharStringUtils.parseInt(s);
            b = true;
        }
        catch (RuntimeException ex) {
            array[0] = Integer.MIN_VALUE;
            b = false;
        }
        return b;
    }
    
    @Override
    public void computeYDimension() {
        final int n2 = 6;
        super.computeYDimension();
        float n;
        if (this.getSettings().getGraphicsUnit() == MeasureUnits.Millimeter) {
            n = this.getSettings().getBarHeight();
        }
        else {
            n = UnitConverter.toMillimeters(this.getSettings().getGraphicsUnit(), this.getSettings().getResolution().getDpiY(), this.getSettings().getBarHeight());
        }
        // Heights below 6 mm are raised to 6 mm, overriding the value that super.computeYDimension
        // computed.
        if (n < n2) {
            this.getMeasures().setYDimension((int)(UnitConverter.toPoints(MeasureUnits.Millimeter, this.getSettings().getResolution().getDpiY(), n2) + 0.5f));
        }
    }
}
