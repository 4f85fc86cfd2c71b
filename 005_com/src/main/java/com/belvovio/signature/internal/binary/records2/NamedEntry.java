/*
 * Serves as the base for key=value text lines. Subclasses supply the key through getKey, getValue
 * returns the constructor argument, and writeTo writes key, '=', value and CRLF to a TextWriter.
 */
package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.io.file.TextWriter;

abstract class NamedEntry
{
    private String key;

    public NamedEntry(String key) {
        this.key = key;
    }

    public abstract String getKey();

    public void writeTo(TextWriter writer)
    {
        writer.write(this.getKey());
        writer.write("=");
        writer.write(this.getValue());
        writer.write("\r\n");
    }

    public String getValue() {
        return this.key;
    }
}
