/*
 * Sends one change notification to every registered handler in the order they were added, passing
 * the same node and optional parent to each. A runtime exception from one handler stops the later
 * ones.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class CompositeHandler implements CloneOptions {
   private ArrayList handlers = new ArrayList();

   final void addHandler(CloneOptions handler) {
      Adapters.addItem(this.handlers, handler);
   }

   @Override
   public final void onChange(Node4 node, Node4 opt_parent) {
      Iterator iterator = this.handlers.iterator();

      while(iterator.hasNext()) {
         CloneOptions h = (CloneOptions)iterator.next();
         h.onChange(node, opt_parent);
      }

   }
}
