/*
 * LayoutBox for a shape node that starts from the node's own width and height, packed into size.
 * Width and height are read through resolveSize, so the first read with a resolvable owner
 * replaces them with the laid-out size. Other attributes come straight from the node, with fixed
 * answers for image, word-art and anchoring.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class ShapeLayoutBox extends LayoutBox {
   private CmapEntry node;

   ShapeLayoutBox(CmapEntry node) {
      this.node = node;
      // This node-declared size is what callers get when no owner can resolve a laid-out size.
      this.size = PageSizeUtil.pack((float)node.getWidth(), (float)node.getHeight());
   }

   @Override
   final void setOwner(LayoutItem2 owner) {
      this.owner = owner;
   }

   @Override
   final double getWidth() throws Exception {
      this.resolveSize();
      return (double)Float.intBitsToFloat((int)this.size);
   }

   @Override
   final double getHeight() throws Exception {
      this.resolveSize();
      return (double)PageSizeUtil.getHeight(this.size);
   }

   @Override
   final Node3 getNode() {
      return this.node;
   }

   @Override
   final boolean isInline() {
      // Only wrap type 0 counts as inline.
      return this.node.getShapeAttributes().getWrapType() == 0;
   }

   @Override
   final boolean isImage() {
      return false;
   }

   @Override
   final boolean hasImage() throws Exception {
      return isImageNode(this.node);
   }

   @Override
   final boolean getHidden() {
      return this.node.getHidden();
   }

   @Override
   final String getHRef() {
      return this.node.getHRef();
   }

   @Override
   final String getTarget() {
      return this.node.getTarget();
   }

   @Override
   final boolean hasChildNodes() {
      return this.node.hasChildren();
   }

   @Override
   final boolean isWordArt() {
      return false;
   }

   @Override
   final boolean isAnchored() {
      return true;
   }
}
