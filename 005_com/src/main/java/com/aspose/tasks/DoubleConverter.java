/*
 * Formula function token with one argument: it evaluates that argument against a row, converts the
 * decimal result to a double and wraps it.
 */
package com.aspose.tasks;

class DoubleConverter extends FunctionToken
{
    public DoubleConverter()
    {
        super(ByteUtil.decode(new byte[] { (byte)-68, (byte)-48, (byte)114}));
    }

    @Override
    protected int arity()
    {
        return 1;
    }

    @Override
    public Token duplicate()
    {
        return new DoubleConverter();
    }

    @Override
    public Object evaluate(Object row)
    {
        try
        {
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.wrap(Double.valueOf(toDecimalOrThrow(new FormulaEvaluator(this.getArguments().get(0).getInner()).evaluate(row)).doubleValue()));
        }
        catch (RuntimeException ex)
        {
            // Any runtime failure during evaluation is reported as a TaskException carrying this
            // token's description, and the original exception is not attached.
            throw new TaskException(this.describe());
        }
    }
}
