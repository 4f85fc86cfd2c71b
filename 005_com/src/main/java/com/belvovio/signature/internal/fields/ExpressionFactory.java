/*
 * Evaluates a logical OR of exactly two arguments, both required, and returns the result as a
 * BooleanValue.
 */
package com.belvovio.signature.internal.fields;

final class ExpressionFactory extends ExpressionBase {
	@Override
	protected final ValueNode createExpression(ElementList parameters) {
		// Because || short-circuits, getBooleanValue is not called on the second argument when the
		// first is true.
		return new BooleanValue(parameters.get(0).getBooleanValue() || parameters.get(1).getBooleanValue());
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
	protected final boolean isOptionalArgument(int parameterNum) {
		return false;
	}
}
