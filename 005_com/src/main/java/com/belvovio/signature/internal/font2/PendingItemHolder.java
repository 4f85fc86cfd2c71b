/*
 * Collects PlainMarker items in a list created by the constructor; addPending appends each item in
 * call order, with no filtering of its own.
 */
package com.belvovio.signature.internal.font2;

/**
 * Holds pending items.
 */
public class PendingItemHolder {

     public final void addPending(PlainMarker item) {
        pendingItems.addItem(item);
     }
     private com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList<PlainMarker> pendingItems;

     public PendingItemHolder() {
         pendingItems = new com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList<PlainMarker>();
     }
}
