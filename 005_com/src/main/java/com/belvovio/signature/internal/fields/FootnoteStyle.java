/*
 * Style rule that always makes its element a block; at level 2 it also adds a bottom margin of 1.0
 * in length unit 7.
 */
package com.belvovio.signature.internal.fields;

final class FootnoteStyle extends StyleRule {
   private int level;

   FootnoteStyle(int level) {
      this.level = level;
   }

   @Override
   protected final void applyProperties(FeatureFlags flags, CssStyleBuilder2 builder) {
      builder.set(new NamedPart("display", CssValue.block));
      if (this.level == 2) {
         builder.set(new NamedPart("margin-bottom", new CssLength(1.0D, 7)));
      }

   }
}
