/*
 * Supplies the layout box for a shape story. The first call attaches the source item's layout info
 * as this node's only child and binds it to this node and its story. Later calls prefer the node
 * after the given one, then the node before it, and otherwise fall back to the first child.
 */
package com.belvovio.signature.internal.fields;

final class ShapeStoryNode extends StoryBase2 {
   @Override
   final LayoutElement createBox(TreeNode options) {
      if (null == this.getFirstChild()) {
         this.setFirstChild(((ShapeStory)this.getListener()).getSource().getOrCreateLayoutInfo());
         this.setLastChild(this.getFirstChild());
         this.getFirstChild().setOwner(this);
         this.getFirstChild().setStory((StoryBase)this.getListener());
      } else {
         TreeNode node;
         if ((node = options.getListener().getNextNode(options)) != null) {
            return node.getBox();
         }

         if ((node = options.getListener().getPreviousNode(options)) != null) {
            return node.getBox();
         }
      }

      return (LayoutElement)this.getFirstChild();
   }
}
