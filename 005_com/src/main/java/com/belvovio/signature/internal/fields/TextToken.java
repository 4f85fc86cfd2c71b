/*
 * Pairs a text string with an integer position; both are set by the constructor and never changed
 * afterwards.
 */
package com.belvovio.signature.internal.fields;

final class TextToken
{
    TextToken(int position, String text)
    {
        this.position = position;
        this.text = text;
    }

    final int getPosition()
    {
        return this.position;
    }

    final String getText()
    {
        return this.text;
    }

    private int position;
    private String text;
}
