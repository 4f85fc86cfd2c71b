/*
 * Keeps a story's layout nodes in step with a source LayoutItem2 and that item's chain of next
 * siblings. The story's children are the children of its first node, getFirst(). applySizes first
 * makes the node chain match the item chain one to one, adding and removing nodes as needed. It
 * then copies packed sizes onto the nodes in order, flags the nodes that changed and clears the
 * current box.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

final class ShapeStory extends StoryBase {
   private LayoutItem2 source;

   ShapeStory(LayoutItem2 source) {
      super(source.getConnection());
      this.source = source;
   }

   @Override
   final int getStoryType() {
      return 5;
   }

   @Override
   final boolean isPrimaryStory() {
      return false;
   }

   @Override
   final TreeNode getFirstChild() {
      // The getters return null when there is no first node, but the setters below call getFirst()
      // without checking, so they need it to be non-null.
      return null == getFirst() ? null : getFirst().getFirstChild();
   }

   @Override
   final void setFirstChild(TreeNode child) {
      getFirst().setFirstChild(child);
   }

   @Override
   final TreeNode getLastChild() {
      return null == getFirst() ? null : getFirst().getLastChild();
   }

   @Override
   final void setLastChild(TreeNode child) {
      getFirst().setLastChild(child);
   }

   @Override
   final LayoutElement createBox(TreeNode node) {
      // Boxes for this story are not created here; any call fails.
      throw new IllegalStateException();
   }

   final LayoutItem2 getSource() {
      return this.source;
   }

   /**
    * Each sizes entry packs a width as float bits in its low 32 bits and a height read by
    * PageSizeUtil.getHeight. Entries are matched to nodes by position; entries beyond the last
    * node are ignored, and nodes beyond the last entry keep their sizes.
    */
   final void applySizes(long[] sizes) throws Exception {
      LayoutItem2 sourceItem = this.source;
      ShapeLayoutNode existingShape = (ShapeLayoutNode)this.getFirstChild();
      // With no nodes yet, a first node is built from the source item's layout info so that the
      // walk below has a start.
      if (existingShape == null) {
         this.getFirst().insertChild(null, null, sourceItem.getOrCreateLayoutInfo(), false);
         existingShape = (ShapeLayoutNode)this.getFirstChild();
      }

      sourceItem.getOrCreateLayoutInfo();
      LayoutItem2 currentItem = sourceItem;

      // Walk the items and their layout nodes side by side, adding nodes that are missing.
      while(true) {
         // The items continue but the nodes have run out, so a node for the next item is inserted
         // after the current node. The bottom of the loop then moves both cursors forward
         // together.
         if (currentItem.getNextSibling() != null && existingShape.next == null) {
            this.getFirst().insertChild(existingShape, null, currentItem.getNextSibling().getOrCreateLayoutInfo(), false);
         } else if (currentItem.getNextSibling() == null) {
            // The items have ended, so surplus trailing nodes are dropped until the node count
            // equals the item count.
            while(existingShape.next != null) {
               this.getFirst().removeChild(existingShape.next);
            }

            TreeNode entry = this.getFirst().getFirstChild();

            for(int index = 0; index < sizes.length && entry != null; ++index) {
               int widthPair = Adapters.roundToInt(Float.intBitsToFloat((int)sizes[index]));
               int heightPair = Adapters.roundToInt(PageSizeUtil.getHeight(sizes[index]));
               // Only a node whose rounded size differs is updated, flagged with change code 5 and
               // made to clear the dirty state; equal sizes leave the node untouched.
               if (widthPair != entry.getWidth() || heightPair != entry.getHeight()) {
                  entry.setWidth(widthPair);
                  entry.setHeight(heightPair);
                  entry.setChangeFlag(5);
                  this.clearDirty();
               }

               entry = entry.next;
            }

            // The current box is reset after a resize so that it is not reused.
            this.setCurrentBox(null);
            return;
         }

         currentItem.getNextSibling().getOrCreateLayoutInfo();
         currentItem = currentItem.getNextSibling();
         existingShape = (ShapeLayoutNode)existingShape.next;
      }
   }
}
