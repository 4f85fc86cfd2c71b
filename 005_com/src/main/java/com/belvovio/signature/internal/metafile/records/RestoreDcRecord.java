/*
 * A record class with no fields of its own; the no-argument constructor sets type 34.
 */
package com.belvovio.signature.internal.metafile.records;

public class RestoreDcRecord extends BaseRecord
{
    public RestoreDcRecord()
    {
        setType(34);
    }

    public RestoreDcRecord(MetaRecord record)
    {
        super(record);
    }
}
