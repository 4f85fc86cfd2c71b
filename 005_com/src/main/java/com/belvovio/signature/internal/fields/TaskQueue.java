/*
 * Holds deferred actions in four lazily created slots and runs the actions of one slot, in
 * insertion order, on request. enqueue refuses a task whose getResult is the same object (==) as
 * that of a task already in the slot; for the tasks shown, that means the same class. runPending
 * leaves the tasks in the slot, and their done flags make a second run a no-op.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

final class TaskQueue {
    private static int slotCount = 4;
    private ArrayList[] slots = new ArrayList[slotCount];

    /**
     * Slot indexes outside 0 to 3 throw ArrayIndexOutOfBoundsException; returns false only when
     * the task is refused as a duplicate.
     */
    final boolean enqueue(int slotIndex, DeferredAction task) {
        int slot = slotIndex;
        TaskQueue queue = this;
        ArrayList list;
        if ((list = slots[slot]) == null) {
            list = new ArrayList();
            ArrayList created = list;
            int index = slotIndex;
            TaskQueue queueAlias = this;
            slots[index] = created;
        } else {
            // Only one task per result key is queued in a slot.
            for (DeferredAction t : (ArrayList<DeferredAction>) list) {
                if (task.getResult() == t.getResult()) {
                    return false;
                }
            }
        }
        Adapters.addItem(list, task);
        return true;
    }

    final void runPending(int slotIndex)
            throws Exception {
        int slot = slotIndex;
        TaskQueue queue = this;
        Iterable iterable;
        // A slot that was never used holds no list, so nothing runs.
        if ((iterable = slots[slot]) == null) {
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            DeferredAction current;
            (current = (DeferredAction) it.next()).perform();
        }
    }
}
