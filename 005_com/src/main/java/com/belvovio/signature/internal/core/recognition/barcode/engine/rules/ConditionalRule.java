package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

import com.belvovio.signature.internal.core.recognition.barcode.engine.arrays.Flag;
import com.belvovio.signature.internal.core.recognition.barcode.engine.collections.CharCodeMap;

/**
 * Pairs an optional condition with an exit guard and a zero-based counter per flag.
 */
class ConditionalRule extends RuleBase {

    /**
     * Condition for the rule, tested by {@link #evaluate}.
     */
    public Condition condition;

    /**
     * Guard checked after the rules of an assignment list have run.
     */
    public Guard exitGuard;

    /**
     * Counter per flag, starting at zero.
     */
    private CharCodeMap<Flag, Integer> seen;

    /**
     * Evaluate the {@link #condition} against the given container.
     *
     * @param container Container to query.
     * @return True if the test is successful otherwise false.
     */
    @Override
    public boolean evaluate(NodeContainer container) {
        // A rule without a condition never succeeds.
        if (condition == null)
            return false;
        return condition.test(container);
    }

    /**
     * Replaces any earlier counters. Every given flag starts at zero, and a repeated flag is just
     * set to zero again.
     */
    public void init(Flag[] pending) {
        seen = new CharCodeMap<Flag, Integer>();

        for (Flag type : pending) {
            seen.set(type, 0);
        }
    }
}
