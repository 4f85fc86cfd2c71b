/*
 * Compares two numeric operands by exact double equality and returns a BooleanValue, so NaN never
 * equals itself; its order is 7.
 */
package com.belvovio.signature.internal.fields;

final class EqualOperator extends ArithmeticOperator
{
	@Override
	protected final ValueNode evaluateNumbers(NumericFormatValue first, NumericFormatValue second)
	{
		return new BooleanValue(first.getDoubleValue() == second.getDoubleValue());
	}

	@Override
	final int getOrder()
	{
		return 7;
	}
}
