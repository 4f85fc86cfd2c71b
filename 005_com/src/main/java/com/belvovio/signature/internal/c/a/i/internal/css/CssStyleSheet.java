package com.belvovio.signature.internal.c.a.i.internal.css;

import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.c.a.i.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * StyleSheet class for CSS stylesheets.
 */
public class CssStyleSheet {
    /**
     * All stylesheet rules.
     * Key is rule, e.g. ".class1"
     * Value is rule body, e.g. "font-family:Arial"
     */
    public Dictionary2<String, String> rules = new Dictionary2<>();

    /**
     * Add rules to the stylesheet.
     *
     * @param text the stylesheet text
     */
    public void addRules(String text) {
        // Each "selector { body }" piece becomes one rule, with both sides trimmed. The first
        // definition of a selector wins and later duplicates are ignored. Pieces without "{" are
        // skipped.
        String[] ruleList = StringHelper.splitAt(text, '}');

        for (String rule : ruleList) {
            String[] sides = StringHelper.splitAt(rule, '{');

            if (sides.length > 1 && !rules.containsKey(StringHelper.trim(sides[0]))) {
                rules.addItem(StringHelper.trim(sides[0]), StringHelper.trim(sides[1]));
            }
        }
    }

    /**
     * Gets the bodies of all class rules matching the given class names.
     *
     * @param className space-separated class names
     * @return the matching rule bodies, each followed by ";"
     */
    public String getClassStyle(String className) {
        // Only keys that start with "." can match, and the whole rest of the key must equal one
        // class name. Example: the rule ".a" with body "fill:red" and className "a b" gives
        // "fill:red;". A body is appended once for each matching class name.
        String[] classNames = StringHelper.splitBy(className, ' ');
        StringBuilder sb;

        sb = new StringBuilder();

        Iterator euCss = rules.getEnumerator();
        while (euCss.hasNext()) {
            KeyValuePair entry = (KeyValuePair) euCss.next();

            String searchPattern = (String) entry.getKey();

            if (StringHelper.startsWith(searchPattern, ".")) {
                for (String cn : classNames) {
                    if (cn.trim().equals(searchPattern.substring(1))) {
                        sb.append((String) entry.getValue()).append(";");
                    }
                }
            }
        }

        return sb.toString();
    }
}
