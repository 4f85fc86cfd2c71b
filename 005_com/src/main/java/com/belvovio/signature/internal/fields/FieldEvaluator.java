/*
 * Evaluates one comparison condition of a field into a value node: a BooleanValue, or an
 * ErrorValue when the condition is incomplete or its operator unknown. build resolves each operand
 * as a quoted literal, as the text of a bookmark with that name, or as a parsed formula. Unusable
 * results fall back to the raw operand text. If either side ends up textual, the strings are
 * compared, with '*' and '?' wildcards for = and <>; otherwise the two double values are compared.
 * The operator string is mapped through one six-entry table that compare and isSupportedOperator
 * share.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ElementNameTable;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

final class FieldEvaluator
{
    private ComparisonExpression condition;
    private ContextHolder context;
    /**
     * An operator's position in this table is the case number in compare and isSupportedOperator,
     * so reordering it changes which test each operator runs.
     */
    private static final ElementNameTable operators_localized = new ElementNameTable("=", "<>", ">", "<", ">=", "<=");
    
    private FieldEvaluator(Field2 field, ComparisonExpression condition)
    {
        this.condition = condition;
        context = new ContextHolder(field);
    }
    
    static ValueNode build(Field2 field, ComparisonExpression condition)  throws Exception 
    {
        final FieldEvaluator evaluator = new FieldEvaluator(field, condition);
        
        // The checks run in this order: a missing left side is an error, a missing operator makes
        // the condition true, and the operator is validated before the right side is required.
        if (condition.getLeftExpression() == null)
        {
            return new ErrorValue("Error! Missing test condition.");
        }
        
        if (condition.getComparisonOperator() == null)
        {
            return new BooleanValue(true);
        }
        
        if (!isSupportedOperator(evaluator.condition.getComparisonOperator()))
        {
            return new ErrorValue("Error! Unknown op code for conditional.");
        }
        
        if (condition.getRightExpression() == null)
        {
            return new ErrorValue("Error! Missing second part of test condition.");
        }
        
        boolean leftLiteral = FieldCleaner.isStringLiteral(condition.getLeftExpression());
        boolean rightLiteral = FieldCleaner.isStringLiteral(condition.getRightExpression());
        
        // Two literals are both strings, and one literal makes the other side a bookmark lookup. A
        // right literal against a left name that is no bookmark sends both sides to the formula
        // parser, and with no literal both are parsed with flags.
        ValueNode _temp_leftValue;
        ValueNode _temp_rightValue;
        if (leftLiteral && rightLiteral)
        {
            _temp_leftValue = new StringOperand(condition.getLeftExpression());
            _temp_rightValue = new StringOperand(condition.getRightExpression());
        }
        else 
        {
            if (leftLiteral)
            {
                _temp_leftValue = new StringOperand(condition.getLeftExpression());
                // lookupField returns null when no bookmark matches; orLiteral below turns that
                // null into the raw right expression.
                _temp_rightValue = evaluator.lookupField(condition.getRightExpression());
            }
            else 
            {
                if (rightLiteral)
                {
                    _temp_leftValue = evaluator.lookupField(condition.getLeftExpression());
                    if (_temp_leftValue != null)
                    {
                        _temp_rightValue = new StringOperand(condition.getRightExpression());
                    }
                    else 
                    {
                        _temp_leftValue = ShapeUtils.parseFormulaWithoutFlags(evaluator.context, FieldCleaner.getOperandText(condition.getLeftExpression()));
                        _temp_rightValue = ShapeUtils.parseFormulaAs(evaluator.context, FieldCleaner.getOperandText(condition.getRightExpression()));
                    }
                    
                }
                else 
                {
                    _temp_leftValue = ShapeUtils.parseFormulaWithFlags(evaluator.context, FieldCleaner.getOperandText(condition.getLeftExpression()));
                    _temp_rightValue = ShapeUtils.parseFormulaWithFlags(evaluator.context, FieldCleaner.getOperandText(condition.getRightExpression()));
                }
                
            }
            
        }
        
        // A null, error or boolean operand falls back to its raw expression text, so an unknown
        // name is compared as a string instead of failing.
        ValueNode leftValue = orLiteral(_temp_leftValue, condition.getLeftExpression());
        ValueNode rightValue = orLiteral(_temp_rightValue, condition.getRightExpression());
        if (leftValue instanceof StringOperand || rightValue instanceof StringOperand)
        {
            String leftText = leftValue.getValueString();
            String rightText = rightValue.getValueString();
            leftText = FieldCleaner.unquote(leftText);
            rightText = FieldCleaner.unquote(rightText);
            // Wildcards apply only to = and <> and only in the right text; 63 and 42 are the char
            // codes of '?' and '*'.
            boolean compareAsString = evaluator.isEquals() || "<>".equals(evaluator.condition.getComparisonOperator());
            boolean isLike = rightText.indexOf(63) != -1 || rightText.indexOf(42) != -1;
            if (compareAsString && isLike)
            {
                RegexReplacer expr = new RegexReplacer(toLikePattern(rightText, leftText));
                // The regex result is compared with isEquals(), so a match gives true for = and
                // false for <>.
                return new BooleanValue(expr.matches(leftText) == evaluator.isEquals());
            }
            else 
            {
                // The string comparison result is tested against 0 with the same operator; for
                // example "abc" < "abd" gives a negative result, and negative < 0 is true.
                return new BooleanValue(evaluator.compare(StringHelper2.compare(leftText, rightText), 0));
            }
            
        }
        else 
        {
            return new BooleanValue(evaluator.compare(leftValue.getDoubleValue(), rightValue.getDoubleValue()));
        }
        
    }
    
    private static ValueNode orLiteral(ValueNode operand, String literal)
    {
        if (operand == null || operand.isError() || (operand instanceof BooleanValue))
        {
            return new StringOperand(literal);
        }
        else 
        {
            return operand;
        }
        
    }
    
    /**
     * Finds a bookmark by name in the field's inner context and returns its getRangeText(true) as
     * a string operand, or null when there is none.
     */
    private ValueNode lookupField(String refName)  throws Exception 
    {
        Bookmark reference = NodeTypes.findBookmark(context.getInner(), refName);
        if (reference != null)
        {
            return new StringOperand(reference.getRangeText(true));
        }
        else 
        {
            return null;
        }
        
    }
    
    // Builds a regular expression for a wildcard pattern ('*' and '?') compared against the given value.
    private static String toLikePattern(String pattern, String value)
    {
        StringBuilder regex = new StringBuilder("\\A");
        String input = pattern;
        int len = pattern.length();
        int index = 0;
        boolean atStart = true;
        boolean atEnd = false;
        int asterisk = input.indexOf(42);
        // Only a '*' strictly inside the pattern, neither first nor last, rewrites the input,
        // using the value's length. For example, pattern "ab*d" with value "ab" has its asterisk
        // at 2, equal to the value length, so each '*' becomes '?' and gives "ab?d".
        if (asterisk > 0 && asterisk < len - 1)
        {
            if (value.length() == asterisk)
            {
                input = StringHelper.replaceChar(input, '*', '?');
            }
            else 
            {
                if (asterisk == len - 2)
                {
                    input = StringHelper.substring(input, len - 1);
                }
                else 
                {
                    if (asterisk == value.length() - 1)
                    {
                        input = StringHelper.substring(input, asterisk + 1);
                    }
                    else 
                    {
                        // The third argument is the smaller of the count of characters after the
                        // asterisk and the asterisk position; "abc*defgh" gives len1 5 and len2 3.
                        if (asterisk > 1)
                        {
                            int len1 = input.length() - 1 - asterisk;
                            int len2 = len1 > asterisk ? asterisk : len1;
                            input = StringHelper.substring(input, asterisk + 1, len2);
                        }
                        else 
                        {
                            // Example with the asterisk at index 1: pattern "a*bcd" with value
                            // "axyz" gives len1 2, len2 3 and len3 1, so substring(input, 2, 1) is
                            // taken. A non-positive len3 becomes 1.
                            int len1 = value.length() - asterisk - 1;
                            int len2 = input.length() - asterisk - 1;
                            int len3 = len2 - len1;
                            input = StringHelper.substring(input, asterisk + 1, len3 > 0 ? len3 : 1);
                        }
                        
                    }
                    
                }
                
            }
            
        }
        
        while (index < input.length())
        {
            switch (input.charAt(index))
            {
                case '*': 
                    // Only the first '*' met becomes ".*"; atStart is then cleared, so each later
                    // '*' is emitted as an escaped character.
                    if (atStart)
                    {
                        com.belvovio.signature.internal.pdf.Adapters.appendString(regex, ".*");
                        atStart = false;
                    }
                    else 
                    {
                        com.belvovio.signature.internal.pdf.Adapters.appendString(regex, "\\u");
                        com.belvovio.signature.internal.pdf.Adapters.appendString(regex, NumberFormatter.toHexString(input.charAt(index)));
                    }
                    
                    // atEnd compares with len, the original pattern length, so the loop stops
                    // after a '*' only when that '*' sits at that index of the possibly shortened
                    // input.
                    atEnd = index == len - 1;
                    break;
                case '?': 
                    regex.append('.');
                    break;
                default: 
                    com.belvovio.signature.internal.pdf.Adapters.appendString(regex, "\\u");
                    com.belvovio.signature.internal.pdf.Adapters.appendString(regex, NumberFormatter.toHexString(input.charAt(index)));
                    break;
            
            }
            index += 1;
            if (atEnd)
            {
                break;
            }
            
        }
        
        com.belvovio.signature.internal.pdf.Adapters.appendString(regex, "\\z");
        return regex.toString();
    }
    
    /**
     * Called only from build after isSupportedOperator has passed, so build never reaches the
     * default throw. The string path passes the comparison result as left and 0 as right.
     */
    private boolean compare(double left, double right)  throws Exception 
    {
        switch (operators_localized.indexOf(condition.getComparisonOperator()))
        {
            case 0: 
                return left == right;
            case 1: 
                return left != right;
            case 2: 
                return left > right;
            case 3: 
                return left < right;
            case 4: 
                return left >= right;
            case 5: 
                return left <= right;
            default: 
                throw new IllegalArgumentException();
        
        }
    }
    
    static boolean isSupportedOperator(String op)
    {
        switch (operators_localized.indexOf(op))
        {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
                return true;
            default: 
                return false;
        
        }
    }
    
    private boolean isEquals()  throws Exception 
    {
        return "=".equals(condition.getComparisonOperator());
    }
}
