package com.belvovio.signature.internal.fields;

/**
 * The base class for CSS counter operations
 */
abstract class CounterOperation {


    /**
     * Executes the operation on the given counter state.
     */
    abstract void apply(CssCounterSet counter);
}
