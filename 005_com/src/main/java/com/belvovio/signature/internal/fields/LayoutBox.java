/*
 * Abstract source of size and attributes for a layout item built from a shape or picture node.
 * createFor picks the concrete subclass from the node type, and the owning LayoutItem2 registers
 * itself through setOwner. resolveSize replaces the packed size once with the size from a shape
 * layout of the owner, swapping the dimensions for rotated inline shapes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

abstract class LayoutBox {
   protected LayoutItem2 owner;
   // Width in the low 32 bits and height in the high 32 bits, both as float bits.
   protected long size = 0L;

   static LayoutBox createFor(Node3 node) throws Exception {
      switch (node.getNodeType()) {
         case 17:
         case 18:
            // Node types 17 and 18 become a ShapePortion when the markup language is 1 and a
            // ShapeLayoutBox otherwise; type 33 becomes a PicturePortion, and any other type
            // throws.
            return ((CmapEntry)node).getMarkupLanguage() == 1 ? new ShapePortion((CmapEntry)node) : new ShapeLayoutBox((CmapEntry)node);
         case 33:
            return new PicturePortion((ShapeSource)node);
         default:
            throw new IllegalStateException("Unexpected node type.");
      }
   }

   abstract void setOwner(LayoutItem2 owner);

   abstract double getHeight() throws Exception;

   abstract double getWidth() throws Exception;

   abstract Node3 getNode();

   abstract boolean isInline() throws Exception;

   abstract boolean isImage();

   abstract boolean hasImage() throws Exception;

   protected static boolean isImageNode(CmapEntry node) throws Exception {
      return node.getNodeType() == 18 && ((ShapeDefinition)node).hasImage();
   }

   abstract boolean getHidden();

   abstract String getHRef();

   abstract String getTarget();

   abstract boolean hasChildNodes();

   abstract boolean isWordArt();

   abstract boolean isAnchored();

   boolean isDecorated() {
      return false;
   }

   protected final void resolveSize() throws Exception {
      // Without a resolvable owner the packed size keeps its earlier value. In both cases owner is
      // cleared afterwards, so at most one layout is built.
      if (this.owner != null && this.owner.isResolvable()) {
         this.size = this.getSize();
         CmapEntry styleNode;
         // Any nonzero rotation angle of an inline shape triggers the swap, not only quarter
         // turns.
         boolean inlineImage = (styleNode = Adapters.safeCast(this.getNode(), CmapEntry.class)) != null && styleNode.isInline() && ShapeUtils.getRotationAngle(this.getNode()) != 0.0F;
         if (inlineImage) {
            // Swap width and height.
            this.size = PageSizeUtil.pack(PageSizeUtil.getHeight(this.size), Float.intBitsToFloat((int)this.size));
         }
      }

      this.owner = null;
   }

   protected long getSize() throws Exception {
      ShapeWrapper2 layout = ShapeLayout.createLayout(this.owner);
      return layout.getFrame().getSize();
   }
}
