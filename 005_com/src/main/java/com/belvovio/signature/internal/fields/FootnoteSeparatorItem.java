/*
 * A section-layout item with type code 9244 whose width is its parent's width, capped at 143.5
 * converted to layout units, or 0 when it has no parent.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class FootnoteSeparatorItem extends AbstractSectionLayout {
   FootnoteSeparatorItem() {
      super(9244);
   }

   @Override
   final int getLayoutWidth() throws Exception {
      return Math.min(this.getParentNode() != null ? this.getParentNode().getWidth() : 0, Adapters.toLayoutUnits(143.5));
   }

   @Override
   final LayoutItem copyItem() throws Exception {
      FootnoteSeparatorItem copy = new FootnoteSeparatorItem();
      this.insertCopy(copy);
      return copy;
   }
}
