/*
 * Defines an expression that takes no arguments, with minimum and maximum both zero, rejects every
 * argument index, and always builds a true boolean value node.
 */
package com.belvovio.signature.internal.fields;

final class EmptyLayoutBuilder extends ExpressionBase
{
   @Override
   protected final int getArgumentCountMin() {
      return 0;
   }

   @Override
   protected final int getArgumentCountMax() {
      return 0;
   }

   @Override
   protected final boolean acceptsArgument(int argIndex) {
      return false;
   }

   @Override
   protected final ValueNode createNode(ElementList args) {
      return new BooleanValue(true);
   }
}
