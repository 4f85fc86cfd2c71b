/*
 * Unwraps a composite node: its children move up into its parent in their original order, and then
 * the node itself is removed.
 */
package com.belvovio.signature.internal.fields;

final class NodeUnlinker extends PathAction {
   NodeUnlinker(int... idlist) {
      super(idlist);
   }

   @Override
   protected final void unlink(Node4 node) {
      CompositeNode el = (CompositeNode)node;

      // ref tracks the last moved child, so each next child lands after it and the order is kept.
      Node4 ref = el;
      while(el.getFirstChild() != null) {
         Node4 child = el.getFirstChild();
         el.getParentNode().insertAfter(child, ref);
         ref = child;
      }

      el.remove();
   }
}
