/*
 * A section-layout item with type code 9245 whose layout width is its parent's full width, or 0
 * when it has no parent.
 */
package com.belvovio.signature.internal.fields;

final class ContinuationSeparatorItem extends AbstractSectionLayout {
   ContinuationSeparatorItem() {
      super(9245);
   }

   @Override
   final int getLayoutWidth() throws Exception {
      return this.getParentNode() != null ? this.getParentNode().getWidth() : 0;
   }

   @Override
   final LayoutItem copyItem() throws Exception {
      ContinuationSeparatorItem copy = new ContinuationSeparatorItem();
      this.insertCopy(copy);
      return copy;
   }
}
