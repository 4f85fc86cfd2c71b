/*
 * Declares an abstract record type that adds nothing to MetaRecord beyond passing a source record
 * to the parent constructor.
 */
package com.belvovio.signature.internal.metafile.records;

/// <summary>
/// Abstract base record.
/// </summary>
public abstract class AbstractRecord extends MetaRecord {
    protected AbstractRecord(MetaRecord record) { super(record);}
}
