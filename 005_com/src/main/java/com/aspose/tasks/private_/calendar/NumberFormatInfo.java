package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.decimal.ICloneable;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.TypeDescriptor;
import com.aspose.tasks.private_.culturedata.CultureRecord;
import com.aspose.tasks.private_.culturedata.CultureRegistry;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;

import java.util.Arrays;

/**
 * Per-culture number formatting symbols. Of the setters, only setNumberDecimalDigits honours the
 * read-only flag.
 */
public final class NumberFormatInfo implements ICloneable, FormatProvider, java.lang.Cloneable {

    /**
     * Set by getCurrentReadOnly; clone always clears it.
     */
    private boolean readOnly;

    private int currencyDecimalDigits;
    private String currencyDecimalSeparator;
    private String currencyGroupSeparator;
    private int[] currencyGroupSizes;
    private int currencyNegativePattern;
    private int currencyPositivePattern;
    private String currencySymbol;
    private String nanSymbol;
    private String negativeInfinitySymbol;
    private String negativeSign;
    private int numberDecimalDigits;
    private String numberDecimalSeparator;
    private String numberGroupSeparator;
    private int[] numberGroupSizes;
    private int numberNegativePattern;
    private int percentDecimalDigits;
    private String percentDecimalSeparator;
    private String percentGroupSeparator;
    private int[] percentGroupSizes;
    private int percentNegativePattern;
    private int percentPositivePattern;
    private String percentSymbol;
    private String perMilleSymbol;
    private String positiveInfinitySymbol;
    private String positiveSign;
    private String[] digits = null;
    /**
     * This is not loaded from culture data, so every new instance starts at 1.
     */
    private int digitSubstitution = 1;

    private int cultureId;

    NumberFormatInfo(int cultureId, boolean readOnly) {
        this.cultureId = cultureId;
        this.readOnly = readOnly;

        if (cultureId == 127) { // Invariant

            currencyDecimalDigits = 2;
            currencyDecimalSeparator = ".";
            currencyGroupSeparator = ",";
            currencyGroupSizes = new int[] {3};
            currencyNegativePattern = 0;
            currencyPositivePattern = 0;
            currencySymbol = "\u00A4";
            nanSymbol = "NaN";
            negativeInfinitySymbol = "-Infinity";
            negativeSign = "-";
            numberDecimalDigits = 2;
            numberDecimalSeparator = ".";
            numberGroupSeparator = ",";
            numberGroupSizes = new int[] {3};
            numberNegativePattern = 1;
            percentDecimalDigits = 2;
            percentDecimalSeparator = ".";
            percentGroupSeparator = ",";
            percentGroupSizes = new int[] {3};
            percentNegativePattern = 0;
            percentPositivePattern = 0;
            percentSymbol = "%";
            perMilleSymbol = "\u2030";
            positiveInfinitySymbol = "Infinity";
            positiveSign = "+";
            digits = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

        } else {

            // If no record is found, every field keeps its Java default: null strings and arrays,
            // and zero numbers.
            CultureRecord c = CultureRegistry.getCultureRecord(cultureId);

            if (c != null) {
                // Neutral cultures cannot format or parse, so building from one throws.
                if (c.neutral) {
                    throw new InvalidOperationException2(
                            StringHelper.format(
                                    "Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ",
                                    new Object[] {c.name}));
                }
                currencyDecimalDigits = c.numberFormat.currencyDecimalDigits;
                currencyDecimalSeparator = c.numberFormat.currencyDecimalSeparator;
                currencyGroupSeparator = c.numberFormat.currencyGroupSeparator;
                // The group-size arrays are shared with the culture record; the public getters
                // hand out copies so callers cannot change them.
                currencyGroupSizes = c.numberFormat.currencyGroupSizes;
                currencyNegativePattern = c.numberFormat.currencyNegativePattern;
                currencyPositivePattern = c.numberFormat.currencyPositivePattern;
                currencySymbol = c.numberFormat.currencySymbol;
                nanSymbol = c.numberFormat.nanSymbol;
                negativeInfinitySymbol = c.numberFormat.negativeInfinitySymbol;
                negativeSign = c.numberFormat.negativeSign;
                numberDecimalDigits = c.numberFormat.numberDecimalDigits;
                numberDecimalSeparator = c.numberFormat.numberDecimalSeparator;
                numberGroupSeparator = c.numberFormat.numberGroupSeparator;
                numberGroupSizes = c.numberFormat.numberGroupSizes;
                numberNegativePattern = c.numberFormat.numberNegativePattern;
                percentDecimalDigits = c.numberFormat.percentDecimalDigits;
                percentDecimalSeparator = c.numberFormat.percentDecimalSeparator;
                percentGroupSeparator = c.numberFormat.percentGroupSeparator;
                percentGroupSizes = c.numberFormat.percentGroupSizes;
                percentNegativePattern = c.numberFormat.percentNegativePattern;
                percentPositivePattern = c.numberFormat.percentPositivePattern;
                percentSymbol = c.numberFormat.percentSymbol;
                perMilleSymbol = c.numberFormat.perMilleSymbol;
                positiveInfinitySymbol = c.numberFormat.positiveInfinitySymbol;
                positiveSign = c.numberFormat.positiveSign;
                digits = c.numberFormat.digits;
            }
        }
    }

