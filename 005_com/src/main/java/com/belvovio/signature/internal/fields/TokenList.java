/*
 * An ordered, mutable list of tokens backed by an ArrayList. It offers index access, removal,
 * clearing and a copy constructor that copies the source list through Adapters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;
import java.util.Iterator;

class TokenList implements Iterable<Token>
{
    private ArrayList tokens;

    TokenList()
    {
        this.tokens = new ArrayList();
    }

    TokenList(TokenList source)
    {
        this.tokens = Adapters.copy(source.tokens);
    }

    @Override
    public Iterator iterator()
    {
        return this.tokens.iterator();
    }

    final void add(Token token)
    {
        Adapters.add(this.tokens, token);
    }

    // Removes the token at the given index.
    final void removeAt(int index)
    {
        this.tokens.remove(index);
    }

    final void clear()
    {
        this.tokens.clear();
    }

    final void trimTrailingWhitespace()
    {
        // Removes type-18 tokens from the end, the type the Tokenizer gives its whitespace
        // matcher, until another type or an empty list is reached. For example, types 16, 18, 18
        // leave only the 16.
        while(this.tokens.size() > 0 && this.getToken(this.tokens.size() - 1).getType() == 18)
        {
            this.tokens.remove(this.tokens.size() - 1);
        }
    }

    final int getCount()
    {
        return this.tokens.size();
    }

    final Token getToken(int index)
    {
        return (Token)this.tokens.get(index);
    }
}
