/*
 * Groups matched declarations into selector rules by pseudo-element index. Index 0 goes into a
 * plain list, and other indexes go into a sparse GlyphList of lists created on demand. addRules
 * fans a batch of matches out to indexes 0, 1 and 2 in turn, creating at most one rule per index,
 * each sharing the given declaration. getRulesAt reads a level back and returns a shared empty
 * list for levels never filled.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class RuleMatchSet {
    /**
     * Shared instance that RuleStack returns when nothing matches; no rules are added to it in the
     * shown code.
     */
    static RuleMatchSet EMPTY;
    private static List NO_ITEMS;
    private ArrayList directRules;
    // Rules of levels other than 0, keyed by level
    private GlyphList indexedRules;

    static {
        EMPTY = new RuleMatchSet();
        NO_ITEMS = new ArrayList(0);
    }

    RuleMatchSet() {
        directRules = new ArrayList();
    }

    /**
     * Matches whose pseudo-element index is not 0, 1 or 2 are not placed in any rule.
     */
    final void addRules(List styles, CssStyleDeclaration declaration) {
        addRulesOfLevel(0, styles, declaration);
        addRulesOfLevel(1, styles, declaration);
        addRulesOfLevel(2, styles, declaration);
    }

    /**
     * Flattens the matched declarations of the index 0 rules into one list, in rule order and then
     * selector order.
     */
    final ArrayList collectProperties(int pseudoElementIndex) {
        ArrayList result = new ArrayList();
        Iterable rules;
        if ((rules = getRulesAt(0)) != null) {
            for (SelectorRule rule : (Iterable<SelectorRule>) rules) {
                MatchedDeclaration[] selectors;
                int length, i;
                for (i = 0, length = (selectors = rule.getSelectors()).length; i < length; ++i) {
                    Adapters.add(result, selectors[i]);
                }
            }
        }
        return result;
    }

    final List getRulesAt(int pseudoElementIndex) {
        if (pseudoElementIndex == 0) {
            // Index 0 hands back the live list itself, so callers see rules added later.
            return directRules;
        }

        ArrayList rules;
        if (indexedRules == null ||
                (rules = (ArrayList) indexedRules.get(pseudoElementIndex)) == null)
            return NO_ITEMS;

        return rules;
    }

    private void addRulesOfLevel(int pseudoElementIndex, List styles, CssStyleDeclaration declaration) {
        ArrayList layouts = new ArrayList();
        Iterator iterator = styles.iterator();
        while (iterator.hasNext()) {
            MatchedDeclaration style;
            if ((style = (MatchedDeclaration) iterator.next()).getPseudoElementIndex() == pseudoElementIndex)
                Adapters.add(layouts, style);
        }

        if (layouts.size() > 0) {
            // For example, three matches of which two have index 1 produce a single rule at index
            // 1 holding those two.
            MatchedDeclaration[] arr = (MatchedDeclaration[]) Adapters.toArray(layouts, MatchedDeclaration.class);
            SelectorRule rule = new SelectorRule(arr, declaration);
            if (pseudoElementIndex == 0) {
                Adapters.add(directRules, rule);
                return;
            }

            // The sparse store, and each per-index list inside it, are created only when a
            // non-zero level first gets a rule.
            if (indexedRules == null)
                indexedRules = new GlyphList();

            ArrayList rules;
            if ((rules = (ArrayList) indexedRules.get(pseudoElementIndex)) == null) {
                rules = new ArrayList();
                indexedRules.set(pseudoElementIndex, rules);
            }
            Adapters.add(rules, rule);
        }
    }
}
