/*
 * Declares background-repeat with default repeat. isAllowed accepts only the four keywords repeat,
 * repeat-x, repeat-y and no-repeat, matched against the CssKeyword constants.
 */
package com.belvovio.signature.internal.fields;

final class BackgroundRepeatProperty
  extends KeywordProperty
{
  BackgroundRepeatProperty()
  {
    super("background-repeat", false, CssKeyword.repeat);
  }
  
  @Override
  protected final boolean isAllowed(CssKeyword value)
  {
    return (value.matchesValue(CssKeyword.repeat)) || 
      (value.matchesValue(CssKeyword.repeatX)) || 
      (value.matchesValue(CssKeyword.repeatY)) || 
      (value.matchesValue(CssKeyword.noRepeat));
  }
}
