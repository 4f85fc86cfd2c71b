/*
 * A token that keeps its matched raw text but returns a substitute from getText, while getRawText
 * still returns the original.
 */
package com.belvovio.signature.internal.fields;

final class SubstitutedToken extends Token
{
    private String substitute;

    SubstitutedToken(String text, String substitute, int tokenType)
    {
        super(text, tokenType);
        this.substitute = substitute;
    }

    @Override
    final String getText()
    {
        return this.substitute;
    }
}
