/*
 * Keeps an ordered list of value rules and asks each rule in turn to parse a selector list.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;

final class RuleRegistry {

    /**
     * Filled once in the static block, in priority order: SingleTextRule is tried before
     * EmptySelectorFactory, so a single text token is handled by SingleTextRule and never reaches
     * the later rule.
     */
    private static ArrayList rules;

    static {
        rules = new ArrayList();

        Adapters.addItem(rules, new SingleTextRule());
        Adapters.addItem(rules, new EmptySelectorFactory());
    }

    // returns the result of the first rule that accepts the list, or null
    static ValueItem findRule(MediaQueryList selectors) {
        ValueItem synt = null;

        for (ValueRule rule : (ArrayList<ValueRule>) rules) {
            if ((synt = rule.parse(selectors)) != null) {
                break;
            }
        }

        return synt;
    }
}
