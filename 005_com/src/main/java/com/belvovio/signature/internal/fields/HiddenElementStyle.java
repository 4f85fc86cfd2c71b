/*
 * Style rule that always sets display to block, whatever flags are passed.
 */
package com.belvovio.signature.internal.fields;

final class HiddenElementStyle extends StyleRule {
   @Override
   protected final void applyProperties(FeatureFlags flags, CssStyleBuilder2 builder) {
      builder.set(new NamedPart("display", CssValue.block));
   }
}
