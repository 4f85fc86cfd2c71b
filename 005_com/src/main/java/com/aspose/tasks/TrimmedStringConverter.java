/*
 * A one-argument formula function: it evaluates its argument with `FormulaEvaluator`, then returns
 * the string form passed through `trimEndChars`. A null result stays null, and `duplicate` builds
 * a fresh instance.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.StringHelper;

class TrimmedStringConverter extends FunctionToken {
    public TrimmedStringConverter() {
        super(ByteUtil.decode(new byte[0]));
    }

    @Override
    protected int arity() {
        return 1;
    }

    @Override
    public Token duplicate() {
        return new TrimmedStringConverter();
    }

    @Override
    public Object evaluate(Object context) {
        Object value = (new FormulaEvaluator(getArguments().getAt(0).getValue())).evaluate(context);
        if (value != null)
            return StringHelper.trimEndChars(value.toString(), new char[0]);
        return null;
    }
}
