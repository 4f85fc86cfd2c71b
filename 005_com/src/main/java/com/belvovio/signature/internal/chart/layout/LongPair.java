package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;

/**
 * Mutable pair of long values, used for template coordinates.
 */
class LongPair
{
    private long first;

    public long getFirst()
    {
        return first;
    }

    public void setFirst( long value )
    {
        first = value;
    }

    private long second;

    public long getSecond()
    {
        return second;
    }

    public void setSecond( long value )
    {
        second = value;
    }

    /**
     * Initializes a new instance of the {@link LongPair} class.
     *
     * @param first  the first value.
     * @param second the second value.
     */
    public LongPair( long first, long second )
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Initializes a new instance of the {@link LongPair} class.
     *
     * @param xExpression the x.
     * @param yExpression the y.
     * @param names       the names.
     * @param formulas    the formulas.
     */
    public LongPair( String xExpression, String yExpression, Dictionary2<String, Integer> names,
                     GenericList<Formula> formulas )
    {
        // Each expression is resolved against the same names and formulas: x goes into first, y
        // into second.
        first = Formula2.parseValue( xExpression, names, formulas );
        second = Formula2.parseValue( yExpression, names, formulas );
    }
}
