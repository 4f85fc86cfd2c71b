/*
 * Defines the non-inherited text-decoration property with the shared none value as default. Values
 * are built by deriveValue from the whole value list, while createDeclaration produces nothing.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.util.IntHolder;

final class TextDecorationProperty extends PropertyBase
{
    TextDecorationProperty()
    {
        super("text-decoration", false, TextDecorationValue.noneValue);
    }

    @Override
    final CssProperty createDeclaration(CssValueList values, int position, boolean forceCustom, IntHolder usedTokens)
    {
        // Reports zero tokens used and returns no declaration.
        usedTokens.set(0);
        return null;
    }

    @Override
    protected final CssDeclaration deriveValue(CssValueList valueList)
    {
        // A lone none maps to the shared noneValue. Any other non-empty list is accepted only if
        // each keyword is underline, overline, lineThrough or blink, so "underline none" gives
        // null. An empty list also gives null.
        if (valueList.getCount() == 1  && valueList.get(0).matchesValue(CssKeyword.none))
            return TextDecorationValue.noneValue;
        else if (valueList.getCount() > 0)
        {
            boolean isValid = true;

            for (CssKeyword value : valueList)
            {
                boolean match = value.matchesValue(CssKeyword.underline) || value.matchesValue(CssKeyword.overline) || value.matchesValue(CssKeyword.lineThrough) || value.matchesValue(CssKeyword.blink);
                if (!match)
                {
                    isValid = false;
                    break;
                }
            }

            return isValid ? new TextDecorationValue(valueList) : null;
        }
        else
        {
            return null;
        }
    }
}
