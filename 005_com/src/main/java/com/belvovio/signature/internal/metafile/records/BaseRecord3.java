/*
 * Declares an abstract MetaRecord subtype that only passes a source record to its parent
 * constructor.
 */
package com.belvovio.signature.internal.metafile.records;

public abstract class BaseRecord3 extends MetaRecord {
    protected BaseRecord3(MetaRecord record) { super(record);}
}
