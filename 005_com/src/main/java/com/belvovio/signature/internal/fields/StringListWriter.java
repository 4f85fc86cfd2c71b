/*
 * Implements TextWriter by keeping each appended piece as a separate list entry, read back as a
 * string array by toArray.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

import java.util.ArrayList;

final class StringListWriter implements TextWriter
{
    private ArrayList parts;

    private StringListWriter()
    {
        this.parts = new ArrayList();
    }

    final String[] toArray()
    {
        return (String[])Adapters.toArray(this.parts, String.class);
    }

    @Override
    public final void append(char c)
    {
        // A single character becomes a one-character entry of its own.
        Adapters.addItem(this.parts, Character.toString(c));
    }

    @Override
    public final void append(String value)
    {
        Adapters.addItem(this.parts, value);
    }

    @Override
    public final int getLength()
    {
        // Length counts entries, not characters, unlike StringBuilderWriter.
        return this.parts.size();
    }

    /**
     * Does nothing, so a truncation made through TextWriter leaves every entry in place.
     */
    @Override
    public final void setLength(int value)
    {
    }

    StringListWriter(byte marker)
    {
        this();
    }
}
