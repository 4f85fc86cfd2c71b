package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

/// <summary>
/// Provides a string buffer for working with text content.
/// </summary>
final class TextBuffer3
{
    /// <summary>
    /// Initializes a new instance of the <see cref="TextBuffer3"/> class.
    /// </summary>
    TextBuffer3()
    {
        this.buffer = new StringBuilder();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="TextBuffer3"/> class.
    /// </summary>
    /// <param name="text">The initial text.</param>
    TextBuffer3(String text)
    {
        // The buffer starts as a copy of text; StringBuilder throws NullPointerException on null.
        this.buffer = new StringBuilder(text);
    }

    /// <summary>
    /// Clears the buffer.
    /// </summary>
    final void clear()
    {
        this.buffer.setLength(0);
    }

    /// <summary>
    /// Appends text to the buffer.
    /// </summary>
    /// <param name="txt">The text to be added.</param>
    final void append(TextBuffer3 txt)
    {
        Adapters.appendBuilder(this.buffer,txt.buffer);
    }

    /// <summary>
    /// Trims the leading new line feed.
    /// </summary>
    final void stripLeadingNewline()
    {
        // Removes only one leading LF (10). A leading CR or a second LF stays, so "\n\nx" becomes
        // "\nx".
        if (this.buffer.length() > 0 && this.buffer.charAt(0) == 10)
        {
            this.buffer.delete(0, 1);
        }
    }

    /// <summary>
    /// Determines whether the buffer contains non ws chars or not.
    /// </summary>
    /// <returns>true if the buffer contains non ws chars, otherwise false.</returns>
    final boolean hasNonWhitespace()
    {
        // An empty buffer gives false.
        for (int i = 0; i < this.buffer.length(); i++)
        {
            if (!CssValues.isWhitespace(this.buffer.charAt(i)))
            {
                return true;
            }
        }

        return false;
    }

    /// <summary>
    /// Determines whether the buffer contains non (ws or nil(0)) chars or not.
    /// </summary>
    /// <returns>true if the buffer contains non ws chars, otherwise false.</returns>
    final boolean hasNonBlank()
    {
        for (int i = 0; i < this.buffer.length(); i++)
        {
            char c = this.buffer.charAt(i);
            // A null character counts as content in hasNonWhitespace but as blank here. So "\0"
            // gives true there and false here.
            if (c != 0 && !CssValues.isWhitespace(c))
            {
                return true;
            }
        }

        return false;
    }

    /// <summary>
    /// Removes the leading white space.
    /// </summary>
    final void trimLeadingWhitespace()
    {
        int count;

        // Deletes exactly the run that leadingWhitespaceLength measures, so an all-whitespace
        // buffer becomes empty.
        if ((count = leadingWhitespaceLength()) > 0)
        {
            this.buffer.delete(0, count);
        }
    }

    /// <summary>
    /// Removes all 0 characters from the buffer.
    /// </summary>
    final void removeNulls()
    {
        Adapters.replace(this.buffer,"\0", (String)null);
    }

    /// <summary>
    /// Replaces all 0 characters with unicode replacement characters.
    /// </summary>
    final void replaceNulls()
    {
        Adapters.replace(this.buffer,"\0", "\uFFFD");
    }

    /// <summary>
    /// Returns a copy of the leading whitespace; the buffer is left unchanged.
    /// </summary>
    /// <returns>The leading whitespace from the buffer.</returns>
    final String removeLeadingWhitespace()
    {
        int count;
        // Gives "" when the buffer does not start with whitespace. For example, "  x" gives "  ".
        if ((count = leadingWhitespaceLength()) > 0)
        {
            char[] chars = new char[count];
            this.buffer.getChars(0, count, chars, 0);
            return new String(chars);
        }
        else
        {
            return "";
        }
    }

    /// <summary>
    /// Gets all whitespace characters of the buffer.
    /// </summary>
    /// <returns>The whitespace characters from the buffer.</returns>
    final String leadingWhitespace()
    {
        StringBuilder ws;

        ws = new StringBuilder();

        // Collects whitespace from the whole buffer, not only its start, so " a b" gives two
        // spaces.
        for (int i = 0; i < this.buffer.length(); i++)
        {
            char c = this.buffer.charAt(i);
            if (CssValues.isWhitespace(c))
            {
                ws.append(c);
            }
        }

        return ws.toString();
    }

    /// <summary>
    /// Gets the string representation of this instance.
    /// </summary>
    /// <returns>The string representation of this instance.</returns>
    final String getAsString()
    {
        return this.buffer.toString();
    }

    /// <summary>
    /// Gets a value indicating whether this instance is empty.
    /// </summary>
    /// <value><c>true</c> if this instance is empty; otherwise, <c>false</c>.</value>
    final boolean isEmpty()
    {
        return this.buffer.length() == 0;
    }

    /// <summary>
    /// Finds the leading whitespace length.
    /// </summary>
    /// <returns>The size of the leading whitespace.</returns>
    private int leadingWhitespaceLength()
    {
        int pos = 0;
        // Stops at the first non-whitespace character or at the end, so the result lies between 0
        // and the buffer length.
        while (pos < this.buffer.length() && CssValues.isWhitespace(this.buffer.charAt(pos)))
        {
            pos++;
        }

        return pos - 0;
    }

    /// <summary>
    /// The string buffer.
    /// </summary>
    private StringBuilder buffer;
}
