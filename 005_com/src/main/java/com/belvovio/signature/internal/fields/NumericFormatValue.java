/*
 * Holds a numeric field value together with its formatting hints: a decimal count and flags for
 * grouping, bracketed negatives and a dash for zero. Values are made from a plain double, from
 * text through parse, or through build, which merges the hints of the numeric nodes it combines.
 * formatText uses those hints only when no format string is given; otherwise the format string
 * decides the output.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.BooleanHolder;
import com.belvovio.signature.internal.fields.holders.DoubleHolder;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

/// <summary>
    /// A numeric field value together with the hints used to format it.
    /// </summary>
    class NumericFormatValue extends ValueNode
    {
        private double value;
        private int decimals;
        private boolean grouping;
        private boolean negativeBrackets;
        private boolean zeroDash;

        /**
         * The decimal count is taken from the invariant text of the value: if that text is "2.5"
         * there is one decimal, and text without a point gives zero.
         */
        NumericFormatValue(double value)
        {
            this.value = value;
            String s = NumberFormatter.toInvariantString(value);
            int pointIndex = s.indexOf((new Character('.')).charValue());
            this.decimals = (pointIndex != -1) ? s.substring(pointIndex + 1).length() : 0;
        }

        private NumericFormatValue(double value, boolean grouping, boolean negativeBrackets, int decimals)
        {
            this.value = value;
            this.grouping = grouping;
            this.negativeBrackets = negativeBrackets;
            this.decimals = decimals;
        }

        /**
         * Passing -1 makes build keep the decimal count derived from the value itself.
         */
        static NumericFormatValue create(ValueNode n, double value)
        {
            ElementList subItems = new ElementList();
            subItems.add(n);
            return build(subItems, value, -1);
        }

        static NumericFormatValue create(ValueNode n, double value, int decimals)
        {
            ElementList subItems = new ElementList();
            subItems.add(n);
            return build(subItems, value, decimals);
        }

        static NumericFormatValue createMerged(ValueNode n1, ValueNode n2, double value, int decimals)
        {
            ElementList subItems = new ElementList();
            subItems.add(n1);
            subItems.add(n2);
            return build(subItems, value, decimals);
        }

        static NumericFormatValue createFromList(ElementList n, double value, int decimals)
        {
            return build(n, value, decimals);
        }

        /// <param name="decimals">A negative value keeps the decimal count of the value itself.</param>
        private static NumericFormatValue build(ElementList items, double value, int decimals)
        {
            // The result's own flags start false and each one becomes true if any merged numeric
            // node has it set. For example, merging a grouped node with an ungrouped one yields a
            // grouped result.
            NumericFormatValue result = new NumericFormatValue(value);
            if (decimals >= 0)
            {
                result.decimals = decimals;
            }
            for (ValueNode item : (Iterable<ValueNode>)items)
            {
                // Type 3 is what getType of this class returns, so only numeric nodes add their
                // flags and other node kinds are skipped.
                if (item.getType() == 3)
                {
                    NumericFormatValue numberValue = (NumericFormatValue)item;
                    if (numberValue.grouping)
                    {
                        result.grouping = true;
                    }
                    if (numberValue.negativeBrackets)
                    {
                        result.negativeBrackets = true;
                    }
                    if (numberValue.zeroDash)
                    {
                        result.zeroDash = true;
                    }
                }
            }
            return result;
        }

        // Parses a number that may carry a sign, a currency symbol, a percent sign
        // and group separators; returns null if the text is not such a number.
        static NumericFormatValue parse(String str)
        {
            if (!StringHelper2.hasText(str))
            {
                return null;
            }
            boolean isNegative = false;
            // A single "-" keeps its sign character, since stripping it would leave nothing to
            // parse.
            if ((str.length() > 1) && (str.charAt(0) == '-'))
            {
                str = str.substring(1, (1) + (str.length() - 1));
                isNegative = true;
            }
            // This flag records whether the text holds a group separator; the constructor further
            // down receives it positionally.
            boolean hasParentheses = (str.indexOf(NumberFormatter.getGroupSeparator())) != -1;
            BooleanHolder hasCurrency = new BooleanHolder(false);
            str = NumberFormatter.normalizeSpaces(str);
            String strWithoutCurrency = StringHelper2.removeSymbol(str, NumberFormatter.getCurrencyText());
            // If the formatter's own currency text was not found, the fixed symbol list is tried
            // and only the first symbol found is removed. Only a match on the formatter's currency
            // text marks the value as having currency.
            if (StringHelper.equals(strWithoutCurrency, str))
            {
                hasCurrency.set(false);
                for (String sym : currencySymbols)
                {
                    String try1 = StringHelper2.removeSymbol(strWithoutCurrency, sym);
                    if (!StringHelper.equals(try1, strWithoutCurrency))
                    {
                        strWithoutCurrency = try1;
                        break;
                    }
                }
            }
            else
            {
                hasCurrency.set(true);
            }
            str = strWithoutCurrency;

            boolean hasCurrencySymbol = hasCurrency.get();
            double modifier = 1;
            str = StringHelper2.trimSpaces(str);
            int percentIndex = str.indexOf((new Character('%')).charValue());
            boolean isPercent = percentIndex != -1;
            if (isPercent)
            {
                modifier /= 100;
                // A percent sign must be the last character, so "5%x" returns null. "-50%" parses
                // to 50 and becomes -50 × 0.01 = -0.5 with 0 + 2 = 2 decimals.
                if (str.length() != percentIndex + 1)
                {
                    return null;
                }
                str = StringHelper2.trimSpaces(str.substring(0, percentIndex));
            }
            int pointIndex = str.indexOf(NumberFormatter.getDecimalSeparator());
            int decimals = (pointIndex == -1) ? 0 : (str.length() - pointIndex - 1);
            if (isPercent)
            {
                decimals += 2;
            }
            boolean illegalFormat = false;
            // A group size of 0 turns off the separator-spacing check.
            int groupSeparatorOffset = NumberFormatter.getGroupSize();
            if (groupSeparatorOffset != 0)
            {
                char sep = NumberFormatter.getGroupSeparator();
                char pt = NumberFormatter.getDecimalSeparator();
                int sepIndex = str.indexOf((new Character(sep)).charValue());
                if (sepIndex != -1)
                {
                    do
                    {
                        int nextSepIndex = str.indexOf((new Character(sep)).charValue(), sepIndex + 1);
                        if (nextSepIndex == -1)
                        {
                            break;
                        }
                        // Take group size 3 with ',' as the separator and '.' as the decimal
                        // point. In "1,234,567.89" separators sit at 1 and 5, four characters
                        // apart, and the point at 9 is four past the last separator, so the text
                        // passes. In "1,23.4" the point at 4 is only three past the separator at
                        // 1, so it fails.
                        if ((nextSepIndex - sepIndex) != (groupSeparatorOffset + 1))
                        {
                            illegalFormat = true;
                            break;
                        }
                        sepIndex = nextSepIndex;
                    }
                    while (true);
                    if (!illegalFormat)
                    {
                        int ptIndex = str.indexOf((new Character(pt)).charValue());
                        if (ptIndex != -1)
                        {
                            // A decimal point before the last group separator makes the text
                            // invalid.
                            if (ptIndex < sepIndex)
                            {
                                illegalFormat = true;
                            }
                            else if ((ptIndex - sepIndex) != (groupSeparatorOffset + 1))
                            {
                                illegalFormat = true;
                            }
                        }
                    }
                }
            }
            if (illegalFormat)
            {
                return null;
            }
            double d = NumberFormatter.tryParseDouble(str);
            if (Double.isNaN(d))
            {
                // When the first parse yields NaN, the fallback parser gets the same cleaned text.
                // NaN from both makes the method return null.
                d = NumberFormatter.parseFallback(str);
            }
            if (!Double.isNaN(d))
            {
                // The sign is applied before the percent scaling, and the decimal count already
                // includes the two digits that a percent adds.
                return new NumericFormatValue(modifier * (isNegative ? -d : d), hasCurrencySymbol, hasParentheses, decimals
                );
            }
            return null;
        }

        private static String[] currencySymbols = 
        {
            "$", "\u20AC", "\u00A5", "\u00A3", "CHF", "C$", "kr", "HK$", "\u0440", "\u20BD"
        };

        @Override
        final String formatText(String format, boolean upperCase, boolean uiCultureLocalization, FormatProvider iFormat)
        {
            if (!StringHelper2.hasText(format))
            {
                // With no format string, the stored hints alone decide the output.
                return NumberFormatter.formatNumber(this.value, this.grouping, this.negativeBrackets, this.decimals, this.zeroDash);
            }
            String s = null;
            if (iFormat != null)
            {
                // A supplied provider gets the first try. Its null result, or no provider at all,
                // falls back to the built-in formatter, which ignores the stored hints.
                s = iFormat.formatNumeric(this.value, format);
            }
            if (s == null)
            {
                s = NumberFormatter.formatNumber(this.value, format, false, upperCase, uiCultureLocalization);
            }
            return s;
        }

        @Override
        final boolean tryGetDouble(DoubleHolder value)
        {
            value.set(this.value);
            return true;
        }

        @Override
        final double getDoubleValue()
        {
            return this.value;
        }

        @Override
        final boolean getBooleanValue()
        {
            // Any nonzero value is true, and NaN is true as well, since NaN never equals 0.
            return this.value != 0;
        }

        @Override
        final String getValueString()
        {
            // Uses the hint-based path, because the format string is null.
            return this.formatText(null, false, false, null);
        }

        @Override
        final int getType()
        {
            return 3;
        }

        final void setZeroDash(boolean value)
        {
            this.zeroDash = value;
        }

        /// <summary>
        /// Number of digits after the decimal point.
        /// </summary>
        final int getDecimals()
        {
            return this.decimals;
        }
    }
