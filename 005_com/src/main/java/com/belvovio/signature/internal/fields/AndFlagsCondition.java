/*
 * Computes a logical AND of exactly two arguments, both read as booleans, and wraps the result in
 * a BooleanValue.
 */
package com.belvovio.signature.internal.fields;

final class AndFlagsCondition extends ExpressionBase {
    @Override
    protected final ValueNode evaluate(ElementList parameters) {
        return new BooleanValue(parameters.get(0).getBooleanValue() && parameters.get(1).getBooleanValue());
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
    protected final boolean isLazyArgument(int index) {
        // No argument index is marked lazy.
        return false;
    }
}
