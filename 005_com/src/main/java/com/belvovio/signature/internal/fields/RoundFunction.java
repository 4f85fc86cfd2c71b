/*
 * Rounds its first argument to the digit count given by its second, taking exactly two arguments.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Rounding;

final class RoundFunction extends ExpressionBase
{
    @Override
    protected final ValueNode roundValue(final ElementList list) {
        double n = list.get(0).getDoubleValue();
        final double doubleValue = list.get(1).getDoubleValue();
        // The digit count is floored first, so -1.5 becomes -2; the value is then divided by 100,
        // rounded with Rounding.round, multiplied back, and reported with 0 digits.
        int n2 = (int)Math.floor(doubleValue);
        // A negative digit count rounds to tens, hundreds, ...
        if (n2 < 0) {
            final double pow = Math.pow(10.0, -n2);
            n = Rounding.round(n / pow) * pow;
            n2 = 0;
        }
        else {
            n = Rounding.roundToDigits(n, n2);
        }
        return NumericFormatValue.createMerged(list.get(0), list.get(1), n, n2);
    }
    
    @Override
    protected final int getMinArgCount() {
        return 2;
    }
    
    @Override
    protected final int getMaxArgCount() {
        return 2;
    }
    
    @Override
    protected final boolean acceptsArgAt(final int n) {
        return false;
    }
}
