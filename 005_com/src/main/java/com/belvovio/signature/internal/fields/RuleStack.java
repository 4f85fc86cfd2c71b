/*
 * Wraps each selector rule in a CssRuleGroup for one pseudo-element. It then matches an element
 * against every group in array order and merges each group's matches into a single RuleMatchSet.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import java.util.ArrayList;
import java.util.Collection;

final class RuleStack {
    private CssRuleGroup[] rules;

    RuleStack(Collection selectorStyles, int pseudoElement) {
        ArrayList layouts = new ArrayList(selectorStyles.size());
        for (SelectorRule style : (Collection<SelectorRule>) selectorStyles) {
            Adapters.add(layouts, new CssRuleGroup(style, pseudoElement));
        }

        rules = (CssRuleGroup[]) Adapters.toArray(layouts, CssRuleGroup.class);
    }

    final RuleMatchSet collectMatches(XmlNode element) {
        // The result is created lazily, so an element that no group matches gets the shared
        // RuleMatchSet.EMPTY instead of a new object.
        RuleMatchSet result = null;
        CssRuleGroup[] groups;
        int length, i;
        for (i = 0, length = (groups = rules).length; i < length; ++i) {
            CssRuleGroup rule = groups[i];
            ArrayList styles;
            // A null list from matchRules means that group contributed no matches.
            if ((styles = rule.matchRules(element)) != null) {
                if (result == null)
                    result = new RuleMatchSet();

                // Each group's matches are split by pseudo-element index and tied to that group's
                // own declarations.
                result.addRules(styles, rule.getDeclarations());
            }
        }

        if (result == null)
            result = RuleMatchSet.EMPTY;

        return result;
    }

    /**
     * Calls pop on every group in array order.
     */
    final void pop() {
        CssRuleGroup[] groups;
        int length, i;
        for (i = 0, length = (groups = rules).length; i < length; ++i) {
            (groups[i]).pop();
        }
    }
}
