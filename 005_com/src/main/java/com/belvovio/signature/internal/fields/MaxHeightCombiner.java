/*
 * Operator of order 4 that subtracts the second number from the first.
 */
package com.belvovio.signature.internal.fields;

final class MaxHeightCombiner extends ArithmeticOperator {
 
   @Override
protected final ValueNode evaluateNumbers(NumericFormatValue number1, NumericFormatValue number2) {
    	// With 1.5 minus 0.25 the result is 1.25, carrying two decimals, the larger of 1 and 2.
    	int decimals = Math.max(number1.getDecimals(), number2.getDecimals());
    	return NumericFormatValue.createMerged(number1, number2, number1.getDoubleValue() - number2.getDoubleValue(), decimals);
	}

    @Override
	final int getOrder() {
		return 4;
	}
}
