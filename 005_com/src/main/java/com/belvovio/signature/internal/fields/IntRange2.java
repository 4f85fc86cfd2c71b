/*
 * Value node holding a start and end integer pair, reported as type 2, distinct from IntValue's
 * type 1.
 */
package com.belvovio.signature.internal.fields;

final class IntRange2 extends ValueNode {
   private int startValue;
   private int endValue;

   IntRange2(int startValue, int endValue) {
      this.startValue = startValue;
      this.endValue = endValue;
   }

   @Override
   final int getType() {
      return 2;
   }

   final int getStartValue() {
      return this.startValue;
   }

   final int getEndValue() {
      return this.endValue;
   }
}
