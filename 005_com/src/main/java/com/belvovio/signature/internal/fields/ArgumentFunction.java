/*
 * Expression function that takes exactly one argument, passed by value, and yields a numeric value
 * built from that argument and its integer part.
 */
package com.belvovio.signature.internal.fields;

final class ArgumentFunction extends ExpressionBase {
   @Override
   protected final boolean isReferenceArgument(int index) {
      return false;
   }

   @Override
   protected final int getMinArgs() {
      return 1;
   }

   @Override
   protected final int getMaxArgs() {
      return 1;
   }

   @Override
   protected final ValueNode evaluateArgs(ElementList args) {
      // The int cast truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
      return NumericFormatValue.create(args.get(0), (int)args.get(0).getDoubleValue());
   }
}
