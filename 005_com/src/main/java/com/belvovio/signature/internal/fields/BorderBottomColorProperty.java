package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-bottom-color} longhand property.
 */
final class BorderBottomColorProperty extends BorderSideColorBase
{
   BorderBottomColorProperty()
   {
      // Allowed values come from BorderSideColorBase: kind 2 values or transparent.
      super("border-bottom-color");
   }
}
