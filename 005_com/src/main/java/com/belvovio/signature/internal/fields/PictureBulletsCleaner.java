/*
 * For each named bookmark end record, discards the name from the format reader, first clearing the
 * reader's modified flag when the name is _PictureBullets.
 */
package com.belvovio.signature.internal.fields;

final class PictureBulletsCleaner extends LayoutWalker
{
    @Override
    protected final void visitRecord(WordBinaryReader reader, int recordIndex)
    {
        BookmarkTable2 table;
        BookmarkName mark;
        if ((mark = (BookmarkName)(table = reader.getBookmarks()).getEnds().getItem(recordIndex)).getName() != null)
        {
            if ("_PictureBullets".equals(mark.getName()))
                reader.setModified(false);
            reader.getFormatReader().discardName(mark.getName());
        }
    }
}
