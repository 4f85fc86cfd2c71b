/*
 * Exposes the border-bottom shorthand through the bottom width, style and color longhands. Each of
 * the three accessors reads its longhand from the BorderSet4 passed to the constructor.
 */
package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-bottom} shorthand that sets bottom-width, bottom-style, and bottom-color.
 */
final class BorderBottomProperty extends BorderSideShorthand
{
   /**
    * Set once in the constructor; if it is null, every accessor throws on first use.
    */
   private BorderSet4 borders;

   BorderBottomProperty(BorderSet4 borders)
   {
      super("border-bottom");
      this.borders = borders;
   }

   @Override
   protected final PropertyBase bottomWidth()
   {
      return this.borders.getBottomWidth();
   }

   @Override
   protected final PropertyBase bottomStyle()
   {
      return this.borders.getBottomStyle();
   }

   @Override
   protected final PropertyBase bottomColor()
   {
      return this.borders.getBottomColor();
   }

}
