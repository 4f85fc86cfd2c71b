/*
 * Style rule that gives any element with a title attribute a dotted bottom border one unit wide,
 * from a declaration shared by all instances; elements without the attribute get no styles.
 */
package com.belvovio.signature.internal.fields;

final class TitleBorderRule extends StyleRule {
   private static CssStyleDeclaration titleBorderStyle = new CssStyleDeclaration(new NamedPart("border-bottom-style", CssKeyword.dotted), new NamedPart("border-bottom-width", new CssLength(1.0D, 6)));

   @Override
   protected final void applyStyles(FeatureFlags element, CssStyleBuilder2 builder) {
      if (element.getAttribute("title") != null) {
         builder.setAll(titleBorderStyle);
      }
   }
}
