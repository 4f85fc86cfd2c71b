package com.belvovio.signature.internal.fields;

/**
 * Base class for individual border-color side properties.
 * Accepts a CSS color value or the {@code transparent} keyword.
 */
abstract class BorderSideColorBase extends KeywordProperty
{
   protected BorderSideColorBase(String name)
   {
      super(name, false, null);
   }

   @Override
   protected final boolean isAllowed(CssValue value)
   {
      // Only values of kind 2 or the keyword transparent pass; every other value is rejected.
      return value.getKind() == 2 || value.matchesValue(CssValue.transparent);
   }
}
