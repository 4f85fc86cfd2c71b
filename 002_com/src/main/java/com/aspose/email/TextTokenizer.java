/*
 * Splits a string into tokens at any of a set of delimiter characters, walking a char array with
 * one position cursor. nextToken advances the cursor and returns null once the input is used up.
 * hasMoreTokens peeks by calling nextToken and then restoring the cursor. When skipLeading is set,
 * each delimiter comes back as a one-character token instead of being skipped. For "a,,b" with
 * delimiters "," the calls yield "a", "b", null; with skipLeading they yield "a", ",", ",", "b",
 * null.
 */
package com.aspose.email;

import com.aspose.email.internal.ae.TextBuilder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.Array;

class TextTokenizer
{
    private final char[] input;
    /**
     * Default delimiter set, replaced by the two- and three-argument constructors.
     */
    private char[] delimiters = StringHelper.toCharArray(StringDecoder.decode(new byte[]{}));
    private long position;
    private boolean skipLeading;

    public TextTokenizer(String input)
    {
        ArgumentChecks.requireNonNull(input, StringDecoder.decode(new byte[]{}));
        this.input = StringHelper.toCharArray(input);
    }

    public TextTokenizer(String input, String delimiters)
    {
        this(input);

        ArgumentChecks.requireNonNull(delimiters, StringDecoder.decode(new byte[]{}));
        this.delimiters = StringHelper.toCharArray(delimiters);
    }

    public TextTokenizer(String input, String delimiters, boolean skipLeading)
    {
        this(input, delimiters);
        this.skipLeading = skipLeading;
    }

    public final String nextToken()
    {
        // An empty input returns null on the first call, before any array access.
        if (position == input.length)
        {
            return null; // no more tokens available
        }

        if (Array.indexOf(Array.boxing(delimiters), input[(int) position]) != -1
                && skipLeading)
        {
            return StringHelper.concat(
                    new Object[]{"", input[(int) position++]}); // the delimiter as a token of its own
        }
        return readToken(delimiters);
    }

    private String readToken(char[] delimiters)
    {
        TextBuilder token = new TextBuilder();
        long tokenStart = position;

        // skip leading
        while (Array.indexOf(Array.boxing(delimiters), input[(int) position]) != -1)
        {
            // When only delimiters remain, the cursor goes back to tokenStart. Later calls then
            // return null again, and hasMoreTokens sees the same state.
            if (++position == input.length)
            {
                position = tokenStart;
                return null; // no more tokens available
            }
        }

        // read data
        while (Array.indexOf(Array.boxing(delimiters), input[(int) position]) == -1)
        {
            token.append(input[(int) position]);
            // Stops at the end of input, so a final token with no trailing delimiter is still
            // returned.
            if (++position == input.length)
            {
                break; // no more data available
            }
        }

        return token.toString();
    }

    public final boolean hasMoreTokens()
    {
        long currentPosition = position;
        try
        {
            return nextToken() != null;
        }
        finally
        {
            // The finally block restores the cursor even if nextToken throws, so peeking never
            // consumes a token.
            position = currentPosition;
        }
    }
}
