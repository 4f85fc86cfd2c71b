/*
 * Wraps a string in a record sized 4 bytes plus two per character, for example 10 bytes for "abc".
 */
package com.belvovio.signature.internal.biff.records;

class StringRecord extends RecordBase
{
    StringRecord(String value) throws Exception
    {
        recordId = 0x0226;
        this.recordData = new byte[0x0004 + (value.length() * 2)];
        RecordHelper.writeString(this.recordData, 0x0000, value);
    }
}
