/*
 * Tree merger that sends run and node merges to the base class helpers, with one attribute key
 * exempt from the base mergeability check.
 */
package com.belvovio.signature.internal.fields;

final class NodeMergeHandler extends TreeMerger implements NodeMerger {
   NodeMergeHandler(int mode, StyleCollection styles) {
      super(mode, styles);
   }

   @Override
   protected final boolean canMergeAttribute(int key, Object value, Run run) {
      boolean alwaysMergeable;
      // Key 130 is accepted without consulting the base rule, and every other key defers to it.
      if (alwaysMergeable = key == 130) {
         alwaysMergeable = true;
      }

      if (!alwaysMergeable && !super.canMergeAttribute(key, value, run)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   protected final void mergeRuns(Run target, Run source) {
      this.applyRunMerge(target, source);
   }

   @Override
   public final Node4 mergeNodes(Node4 target, Node4 source, boolean deep, CloneOptions options) throws Exception {
      // Merges only the two nodes through mergeNodePair.
      return this.mergeNodePair(target, source);
   }
}
