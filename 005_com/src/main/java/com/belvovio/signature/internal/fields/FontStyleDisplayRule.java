/*
 * Style rule that makes every element it receives a block and sets its font style to italic.
 */
package com.belvovio.signature.internal.fields;

final class FontStyleDisplayRule extends StyleRule {
   @Override
   protected final void applyStyles(FeatureFlags element, CssStyleBuilder2 builder) {
      builder.set(new NamedPart("display", CssKeyword.block));
      builder.set(new NamedPart("font-style", CssKeyword.italic));
   }
}
