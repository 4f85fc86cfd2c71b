/*
 * Evaluates a conditional formula function. Argument 0 is evaluated to a Boolean or a Double, and
 * that number picks whether argument 1 or argument 2 is evaluated and returned, each through a
 * fresh FormulaEvaluator over its tokens.
 */
package com.aspose.tasks;

class IfFunction extends FunctionToken
{
	public IfFunction()
	{
		super(ByteUtil.decode(new byte[] {}));
	}
	
	@Override
	public int getArgCount()
	{
		return 2;
	}
	
	@Override
	protected int arity()
	{
		
		return 3;
	}
	
	@Override
	public Token duplicate()
	{
		return new IfFunction();
	}
	
	@Override
	public Object evaluate(Object values)
	{
		// Only Boolean and Double results change the condition. Any other result, including null,
		// leaves it at 0.
		Object result = (new FormulaEvaluator(getArguments().getItem(0).getTokens())).evaluate(values);
		double condition = 0;
		// boolean
		if (result instanceof java.lang.Boolean)
		{
			condition = TextReader.boolToDouble((boolean)(java.lang.Boolean)result);
		}
		// double
		else if (result instanceof java.lang.Double)
		{
			condition = (double)(java.lang.Double)result;
		}
		
		// IF function can have no else-expression.
		// Set it to empty then.
		if (getArguments().size() == 2)
			getArguments().add(new ItemSequence());
		
		// A condition below zero selects argument 1. Zero or above, for example 0 from a string
		// result, selects argument 2, which may be the empty sequence added above.
		return (condition < 0) ? (new FormulaEvaluator(getArguments().getItem(1).getTokens())).evaluate(values) : (new FormulaEvaluator(getArguments().getItem(2).getTokens())).evaluate(values);
	}
}
