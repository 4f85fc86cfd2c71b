/*
 * Style rule that makes every element it receives render as a CSS block.
 */
package com.belvovio.signature.internal.fields;

final class DefaultDisplayRule extends StyleRule {
   @Override
   protected final void applyStyles(FeatureFlags element, CssStyleBuilder2 builder) {
      builder.set(new NamedPart("display", CssKeyword.block));
   }
}
