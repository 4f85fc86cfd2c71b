/*
 * Implements a one-argument formula function that evaluates its argument and returns the arc
 * tangent of a Double result through ConversionUtils.fromDouble. Any other result type, including
 * null, throws a TaskException carrying describe().
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.ConversionUtils;
import com.aspose.tasks.private_.decimal.MathHelper;

class NumericFunction3 extends FunctionToken {
  public NumericFunction3() {
    super(StringDecoder.decode(new byte[] {-71, -45, 120}));
  }

  @Override
  protected int arity() {
    return 1;
  }

  @Override
  public Token duplicate() {
    return new NumericFunction3();
  }

  @Override
  public Object evaluate(Object context) {
    Object value = (new FormulaEvaluator(this.getArguments().getItem(0).getExpression())).evaluate(context);
    if (value instanceof Double) {
      return ConversionUtils.fromDouble(Double.valueOf(MathHelper.atan(((Double) value).doubleValue())));
    }
    throw new TaskException(this.describe());
  }
}
