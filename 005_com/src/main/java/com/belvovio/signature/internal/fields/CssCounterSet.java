/*
 * Holds named counters as CounterStack objects in a name-keyed table and tracks how many scopes
 * are open. enterScope pushes every counter already known and exitScope pops every one, so the two
 * calls must be paired and run in nesting order. Any lookup, even a read, creates a missing
 * counter at the current depth, and later scopes then push and pop it.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Options;

final class CssCounterSet {
    private Options counters = new Options();
    private int scopeDepth;

    final void resetCounter(String name, int value) {
        CounterStack counter = this.getOrCreateCounter(name);
        counter.reset(value);
    }

    final void incrementCounter(String name, int value) {
        CounterStack counter = this.getOrCreateCounter(name);
        counter.setValue(value);
    }

    final int getCounterValue(String name) {
        CounterStack counter = this.getOrCreateCounter(name);
        return counter.getValue();
    }

    final int[] getCounterValues(String name) {
        CounterStack counter = this.getOrCreateCounter(name);
        return counter.getAllValues();
    }

    final void enterScope() {
        ++this.scopeDepth;
        for (CounterStack counter : (Iterable<CounterStack>) this.counters.getValues()) {
            counter.push();
        }
    }

    /**
     * Pops before the depth drops, mirroring enterScope, which raises the depth before pushing.
     */
    final void exitScope() {
        for (CounterStack counter : (Iterable<CounterStack>) this.counters.getValues()) {
            counter.pop();
        }
        --this.scopeDepth;
    }

    /**
     * The new counter receives the current depth because it missed the push of every scope already
     * open.
     */
    private CounterStack getOrCreateCounter(String name) {
        CounterStack counter = (CounterStack)this.counters.get(name);
        if (counter == null) {
            counter = new CounterStack(this.scopeDepth);
            this.counters.add(name, counter);
        }
        return counter;
    }
}
