package com.belvovio.signature.internal.core.recognition.barcode.engine.rules;

import com.belvovio.signature.internal.barcode.detection.TextRunList;

public class Assignment implements Condition {

    /**
     * Checks that the container holds a non-empty text run list.
     *
     * @param container Container of the text run.
     *
     * @return True if the text run has at least one run in it otherwise false.
     */
    @Override
    public boolean test(NodeContainer container) {
        // Resets first so that found reflects only the find below.
        container.reset(this);

        TextRunList list = container.find(TextRunList.class);
        if (!container.consumeFound())
            return false;

        // list is non-null here, because find reports a hit only for a matching, non-null item.
        return list.size() > 0;
    }
}
