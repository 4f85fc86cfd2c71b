/*
 * Keeps a mail query as one string and, through the package constructor, rewrites an expression of
 * parenthesised conditions joined by & and | into that string. buildQueryNode walks the input
 * once. It copies parentheses, replaces each unquoted & or | with fixed text, and collects each
 * condition's characters until its closing parenthesis. Each condition is split into field,
 * operator and value. A Condition chosen by the field's position in operators picks a formatter,
 * and the formatter picks a template by the operator's position in the same table. The public
 * constructor and setQuery store text unchanged, and both XML methods throw
 * NotImplementedException.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.common.StringHelper;
import com.aspose.email.internal.runtime.LookupTable;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.exceptions.NotImplementedException;

public class ExchangeAdvancedSyntaxMailQuery extends MailQuery {
    /**
     * Returned by getQuery and toString; holds either the caller's text as given or the result of
     * buildQueryNode.
     */
    private String queryString;

    /**
     * Stores the text as given, with no parsing or validation, so it must already be in the target
     * form; the base class is built with its no-argument constructor.
     */
    public ExchangeAdvancedSyntaxMailQuery(String advancedSyntaxQueryString) {
        queryString = advancedSyntaxQueryString;
    }

    /**
     * Hands the raw text and the validate flag to the base class first, then replaces the stored
     * text with its translation; an unknown field, operator or value makes the translation throw
     * AsposeInvalidOperationException.
     */
    ExchangeAdvancedSyntaxMailQuery(String queryString, boolean validate) {
        super(queryString, validate);
        this.queryString = buildQueryNode(queryString);
    }

    @Override
    String getQuery() {
        return queryString;
    }

    @Override
    void setQuery(String queryString) {
        // Stores the text without translation, replacing whatever the constructor produced.
        this.queryString = queryString;
    }

    @Override
    public String toString() {
        return queryString;
    }

    @Override
    public void readXml(com.aspose.email.internal.xml.XmlReader reader) {
        // Always throws, as writeXml below does, so this query cannot go through XML
        // serialization.
        throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
    }

    @Override
    public void writeXml(com.aspose.email.internal.xml.XmlWriter writer) {
        throw new NotImplementedException(StringDecoder.decode(new byte[]{}));
    }

    /**
     * Makes one left-to-right pass: output receives parentheses, connector text and formatted
     * conditions, while token gathers the characters of the condition being read. Characters
     * outside parentheses other than (, ), & and | also go into token, so spaces between groups
     * are removed later by the trim. Text after the last unquoted ')' is never copied to output.
     */
    private String buildQueryNode(String s) {
        TextBuilder token = new TextBuilder(StringHelper.EMPTY);
        TextBuilder output = new TextBuilder(StringHelper.EMPTY);

        // True between an opening single quote and its matching closing one; while set, (, ), &
        // and | are kept as literal characters of the value.
        boolean isQuotedString = false;
        int quoteCount = 0;
        int i = 0;
        // Counts the quotes seen since the current quoted value opened, the opening one included,
        // and is reset to 0 when the value closes; isClosingQuote uses its parity to tell doubled
        // quotes from the closing one.
        int quoteNum = 0;
        for (int j = 0; j < s.length(); j++) {
            char c = s.charAt(j);
            i++;

            if (i < quoteCount)
                continue;

            switch (c) {

                // ignore all tokens inside quoted string
                case '(':
                    if (!isQuotedString)
                        output.appendChar(c);
                    else
                        token.appendChar(c);
                    break;

                case ')':
                    // A ')' outside quotes ends a condition: the collected token is formatted and
                    // appended before the ')', and token starts over. In "((a = 1))" the inner ')'
                    // emits the condition, and the outer one finds an empty token and emits only
                    // ")".
                    if (!isQuotedString)
                    {
                        String conditionStr = StringHelper.trim(token.toString());
                        if (!StringHelper.areEqual(conditionStr, StringHelper.EMPTY))
                        {
                            // The first element is the field name, which selects the Condition,
                            // and the second is the operator passed to evaluate.
                            String[] tuple = StringHelper.split(conditionStr,new char[]{}, (short) 1);
                            // the value is all that follows the operator, so a quoted value keeps its spaces
                            String value = StringHelper.trim(conditionStr.substring(conditionStr.indexOf(tuple[1], tuple[0].length()) + tuple[1].length()));
                            // If tuple holds "x" and "!=" for "x != 'a'", the search for "!=" from
                            // index 1 finds it at 2, adding its length gives 4, and trimming "
                            // 'a'" leaves "'a'" with its quotes. Starting the search after the
                            // field skips any copy of the operator inside the field name.
                            String s1 = new Condition(tuple[0])
                                    .evaluate(tuple[1], value);
                            
                            output.append(s1);
                        }
                        output.append(")");
                        // start new string builder for next token
                        token = new TextBuilder(StringHelper.EMPTY);
                    }
                    else
                        token.appendChar(c);
                    break;
                // Outside quotes, & and | add fixed connector text rather than their own
                // character, and they leave token as it is.
                case '&':
                    if (!isQuotedString)
                        output.append(StringDecoder.decode(new byte[]{}));
                    else
                        token.appendChar(c);
                    break;
                case '|':
                    if (!isQuotedString)
                        output.append(StringDecoder.decode(new byte[]{}));
                    else
                        token.appendChar(c);
                    break;
                default:
                    // an unescaped single quote toggles the quoted state
                    if (c == '\'') {
                        // A quote opens a value only if it is not the last character, and closes
                        // one only when isClosingQuote agrees. For 'it''s' the quotes at indexes
                        // 0, 3, 4 and 6 give quoteNum 1 to 4. Index 0 opens. Index 3 is followed
                        // by a quote and index 4 has the odd count 3, so both leave the value
                        // open. Index 6 is last and closes it.
                        quoteNum++;
                        if (!isQuotedString && j + 1 < s.length() || isQuotedString && isClosingQuote(s, j, quoteNum)) {
                            isQuotedString = !isQuotedString;
                            if (!isQuotedString)
                                quoteNum = 0;
                        }
                    }
                    // Every ordinary character, the quotes included, goes into token, so values
                    // reach the formatters with their quotes.
                    token.appendChar(c);
                    break;
            }
        }

        return output.toString();
    }

    /**
     * Called only while a value is open, so i is at least 1 and charAt(i - 1) is in range. Returns
     * true at end of input and false when the next character is a quote. Otherwise it returns true
     * when the previous character is not a quote, or only when the count so far is even.
     */
    private boolean isClosingQuote(String s, int i, int quoteNum) {
        //end of string
        if (i + 1 >= s.length())
            return true;
        //a following quote means this one is escaped
        if (i + 1 < s.length() && s.charAt(i + 1) == '\'')
            return false;
        // only one quote character
        if (s.charAt(i - 1) != '\'')
            return true;
        // closing quote if the number of quotes seen is even
        if (i - 1 >= 0 && s.charAt(i - 1) == '\'' && quoteNum % 2 == 0)
            return true;

        return false;
    }

    /**
     * Turns one field-operator-value condition into text; the constructor fixes the field name and
     * formatter, and evaluate hands the operator and value to that formatter.
     */
    private static class Condition {
        private final String fieldName;

        /**
         * Set only for field position 15; in this code it changes only the wording of formatText's
         * error message.
         */
        private boolean negated;

        private final Evaluator evaluator;

        /**
         * Field positions 0 through 17 are accepted and any other throws. Position 0 leaves
         * fieldName empty, and positions 16 and 17 use a fixed decoded name instead of the
         * normalized field.
         */
        public Condition(String op) {
            switch (operators.indexOf(op)) {

                case 0:
                    fieldName = StringHelper.EMPTY;
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String field, String value) {
                            return formatBasic(field, value);
                        }
                    };
                    break;
                // Positions 1 to 10 share formatBasic with the normalized field name.
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    fieldName = StringHelper.normalize(op);
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String o, String value) {
                            return formatBasic(o, value);
                        }
                    };
                    break;
                // The value must be a SearchItemType name.
                case 11:
                    fieldName = StringHelper.normalize(op);
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String op, String value) {
                            return formatEnum(op, value);
                        }
                    };
                    break;

                // These fields take only one of two fixed values and only "=" or "!=".
                case 12:
                case 13:
                case 14:
                    fieldName = StringHelper.normalize(op);
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String field, String value) {
                            return formatDate(field, value);
                        }
                    };
                    break;

                // Only this field sets negated; like 16 and 17 it uses formatText.
                case 15:
                    fieldName = StringHelper.normalize(op);
                    negated = true;
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String field, String value) {
                            return formatText(field, value);
                        }
                    };
                    break;

                case 16:
                    fieldName = StringDecoder.decode(new byte[]{});
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String field, String value) {
                            return formatText(field, value);
                        }
                    };
                    break;

                case 17:
                    fieldName = StringDecoder.decode(new byte[]{});
                    evaluator = new Evaluator() {
                        @Override
                        public String getDelegateId() {
                            return StringDecoder.decode(new byte[]{});
                        }

                        @Override
                        public String invoke(String field, String value) {
                            return formatText(field, value);
                        }
                    };
                    break;

                default:
                    throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{op}));

            }
        }

        /**
         * Each subclass returns a fixed id from getDelegateId; invoke receives the operator and
         * the value.
         */
        private abstract static class Evaluator extends MulticastDelegate {
            public abstract String invoke(String o, String value);
        }

        /**
         * The argument is the operator token, not the field, which the constructor already fixed.
         */
        public final String evaluate(String op, String value) {
            return evaluator.invoke(op, value);
        }

        /**
         * Accepts operator positions 18 to 21 and fills each template with field name, separator
         * and value. The ":" separator is empty when fieldName is empty, which happens only for
         * field position 0.
         */
        private String formatBasic(String o, String value) {
            switch (operators.indexOf(o)) {
                case 18:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
                            fieldName, StringHelper.areEqual(fieldName, StringHelper.EMPTY) ?
                            StringHelper.EMPTY : ":", value });

                case 19:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
                            fieldName, StringHelper.areEqual(fieldName, StringHelper.EMPTY) ?
                            StringHelper.EMPTY : ":", value });

                case 20:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
                            fieldName, StringHelper.areEqual(fieldName, StringHelper.EMPTY) ?
                            StringHelper.EMPTY : ":", value });

                case 21:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {
                            fieldName, StringHelper.areEqual(fieldName, StringHelper.EMPTY) ?
                            StringHelper.EMPTY : ":", value });

                // Any other operator, such as "<" at position 23, throws.
                default:
                    throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{o}));
            }
        }

        /**
         * Accepts "=" (19), "!=" (21), "<=" (22), "<" (23), ">" (24) and ">=" (25), each with its
         * own template; anything else throws.
         */
        private String formatText(String field, String value) {
            switch (operators.indexOf(field)) {
                case 19:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                case 21:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                case 22:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                case 23:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                case 24:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                case 25:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { fieldName, value });

                default:
                    throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{field, negated ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{})}));
            }
        }

        private String formatDate(String op, String value) {
            // The value is checked against two fixed strings under comparison mode 5 before the
            // operator, so an unknown value throws even with a valid operator.
            if (!StringHelper.equalsWithComparison(value, StringDecoder.decode(new byte[]{}), (short) 5)
                    && !StringHelper.equalsWithComparison(value, StringDecoder.decode(new byte[]{}), (short) 5))
                throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{value}));

            switch (operators.indexOf(op)) {
                case 19:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] {fieldName, value});

                case 21:
                    return StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{fieldName, value });

                default:
                    throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                            new Object[]{op}));
            }
        }

        /**
         * Accepts the value only if it equals some SearchItemType name under comparison mode 5,
         * then allows only "=" or "!="; a matching value with another operator throws from inside
         * the loop.
         */
        private String formatEnum(String op, String value) {

            String[] searchTypeValues = com.aspose.email.system.Enum.getNames(com.aspose.email.internal.runtime.TypeHelper.getType(SearchItemType.class));
            for (String item : searchTypeValues) {
                if (StringHelper.equalsWithComparison(value, item, (short) 5)) {
                    switch (operators.indexOf(op)) {
                        case 19:
                            return StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{fieldName, value});

                        case 21:
                            return StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{fieldName, value});

                        default:
                            throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                                    new Object[]{op}));
                    }
                }
            }

            // Reached only when no name matched, so the message reports the value rather than the
            // operator.
            throw new AsposeInvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{value}));
        }
    }
    // field names and operators; the index of a match selects the case in the switches above
    private final static LookupTable operators = new LookupTable(StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "",
            StringDecoder.decode(new byte[]{}), "", StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}),
            StringDecoder.decode(new byte[]{}), "=",
            StringDecoder.decode(new byte[]{}), "!=", "<=", "<", ">", ">=");
}
