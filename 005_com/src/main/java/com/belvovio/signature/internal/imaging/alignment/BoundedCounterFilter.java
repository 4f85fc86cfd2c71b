package com.belvovio.signature.internal.imaging.alignment;

import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Guard;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.common.engine.barcode.impl.state.ScanState;

/**
 * Guard that lets processing go on only while the pass counter of the scan
 * state found in the stack is below a limit.
 */
public class BoundedCounterFilter implements Guard {
    private int limit;

    /**
     * Creates an instance of this class.
     *
     * @param limit maximum number of counts allowed.
     */
    public BoundedCounterFilter(int limit) {
        this.limit = limit;
    }

    /**
     * Increments the pass counter of the scan state while it is below the limit.
     *
     * @param stack the stack where the counter is stored.
     * @return true if the counter was below the limit and has been incremented; otherwise false.
     */
    @Override
    public boolean check(ObjectStack stack) {
        stack.reset(this);

        ScanState counter = (ScanState) stack.find(ScanState.class);
        if (!stack.consumeFound()) {
            return false;
        }

        // Starting from 0 passes, this returns true exactly limit times for a given scan state. A
        // limit of 0 or less never passes. The counter lives in the shared scan state, so every
        // check on that state advances it.
        if (counter.passes < limit) {
            counter.passes++;
            return true;
        } else {
            return false;
        }
    }
}
