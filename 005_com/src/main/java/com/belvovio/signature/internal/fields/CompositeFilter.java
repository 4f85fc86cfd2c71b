/*
 * Chains node mergers so that each one's result becomes the next one's target, in the order they
 * were added. A null target, whether passed in or returned by a merger, makes every later merger
 * be skipped, and null is returned.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class CompositeFilter implements NodeMerger {
   private ArrayList filters = new ArrayList();

   final void addFilter(NodeMerger filter) {
      Adapters.addItem(this.filters, filter);
   }

   @Override
   public final Node4 mergeNodes(Node4 source, Node4 target, boolean firstly, CloneOptions options) throws Exception {
      Iterator iterator = this.filters.iterator();

      while(iterator.hasNext()) {
         NodeMerger f = (NodeMerger)iterator.next();
         if (target != null) {
            target = f.mergeNodes(source, target, firstly, options);
         }
      }

      return target;
   }
}
