/*
 * A one-argument formula function that evaluates its argument, turns the result into text and
 * parses the leading number in it as a double. evaluate runs the argument expression through a new
 * FormulaEvaluator, trims whitespace, lets extractNumber keep a sign, digits and one decimal
 * point, and boxes the parsed value; any RuntimeException along the way surfaces as a
 * TaskException built from describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.CharClassifier;
import com.aspose.tasks.private_.decimal.DoubleUtil;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.encoding.TextBuilder;

class NumberParser extends FunctionToken
{
    public NumberParser()
    {
        super(StringDecoder.decode(new byte[]{}));
    }

    @Override
    protected int arity()
    {
        return 1;
    }

    @Override
    public Token duplicate()
    {
        return new NumberParser();
    }

    @Override
    public Object evaluate(Object input)
    {
        try
        {
            Token inner = getArguments().get(0).getExpression();
            // A null evaluation result makes toString throw, which, like any parse failure, is
            // rethrown as a TaskException.
            input = new FormulaEvaluator(inner).evaluate(input).toString();
            input = StringHelper.trimWhitespace((String) input);
            String number = extractNumber((String) input);
            double result = DoubleUtil.parseDouble(number.toString());

            return NumericConverter.box(result);
        }
        catch (RuntimeException e)
        {
            throw new TaskException(describe());
        }
    }

    // Collects an optional leading sign, digits and at most one decimal point, skipping whitespace
    private String extractNumber(String str)
    {
        boolean handlePoint = false;
        TextBuilder number = new TextBuilder();
        for (int i = 0; i < str.length(); ++i)
        {
            char c = str.charAt(i);

            // Whitespace is skipped wherever it appears, so "1 234" collects as "1234".
            if (CharClassifier.isWhiteSpace(c))
                continue;

            else if (c == '-' || c == '+')
            {
                // A sign counts only as the first character: "-12" keeps it, while "12-3" stops at
                // the minus and yields "12".
                if (i == 0)
                    number.appendChar(c);
                else
                    break;
            }

            else if (c == '.')
            {
                // A second point ends the scan, so "1.2.3" becomes "1.2".
                if (!handlePoint)
                {
                    number.appendChar(c);
                    handlePoint = true;
                }
                else
                    break;
            }

            else if (CharClassifier.isDigit(c))
            {
                number.appendChar(c);
            }

            else
                break;
        }

        String result = number.toString();
        // If the collected text equals StringHelper.empty or either of two decoded strings, a
        // substitute decoded string is parsed instead.
        if (StringHelper.equalsOrdinal(result, StringHelper.empty)
                || StringHelper.equalsOrdinal(result, StringDecoder.decode(new byte[]{}))
                || StringHelper.equalsOrdinal(result, StringDecoder.decode(new byte[]{}))
                )
            result = StringDecoder.decode(new byte[]{});
        return result;
    }
}
