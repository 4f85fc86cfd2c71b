/*
 * Copies a CommentRecord2, including both identifiers, which the CommentRecord2 constructor alone
 * would leave at 0.
 */
package com.belvovio.signature.internal.metafile.records;

public class CommentRecordCopy extends CommentRecord2
{
    public CommentRecordCopy(CommentRecord2 record)
    {
        super(record);
        this.setCommentIdentifier(record.getCommentIdentifier());
        this.setPublicCommentIdentifier(record.getPublicCommentIdentifier());
    }
}
