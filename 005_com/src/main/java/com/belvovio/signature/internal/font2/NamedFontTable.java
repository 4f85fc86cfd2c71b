/*
 * Font table identified by a tag; it uses the base constructor that has no zero-offset check.
 */
package com.belvovio.signature.internal.font2;

public abstract class NamedFontTable extends FontTable {
    protected final String tag;

    NamedFontTable(long offset, String tag) {
        super(offset);
        this.tag = tag;
    }

    public final String getTag() {
        return tag;
    }
}
