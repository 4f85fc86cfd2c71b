/*
 * Abstract MetaRecord subtype offering a no-argument constructor and a protected one taking a
 * source record.
 */
package com.belvovio.signature.internal.metafile.records;

public abstract class BaseRecord4 extends MetaRecord
{
    public BaseRecord4()
    {
    }

    protected BaseRecord4(MetaRecord source)
    {
        super(source);
    }
}
