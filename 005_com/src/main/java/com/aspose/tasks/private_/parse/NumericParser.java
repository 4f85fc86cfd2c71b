/*
 * Converts text into a long under a bit set of style flags and the provider's or current culture's
 * number format. tryParseLong does the work and reports failure by returning false and leaving an
 * exception in a one-element array; parseLong and parseLongIn throw that exception instead. One
 * cursor moves left to right through optional whitespace, parenthesis, sign and currency prefixes,
 * the digit run, an exponent, the matching suffixes and a closing parenthesis, and then the sign
 * and exponent are applied. One-element arrays carry the cursor and flags into and out of the
 * ParseHelper matchers.
 */
package com.aspose.tasks.private_.parse;

import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.calendar.NumberFormatInfo;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.FormatProvider;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.OverflowException2;

import java.math.BigInteger;

public final class NumericParser
{
    /**
     * A null provider makes tryParseLong fall back to the current culture's number format.
     */
    public static long parseLong(String token, int number_style)
    {
        return parseLongIn(token, number_style, null);
    }

    /**
     * result[0] gets the parsed value on success and stays 0 otherwise. On failure the method
     * returns false; in the branches written here it stores an exception only when
     * suppressException is false, so exception[0] stays null when it is true.
     */
    static boolean tryParseLong(String token, int parseflags, FormatProvider provider, boolean suppressException,
        long[] result, RuntimeException[] exception)
    {
        result[0] = 0;
        exception[0] = null;
        if (null == token)
        {
            if (suppressException)
                return false;
            else
            {
                exception[0] = new ArgumentNullException2("s");
                return false;
            }
        }
        if (0 == token.length())
        {
            if (suppressException)
                return false;
            else
            {
                exception[0] = ParseHelper.invalidFormat();
                return false;
            }
        }
        // The provider's format is used when it yields one; a null provider or a null lookup falls
        // back to the current culture.
        NumberFormatInfo numberFormat = null;
        if (null != provider)
            numberFormat = NumberFormatInfo.getInstance(provider);
        if (null == numberFormat)
            numberFormat = Culture.getCurrent().getNumberFormat();
        if (!ParseHelper.checkStyles(parseflags, suppressException, exception))
            return false;
        // Each flag is one bit of parseflags: 1 leading white, 2 trailing white, 4 leading sign, 8
        // trailing sign, 16 parentheses, 32 decimal point, 64 group separator, 128 exponent and
        // 256 currency, while 512 switches the digit run to hexadecimal.
        boolean allowCurrency = (parseflags & 256) != 0;
        boolean lowerCaseHex = (parseflags & 512) != 0;
        boolean allowGroupSeparator = (parseflags & 64) != 0;
        boolean allowDecimalPoint = (parseflags & 32) != 0;
        boolean allowParentheses = (parseflags & 16) != 0;
        boolean allowTrailingSign = (parseflags & 8) != 0;
        boolean allowLeadingSign = (parseflags & 4) != 0;
        boolean allowTrailingWhite = (parseflags & 2) != 0;
        boolean allowLeadingWhite = (parseflags & 1) != 0;
        boolean allowExponent = (parseflags & 128) != 0;
        int index = 0;
        // indexRef is the cursor shared with the ParseHelper matchers. It is loaded from index
        // before each call and copied back after it, so the two must stay in step.
        int[] indexRef = new int[] { index };
        if (allowLeadingWhite)
        {
            if (!ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                return false;
            index = indexRef[0];
        }
        boolean hasParentheses = false;
        boolean negative = false;
        boolean leadingSign = false;
        boolean trailingSign = false;
        if (allowParentheses)
        {
            char ch = token.charAt(index);
            if ('(' == ch)
            {
                // An opening parenthesis counts as the leading sign and makes the value negative,
                // so the separate leading-sign match below is skipped. A closing parenthesis is
                // then required after the number.
                hasParentheses = true;
                leadingSign = true;
                negative = true;
                index++;
                indexRef[0] = index;
                if (allowLeadingWhite && !ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                {
                    return false;
                }
                index = indexRef[0];
                // a sign right after the opening parenthesis is not allowed
                if (StringHelper.equalsOrdinal(
                    StringHelper.substring(token, index, numberFormat.getNegativeSign().length()), numberFormat.getNegativeSign()))
                {
                    if (suppressException)
                        return false;
                    else
                    {
                        exception[0] = ParseHelper.invalidFormat();
                        return false;
                    }
                }
                else if (StringHelper.equalsOrdinal(
                    StringHelper.substring(token, index, numberFormat.getPositiveSign().length()), numberFormat.getPositiveSign()))
                {
                    if (suppressException)
                        return false;
                    else
                    {
                        exception[0] = ParseHelper.invalidFormat();
                        return false;
                    }
                }
            }
        }
        if (allowLeadingSign && !leadingSign)
        {
            indexRef[0] = index;
            boolean[] leadRef = new boolean[] { leadingSign };
            boolean[] negRef = new boolean[] { negative };
            // On a match, matchLeadingSign moves the cursor and sets leadingSign and negative
            // through the arrays; whitespace after the sign is consumed only when leading white is
            // allowed.
            ParseHelper.matchLeadingSign(indexRef, token, numberFormat, leadRef, negRef);
            index = indexRef[0];
            leadingSign = leadRef[0];
            negative = negRef[0];
            if (leadingSign)
            {
                indexRef[0] = index;
                if (!allowLeadingWhite || ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                {
                    index = indexRef[0];
                    // With currency allowed, matchTrailingSign is also tried after the sign. A
                    // match sets trailingSign, which keeps both later currency checks from running
                    // again.
                    if (allowCurrency)
                    {
                        indexRef[0] = index;
                        boolean[] tmp = new boolean[] { trailingSign };
                        ParseHelper.matchTrailingSign(indexRef, token, numberFormat, tmp);
                        index = indexRef[0];
                        trailingSign = tmp[0];
                        if (trailingSign)
                        {
                            indexRef[0] = index;
                            if (!allowLeadingWhite || ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                            {
                                index = indexRef[0];
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    return false;
                }
            }
        }
        // Handles the opposite prefix order, where the matchTrailingSign token comes first and a
        // sign may follow it.
        if (allowCurrency && !trailingSign)
        {
            indexRef[0] = index;
            boolean[] tmp1 = new boolean[] { trailingSign };
            ParseHelper.matchTrailingSign(indexRef, token, numberFormat, tmp1);
            index = indexRef[0];
            trailingSign = tmp1[0];
            if (trailingSign)
            {
                indexRef[0] = index;
                if (!allowLeadingWhite || ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                {
                    index = indexRef[0];
                    if (!leadingSign && allowLeadingSign)
                    {
                        indexRef[0] = index;
                        boolean[] tmp2 = new boolean[] { leadingSign };
                        boolean[] tmp3 = new boolean[] { negative };
                        ParseHelper.matchLeadingSign(indexRef, token, numberFormat, tmp2, tmp3);
                        index = indexRef[0];
                        leadingSign = tmp2[0];
                        negative = tmp3[0];
                        if (leadingSign)
                        {
                            indexRef[0] = index;
                            if (!allowLeadingWhite || ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                            {
                                index = indexRef[0];
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                }
                else
                {
                    return false;
                }
            }
        }
        long coeff = 0;
        boolean finished = false;
        boolean decimalPoint = false;
        int dpPos = 0;
        // A prefix with nothing after it, such as a lone sign, is a format error rather than zero.
        if (index >= token.length())
        {
            if (!suppressException)
                exception[0] = ParseHelper.invalidFormat();
            return false;
        }
        // Each pass consumes one digit or one separator or symbol. The first character that is
        // none of these stops the loop with index on it, leaving it for the suffix checks.
        do
        {
            if (!ParseHelper.isDigitOrHex(token.charAt(index), lowerCaseHex))
            {
                indexRef[0] = index;
                // Group separators are skipped anywhere in the run, in number or currency form, so
                // with a comma separator "1,2,3" reads as 123.
                if (allowGroupSeparator && (ParseHelper.matchToken(indexRef, token, numberFormat.getNumberGroupSeparator()) ||
                    ParseHelper.matchToken(indexRef, token, numberFormat.getCurrencyGroupSeparator())))
                {
                    index = indexRef[0];
                }
                else
                {
                    index = indexRef[0];
                    // Only the first decimal separator is taken; a second one falls through to the
                    // currency test and then ends the run.
                    if (!decimalPoint && allowDecimalPoint && (ParseHelper.matchToken(indexRef, token, numberFormat.getNumberDecimalSeparator()) ||
                        ParseHelper.matchToken(indexRef, token, numberFormat.getCurrencyDecimalSeparator())))
                    {
                        index = indexRef[0];
                        decimalPoint = true;
                    }
                    else
                    {
                        index = indexRef[0];
                        // With currency allowed, the currency symbol may also sit inside the run
                        // and is skipped.
                        if (!allowCurrency || !ParseHelper.matchToken(indexRef, token, numberFormat.getCurrencySymbol()))
                        {
                            index = indexRef[0];
                            break;
                        }
                        else
                        {
                            index = indexRef[0];
                        }
                    }
                }
            }
            else
            {
                // Hex digits build a positive value with wrap-around, and a digit is rejected when
                // the value before it already uses any of the top four bits. For
                // "FFFFFFFFFFFFFFFF" the fifteenth step leaves 0x0FFFFFFFFFFFFFFF, so the
                // sixteenth digit is accepted and the long becomes -1, while a seventeenth digit
                // fails.
                if (lowerCaseHex)
                {
                    finished = true;
                    char ch = token.charAt(index++);
                    int digit;
                    // Characters reaching here were accepted by isDigitOrHex. Letters map to 10 to
                    // 15, counted from 'a' for lower case and from 'A' otherwise.
                    if (CharClassifier.isDigit(ch))
                        digit = ch - '0';
                    else if (CharClassifier.isLowerCase(ch))
                        digit = ch - 'a' + 10;
                    else
                        digit = ch - 'A' + 10;

                    BigInteger v0 = BigInteger.valueOf(coeff);
                    BigInteger v1 = v0.multiply(BigInteger.valueOf(16)).add(BigInteger.valueOf(digit));
                    coeff = v1.longValue();
                    boolean overflow = (v0.longValue() >>> 60) != 0;
                    if (overflow)
                    {
                        if (!suppressException)
                            exception[0] = new OverflowException2("Value too large or too small.");
                        return false;
                    }
                }
                else if (decimalPoint)
                {
                    // only zeros may follow the decimal separator
                    finished = true;
                    // A non-zero fractional digit is reported as an overflow, not a format error,
                    // so "12.00" gives 12 while "12.5" fails.
                    char ch = token.charAt(index++);
                    if ('0' != ch)
                    {
                        if (!suppressException)
                            exception[0] = new OverflowException2(StringHelper.concatStrings(new String[] { "Value too large or too ", "small." }));
                        return false;
                    }
                }
                else
                {
                    // digits are accumulated as a negative value; the sign is applied at the end
                    finished = true;
                    // Building the value negative lets the most negative long be read: for "42"
                    // coeff goes 0, -4, -42, and "-9223372036854775808" fits because the negative
                    // range is one wider than the positive one. BigInteger holds each step so the
                    // range test sees the exact value before coeff changes.
                    int digit = token.charAt(index++) - '0';

                    BigInteger v1 = BigInteger.valueOf(coeff).multiply(BigInteger.valueOf(10)).subtract(BigInteger.valueOf(digit));
                    boolean overflow = v1.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0 ||
                            v1.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0;
                    if (overflow)
                    {
                        if (!suppressException)
                            exception[0] = new OverflowException2("Value too large or too small.");
                        return false;
                    }
                    else
                    {
                        coeff = v1.longValue();
                    }
                }
            }
        }
        while (index < token.length());
        // finished stays false when no digit was read, for example when the run holds only
        // separators, and that is a format error.
        if (!finished)
        {
            if (!suppressException)
                exception[0] = ParseHelper.invalidFormat();
            return false;
        }
        if (allowExponent)
        {
            indexRef[0] = index;
            int[] exponentRef = new int[] { dpPos };
            // parseExponent writes the exponent into dpPos, which scales the result after the sign
            // is applied.
            boolean failed = ParseHelper.parseExponent(indexRef, token, exponentRef, suppressException, exception)
                    && null != exception[0];
            index = indexRef[0];
            dpPos = exponentRef[0];
            if (failed)
            {
                return false;
            }
        }
        // A sign after the digits is matched with the same helper as a leading one, and only when
        // no sign came before. So with trailing signs allowed and '-' as the negative sign, "5-"
        // reads as -5.
        if (allowTrailingSign && !leadingSign)
        {
            indexRef[0] = index;
            boolean[] tmp = new boolean[] { leadingSign };
            boolean[] tmp2 = new boolean[] { negative };
            ParseHelper.matchLeadingSign(indexRef, token, numberFormat, tmp, tmp2);
            index = indexRef[0];
            leadingSign = tmp[0];
            negative = tmp2[0];
            // Whitespace after the trailing sign is consumed only when characters remain and
            // trailing white is allowed.
            if (leadingSign && index < token.length())
            {
                indexRef[0] = index;
                if (allowTrailingWhite && !ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                {
                    return false;
                }
                index = indexRef[0];
            }
        }
        // The matchTrailingSign token may also follow the digits, before or after a sign, with
        // whitespace between them when trailing white is set.
        if (allowCurrency && !trailingSign)
        {
            indexRef[0] = index;
            if (allowTrailingWhite && index < token.length() &&
                !ParseHelper.matchSpaces(indexRef, token, false, suppressException, exception))
            {
                return false;
            }
            index = indexRef[0];
            boolean[] tmp = new boolean[] { trailingSign };
            ParseHelper.matchTrailingSign(indexRef, token, numberFormat, tmp);
            index = indexRef[0];
            trailingSign = tmp[0];
            if (trailingSign && index < token.length())
            {
                indexRef[0] = index;
                if (allowTrailingWhite && !ParseHelper.matchSpaces(indexRef, token, true, suppressException, exception))
                {
                    return false;
                }
                index = indexRef[0];
                if (!leadingSign && allowTrailingSign)
                {
                    indexRef[0] = index;
                    boolean[] tmp2 = new boolean[] { leadingSign };
                    boolean[] tmp3 = new boolean[] { negative };
                    ParseHelper.matchLeadingSign(indexRef, token, numberFormat, tmp2, tmp3);
                    index = indexRef[0];
                    leadingSign = tmp2[0];
                    negative = tmp3[0];
                }
            }
        }
        indexRef[0] = index;
        // Trailing whitespace is matched before the closing parenthesis is looked for, and
        // whitespace may also follow the parenthesis.
        if (allowTrailingWhite && index < token.length() &&
            !ParseHelper.matchSpaces(indexRef, token, false, suppressException, exception))
        {
            return false;
        }
        index = indexRef[0];
        if (hasParentheses)
        {
            // Without the closing parenthesis the text fails, so "(5" is a format error while
            // "(5)" reads as -5.
            if (index >= token.length() || token.charAt(index++) != ')')
            {
                if (!suppressException)
                    exception[0] = ParseHelper.invalidFormat();
                return false;
            }
            indexRef[0] = index;
            if (allowTrailingWhite && index < token.length() &&
                !ParseHelper.matchSpaces(indexRef, token, false, suppressException, exception))
            {
                return false;
            }
            index = indexRef[0];
        }
        // Anything left after the suffixes is a format error unless the character at the cursor is
        // NUL, which ends the parse successfully whatever follows it.
        if (index < token.length())
        {
            if (0 != token.charAt(index))
            {
                if (!suppressException)
                    exception[0] = ParseHelper.invalidFormat();
                return false;
            }
        }
        // Decimal values were built negative, so a positive result is their negation, while hex
        // values keep the sign they built up. "9223372036854775808" passes the digit loop as the
        // most negative long but fails here; with a minus sign it is accepted.
        if (!negative && !lowerCaseHex)
        {
            BigInteger r = BigInteger.valueOf(coeff);
            BigInteger v = r.negate();
            if (v.compareTo(BigInteger.valueOf(Long.MAX_VALUE)) > 0 ||
                    v.compareTo(BigInteger.valueOf(Long.MIN_VALUE)) < 0)
            {
                if (!suppressException)
                {
                    exception[0] = new OverflowException2();
                }
                return false;
            }
            else
                coeff = v.longValue();
        }
        // Only a positive exponent changes the value. The product is formed in double and checked
        // against the long range before the cast, so coeff 5 with dpPos 3 becomes 5000.
        if (dpPos > 0)
        {
            double tmp = Math.pow(10.0, dpPos) * coeff;
            if ((tmp < Long.MIN_VALUE) || (tmp >= Long.MAX_VALUE))
            {
                if (!suppressException)
                {
                    exception[0] = new OverflowException2("Value too large or too small.");
                }
                return false;
            }
            else
                coeff = (long)tmp;
        }
        result[0] = coeff;
        return true;
    }

    /**
     * Runs tryParseLong with exceptions enabled, throws the exception it stored when parsing
     * fails, and otherwise returns the value.
     */
    public static long parseLongIn(String token, int number_style, FormatProvider provider)
    {
        long[] rv = new long[1];
        RuntimeException[] exception = new RuntimeException[1];
        boolean throws_exception = !tryParseLong(token, number_style, provider, false, rv, exception);
        long result = rv[0];
        if (throws_exception)
        {
            throw exception[0];
        }
        return result;
    }

}
