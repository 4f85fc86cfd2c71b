package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ArrayConverter;

class ExpressionFunction extends FunctionToken {
	public ExpressionFunction() {
		super(StringDecoder.decode(new byte[] {}));
	}

	/** 
	 Gets the arity of the expression.
	 
	 @return The arity.
	*/
	@Override
	protected int arity() {
		return 1;
	}

	/** 
	 Duplicates the expression.
	 
	 @return New function.
	*/
	@Override
	public Token duplicate() {
		return new ExpressionFunction();
	}

	/** 
	 Evaluates expression.
	 
	 @param closure Task or resource object.
	 @return The date value as a double.
	*/
	@Override
	public Object evaluate(Object closure) {
		try {
			ProjectTask task = ArrayConverter.tryCast(closure, ProjectTask.class);
			Project project;
			if (task != null) {
				project = task.getProject();
			} else {
				project = ArrayConverter.tryCast(closure, Resource.class).getProject();
			}
			DateTimeValue dateTime = new DateTimeValue();
			Object val = new FormulaEvaluator(this.getArguments().get(0).toToken()).evaluate(closure);
			if (val instanceof Double) {
				dateTime = new DateTimeValue(project, ((Double) val).doubleValue(), 0);
			} else {
				DateTimeValue.parse(project, val.toString()).copyTo(dateTime);
			}

			return ArrayConverter.wrap(Double.valueOf(dateTime.getDoubleValue()));
		} catch (RuntimeException e) {
			throw new TaskException(this.describe());
		}
	}
}
