/*
 * Abstract MetafileRecord subtype with no members beyond its two constructors.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public abstract class BaseRecord extends MetafileRecord {
    public BaseRecord() {
    }

    protected BaseRecord(MetafileRecord source) {
        super(source);
    }
}
