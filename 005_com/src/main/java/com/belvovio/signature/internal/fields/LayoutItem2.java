/*
 * A one-character layout item for a shape or picture node, backed by a LayoutBox that supplies its
 * size, link and visibility. Items can form a chain through prevSibling and nextSibling, which
 * linkClone rebuilds between clones using the map from originals to copies. Ascent and descent
 * come from the box height plus horizontal-rule spacing and, for non-floating pictures, an
 * adjustment toward the font ascent. The rendered page bounds, the span story and the ChildShape
 * layout info are each created on first need and cached on the item.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Page;

class LayoutItem2 extends LayoutItem implements ZOrderProvider {
   private Page layoutBounds;
   private LayoutBox layoutSource;
   private ShapeStory spanRegion;
   private int level = -1;
   private LayoutItem2 prevSibling;
   private LayoutItem2 nextSibling;
   private ChildShape layoutInfo;
   private static DefaultZOrderProvider defaultZOrder = new DefaultZOrderProvider();

   LayoutItem2(Node3 node) throws Exception {
      // createFor throws for node types other than 17, 18 and 33. setOwner gives the box the owner
      // it needs to resolve its size on the first width or height request.
      this.layoutSource = LayoutBox.createFor(node);
      this.layoutSource.setOwner(this);
   }

   @Override
   final int getLength() {
      return 1;
   }

   @Override
   final int getHeight() throws Exception {
      // Wrap type 0 uses the inherited height; other wrap types count only the top and bottom
      // spacing, so the shape's own height is left out of the line.
      return this.getParagraphNode().getFrameWrap().getWrapType() == 0 ? super.getHeight() : this.getTopSpace() + this.getBottomSpace();
   }

   @Override
   final int getLayoutHeight() throws Exception {
      return Adapters.toLayoutUnits((float)this.layoutSource.getHeight());
   }

   @Override
   final int getLayoutWidth() throws Exception {
      // Horizontal rules take the parent's width whatever the box measures.
      if (this.getParagraphNode().isHorizontalRule()) {
         this.getParagraphNode().getFrameWrap();
         return this.getParentNode().getWidth();
      } else {
         return Adapters.toLayoutUnits((float)this.layoutSource.getWidth());
      }
   }

   @Override
   final int getTotalHeight() throws Exception {
      return super.getTotalHeight() + this.getAscentAdjust();
   }

   @Override
   final int getAscent() throws Exception {
      // Ascent plus descent always equals layout height plus twice the rule spacing, because the
      // picture adjustment taken out of the ascent reappears in the descent. For example, height
      // 1000, rule spacing 2500 and adjustment 200 give ascent 3300 and descent 2700.
      if (this.isZeroLength()) {
         return 0;
      } else if (this.isSpecialKind()) {
         float pt = this.getFontContext().getFontMetrics().getAscentValue();
         return Adapters.toLayoutUnits(ShapeUtils.adjustAscent(pt));
      } else {
         return this.getLayoutHeight() + this.getRuleSpacing() - this.getAscentAdjust();
      }
   }

   @Override
   final int getDescent() throws Exception {
      return this.isZeroLength() ? 0 : this.getRuleSpacing() + this.getAscentAdjust();
   }

   @Override
   protected final boolean hasHorizontalRuleFlag() {
      return this.getParagraphNode().isHorizontalRule() && this.getDocumentContext().hasHorizontalRuleFlag();
   }

   @Override
   final int getSubKind() {
      return 5;
   }

   @Override
   final int getTypeCode() {
      return 25604;
   }

   @Override
   final boolean isSpecialKind() throws Exception {
      return this.getKind() == 5121;
   }

   // Aligns a non-floating picture to the middle of the font ascent.
   private int getAscentAdjust() throws Exception {
      PicturePortion image;
      // The result is the picture height minus the em value plus half the font ascent, in layout
      // units. Non-picture boxes and floating pictures get 0.
      if ((image = Adapters.safeCast(this.layoutSource, PicturePortion.class)) != null
            && !((FarEastOptions)this.getLayoutContext().getLayoutInfo()).getFrameWrap().isFloating()) {
         int imageAscent = this.getLayoutHeight();
         int catchAscent = Adapters.toLayoutUnits(image.getLayout().getEmValue() + this.getFontContext().getFontMetrics().getAscentPoints() / 2.0F);
         return imageAscent - catchAscent;
      }

      return 0;
   }

   @Override
   final ShapeStory getOrCreateSpan(boolean create) {
      // With create false this only returns the existing span, which may be null.
      if (this.spanRegion == null && create) {
         this.spanRegion = new ShapeStory(this);
      }

      return this.spanRegion;
   }

   @Override
   final LayoutItem copyItem() throws Exception {
      // The copy builds a fresh LayoutBox from the same node, so its size is resolved again rather
      // than shared.
      LayoutItem2 copy = new LayoutItem2(this.layoutSource.getNode());
      copy.setDepth(this.getLevelDepth());
      copy.level = this.level;
      // The copy's nextSibling starts as this item's owner; linkClone replaces it only when the
      // original's next sibling has a clone in the map.
      copy.setNextSibling(this.getOwner());
      // A span story is copied into a new story on the copy only when the original has one.
      if (this.spanRegion != null) {
         copy.getOrCreateSpan(false);
         ShapeStory ks = copy.getOrCreateSpan(true);
         ShapeUtils.copyStory(this.spanRegion, ks);
         copy.spanRegion = ks;
      }

      this.insertCopy(copy);
      return copy;
   }

   @Override
   final void linkClone(HashMap map, LayoutItem item) {
      // The sibling link is set in both directions, and only when the original's next sibling was
      // cloned too; otherwise the link copyItem set is left in place.
      super.linkClone(map, item);
      LayoutItem2 original = (LayoutItem2)item;
      if (null != original.nextSibling) {
         LayoutItem2 nextPrev;
         if ((nextPrev = (LayoutItem2)map.get(original.nextSibling)) != null) {
            this.nextSibling = nextPrev;
            nextPrev.prevSibling = this;
         }
      }

   }

   @Override
   final long getCachedValue() throws Exception {
      // Floating items take their value from this item's DocProperty, or 0 when there is none;
      // other items use the inherited value.
      if (this.getParagraphNode().getFrameWrap().isFloating()) {
         DocProperty prop;
         if ((prop = DocProperty.forItem(this)) == null) {
            return 0L;
         } else {
            return prop.getPropertyValue();
         }
      } else {
         return super.getCachedValue();
      }
   }

   @Override
   final Page getLayoutPage() throws Exception {
      // The bounds are computed once, by painting the shape layout into a new graphics stack with
      // a no-op listener and keeping the stack's current node; later calls return the cached page.
      if (this.layoutBounds == null) {
         ShapeLayout layout = new ShapeLayout(this);
         GraphicsContextStack output = ShapeUtils.newStack(this, ShapeUtils.getRootOf(this));
         LayoutPainter painter;
         (painter = new LayoutPainter(output, new NoOpListener(), layout.getElement().getOwnerContainer().getLayoutOptions(), false)).drawShape(layout);
         this.layoutBounds = output.getCurrentNode();
      }

      return this.layoutBounds;
   }

   @Override
   final void setPage(Page page) {
      ChildShape info;
      // Clearing the page releases existing layout info without creating any; a non-null page
      // changes nothing here.
      if (page == null && (info = this.findLayoutInfo(false)) != null) {
         this.releaseLayoutInfo(info);
      }

   }

   final boolean hasHorizontalRuleMark() {
      // Only pending owners qualify. The loop keeps climbing past each kind-8 ancestor, so the
      // tracked-mode check uses the outermost one's document body.
      if (!this.getOwner().isPending()) {
         return false;
      } else {
         TreeNode node = this;

         // Find the outermost ancestor of kind 8.
         ContainerNode container;
         for(container = null; (node = node.getAncestorOfKind(8)) != null; node = node.getParentNode()) {
            container = (ContainerNode)node;
         }

         if (container != null) {
            DocumentPart part = (DocumentPart)container.getListener();
            if (part.getDocumentBody().isTrackedMode()) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   final boolean isHorizontalRule() {
      return this.getParagraphNode().isHorizontalRule();
   }

   final boolean hasPositionedAnchor() {
      FrameWrap fp = this.getParagraphNode().getFrameWrap();
      LayoutElement2 layoutElement2 = (LayoutElement2)((ContainerBox)this.getParentNode()).getParentNode();
      // Requires the grandparent container to have node kind 16, together with a locked frame, a
      // horizontal or vertical wrap value of 3, or the document's horizontal-rule flag.
      return layoutElement2.getNodeKind() == 16 && (this.getParagraphNode().isFrameLocked() || fp.getWrapHorizontal() == 3 || fp.getWrapVertical() == 3 || this.getDocumentContext().hasHorizontalRuleFlag());
   }

   final Node3 getNode() {
      return this.layoutSource.getNode();
   }

   final LayoutItem2 getPrevSibling() {
      return this.prevSibling;
   }

   final void setPrevSibling(LayoutItem2 sibling) {
      this.prevSibling = sibling;
   }

   final LayoutItem2 getNextSibling() {
      return this.nextSibling;
   }

   final void setNextSibling(LayoutItem2 sibling) {
      this.nextSibling = sibling;
   }

   final LayoutItem2 getFirstInChain() {
      LayoutItem2 source;
      // Follows prevSibling links back to the head of the chain; an unlinked item returns itself.
      for(source = this; source.prevSibling != null; source = source.prevSibling) {
      }

      return source;
   }

   @Override
   final void remove() throws Exception {
      super.remove();
   }

   final String getHyperlinkRef() {
      return this.layoutSource.getHRef();
   }

   final LayoutBox getLayoutSource() {
      return this.layoutSource;
   }

   final ChildShape getOrCreateLayoutInfo() {
      return this.findLayoutInfo(true);
   }

   final void setLayoutInfo(ChildShape info) {
      this.layoutInfo = info;
   }

   @Override
   final boolean isFixedNode() {
      FarEastOptions layout = (FarEastOptions)this.getLayoutContext().getLayoutInfo();
      return layout.isWrappedFixed();
   }

   final boolean needsLayoutSpace() {
      LayoutItem2 self = this;
      ShapeDefinition header = Adapters.safeCast(self.layoutSource.getNode(), ShapeDefinition.class);
      // A shape-definition node needs layout space when its box has children or the item belongs
      // to a sibling chain; otherwise the recursive render check decides.
      boolean hasInlineContent = header != null && (self.layoutSource.hasChildNodes() || self.prevSibling != null || self.nextSibling != null);
      if (hasInlineContent) {
         header.getMarkupLanguage();
      }
      return hasInlineContent || containsRenderable(self, (HashMap)null);
   }

   private int getRuleSpacing() {
      // This spacing of 2500 layout units is added to both ascent and descent of horizontal rules.
      return this.getParagraphNode().isHorizontalRule() ? 2500 : 0;
   }

   static boolean containsRenderable(LayoutItem2 start, HashMap visited) {
      // Suppressed items never render. Nodes other than type 17 render when they have children or
      // a previous sibling, and record themselves in visited when a map is given. Type 17 nodes
      // check the items of their span story recursively, stopping before the last one.
      if (start.isSuppressed()) {
         return false;
      } else if (start.layoutSource.getNode().getNodeType() != 17) {
         if (start.prevSibling == null && !start.layoutSource.hasChildNodes()) {
            return false;
         }

         if (visited != null) {
            visited.put(start.layoutSource.getNode(), start);
         }

         return true;
      } else {
         CmapEntry shapeStyle;
         // A span story is created on demand only when the markup language is 0.
         boolean treatAsInlineImage = (shapeStyle = Adapters.safeCast(start.layoutSource.getNode(), CmapEntry.class)) != null && shapeStyle.getMarkupLanguage() == 0;
         ShapeStory story;
         (story = start.getOrCreateSpan(treatAsInlineImage)).getIterator().reset();

         while(story.getIterator().moveNext() && !story.getIterator().isLast()) {
            // Without a map, the first renderable child returns true. With a map, every child is
            // visited to fill the map, and the result is false.
            if (containsRenderable((LayoutItem2)story.getIterator().getCurrent(), visited) && visited == null) {
               return true;
            }
         }

         return false;
      }
   }

   final ChildShape findLayoutInfo(boolean required) {
      // Created on the first required request and then cached; setLayoutInfo can replace it, and
      // setPage releases it when the page is cleared.
      if (this.layoutInfo == null && required) {
         this.layoutInfo = new ChildShape(this);
      }

      return this.layoutInfo;
   }

   @Override
   public int getZOrder_IShape() throws Exception {
      // Nodes that provide their own z-order are asked directly; all other nodes share the single
      // static default provider.
      return (this.layoutSource.getNode() instanceof ZOrderProvider ? (ZOrderProvider)this.layoutSource.getNode() : defaultZOrder).getZOrder_IShape();
   }
}