    /**
     * A culture-less instance is always the invariant culture, 127.
     */
    NumberFormatInfo(boolean readOnly) {
        this(127, readOnly);
    }

    /**
     * Gives a writable invariant instance.
     */
    public NumberFormatInfo() {
        this(false);
    }

    public int getCultureId() {
        return cultureId;
    }

    public int getCurrencyDecimalDigits() {
        return currencyDecimalDigits;
    }

    public String getCurrencyDecimalSeparator() {
        return currencyDecimalSeparator;
    }

    public String getCurrencyGroupSeparator() {
        return currencyGroupSeparator;
    }

    public int[] getCurrencyGroupSizes() {
        return (int[]) getCurrencyGroupSizesRaw().clone();
    }

    /**
     * Returns the stored array itself for package callers, which must not modify it.
     */
    int[] getCurrencyGroupSizesRaw() {
        return currencyGroupSizes;
    }

    public int getCurrencyNegativePattern() {
        return currencyNegativePattern;
    }

    public int getCurrencyPositivePattern() {
        return currencyPositivePattern;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Each call copies the current culture's format and marks the copy read-only, so the shared
     * culture data is never exposed for writing.
     */
    public static NumberFormatInfo getCurrentReadOnly() {
        NumberFormatInfo ni =
                (NumberFormatInfo) Culture.getCurrentCulture().getNumberFormat().cloneInternal();
        ni.readOnly = true;
        return ni;
    }

    /**
     * Each call returns a new writable invariant instance.
     */
    public static NumberFormatInfo getInvariantInfo() {
        return new NumberFormatInfo(false);
    }

    public String getNaNSymbol() {
        return nanSymbol;
    }

    public String[] getDigits() {
        return (String[]) digits.clone();
    }

    public int getDigitSubstitution() {
        return digitSubstitution;
    }

    public void setDigitSubstitution(int s) {
        digitSubstitution = s;
    }

    public int[] getPercentGroupSizes() {
        return (int[]) getPercentGroupSizesRaw().clone();
    }

    int[] getPercentGroupSizesRaw() {
        return percentGroupSizes;
    }

    public int getPercentNegativePattern() {
        return percentNegativePattern;
    }

    public int getPercentPositivePattern() {
        return percentPositivePattern;
    }

    public String getPercentSymbol() {
        return percentSymbol;
    }

    public String getPerMilleSymbol() {
        return perMilleSymbol;
    }

    public String getPositiveInfinitySymbol() {
        return positiveInfinitySymbol;
    }

    public String getPositiveSign() {
        return positiveSign;
    }

    public String getNegativeInfinitySymbol() {
        return negativeInfinitySymbol;
    }

    public String getNegativeSign() {
        return negativeSign;
    }

    public int getNumberDecimalDigits() {
        return numberDecimalDigits;
    }

    public void setNumberDecimalDigits(int value) {
        // The range is checked before the read-only flag, so an out-of-range value on a read-only
        // instance reports the range error.
        if (value < 0 || value > 99) {
            throw new ArgumentOutOfRangeException2(
                    "The value specified for the property is less than 0 or greater than 99");
        }
        if (readOnly) {
            throw new InvalidOperationException2(
                    "The current instance is read-only and a set operation was attempted");
        }
        numberDecimalDigits = value;
    }

    public String getNumberDecimalSeparator() {
        return numberDecimalSeparator;
    }

    public String getNumberGroupSeparator() {
        return numberGroupSeparator;
    }

    public int[] getNumberGroupSizes() {
        return (int[]) getNumberGroupSizesRaw().clone();
    }

    int[] getNumberGroupSizesRaw() {
        return numberGroupSizes;
    }

    public int getNumberNegativePattern() {
        return numberNegativePattern;
    }

    public int getPercentDecimalDigits() {
        return percentDecimalDigits;
    }

    public String getPercentDecimalSeparator() {
        return percentDecimalSeparator;
    }

    public String getPercentGroupSeparator() {
        return percentGroupSeparator;
    }

    @Override
    public Object getFormat(TypeDescriptor type) {
        // The class is final, so an exact class match covers every NumberFormatInfo request; any
        // other type yields null.
        return type.getRuntimeClass().equals(NumberFormatInfo.class) ? this : null;
    }

    @Override
    public Object clone() {
        // Copies are always writable, even when the source is read-only.
        NumberFormatInfo copy = (NumberFormatInfo) this.cloneInternal();
        copy.readOnly = false;
        return copy;
    }

    public static NumberFormatInfo getInstance(FormatProvider formatProvider) {
        // A Culture gives its own format and a NumberFormatInfo is returned as is. A null or any
        // other provider falls back to a read-only copy of the current culture's format.
        if (formatProvider != null) {

            if (formatProvider instanceof Culture) {
                return ((Culture) formatProvider).getNumberFormat();
            } else if (formatProvider instanceof NumberFormatInfo) {
                return (NumberFormatInfo) formatProvider;
            }
        }

        return NumberFormatInfo.getCurrentReadOnly();
    }

    protected Object cloneInternal() {
        // The constructor reloads the culture by id, so a neutral culture id throws here. Every
        // listed field is then overwritten, and the arrays are copied so the clone shares none of
        // them.
        NumberFormatInfo n = new NumberFormatInfo(this.getCultureId(), false);
        n.currencyDecimalDigits = currencyDecimalDigits;
        n.currencyDecimalSeparator = currencyDecimalSeparator;
        n.currencyGroupSeparator = currencyGroupSeparator;
        n.currencyGroupSizes = (int[]) currencyGroupSizes.clone();
        n.currencyNegativePattern = currencyNegativePattern;
        n.currencyPositivePattern = currencyPositivePattern;
        n.currencySymbol = currencySymbol;
        n.nanSymbol = nanSymbol;
        n.negativeInfinitySymbol = negativeInfinitySymbol;
        n.negativeSign = negativeSign;
        n.numberDecimalDigits = numberDecimalDigits;
        n.numberDecimalSeparator = numberDecimalSeparator;
        n.numberGroupSeparator = numberGroupSeparator;
        n.numberGroupSizes = (int[]) numberGroupSizes.clone();
        n.numberNegativePattern = numberNegativePattern;
        n.percentDecimalDigits = percentDecimalDigits;
        n.percentDecimalSeparator = percentDecimalSeparator;
        n.percentGroupSeparator = percentGroupSeparator;
        n.percentGroupSizes = (int[]) percentGroupSizes.clone();
        n.percentNegativePattern = percentNegativePattern;
        n.percentPositivePattern = percentPositivePattern;
        n.percentSymbol = percentSymbol;
        n.perMilleSymbol = perMilleSymbol;
        n.positiveInfinitySymbol = positiveInfinitySymbol;
        n.positiveSign = positiveSign;
        n.digits = (String[]) digits.clone();

        return n;
    }

    @Override
    public boolean equals(Object value) {
        if (value != null && value instanceof NumberFormatInfo) {
            NumberFormatInfo n = (NumberFormatInfo) value;
            // The read-only flag is left out, so a read-only instance equals its writable copy.
            // Strings are compared ordinally and arrays element by element.
            return n.getCultureId() == this.getCultureId() &&
                    n.getCurrencyDecimalDigits() == this.getCurrencyDecimalDigits() &&
                    StringHelper.equalsOrdinal(n.getCurrencyDecimalSeparator(), this.getCurrencyDecimalSeparator()) &&
                    StringHelper.equalsOrdinal(n.getCurrencyGroupSeparator(), this.getCurrencyGroupSeparator()) &&
                    Arrays.equals(n.getCurrencyGroupSizes(), this.getCurrencyGroupSizes()) &&
                    n.getCurrencyNegativePattern() == this.getCurrencyNegativePattern() &&
                    n.getCurrencyPositivePattern() == this.getCurrencyPositivePattern() &&
                    StringHelper.equalsOrdinal(n.getCurrencySymbol(), this.getCurrencySymbol()) &&
                    StringHelper.equalsOrdinal(n.getNaNSymbol(), this.getNaNSymbol()) &&
                    StringHelper.equalsOrdinal(n.getNegativeInfinitySymbol(), this.getNegativeInfinitySymbol()) &&
                    StringHelper.equalsOrdinal(n.getNegativeSign(), this.getNegativeSign()) &&
                    n.getNumberDecimalDigits() == this.getNumberDecimalDigits() &&
                    StringHelper.equalsOrdinal(n.getNumberDecimalSeparator(), this.getNumberDecimalSeparator()) &&
                    StringHelper.equalsOrdinal(n.getNumberGroupSeparator(), this.getNumberGroupSeparator()) &&
                    Arrays.equals(n.getNumberGroupSizes(), this.getNumberGroupSizes()) &&
                    n.getNumberNegativePattern() == this.getNumberNegativePattern() &&
                    n.getPercentDecimalDigits() == this.getPercentDecimalDigits() &&
                    StringHelper.equalsOrdinal(n.getPercentDecimalSeparator(), this.getPercentDecimalSeparator()) &&
                    StringHelper.equalsOrdinal(n.getPercentGroupSeparator(), this.getPercentGroupSeparator()) &&
                    Arrays.equals(n.getPercentGroupSizes(), this.getPercentGroupSizes()) &&
                    n.getPercentNegativePattern() == this.getPercentNegativePattern() &&
                    n.getPercentPositivePattern() == this.getPercentPositivePattern() &&
                    StringHelper.equalsOrdinal(n.getPercentSymbol(), this.getPercentSymbol()) &&
                    StringHelper.equalsOrdinal(n.getPerMilleSymbol(), this.getPerMilleSymbol()) &&
                    StringHelper.equalsOrdinal(n.getPositiveInfinitySymbol(), this.getPositiveInfinitySymbol()) &&
                    StringHelper.equalsOrdinal(n.getPositiveSign(), this.getPositiveSign()) &&
                    Arrays.deepEquals(n.getDigits(), this.getDigits()) &&
                    n.getDigitSubstitution() == this.getDigitSubstitution();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with null fields contributing 0; the read-only flag is
        // excluded so equal objects hash alike.
        int hash = 0;

        hash = 31 * hash + currencyDecimalDigits;
        hash = 31 * hash + (currencyDecimalSeparator != null ? currencyDecimalSeparator.hashCode() : 0);
        hash = 31 * hash + (currencyGroupSeparator != null ? currencyGroupSeparator.hashCode() : 0);
        hash = 31 * hash + (currencyGroupSizes != null ? Arrays.hashCode(currencyGroupSizes) : 0);
        hash = 31 * hash + currencyNegativePattern;
        hash = 31 * hash + currencyPositivePattern;
        hash = 31 * hash + (currencySymbol != null ? currencySymbol.hashCode() : 0);
        hash = 31 * hash + (nanSymbol != null ? nanSymbol.hashCode() : 0);
        hash = 31 * hash + (negativeInfinitySymbol != null ? negativeInfinitySymbol.hashCode() : 0);
        hash = 31 * hash + (negativeSign != null ? negativeSign.hashCode() : 0);
        hash = 31 * hash + numberDecimalDigits;
        hash = 31 * hash + (numberDecimalSeparator != null ? numberDecimalSeparator.hashCode() : 0);
        hash = 31 * hash + (numberGroupSeparator != null ? numberGroupSeparator.hashCode() : 0);
        hash = 31 * hash + (numberGroupSizes != null ? Arrays.hashCode(numberGroupSizes) : 0);
        hash = 31 * hash + numberNegativePattern;
        hash = 31 * hash + percentDecimalDigits;
        hash = 31 * hash + (percentDecimalSeparator != null ? percentDecimalSeparator.hashCode() : 0);
        hash = 31 * hash + (percentGroupSeparator != null ? percentGroupSeparator.hashCode() : 0);
        hash = 31 * hash + (percentGroupSizes != null ? Arrays.hashCode(percentGroupSizes) : 0);
        hash = 31 * hash + percentNegativePattern;
        hash = 31 * hash + percentPositivePattern;
        hash = 31 * hash + (percentSymbol != null ? percentSymbol.hashCode() : 0);
        hash = 31 * hash + (perMilleSymbol != null ? perMilleSymbol.hashCode() : 0);
        hash = 31 * hash + (positiveInfinitySymbol != null ? positiveInfinitySymbol.hashCode() : 0);
        hash = 31 * hash + (positiveSign != null ? positiveSign.hashCode() : 0);
        hash = 31 * hash + (digits != null ? Arrays.hashCode(digits) : 0);
        hash = 31 * hash + digitSubstitution;
        hash = 31 * hash + cultureId;

        return hash;
    }
}
