/*
 * Fills the SumFunction hooks: a result that has a value is kept, otherwise zero; values are
 * capped at the limit, an empty value becomes the limit itself, and empty results start without a
 * value.
 */
package com.belvovio.signature.internal.fields;

final class MinLimitEvaluator extends SumFunction
{
    @Override
    protected final NullableDouble defaultValue(NullableDouble result, int index)
    {
        if (result.hasValue())
        {
            return result;
        }

        return new NullableDouble(0.0);
    }

    @Override
    protected final NullableDouble clampValue(NullableDouble value, double limit)
    {
        if (value.hasValue())
        {
            // For example, value 7.5 with limit 5 gives 5, while 3 with limit 5 stays 3.
            return new NullableDouble(Math.min(value.getValue(), limit));
        }

        return new NullableDouble(limit);
    }

    @Override
    protected final NullableDouble initialValue()
    {
        return new NullableDouble();
    }

    @Override
    protected final ValueNode createDefaultNode()
    {
        return new NumericFormatValue(0.0);
    }
}
