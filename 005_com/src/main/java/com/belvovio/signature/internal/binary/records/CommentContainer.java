/*
 * Container record of type 12000 that holds up to three CStringRecord children for author, text
 * and date, told apart by header instance 0, 1 and 2, plus one ShapeGeometryRecord. readBody fills
 * these four fields from the child records in the stream, and the accessors read or replace them.
 * writeBody and getBodySize walk the same fields in the same order, so the reported size matches
 * the bytes written. The constructor creates a ShapeGeometryRecord, so a new container can be
 * written without first being read.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.animation.exceptions.BaseException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.core.office.presentation.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.office.presentation.ms.System.StringUtils;

public class CommentContainer extends com.belvovio.signature.internal.core.office.presentation.impl.records.EvalContext {
    private com.belvovio.signature.internal.binary.records.CStringRecord author;
    private com.belvovio.signature.internal.binary.records.CStringRecord text;
    private com.belvovio.signature.internal.binary.records.CStringRecord date;

    private com.belvovio.signature.internal.binary.records.ShapeGeometryRecord commentAtom;
    /**
     * Pairs of record type and instance; the three 4026 entries use instances 0, 1 and 2, the same
     * instances that the CString setters assign and readBody switches on.
     */
    private static final int[] childTypes = new int[]{
            4026,
            0,
            4026,
            1,
            4026,
            2,
            12001,
            Integer.MAX_VALUE
    };

    public CommentContainer() {
        getHeader().setType(12000);
        commentAtom = new ShapeGeometryRecord();
    }

    /**
     * A missing author reads back as an empty string, never null; getText and getDate behave the
     * same way.
     */
    public final String getAuthor() {
        if (author != null)
            return author.getText();
        return "";
    }

    public final void setAuthor(String value) {
        // Null or empty removes the record, so writeBody and getBodySize skip it instead of
        // writing an empty string record.
        if (StringUtils.isNullOrEmpty(value))
            author = null;
        else {
            if (author == null)
                author = new com.belvovio.signature.internal.binary.records.CStringRecord("", (short) 0);
            author.setText(value);
        }
    }

    public final String getText() {
        if (text != null)
            return text.getText();
        return "";
    }

    public final void setText(String value) {
        if (StringUtils.isNullOrEmpty(value))
            text = null;
        else {
            if (text == null)
                text = new com.belvovio.signature.internal.binary.records.CStringRecord("", (short) 1);
            text.setText(value);
        }
    }

    public final String getDate() {
        if (date != null)
            return date.getText();
        return "";
    }

    public final void setDate(String value) {
        if (StringUtils.isNullOrEmpty(value))
            date = null;
        else {
            if (date == null)
                date = new com.belvovio.signature.internal.binary.records.CStringRecord("", (short) 2);
            date.setText(value);
        }
    }

    public final com.belvovio.signature.internal.binary.records.ShapeGeometryRecord getCommentAtom() {
        return commentAtom;
    }

    @Override
    protected void readBody(BinaryReader reader) {
        // The body ends at the current position plus the header's body length; children are read
        // until the stream reaches that point.
        long endPosition = reader.getBaseStream().getPosition() + getHeader().getLength();
        while (reader.getBaseStream().getPosition() < endPosition) {
            com.belvovio.signature.internal.binary.records.RecordBase child = RecordFactory.readRecord(reader, this);
            if (TypeHelper.isInstanceOf(child, com.belvovio.signature.internal.binary.records.CStringRecord.class)) {
                // Any instance other than 0, 1 or 2 is a read error rather than being dropped.
                switch (child.getHeader().getInstance()) {
                    case 0:
                        author = (com.belvovio.signature.internal.binary.records.CStringRecord) child;
                        break;
                    case 1:
                        text = (CStringRecord) child;
                        break;
                    case 2:
                        date = (CStringRecord) child;
                        break;
                    default:
                        throw new BaseException("Read Error! Unknown CString record in Comment10Container.");
                }
            } else if (TypeHelper.isInstanceOf(child, com.belvovio.signature.internal.binary.records.ShapeGeometryRecord.class))
                commentAtom = (com.belvovio.signature.internal.binary.records.ShapeGeometryRecord) child;
            else
                throw new BaseException("Read Error! Unknown record in Comment10Container.");
        }
    }

    @Override
    public void writeBody(BinaryWriter writer) {
        // Children go out as author, text, date, then the geometry record; string records that are
        // absent are left out.
        if (author != null)
            author.writeRecord(writer);
        if (text != null)
            text.writeRecord(writer);
        if (date != null)
            date.writeRecord(writer);
        if (commentAtom != null)
            commentAtom.writeRecord(writer);
        else
            throw new BaseException("Write Error! Comment10Container haven't Comment10Atom.");
    }

    @Override
    public int getBodySize() {
        int size = 0;
        // Each child adds 8 bytes of record header plus its body; for example, an author body of
        // 10 bytes and a geometry body of 4 give 18 + 12 = 30.
        if (author != null)
            size += 8 + author.getBodySize();
        if (text != null)
            size += 8 + text.getBodySize();
        if (date != null)
            size += 8 + date.getBodySize();
        if (commentAtom != null)
            size += 8 + commentAtom.getBodySize();
        return size;
    }

    @Override
    protected int[] getChildTypes() {
        return childTypes;
    }
}
