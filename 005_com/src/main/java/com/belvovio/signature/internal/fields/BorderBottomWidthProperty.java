/*
 * Bottom border width longhand; isInitial is passed unchanged to BorderWidthProperty.
 */
package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-bottom-width} longhand property.
 */
final class BorderBottomWidthProperty extends BorderWidthProperty
{
   BorderBottomWidthProperty(boolean isInitial)
   {
      super("border-bottom-width", isInitial);
   }
}
