package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/**
 * Provides access to information about a value node parsed as a number.
 */
final class NumberLiteral {
    /**
     * Flag bits: 0x1 number, 0x2 decimal, 0x4 negative, 0x8 prefix, 0x10 suffix, 0x20 leading
     * whitespace, 0x40 trailing whitespace. Any rejection sets flags to 0, which also drops the
     * whitespace bits.
     */
    private int flags;
    private int digitCount;
    private String text;

    /**
     * The value is parsed once here, and the getters only read the stored results.
     */
    public NumberLiteral(String value) {
        parse(value);
    }

    //  Whether the value had whitespace at the start of it.
    public final boolean startsWithSpace() {
        if ((flags & 0x20) == 0x20)
            return true;
        else
            return false;
    }

    //  Whether the value had whitespace at the end of it.
    public final boolean endsWithSpace() {
        if ((flags & 0x40) == 0x40)
            return true;
        else
            return false;
    }

    //  Whether the text was recognized as a number.
    public final boolean isNumber() {
        if ((flags & 0x1) == 0x1)
            return true;
        else
            return false;
    }

    //  Whether the value was recognized as a number with a decimal.
    public final boolean hasDecimal() {
        if ((flags & 0x2) == 0x2)
            return true;
        else
            return false;
    }

    //  Whether the value was recognized as a negative number.
    public final boolean isNegative() {
        if ((flags & 0x4) == 0x4)
            return true;
        else
            return false;
    }

    //  Whether the value was recognized to have a positive prefix.
    public final boolean hasPrefix() {
        if ((flags & 0x8) == 0x8)
            return true;
        else
            return false;
    }

    //  Whether the value was recognized to have a positive suffix.
    public final boolean hasSuffix() {
        if ((flags & 0x10) == 0x10)
            return true;
        else
            return false;
    }

    //  The number of digits before the decimal separator, or of all digits if there is none.
    public final int getDigitCount() {
        return digitCount;
    }

    //  The string of text that was parsed.
    public final String getText() {
        return text;
    }

    //  Determine whether the text is a valid number. This also stores information about the text.
    private void parse(String value) {
        this.flags = 0;
        digitCount = 0;
        int i = 0;

        //  Check if parsing is required.
        if (!StringHelper2.isNotEmpty(value)) {
            this.text = "";
            return;
        }

        //  Check if the value has whitespace at the start and end of it.
        if (StringHelper2.isWhitespace(value.charAt(0)))
            flags |= 0x20;
        if (StringHelper2.isWhitespace(value.charAt(value.length() - 1)))
            flags |= 0x40;

        //  Get the string of text to parse.
        text = StringHelper.trim(value);
        // A value that is all whitespace trims to empty and is reported with no flags at all, not
        // even the whitespace bits.
        if (text.length() <= 0) {
            flags = 0;
            return;
        }

        //  Check for a leading minus sign.
        if (text.charAt(0) == '-') {
            if (text.length() < 2) {
                //  Strings with only a dash are not considered to be numbers.
                flags = 0;
                return;
            }
            flags |= 0x4;
            i++;
        }

        //  Get the positive string for prefixes and suffixes.
        String prefixSuffix = NumberFormatter.getPositiveSign();

        //  Check if the remaining string is a prefix.
        if (i + prefixSuffix.length() <= text.length() &&
                text.substring(i, i + prefixSuffix.length()).equals(prefixSuffix)) {
            //  Remove the prefix.
            i += prefixSuffix.length();

            //  Check there is still a string left.
            if (i == text.length()) {
                flags = 0;
                return;
            }

            //  Prefix found.
            flags |= 0x8;
        }

        //  Scan the remaining characters.
        char decimalSeparator = NumberFormatter.getDecimalSeparator();
        // Digits are counted from after the sign and the prefix. For example, with "+" as the
        // positive sign, "-+12.5" starts at 2 and has digitCount 2.
        int startOfNumber = i;
        while (i < text.length()) {
            if (!Character.isDigit(text.charAt(i))) {
                //  Check if this character is the decimal separator.
                if (!hasDecimal() && text.charAt(i) == decimalSeparator) {
                    flags |= 0x2;
                    // Only the digits before the first separator are counted. For "123.45",
                    // digitCount is 3.
                    digitCount = i - startOfNumber;

                    //  Reject strings with no digits preceding the decimal.
                    if (digitCount == 0) {
                        // A leading separator is accepted only when a digit follows it: ".5" is a
                        // number with digitCount 0, but "." and ".x" are not. A trailing separator
                        // is accepted, so "12." is a number with a decimal and digitCount 2.
                        if (i == text.length() - 1 || !Character.isDigit(text.charAt(i + 1))) {
                            flags = 0;
                            return;
                        }
                    }

                    i++;
                } else
                    //  Either a second decimal separator or some other character were found.
                    break;
            } else
                i++;
        }

        //  Check if the digit count has been set. This could have failed if the string
        //  consists of digits only.
        if (!hasDecimal())
            digitCount = i - startOfNumber;

        //  Check if any more characters exist in the string.
        if (i < text.length()) {
            //  Check if the string ends with the positive suffix.
            if (hasPrefix() || text.length() - i != prefixSuffix.length() ||
                    !text.substring(i).equals(prefixSuffix)) {
                // Any leftover text must be exactly the positive sign, and it is not allowed when
                // a prefix was already taken. "5x", "+5+" and "1.2.3" are rejected, while "-5+" is
                // a negative number with a suffix.
                flags = 0;
                digitCount = 0;
                return;
            }

            //  Suffix found.
            flags |= 0x10;
        }

        //  Set a flag to indicate the string is a number.
        flags |= 0x1;
    }
}
