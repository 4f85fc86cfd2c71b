/*
 * Evaluates exactly one argument, which is not taken raw, and returns a BooleanValue holding the
 * negation of its boolean value.
 */
package com.belvovio.signature.internal.fields;

/**
 * Expression that negates its single boolean argument.
 */
final class ParagraphFilter extends ExpressionBase {
    @Override
    protected final ValueNode evaluate(ElementList parameters) {
        return new BooleanValue(!parameters.getArgument(0).getBooleanValue());
    }

    @Override
    protected final int getMinArgumentCount() {
        return 1;
    }

    @Override
    protected final int getMaxArgumentCount() {
        return 1;
    }

    @Override
    protected final boolean isRawArgument(int i) {
        return false;
    }
}
