/*
 * A two-argument formula function that returns the last n characters of its first argument's
 * string form, with n taken from the second argument. Any failure surfaces as TaskException,
 * including a negative or NaN count and a second argument that is not a Double.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.errors2.FormatException2;
import com.aspose.tasks.private_.decimal.StringHelper;

class StringTrimFunction extends FunctionToken {
   public StringTrimFunction() {
      super(ByteUtil.decode(new byte[]{}));
   }
   
   @Override
   protected int arity() {
      return 2;
   }
   
   @Override
   public Token duplicate() {
      return new StringTrimFunction();
   }
   
   @Override
   public Object evaluate(Object o) {
      try {
         FormulaEvaluator evaluator;
         Object leftResult;
         Double rightResult;
         evaluator = new FormulaEvaluator(getArguments().get(0).getToken());
         leftResult = evaluator.evaluate(o);
         evaluator = new FormulaEvaluator(getArguments().get(1).getToken());
         rightResult = (Double) evaluator.evaluate(o);
         String reference = leftResult.toString();
         // The negated comparison rejects NaN as well as negative counts.
         if (!(rightResult >= 0)) {
            throw new FormatException2();
         }
         int direction;
         direction = NumericConverter.roundDigits(rightResult, 14);
         if (direction == 0) {
            return StringHelper.empty;
         }
         // For "abcdef" and 2.0 the start index is 6 - 2 = 4. A count of 6 or more returns the
         // whole string.
         if (direction >= reference.length()) {
            return reference;
         }
         return StringHelper.substringFrom(reference, reference.length() - direction);
      } catch (Exception ex) {
         throw new TaskException(ByteUtil.decode(new byte[]{}));
      }
   }
}
