/*
 * Concrete MetaRecord subtype with no fields; it only forwards a source record to MetaRecord.
 */
package com.belvovio.signature.internal.metafile.records;

public class NullRecord extends MetaRecord
{
    public NullRecord(MetaRecord source)
    {
        super(source);
    }
}
