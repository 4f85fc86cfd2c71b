/*
 * Formula that evaluates its source expression against a state snapshot and passes the number
 * through the value function.
 */
package com.belvovio.signature.internal.fields;

class SourceFormula extends Formula
{
    private ValueFunction function;
    private String source;

    SourceFormula(String[] parts, ValueFunction valueFunction)
    {
        // The source comes from parts[1], so fewer than two parts throws; parts[0] is not read
        // here.
        if (parts.length < 2)
        {
            throw new IllegalArgumentException("Wrong number of formula parts.\r\nParameter name: formulaParts");
        }
        source = parts[1];
        function = valueFunction;
    }

    SourceFormula(String[] parts, ValueFunction valueFunction, String source)
    {
        this(parts, valueFunction);
        setSource(source);
    }

    @Override
    public final double calculate(StateSnapshot state)
    {
        double num = ShapeUtils.evaluate(source, state);
        return function.apply(num);
    }

    final String getSourceText()
    {
        return source;
    }

    final void setSourceText(String value)
    {
        source = value;
    }
}
