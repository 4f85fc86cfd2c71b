/*
 * Base for matchers that try to read one token at a start index and carry the type they produce.
 * The Tokenizer treats a null result as no match.
 */
package com.belvovio.signature.internal.fields;

abstract class TokenMatcher
{
    private int type;

    protected TokenMatcher(int type)
    {
        this.type = type;
    }

    abstract Token match(String input, int startIndex);

    final int getType()
    {
        return this.type;
    }
}
