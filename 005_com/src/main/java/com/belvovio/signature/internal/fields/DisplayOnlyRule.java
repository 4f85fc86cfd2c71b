/*
 * Style rule that sets CSS display to block, whatever element it receives.
 */
package com.belvovio.signature.internal.fields;

final class DisplayOnlyRule extends StyleRule {
   @Override
   protected final void applyStyles(FeatureFlags element, CssStyleBuilder2 builder) {
      builder.set(new NamedPart("display", CssKeyword.block));
   }
}
