package com.belvovio.signature.internal.fields;

/**
 * CSS {@code border-collapse} property; accepts {@code collapse} and {@code separate}.
 */
final class BorderCollapseProperty extends KeywordProperty
{
   BorderCollapseProperty()
   {
      // separate is passed as the initial value, and isAllowed accepts only collapse and separate.
      super("border-collapse", true, CssValue.separate);
   }

   @Override
   protected final boolean isAllowed(CssValue value)
   {
      return value.matchesValue(CssValue.collapse) || value.matchesValue(CssValue.separate);
   }
}
