/*
 * Wraps one selector rule, building one matcher per selector at the given specificity. matchRules
 * returns the selectors whose matchers accept a node, and pop calls pop on each matcher.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ObjectUtils;

import java.util.ArrayList;

/**
 * Group of rules
 */
class CssRuleGroup {
    private SelectorFrame[] rules;
    private CssStyleDeclaration declarations;

    CssRuleGroup(SelectorRule rule, int specificity) {
        this.declarations = rule.getDeclarations();
        this.rules = new SelectorFrame[rule.getSelectors().length];
        for (int i = 0; i < rule.getSelectors().length; i++) {
            this.rules[i] = rule.getSelectors()[i].createMatcher(specificity);
        }
    }

    /**
     * Returns null rather than an empty list when no selector matches, so callers must check for
     * null. The list is created only on the first match, and its capacity is the selector count,
     * which is the most it can ever hold.
     */
    final ArrayList<MatchedDeclaration> matchRules(XmlNode node) {
        ArrayList<MatchedDeclaration> matchedDecl = null;

        for (SelectorFrame rule : rules) {
            boolean matched = rule.matches(node);
            if (matched) {
                if (matchedDecl == null) {
                    matchedDecl = new ArrayList<MatchedDeclaration>(rules.length);
                }
                ObjectUtils.addItem(matchedDecl, rule.getSelector());
            }
        }
        return matchedDecl;
    }

    final void pop() {
        for (SelectorFrame rule : rules) {
            rule.pop();
        }
    }

    final CssStyleDeclaration getDeclarations() {
        return declarations;
    }
}
