/*
 * A lexed token holding its matched raw text and an integer type. getText returns the raw text
 * unless a subclass overrides it.
 */
package com.belvovio.signature.internal.fields;

class Token
{
    private String value;
    private int type;

    Token(String rawValue, int tokenType)
    {
        this.value = rawValue;
        this.type = tokenType;
    }

    final String getRawText()
    {
        return this.value;
    }

    String getText()
    {
        return this.value;
    }

    final int getType()
    {
        return this.type;
    }
}
