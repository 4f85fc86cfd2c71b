/*
 * A one-argument formula function that evaluates its argument. For a Double, it rounds the value
 * with roundDigits to 14 digits, uses that as the seed of a LaggedFibonacciRandom and returns the
 * next double after convertDouble. Any other result is returned unchanged.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.decimal.LaggedFibonacciRandom;

class RoundFunction4 extends FunctionToken {
   public RoundFunction4() {
      super(ByteUtil.decode(new byte[]{}));
   }

   @Override
   protected int arity() {
      return 1;
   }

   @Override
   public Token duplicate() {
      return new RoundFunction4();
   }

   @Override
   public Object evaluate(Object o) {
      Object evaluationResult;
      FormulaEvaluator argEvaluator = new FormulaEvaluator(getArguments().get(0).getToken());
      evaluationResult = argEvaluator.evaluate(o);
      if (evaluationResult instanceof Double) {
         LaggedFibonacciRandom random;
         random = new LaggedFibonacciRandom(
            NumericConverter.roundDigits(evaluationResult, 14));
         return NumericConverter.convertDouble(random.nextDouble());
      }
      return evaluationResult;
   }
}
