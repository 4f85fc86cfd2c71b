/*
 * Numeric inequality operator with order 7.
 */
package com.belvovio.signature.internal.fields;

final class NotEqualOperator extends ArithmeticOperator {
   @Override
   final int getOrder() {
      return 7;
   }

   @Override
   protected final ValueNode evaluateNumbers(NumericFormatValue left, NumericFormatValue right) {
      // Values are compared as doubles, so 2 and 2.0 are equal and give false.
      return new BooleanValue(left.getDoubleValue() != right.getDoubleValue());
   }
}
