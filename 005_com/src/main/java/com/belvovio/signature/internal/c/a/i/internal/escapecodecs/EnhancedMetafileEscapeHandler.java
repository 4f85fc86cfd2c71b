/*
 * Decodes and encodes the escape payload that carries an embedded enhanced metafile comment inside
 * a WMF escape record. readData reads a fixed run of header fields, validates them through isValid
 * plus a size cap, and reads the data bytes only when both pass. writeData emits the same fields
 * in the same order, but takes the byte count and current record size from the data array rather
 * than from the stored values. isValid stops at the first field that doesn't match and logs one
 * warning for it.
 */
package com.belvovio.signature.internal.c.a.i.internal.escapecodecs;

import com.belvovio.signature.internal.fileformats.wmf.objects.RecordHeader;
import com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords.EnhancedMetafileComment;
import com.belvovio.signature.internal.fileformats.wmf.objects.escaperecords.EscapeData;
import com.belvovio.signature.internal.shared.lib.imaging.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.shared.lib.imaging.internal.diagnostics.Check;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.WmfWriter;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.ObjectHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.runtime.StringHelper;
import com.belvovio.signature.internal.shared.lib.imaging.internal.typeutils.TypeHelper;

/**
 Escape codec for EnhancedMetafile escapes
*/
public class EnhancedMetafileEscapeHandler extends EscapeDataHandler
{
    /**
     Override method in order to implement interpretation of escape data as class specified by EscapeID.EnhancedMetafileEscape

     @param reader Input stream with data
     @param recordHeader Record header
     @return Returns escape data in specific object
    */
    @Override
    public EscapeData readData(WmfReader reader, RecordHeader recordHeader)
    {
        EnhancedMetafileComment data = new EnhancedMetafileComment();

        // Fields are read strictly in file order: a 16-bit ByteCount, then nine fields totalling
        // 34 bytes, so reordering any line shifts every later value.
        data.setByteCount(reader.readUInt16());
        data.setCommentIdentifier(reader.readInt32());
        data.setCommentType(reader.readInt32());
        data.setVersion(reader.readInt32());
        data.setChecksum(reader.readUInt16());
        data.setFlags(reader.readInt32());
        data.setCommentRecordCount(reader.readInt32());
        data.setCurrentRecordSize(reader.readInt32());
        data.setRemainingBytes(reader.readInt32());
        data.setEnhancedMetafileDataSize(reader.readInt32());

        // Checked combines the header check with a cap of 0x2000 (8192) bytes on the current
        // record size; for example, a size of 9000 fails here even when every header field
        // matches.
        data.setChecked(this.isValid(data));
        data.setChecked(data.getChecked() && data.getCurrentRecordSize() <= 0x2000);

        // When Checked is false the data bytes are not consumed, EnhancedMetafileData is not set
        // here, and the reader sits just after the 34 header bytes.
        if (data.getChecked())
            data.setEnhancedMetafileData(reader.readBytes(data.getCurrentRecordSize()));

        return data;
    }

    /**
     Override method in order to implement saving of escape data as class EnhancedMetafileComment

     @param escapeData Escape data
     @param writer Output stream
    */
    @Override
    public void writeData(EscapeData escapeData, WmfWriter writer)
    {
        EnhancedMetafileComment r = TypeHelper.asType(escapeData, EnhancedMetafileComment.class);
        // Any escape data the type helper can't view as an EnhancedMetafileComment is rejected
        // with InvalidValueException before anything is written.
        if (r == null) throw new InvalidValueException(StringHelper.concat(new String[]{ObjectHelper.getType(this).getName(), " don't write object ", ObjectHelper.getType(escapeData).getName()}));

        // A null data array counts as zero length, so the record is written with ByteCount 34 and
        // no trailing bytes.
        int dataLength = 0;
        if (r.getEnhancedMetafileData() != null) dataLength = r.getEnhancedMetafileData().length;
        // ByteCount covers every byte after itself: the 34 bytes of fixed fields plus the data, so
        // 100 data bytes give 134.
        writer.writeUInt16(dataLength + 34); //ByteCount

        writer.writeInt32(r.getCommentIdentifier());
        writer.writeInt32(r.getCommentType());
        writer.writeInt32(r.getVersion());
        writer.writeUInt16(r.getChecksum());
        writer.writeInt32(r.getFlags());
        writer.writeInt32(r.getCommentRecordCount());
        // The current record size slot takes the actual array length, not the stored
        // CurrentRecordSize, so it always matches the bytes that follow.
        writer.writeInt32(dataLength);
        writer.writeInt32(r.getRemainingBytes());
        writer.writeInt32(r.getEnhancedMetafileDataSize());

        if (dataLength > 0) writer.writeBytes(r.getEnhancedMetafileData());
    }

    private boolean isValid(EnhancedMetafileComment commentData)
    {
        // Checks run in the order identifier, type, version, flags; the first mismatch logs a
        // warning naming the field, its value and the required value, and returns false without
        // testing the rest.
        if (commentData.getCommentIdentifier() != 0x43464D57) //"WMFC" in file byte order - DEC: 1128680791 HEX: 0x43464D57
        {
            Check.warn(StringHelper.concat(new String[]{"WmfEscapeEnhancedMetafile.CommentIdentifier = 0x", NumberFormatter.format(commentData.getCommentIdentifier(), "X4"), ", must be 0x", NumberFormatter.format(0x43464D57, "X4")}));

            return false;
        }
        if (commentData.getCommentType() != 0x0001)
        {
            Check.warn(StringHelper.concat(new String[]{"WmfEscapeEnhancedMetafile.CommentType = 0x", NumberFormatter.format(commentData.getCommentType(), "X4"), ", must be 0x", NumberFormatter.format(0x0001, "X4")}));

            return false;
        }
        if (commentData.getVersion() != 0x00010000)
        {
            Check.warn(StringHelper.concat(new String[]{"WmfEscapeEnhancedMetafile.Version = 0x", NumberFormatter.format(commentData.getVersion(), "X4"), ",  must be 0x", NumberFormatter.format(0x00010000, "X4")}));

            return false;
        }
        if (commentData.getFlags() != 0)
        {
            Check.warn(StringHelper.concat(new String[]{"WmfEscapeEnhancedMetafile.Flags = 0x", NumberFormatter.format(commentData.getFlags(), "X4"), ",  must be 0x", NumberFormatter.format(0, "X4")}));

            return false;
        }

        return true;
    }
}
