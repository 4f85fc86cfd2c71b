/*
 * Gives every attribute selector subclass the same fixed specificity of 0, 1, 0.
 */
package com.belvovio.signature.internal.fields;

abstract class AttributeSelectorBase
  extends AbstractStyleValue
{
  private static InlineVersion specificity = new InlineVersion(0, 1, 0);
  
  @Override
  final InlineVersion getSpecificity()
  {
    return specificity;
  }
}
