/*
 * A one-argument formula function token that evaluates its argument's tokens with a new
 * FormulaEvaluator and returns the result's string form with whitespace trimmed, or null if the
 * result is null.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class StringFunction extends FunctionToken {
    public StringFunction() {
        super(StringDecoder.decode(new byte[]{}));
    }

    @Override
    protected int arity() {
        return 1;
    }

    @Override
    public Token duplicate() {
        return new StringFunction();
    }

    @Override
    public Object evaluate(Object context) {
        Object value = new FormulaEvaluator(this.getArguments().get(0).getTokens()).evaluate(context);
        return value != null ? StringHelper.trimWhitespace(value.toString()) : null;
    }
}
