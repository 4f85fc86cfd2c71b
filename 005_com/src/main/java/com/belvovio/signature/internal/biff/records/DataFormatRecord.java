/*
 * Chooses one of two record ids based on a flag. The flagged form reserves 4 extra leading bytes
 * before the 8 bytes of copied text-body data.
 */
package com.belvovio.signature.internal.biff.records;

class DataFormatRecord extends RecordBase
{
    DataFormatRecord(TextBody textBody, RenderContext2 context, boolean buildSpy)
    {
        recordId = buildSpy ? 0x041f : 0x0234;

        int offset = buildSpy ? 0x0004 : 0x0000;

        recordData = new byte[0x0008 + offset];
        copyInto(recordData, offset, textBody, 0x0000, context);
    }
}
