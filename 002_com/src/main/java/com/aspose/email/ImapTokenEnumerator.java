/*
 * Splits an IMAP response string into tokens and walks through them one at a time. hasNext moves
 * tokenStart and tokenEnd to the next token, skipping delimiter characters, and current or next
 * then return that span with surrounding quotes or parentheses removed. parseNextToken looks ahead
 * without moving, seekParenthesizedList jumps over a whole balanced list, and reset returns to the
 * start. A quoted token ends at the next quote that an odd run of backslashes does not escape.
 */
package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.collections.generic.IGenericEnumerator;

import java.util.concurrent.atomic.AtomicInteger;

class ImapTokenEnumerator implements IGenericEnumerator
{
    private final String input;
    /**
     * tokenStart and tokenEnd bound the current token as the half-open range [start, end) of
     * input.
     */
    private final AtomicInteger tokenStart = new AtomicInteger(0);
    private final AtomicInteger tokenEnd = new AtomicInteger(0);

    public ImapTokenEnumerator(String input)
    {
        this.input = input;
    }

    public final String current()
    {
        return extractToken(tokenStart.get(), tokenEnd.get());
    }

    /**
     * The third argument of StringHelper.substring is a length here. For the parenthesized token
     * (X Y) of length 5, substring(token, 1, 3) gives X Y.
     */
    private String extractToken(int start, int end)
    {
        String token = StringHelper.substring(input, start, end - start);
        // A lone quote or parenthesis is too short for either case and is returned unchanged.
        if (token.length() > 1 && token.charAt(0) == '"' && token.charAt(token.length() - 1) == '"')
        {
            // strip the surrounding quotation marks
            return StringHelper.replace(StringHelper.substring(token, 1, token.length() - 2), zbnx.a(new byte[]{}), "\"");
        }
        else if (token.length() > 1 && token.charAt(0) == '(' && token.charAt(token.length() - 1) == ')')
        {
            return StringHelper.substring(token, 1, token.length() - 2);
        }
        else
        {
            return token;
        }
    }

    /**
     * Checks whether the current token equals a fixed marker.
     */
    public final boolean isSpecialToken()
    {
        // Compares the raw span, quotes included, unlike current.
        return StringHelper.areEqual(StringHelper.substring(input, tokenStart.get(), tokenEnd.get() - tokenStart.get()),
                zbnx.a(new byte[]{}));
    }

    /**
     * Reads the next token from the input.
     *
     * @return Text/string representation of the token, or null if there is none.
     */
    public final String readToken()
    {
        String[] t = new String[1];
        // Reads at most one token, so each call moves the enumerator forward by one token.
        readTokens(t.length, t);
        return t[0];
    }

    /**
     * Reads up to maxCount tokens into the given array.
     *
     * @return The number of tokens read.
     */
    public final int readTokens(int maxCount, String[] tokens)
    {
        // maxCount must not exceed tokens.length, because the loop writes tokens[count] without
        // checking the array bound.
        ArgumentGuard.requireNonNull(tokens, zbnx.a(new byte[]{}));
        int count = 0;
        while (maxCount > 0 && hasNext())
        {
            tokens[count] = current();
            maxCount--;
            count++;
        }

        return count;
    }

    @Override
    public final boolean hasNext()
    {
        // The search for the next token starts where the previous token ended.
        tokenStart.set(tokenEnd.getAndIncrement());
        while (tokenStart.get() < input.length() && isDelimiter(input.charAt(tokenStart.get())))
        {
            tokenStart.incrementAndGet();
        }

        // Once this returns false the enumerator is at the end, and only reset lets it scan again.
        if (tokenStart.get() >= input.length())
        {
            return false;
        }
        tokenEnd.set(tokenStart.get());
        if (input.charAt(tokenStart.get()) == '"')
        {
            do
            {
                // Searches from one past the opening quote for the closing quote, and searches
                // again while the quote found is escaped.
                tokenEnd.set(StringHelper.indexOf(input, '"', tokenEnd.get() + 1));
                // check if found quote is escaped
            }
            while (tokenEnd.get() > 0 && isEscapedQuote(input, tokenEnd.get()));

            // An unterminated quote makes the token run to the end of input.
            if (tokenEnd.get() < 0)
            {
                tokenEnd.set(input.length());
            }
            else
            {
                // The closing quote is included so extractToken can see it and strip it.
                tokenEnd.incrementAndGet();
            }

            return true;
        }

        final char[] charSet = new char[]{};
        // An unquoted token ends just before the next character found from charSet. The search
        // starts one past the token's first character, so the token is at least one character
        // long.
        tokenEnd.set(StringHelper.indexOfAny(input, charSet, tokenEnd.get() + 1));
        if (tokenEnd.get() < 0)
        {
            tokenEnd.set(input.length());
        }
        return true;
    }

