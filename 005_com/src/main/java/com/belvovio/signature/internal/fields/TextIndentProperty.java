/*
 * Defines the inherited text-indent property, defaulting to zeroNumber. A keyword is allowed if
 * its kind is 5 or if it allows auto under the constructor's flag.
 */
package com.belvovio.signature.internal.fields;

final class TextIndentProperty extends KeywordProperty
{
    private boolean allowAuto;

    TextIndentProperty(boolean allowAuto)
    {
        super("text-indent", true, CssKeyword.zeroNumber);
        this.allowAuto = allowAuto;
    }

    @Override
    protected final boolean isAllowed(CssKeyword keyword)
    {
        return keyword.getKind() != 5  && !keyword.allowsAuto(this.allowAuto) ? false : true;
    }
}
