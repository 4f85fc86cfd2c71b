/*
 * Groups an IntRecord, a ByteRecord2 and a StringRecord2 passed in at construction; there are no
 * setters, so the three references are fixed once the object is built.
 */
package com.belvovio.signature.internal.binary.records;

public class DocumentRefs
{
    private IntRecord container;
    private ByteRecord2 header;
    private StringRecord2 nameRecord;

    public DocumentRefs(IntRecord container, ByteRecord2 header, StringRecord2 nameRecord)
    {
        this.container = container;
        this.header = header;
        this.nameRecord = nameRecord;
    }

    public IntRecord getContainer()
    {
        return container;
    }

    public ByteRecord2 getHeader()
    {
        return header;
    }

    public StringRecord2 getNameRecord()
    {
        return nameRecord;
    }
}
