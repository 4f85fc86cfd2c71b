/*
 * A style rule made of one or more selectors sharing a single declaration block. toCssString
 * renders it as a comma-separated selector list followed by the declarations from withRules in
 * braces.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.StringHelper;

final class SelectorRule
{
    private MatchedDeclaration[] selectors;
    private CssStyleDeclaration declarations;

    private SelectorRule(MatchedDeclaration selector, CssStyleDeclaration declarations)
    {
        this(new MatchedDeclaration[] { selector }, declarations);
    }

    SelectorRule(MatchedDeclaration[] selectors, CssStyleDeclaration declarations)
    {
        this.selectors = selectors;
        this.declarations = declarations;
    }

    /**
     * The builder overloads call build once here; the rule stores that result, not the builder.
     */
    SelectorRule(MatchedDeclaration selector, CssStyleBuilder declarations)
    {
        this(selector, declarations.build());
    }

    SelectorRule(MatchedDeclaration[] selectors, CssStyleBuilder declarations)
    {
        this(selectors, declarations.build());
    }

    /**
     * Returns the stored array itself, so changes to its elements change the rule.
     */
    final MatchedDeclaration[] getSelectors()
    {
        return selectors;
    }

    final CssStyleDeclaration getDeclarations() 
    { 
        return declarations; 
    }

    final String toCssString()
    {
        StringBuilder result = new StringBuilder();
        boolean isFirst = true;
        for (MatchedDeclaration selector : this.selectors)
        {
            if (!isFirst)
            {
                Adapters.append(result, ", ");
            }
            // isFirst is cleared after the separator check, so ", " is written only between
            // selectors.
            isFirst = false;
            Adapters.append(result, selector.toCssString(true));
        }
        return StringHelper.format("{0} {{ {1} }}", result, declarations.withRules().toCssString());
    }
}
