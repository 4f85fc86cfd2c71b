/*
 * Three-argument conditional expression that returns one of its operands.
 */
package com.belvovio.signature.internal.fields;

/**
 * Selects one of the arguments depending on a boolean condition.
 */
final class OperandSelector extends ExpressionBase
{
	@Override
	protected final ValueNode selectOperand(ElementList args)
	{
		// A BooleanValue first argument picks the second operand when true and the third when
		// false, so (false, a, b) gives b; any other first argument always yields the second.
		if (args.get(0) instanceof BooleanValue)
		{
			return args.get(0).getBooleanValue() ? args.get(1) : args.get(2);
		}
		else
		{
			return args.get(1);
		}
	}

	@Override
	protected final int getMinArgCount()
	{
		return 3;
	}
	@Override
	protected final int getMaxArgCount()
	{
		return 3;
	}

	@Override
	protected final boolean acceptsArgument(int argIndex)
	{
		return true;
	}
}
