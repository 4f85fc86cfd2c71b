/*
 * Formats a float for SVG output using the invariant culture rather than a locale-dependent one;
 * ViewBox uses it for each of its four numbers.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.core.engine.svg.ms.System.DoubleUtils;

public class FloatFormatter
{
    public static String format(float value)
    {
        return DoubleUtils.format(value, Culture.getInvariantCulture());
    }
}
