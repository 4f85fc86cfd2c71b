/*
 * Splits reply text into tokens at spaces, line breaks, parentheses and brackets, and keeps a
 * double-quoted run as one token even when it contains delimiters. hasNext finds the next token
 * and records its bounds, and nextToken cuts it out with the surrounding quotes removed, so each
 * nextToken must follow its own hasNext.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringExtensions;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

class Pop3Tokenizer implements IGenericEnumerator
{
    private int tokenStart = 0;
    private int tokenEnd = 0;
    final String text;
    public Pop3Tokenizer(String source)
    {
        text = source;
    }

    /**
     * Copies up to length tokens into result from index 0 and returns how many were read, which is
     * smaller when the text runs out; result needs room for length entries.
     */
    public int readTokens(int length, String[] result)
    {
        int k = 0;
        while (length > 0 && hasNext())
        {
            result[k] = nextToken();
            length--;
            k++;
        }
        return k;
    }

    private boolean isDelimiter(char current)
    {
        switch (current)
        {
            case '\r':
            case '\n':
            case '(':
            case ')':
            case '[':
            case ']':
            case ' ':

                return true;

            default:

                return false;
        }
    }

    /**
     * For the text a "b c", the first call marks a; the second call skips the space and marks the
     * quoted run through its closing quote, which nextToken returns as b c. Calling hasNext twice
     * without nextToken skips a token.
     */
    @Override
    public boolean hasNext()
    {
        // Initiate start and end pointers
        tokenStart = tokenEnd++;

        while (tokenStart < text.length())
        {
            if (isDelimiter(text.charAt(tokenStart)))
            {
                tokenStart++;
                continue;
            }

            tokenEnd = tokenStart + 1;

            if (text.charAt(tokenStart) == '"')
            {
                //Parse quoted token

                while (tokenEnd < text.length())
                {
                    // An unterminated quote runs to the end of the text.
                    if (text.charAt(tokenEnd) == '"')
                    {
                        tokenEnd++;
                        break;
                    }

                    tokenEnd++;
                }
                return true;
            }
            else
            {
                // Looking for end of token

                while (tokenEnd < text.length() && !isDelimiter(text.charAt(tokenEnd)))
                {
                    tokenEnd++;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void reset()
    {
        tokenStart = 0;
        tokenEnd = 0;
    }

    public String nextToken()
    {
        String token = StringExtensions.substring(text, tokenStart, tokenEnd - tokenStart);
        // Quotes are stripped only from tokens longer than two characters, so an empty quoted pair
        // comes back as its two quote characters.
        if (token.length() > 2 && token.charAt(0) == '"' && token.charAt(token.length() - 1) == '"')
        {
            return StringExtensions.substring(token, 1, token.length() - 2);
        }
        return token;
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next()
    {
        // Returns the current token without advancing; only hasNext moves forward.
        return nextToken();
    }
}
