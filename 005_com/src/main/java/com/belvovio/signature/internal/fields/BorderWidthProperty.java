/*
 * Accepts a border width that is either one of the keywords medium, thin or thick, or a number of
 * an allowed kind. The initial value is medium.
 */
package com.belvovio.signature.internal.fields;

abstract class BorderWidthProperty extends KeywordProperty
{
    private boolean allowNegative;
    
    protected BorderWidthProperty(String name, boolean allowNegative)
    {
        super(name, false, CssValue.medium);
        this.allowNegative = allowNegative;
    }
    
    @Override
    protected final boolean isAllowed(CssValue value)
    {
        if (value.matchesValue(CssValue.medium) || value.matchesValue(CssValue.thin) || value.matchesValue(CssValue.thick))
        {
            return true;
        }
        // Kind 4 and the zero number always qualify, and kind 3 qualifies only when allowNegative
        // is set. After that, the final test still requires getNumber() >= 0 for every non-keyword
        // value.
        boolean correctType = value.getKind() == 4 || value.matchesValue(CssValue.zeroNumber) || (allowNegative && value.getKind() == 3);
        return correctType && (value.getNumber() >= 0);
    }
}
