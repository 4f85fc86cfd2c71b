/*
 * Forwards both change notifications and barcode result pairs to every registered listener, in the
 * order they were added. Each call walks the list as it is at that moment, so a listener added
 * between calls receives only later events. An exception thrown by one listener skips the
 * listeners after it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Iterator;

final class CompositeListener implements PairVisitor {
   private ArrayList listeners = new ArrayList();

   final void addListener(PairVisitor listener) {
      Adapters.addItem(this.listeners, listener);
   }

   @Override
   public final void onChange(Node4 node, Node4 new_value) {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         PairVisitor l = (PairVisitor)iterator.next();
         l.onChange(node, new_value);
      }

   }

   @Override
   public final void visitPair(BarcodeResult previousResult, BarcodeResult currentResult) throws Exception {
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         PairVisitor l = (PairVisitor)iterator.next();
         l.visitPair(previousResult, currentResult);
      }

   }
}