    /**
     * Looks ahead at the token after the current one without moving tokenStart or tokenEnd, so a
     * later hasNext still lands on the same token. Returns null when only delimiters remain.
     */
    public final String parseNextToken()
    {
        int start = tokenEnd.get();
        // find start of next token
        while (start < input.length() && isDelimiter(input.charAt(start)))
        {
            start++;
        }

        if (start >= input.length())
        {
            return null;
        }

        int end = start;
        // check if token is in quotation marks
        if (input.charAt(start) == '"')
        {
            do
            {
                end = StringHelper.indexOf(input, '"', end + 1);
                // check if found quote is escaped
            }
            while (end > 0 && isEscapedQuote(input, end));

            if (end < 0)
            {
                end = input.length();
            }
            else
            {
                end++;
            }

            // normalize is applied only in this lookahead, not in current.
            return StringHelper.normalize(extractToken(start, end));
        }
        else
        {
            final char[] delims = new char[]{};
            end = StringHelper.indexOfAny(input, delims, end + 1);
            if (end < 0)
            {
                end = input.length();
            }
            return StringHelper.normalize(extractToken(start, end));
        }
    }

    /**
     * Moves the position over a balanced parenthesized list that follows optional delimiters. On
     * success the span covers the list with its outer parentheses, so current returns the inner
     * text. On false, when no '(' is found or the input ends inside the list, the position is
     * unchanged.
     */
    public final boolean seekParenthesizedList()
    {
        int i = 0;
        int pos = tokenEnd.get();
        // '(' is itself a delimiter, so the loop is told explicitly to stop at it.
        while (pos < input.length() && isDelimiter(input.charAt(pos)) && input.charAt(pos) != '(')
        {
            pos++;
        }
        if (pos < input.length() && input.charAt(pos) == '(')
        {
            int start = pos;
            // level counts open minus closed parentheses seen so far; the list ends when it falls
            // back to zero.
            int level = 1;
            pos++;
            // While this is true the scan looks for any character in charSet. Inside a quoted
            // string it looks only for the next quote, so parentheses in quotes do not change
            // level.
            boolean anyCharacter = true;
            final char[] charSet = new char[]{};
            while (level > 0)
            {
                if (pos >= input.length())
                {
                    return false;
                }

                if (anyCharacter)
                {
                    i = StringHelper.indexOfAny(input, charSet, pos);
                }
                else
                {
                    i = StringHelper.indexOf(input, '"', pos);
                }

                if (i < 0)
                {
                    return false;
                }

                switch (input.charAt(i))
                {
                    case '(':
                        level++;
                        break;
                    case ')':
                        level--;
                        break;
                    case '"':
                        // check if quotation marks are real string delimiters...
                        if (!isEscapedQuote(input, i))
                        {
                            // An unescaped quote enters or leaves a quoted string.
                            anyCharacter = !(anyCharacter);
                        }
                        break;
                }

                pos = i + 1;
            }

            tokenStart.set(start);
            tokenEnd.set(pos);

            return true;
        }

        return false;
    }

    @Override
    public final void reset()
    {
        // Scanning starts again from the first character of input.
        tokenStart.set(0);
        tokenEnd.set(0);
    }

    @Override
    public final void dispose()
    {
    }

    /**
     * Space, square brackets, parentheses, CR and LF separate tokens and are skipped before each
     * one.
     */
    private boolean isDelimiter(char c)
    {
        switch (c)
        {
            case ' ':
            case '[':
            case ']':
            case ')':
            case '(':
            case '\r':
            case '\n':
                return true;

            default:
                return false;
        }
    }

    /**
     * Counts the backslashes just before the quote: an odd run escapes the quote, an even run only
     * escapes itself. With one backslash i is 1 and the quote counts as escaped; with two, i is 2
     * and it does not. point must be at least 1, and if the character there is not a quote an
     * ImapException is thrown.
     */
    private static boolean isEscapedQuote(String str, int point)
    {
        if (str.charAt(point) != '"')
        {
            throw new ImapException("Error in processing.");
        }

        if (str.charAt(point - 1) != '\\')
        {
            return false;
        }
        int i = 1;
        for (int pos = point - 2; str.charAt(pos) == '\\' && pos > 0; pos--)
        {
            i++;
        }
        return (i % 2 != 0);
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next()
    {
        return current();
    }
}
