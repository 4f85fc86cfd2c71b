/*
 * Implements a one-argument formula function that turns its argument's result into a byte-range
 * number. Two fixed keywords, compared without case, give 0 directly. Any other text is parsed as
 * a double and rounded, and only results from 0 through 255 are returned.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.runtime.ArrayConverter;
import com.aspose.tasks.private_.system.DoubleHelper;
import com.aspose.tasks.private_.decimal.StringHelper;

class ToByteFunction extends FunctionToken {

	public ToByteFunction()
			{
				super(ByteUtil.decode(new byte[] {}));
			}

	@Override
	protected int arity() {
		return 1;
	}

	@Override
	public Token duplicate()
			{
				return new ToByteFunction();
			}

	@Override public Object evaluate(Object arg)
	{
		try
		{
			Object res = new FormulaEvaluator(this.getArguments().getAt(0).getExpression()).evaluate(arg);
			// Upper-casing with the invariant culture first makes the keyword checks ignore case.
			String sval = StringHelper.toUpperInvariant(res.toString());
			if (StringHelper.equalsOrdinal(sval, ByteUtil.decode(new byte[] {}))
					|| StringHelper.equalsOrdinal(sval, ByteUtil.decode(new byte[] {})))
				return ArrayConverter.wrap(Integer.valueOf(0));
			else
			{
				double dval = DoubleHelper.parseDouble(res.toString());
				// The rounded integer is range-checked, so 255.4 passes as 255 if rounding brings
				// it down, while -1 or 256 fails.
				int bval = ArrayConverter.roundTo(Double.valueOf(dval), 14);
				if (bval >= 0 && bval < 256)
					return ArrayConverter.wrap(Double.valueOf(bval));
				else
					throw new ArgumentOutOfRangeException2();
			}
		}
		catch (RuntimeException ex)
		{
			// Parse failures and runtime errors from evaluation end up as a TaskException with
			// this function's description.
			throw new TaskException(this.describe());
		}
	}

}
