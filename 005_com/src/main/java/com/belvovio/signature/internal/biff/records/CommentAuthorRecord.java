/*
 * Encodes one author name as a record whose buffer holds a 4-byte header plus two bytes per
 * character.
 */
package com.belvovio.signature.internal.biff.records;

class CommentAuthorRecord extends RecordBase
{
    CommentAuthorRecord(String author) throws Exception
    {
        recordId = 0x0278;
        this.recordData = new byte[0x0004 + (author.length() * 2)];
        RecordHelper.writeString(recordData, 0x0000, author);
    }
}
