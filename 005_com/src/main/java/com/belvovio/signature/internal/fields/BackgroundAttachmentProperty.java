/*
 * Declares the background-attachment keyword property, which defaults to scroll and accepts only
 * scroll or fixed through isAllowed.
 */
package com.belvovio.signature.internal.fields;

final class BackgroundAttachmentProperty
  extends KeywordProperty
{
  BackgroundAttachmentProperty()
  {
    super("background-attachment", false, CssKeyword.scroll);
  }
  
  @Override
  protected final boolean isAllowed(CssKeyword value)
  {
    return (value.matchesValue(CssKeyword.scroll)) || (value.matchesValue(CssKeyword.fixed));
  }
}
