package com.belvovio.signature.internal.fields;

import java.util.Iterator;

import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.ObjectStack;

/**
 * Represents a stack that contains CSS counts per level.
 */
final class CounterStack {
    private ObjectStack<CssBoundedCounter> stack = new ObjectStack<>();


    /**
     * Initializes this object.
     *
     * @param initialDepth The depth for filling initial stack value.
     */
    CounterStack(int initialDepth) {
        // Pushes initialDepth + 1 null entries. For example, a depth of 2 gives 3 levels, each
        // with no counter yet.
        for (int i = 0; i < initialDepth + 1; i++) {
            this.stack.push(null);
        }

        this.stack.size();
    }

    /**
     * Reset the stack entry to the specified value.
     *
     * @param value The value of top entry for reset.
     */
    final void reset(int value) {
        this.stack.size();
        // The top and the entry below it are both replaced by the same new counter, so the stack
        // size is unchanged.
        this.stack.pop();

        CssBoundedCounter counter = new CssBoundedCounter(value);
        // Replace the entry below the top as well.
        if (this.stack.size() > 0) {
            this.stack.pop();
            this.stack.push(counter);
        }

        this.stack.push(counter);
        this.stack.size();
    }


    /**
     * Adds the specified value to the top entry of the stack.
     *
     * @param value The item for adding.
     */
    final void setValue(int value) {
        CssBoundedCounter entry = this.currentEntry();
        // This adds to the current value rather than replacing it. A null top is first reset to 0.
        entry.add(value);
    }

    /**
     * Copies the top entry of stack and pushes it to the stack.
     */
    final void push() {
        this.stack.size();
        // The new top is the same object as the entry below. Changes through setValue show on both
        // until a reset replaces them.
        this.stack.push(this.stack.peek());
    }

    /**
     * Removes a top entry from the stack.
     */
    final void pop() {
        this.stack.pop();
        this.stack.size();
    }

    /**
     * Gets the value of top entry of CSS counter.
     *
     * @return Top entry of CSS counter.
     */
    final int getValue() {
        CssBoundedCounter entry = currentEntry();
        return entry.getValue();
    }

    /**
     * Gets values for all elements in the stack frame from the top stack frame to the bottom stack frame.
     *
     * @return Values of all elements in stack.
     */
    final int[] getAllValues() {
        this.stack.size();
        FontRunList values = new FontRunList();

        CssBoundedCounter previous = null;
        // Adjacent repeats of one counter object are counted once, because push and reset share
        // entries. Null levels are skipped.
        for (Iterator enumerator = this.stack.iterator(); enumerator.hasNext(); ) {
            CssBoundedCounter current;
            if ((current = (CssBoundedCounter) enumerator.next()) != previous) {
                if (current != null) {
                    values.add(current.getValue());
                }

                previous = current;
            }
        }

        if (values.getCount() > 0) {
            values.reverse();
            return values.toArray();
        } else {
            // With no counters at all, this resets the top to 0 and returns {0}.
            CssBoundedCounter counter = this.currentEntry();
            return new int[]{counter.getValue()};
        }
    }

    private CssBoundedCounter currentEntry() {
        this.stack.size();
        CssBoundedCounter entry;

        // A null top is filled with a new counter at 0. This changes the stack as a side effect.
        if ((entry = this.stack.peek()) == null) {
            this.reset(0);
            entry = this.stack.peek();
        }

        return entry;
    }
}
