/*
 * Abstract MetafileRecord subtype with no members beyond its two constructors.
 */
package com.belvovio.signature.internal.c.a.s.i.metafile;

public abstract class ObjectRecord2 extends MetafileRecord {
    public ObjectRecord2() {
    }

    protected ObjectRecord2(MetafileRecord source) {
        super(source);
    }
}
