/*
 * Writes a sheet's comments as a nested record block: an outer start/end pair surrounds an author
 * block and a comment block. The constructor maps each distinct author to the index of their first
 * comment. writeAuthorBlock emits an author only at that index, so each author is written once, in
 * order of first appearance. Each comment is written as a comment record, an optional text record
 * and an end record.
 */
package com.belvovio.signature.internal.biff.records;

import java.util.HashMap;

class CommentsWriter extends BitmapRecordBase
{
    CommentsWriter(SheetInfo sheet)
    {
        sheetInfo = sheet;
        authorIndexes = new HashMap();

        for (int i = 0x0000; i < sheet.host.getComments().getCount(); i++)
        {
            CameraSource comment = sheet.host.getComments().get(i);
            if (authorIndexes.get(comment.getAuthor()) == null)
            {
                // Only the first index is stored; later comments by the same author do not
                // overwrite it.
                authorIndexes.put(comment.getAuthor(), i);
            }
        }
    }

    @Override
    void writeBody() throws Exception
    {
        new RecordBase(0x0274).write(stream);

        writeAuthorBlock();
        writeCommentBlock();

        new RecordBase(0x0275).write(stream);
    }

    private void writeAuthorBlock() throws Exception
    {
        new RecordBase(0x0276).write(stream);

        // Each distinct author is written once, at its first comment.
        for (int i = 0x0000; i < sheetInfo.host.getComments().getCount(); i++)
        {
            String author = sheetInfo.host.getComments().get(i).getAuthor();
            // The check compares against the stored first index, so repeat authors are skipped
            // here.
            if (((Integer) authorIndexes.get(author)).intValue() == i)
            {
                new CommentAuthorRecord(author).write(stream);
            }
        }

        new RecordBase(0x0277).write(stream);
    }

    private void writeCommentBlock() throws Exception
    {
        new RecordBase(0x0279).write(stream);

        for (int i = 0x0000; i < sheetInfo.host.getComments().getCount(); i++)
        {
            CameraSource comment = sheetInfo.host.getComments().get(i);
            writeComment(comment);
        }

        new RecordBase(0x027a).write(stream);
    }

    private void writeComment(CameraSource comment) throws Exception
    {
        new CommentRecord(0x0000, comment).write(stream);

        // A comment whose paragraph text is null gets no text record, only the comment record and
        // the end record.
        if (comment.getParagraph().getText() != null)
        {
            CommentTextRecord ctRec = new CommentTextRecord();
            ctRec.fillCommentText(comment.getParagraph(), sheetInfo.options);
            ctRec.write(stream);
        }

        new RecordBase(0x027c).write(stream);
    }

    private SheetInfo sheetInfo;
    private HashMap authorIndexes;
}
