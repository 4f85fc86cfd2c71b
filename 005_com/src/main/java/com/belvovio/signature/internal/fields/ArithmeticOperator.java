/*
 * Base for binary operators evaluated from an operand stack: it pops two values, passes errors
 * through, turns string operands into errors, and hands numeric pairs to the subclass's
 * evaluateNumbers.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.StringHelper2;

abstract class ArithmeticOperator extends OrderedItem implements Converter {
   @Override
   public final ValueNode convert(ElementStack stack) {
      ValueNode first;
      ValueNode second;
      // The top of the stack is the right operand, and the left one is popped only when the right
      // is neither an error nor a string, so evaluation stops at the first failing operand.
      if ((first = stack.pop()).isError()) {
         return first;
      } else if (first instanceof StringOperand) {
         return evaluateString((StringOperand)first);
      } else if ((second = stack.pop()).isError()) {
         return second;
      } else if (second instanceof StringOperand) {
         return evaluateString((StringOperand)second);
      } else {
         // Arguments are swapped back into written order: with 3 then 5 pushed, first is 5 and
         // evaluateNumbers gets (3, 5). Any other pair of non-error, non-string kinds yields 0.0.
         return (ValueNode)(first instanceof NumericFormatValue && second instanceof NumericFormatValue ? this.evaluateNumbers((NumericFormatValue)second, (NumericFormatValue)first) : new NumericFormatValue(0.0D));
      }
   }

   private static ErrorValue evaluateString(StringOperand operand) {
      // Digit-led numeric text gives a syntax error, and any other text is reported as an
      // undefined bookmark named by that text.
      return (ErrorValue)(StringHelper2.isNumeric(operand.getValueString()) && Character.isDigit(operand.getValueString().charAt(0)) ? ErrorValue.syntaxError() : ErrorValue.undefinedBookmark(operand.getValueString()));
   }

   protected abstract ValueNode evaluateNumbers(NumericFormatValue left, NumericFormatValue right);
}
