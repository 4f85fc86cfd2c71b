/*
 * Integer field value that converts to double, to boolean (non-zero is true) and to decimal text.
 * It formats itself through an optional provider first and the built-in number formatter second.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.model.fields.values.DoubleHolder;
import com.belvovio.signature.internal.pdf.NumberFormatter;
import com.belvovio.signature.internal.pdf.StringHelper2;

class IntValue extends ValueNode {
   private int value;

   IntValue(int value) {
      this.value = value;
   }

   @Override
   final String formatText(String format, boolean firstFlag, boolean secondFlag, FormatProvider provider) {
      StringHelper2.isNumeric(format);
      String custom = null;
      // A provider result wins. A null provider, or a null result from it, falls back to
      // NumberFormatter with the same format and flags.
      if (provider != null) {
         custom = provider.formatNumeric(this.value, format);
      }

      String result;
      if (custom == null) {
         result = NumberFormatter.format(this.value, format, false, firstFlag, secondFlag);
      } else {
         result = custom;
      }

      return result;
   }

   @Override
   final boolean tryGetDouble(DoubleHolder holder) {
      // Always succeeds, since every int converts to a double exactly.
      holder.set(this.value);
      return true;
   }

   @Override
   final double getDoubleValue() {
      return this.value;
   }

   @Override
   final boolean getBooleanValue() {
      return this.value != 0;
   }

   @Override
   final String getValueString() {
      return Integer.toString(this.value);
   }

   @Override
   final int getType() {
      return 1;
   }
}
