/*
 * Formula function that reads its arguments as condition/value pairs. Conditions are evaluated in
 * order, and the first that yields a Double below zero has its paired value evaluated and
 * returned. If none does, the result is 0.0 wrapped by ArrayConverter.toValue.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;

class PairSwitchFunction extends FunctionToken {
    public PairSwitchFunction() {
        super(ByteUtil.decode(new byte[] {}));
    }

    @Override
    public int getArgCount() {
        return 2;
    }

    @Override
    protected int arity() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Token duplicate() {
        return new PairSwitchFunction();
    }

    @Override
    public Object evaluate(Object arg) {
        // getAt(i + 1) assumes an even argument count. For example, conditions 3.0 then -1.0
        // return the second value, and a non-Double condition never selects.
        for (int i = 0; i < getArguments().size(); i += 2) {
            FormulaEvaluator calc = new FormulaEvaluator(getArguments().getAt(i).getTokens());
            Object result = calc.evaluate(arg);

            if (result instanceof Double && (Double) result < 0.0) {
                calc = new FormulaEvaluator(getArguments().getAt(i + 1).getTokens());
                result = calc.evaluate(arg);
                return result;
            }
        }

        return ArrayConverter.toValue(Double.valueOf(0.0));
    }
}
