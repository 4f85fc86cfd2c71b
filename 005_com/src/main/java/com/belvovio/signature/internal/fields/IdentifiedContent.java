/*
 * Base for content entries tied to a non-null name, with static checks that the counter and
 * counters parsers use to validate their argument lists.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.Operators;

abstract class IdentifiedContent extends ContentItem
{
    private String name;
    
    protected IdentifiedContent(final String s) {
        Operators.checkNotNull(s);
        this.name = s;
    }
    
    final String getName() {
        return this.name;
    }
    
    // Arguments must alternate value, separator (kind 7), value, ...
    protected static boolean hasCommaSeparatedArgs(final CssValueList list) {
        // An even count cannot alternate value and separator, so a list of 0 or 2 entries fails;
        // with 3 entries only index 1 is checked.
        if (list.getCount() % 2 != 1) {
            return false;
        }
        for (int i = 1; i < list.getCount(); i += 2) {
            if (list.get(i).getKind() != 7) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Returns the identifier's text for kind 0 and null for every other kind.
     */
    protected static String getStringArg(final CssKeyword cssKeyword) {
        if (cssKeyword.getKind() == 0) {
            return ((Identifier)cssKeyword).getValue();
        }
        return null;
    }
    
    protected static boolean isIdentArg(final CssKeyword cssKeyword) {
        return cssKeyword.getKind() == 0;
    }
}
