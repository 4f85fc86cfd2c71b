/*
 * Implements TextWriter over one StringBuilder, so appended text builds up into a single string
 * that toString returns.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

final class StringBuilderWriter implements TextWriter
{
    private StringBuilder buffer;

    private StringBuilderWriter()
    {
        this.buffer = new StringBuilder();
    }

    @Override
    public final String toString()
    {
        return this.buffer.toString();
    }

    @Override
    public final void append(char c)
    {
        this.buffer.append(c);
    }

    @Override
    public final void append(String value)
    {
        // Strings go through the Adapters helper, while single characters are appended directly.
        Adapters.appendString(this.buffer, value);
    }

    @Override
    public final int getLength()
    {
        return this.buffer.length();
    }

    @Override
    public final void setLength(int value)
    {
        // Truncates or pads the buffer as StringBuilder.setLength does, so a caller can drop text
        // appended after a length it read earlier.
        this.buffer.setLength(value);
    }

    /**
     * The marker value is ignored; this only delegates to the private constructor.
     */
    StringBuilderWriter(byte marker)
    {
        this();
    }
}
