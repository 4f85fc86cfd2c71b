/*
 * Binds the border-color shorthand to the four side color longhands of a shared BorderSet4.
 * FourComponentCombinator receives them in top, right, bottom, left order, and each binding is
 * created with the flag true.
 */
package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-color} shorthand over the top, right, bottom and left
 * color components, combined via {@link FourComponentCombinator}.
 */
final class BorderColorProperty extends FourComponentCombinator
{
   private BorderSet4 borders;

   BorderColorProperty(BorderSet4 borders)
   {
      super("border-color");
      this.borders = borders;
   }

   /**
    * Each getter builds a new PropertyBinding on every call, so the method a side is returned
    * from, not call order, fixes its position.
    */
   @Override
   protected final PropertyBinding getFirstComponent()
   {
      return new PropertyBinding(this.borders.getTopColor(), true);
   }

   @Override
   protected final PropertyBinding getSecondComponent()
   {
      return new PropertyBinding(this.borders.getRightColor(), true);
   }

   @Override
   protected final PropertyBinding getThirdComponent()
   {
      return new PropertyBinding(this.borders.getBottomColor(), true);
   }

   @Override
   protected final PropertyBinding getFourthComponent()
   {
      return new PropertyBinding(this.borders.getLeftColor(), true);
   }
}
