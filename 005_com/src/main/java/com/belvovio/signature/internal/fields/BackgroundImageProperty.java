/*
 * Declares background-image, which defaults to none and accepts none or any value of kind 6.
 */
package com.belvovio.signature.internal.fields;

final class BackgroundImageProperty
  extends KeywordProperty
{
  BackgroundImageProperty()
  {
    super("background-image", false, CssKeyword.none);
  }
  
  @Override
  protected final boolean isAllowed(CssKeyword value)
  {
    return (value.getKind() == 6) || (value.matchesValue(CssKeyword.none));
  }
}
