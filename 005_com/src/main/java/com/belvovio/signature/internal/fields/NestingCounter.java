package com.belvovio.signature.internal.fields;

/**
 * Counts nesting from a start of 1 (ascending) or -1 (descending). Ascending from 0, advance
 * returns true on reaching 1 and retreat returns true on returning to 0; descending, these points
 * are 0 and -1.
 */
final class NestingCounter {
    private boolean ascending;
    private int counter;

    NestingCounter(boolean ascending, boolean atInitialValue) {
        this.ascending = ascending;
        counter = atInitialValue ? getInitialCount() : 0;
    }

    final boolean advance() {
        return ++counter == (ascending ? 1 : 0);
    }

    final boolean retreat() {
        return --counter == (ascending ? 0 : -1);
    }

    final boolean isAtInitial() {
        return counter == getInitialCount();
    }

    private int getInitialCount() {
        return ascending ? 1 : -1;
    }
}
