/*
 * A first-in, first-out queue of Converter objects on a LinkedList. Calling dequeue on an empty
 * queue throws NoSuchElementException from removeFirst.
 */
package com.belvovio.signature.internal.fields;

import java.util.LinkedList;

final class RecordQueue {
    private LinkedList<Converter> pending;
    
    RecordQueue() {
        pending = new LinkedList<Converter>();
    }
    
    final void enqueue(Converter record) {
        pending.addLast(record);
    }
    
    final Converter dequeue() {
        return pending.removeFirst();
    }
    
    final int getCount() {
        return pending.size();
    }
}
