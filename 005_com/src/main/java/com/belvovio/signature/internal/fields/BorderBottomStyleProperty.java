package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-bottom-style} longhand property.
 */
final class BorderBottomStyleProperty extends BorderStyleProperty
{
   BorderBottomStyleProperty()
   {
      // Only the property name differs from BorderStyleProperty.
      super("border-bottom-style");
   }
}
