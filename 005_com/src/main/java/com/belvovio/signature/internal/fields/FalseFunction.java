/*
 * Expression node that evaluates to a boolean false whatever the operand list holds, declaring
 * zero as both its minimum and maximum operand count.
 */
package com.belvovio.signature.internal.fields;

final class FalseFunction extends ExpressionBase {
    @Override
    protected final ValueNode evaluate(ElementList operands) {
        return new BooleanValue(false);
    }

    @Override
    protected final int minArity() {
        return 0;
    }

    @Override
    protected final int maxArity() {
        return 0;
    }

    @Override
    protected final boolean isValidArity(int arity) {
        return false;
    }
}
