/*
 * Two-argument modulo function for field expressions. It takes the remainder of the first
 * argument's double value divided by the second. The result carries the larger decimal count of
 * the two operands and is built by NumericFormatValue.createMerged.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class ModFunction extends ExpressionBase
{
    @Override
    protected final ValueNode evaluate(final ElementList list) {
        final double value = list.get(0).getDoubleValue();
        final double value2 = list.get(1).getDoubleValue();
        // The zero check comes first because Java's double % with a zero divisor gives NaN rather
        // than failing, so without it NaN would be formatted as a number.
        if (value2 == 0.0) {
            return new ErrorValue("!Zero Divide");
        }
        final NumericFormatValue numericFormatValue = Adapters.asType(list.get(0), NumericFormatValue.class);
        final NumericFormatValue numericFormatValue2 = Adapters.asType(list.get(1), NumericFormatValue.class);
        // An operand that is not a NumericFormatValue counts as having 0 decimals. For example,
        // 7.50 (2 decimals) mod 2 (0 decimals) gives 1.5 with 2 decimals. The sign follows the
        // dividend, so -7 mod 3 gives -1.
        final int n = Math.max((numericFormatValue != null) ? numericFormatValue.getDecimals() : 0, (numericFormatValue2 != null) ? numericFormatValue2.getDecimals() : 0);
        return NumericFormatValue.createMerged(list.get(0), list.get(1), value % value2, n);
    }
    
    @Override
    protected final int getMinArgumentCount() {
        return 2;
    }
    
    @Override
    protected final int getMaxArgumentCount() {
        return 2;
    }
    
    @Override
    protected final boolean isOptionalArgument(final int n) {
        return false;
    }
}
