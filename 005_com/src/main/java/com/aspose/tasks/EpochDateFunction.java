/*
 * Formula function of one argument that, when it succeeds, returns the DateValue obtained by
 * converting the number 0 through toDecimalOrThrow. The argument is still evaluated and its result
 * discarded, so an error in that expression surfaces as a TaskException.
 */
package com.aspose.tasks;

class EpochDateFunction extends FunctionToken
{
    public EpochDateFunction()
    {
        super(ByteUtil.decode(new byte[] {}));
    }

    

    @Override
    protected int arity()
    {
        return 1;
    }

    

    @Override
    public Token duplicate()
    {
        return new EpochDateFunction();
    }

    
    @Override
    public Object evaluate(Object currentValue)
    {
        try
        {
            new FormulaEvaluator(getArguments().itemAt(0).getExpression()).evaluate(currentValue);
            return com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(
                toDecimalOrThrow(com.aspose.tasks.private_.NumericConverter.ArrayConverter.box(Integer.valueOf(0))));
        }
        catch (RuntimeException ex)
        {
            throw new TaskException(describe());
        }
    }
}
