package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

import com.belvovio.signature.internal.core.recognition.barcode.engine.exceptions.NotSupportedException;

/**
 * When implemented supplies a method that can be called to evaluate a
 * rule against the specified node container.
 */
class RuleBase {
    /**
     * Evaluate the rule against the given node container.
     *
     * @param e Container to evaluate against.
     * @return True if the rule succeeded otherwise false.
     */
    public boolean evaluate(NodeContainer e) {
        // Calling this on a plain RuleBase always throws; subclasses override it.
        throw new NotSupportedException();
    }
}
