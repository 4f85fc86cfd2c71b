/*
 * Abstract MetaRecord subtype that only forwards a source record to MetaRecord's constructor.
 */
package com.belvovio.signature.internal.metafile.records;

public abstract class AbstractRecord2 extends MetaRecord
{
    public AbstractRecord2(MetaRecord source)
    {
        super(source);
    }
}
