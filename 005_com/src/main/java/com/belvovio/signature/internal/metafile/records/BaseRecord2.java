/*
 * Abstract record base that only forwards construction to MetaRecord.
 */
package com.belvovio.signature.internal.metafile.records;

/**
 * Base Record
 */
public abstract class BaseRecord2 extends MetaRecord
{
    protected BaseRecord2(MetaRecord record)
    {
        super(record);
    }

}
