/*
 * A text-decoration value holding either one keyword or a keyword list. isNone is true only for a
 * single none keyword, as in the shared noneValue.
 */
package com.belvovio.signature.internal.fields;

class TextDecorationValue extends CssDeclaration
{
    static TextDecorationValue noneValue = new TextDecorationValue(CssKeyword.none);

    TextDecorationValue(CssKeyword keyword)
    {
        super(keyword);
    }

    TextDecorationValue(CssValueList valueList)
    {
        super(valueList);
    }

    final boolean isNone()
    {
        return this.getCount() == 1  && this.getFirstValue().matchesValue(CssKeyword.none);
    }
}
