/*
 * Parses an escape that embeds a chunk of an enhanced metafile: it reads and checks a 34-byte
 * header field by field, then copies the chunk's bytes. Any failed check logs a warning and hands
 * off to parseFromPosition, which rewinds to where the header began and keeps the body as raw
 * trailing data with the fallback flag set, so parseRecord returns true on every path.
 */
package com.belvovio.signature.internal.wmf.escape;

import com.belvovio.signature.internal.core.imaging.metafiles.emf.escapes.EmfRecord;
import com.belvovio.signature.internal.vendor.ported.shared.imaging.logging.Log;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.vendor.ported.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.records.IntPairCopyRecord;

public class EmfEscape extends EscapeRecordHandler {
    @Override
    protected boolean parseRecord(IntPairCopyRecord[] prmRec, BinaryReader reader) {
        EmfRecord record = new EmfRecord(prmRec[0]);

        // Position right after ByteCount; it is the rewind point for every fallback below.
        long pos = reader.getStream().getPosition();

        // The fixed header is eight 4-byte fields plus a 2-byte checksum, 34 bytes in all, so a
        // smaller ByteCount cannot hold it.
        if ((record.getOffset() & 0xFFFF) < 34) {
            Log.logFormat("Warning: Invalid ByteCount=0x{0:X8} for WmfEmfEscape.  This value MUST be 34 plus the value of the EnhancedMetafileDataSize field.", record.getOffset());
            return parseFromPosition(prmRec, reader, pos);
        }

        // The 32-bit fields are masked with 0xFFFFFFFFL so each comparison below treats the value
        // as unsigned.
        record.setCommentIdentifier(reader.readUInt32());
        // CommentIdentifier This value MUST be 0x43464D57
        if ((record.getCommentIdentifier() & 0xFFFFFFFFL) != 0x43464D57L) {
            Log.logFormat("Warning: Invalid CommentIdentifier=0x{0:X8} for WmfEmfEscape.  This value MUST be 0x43464D57.", record.getCommentIdentifier());
            return parseFromPosition(prmRec, reader, pos);
        }

        record.setCommentType(reader.readUInt32());
        if ((record.getCommentType() & 0xFFFFFFFFL) != 0x00000001L) {
            Log.logFormat("Warning: Invalid CommentType=0x{0:X8} for WmfEmfEscape. This value MUST be 0x00000001.", record.getCommentType());
            return parseFromPosition(prmRec, reader, pos);
        }

        record.setVersion(reader.readUInt32());
        // This value MUST be 0x00010000
        if ((record.getVersion() & 0xFFFFFFFFL) != 0x00010000L) {
            Log.logFormat("Warning: Invalid Version=0x{0:X8} for WmfEmfEscape. This value MUST be 0x00010000.", record.getVersion());
            return parseFromPosition(prmRec, reader, pos);
        }

        record.setChecksum(reader.readUInt16());
        record.setFlags(reader.readUInt32());
        record.setCommentRecordCount(reader.readUInt32());
        record.setCurrentRecordSize(reader.readUInt32());
        // This value MUST be less than or equal to 8192
        if ((record.getCurrentRecordSize() & 0xFFFFFFFFL) > 8192) {
            Log.logFormat("Warning: Invalid CurrentRecordSize={0} for WmfEmfEscape.  This value MUST be less than or equal to 8192", record.getCurrentRecordSize());
            return parseFromPosition(prmRec, reader, pos);
        }

        record.setRemainingBytes(reader.readUInt32());
        record.setEnhancedMetafileDataSize(reader.readUInt32());
        // This value MUST be ByteCount minus 34
        if ((record.getCurrentRecordSize() & 0xFFFFFFFFL) > (record.getOffset() & 0xFFFF) - 34) {
            Log.logFormat("Warning: Invalid EnhancedMetafileDataSize=0x{0:X8} for WmfEmfEscape.  This value MUST be ByteCount - 34.", record.getCurrentRecordSize());
            return parseFromPosition(prmRec, reader, pos);
        }
        // Reached only when CurrentRecordSize is at most 8192 and fits in ByteCount minus 34, e.g.
        // ByteCount 100 allows at most 66 bytes; the 8192 cap keeps the int cast exact.
        record.setData(reader.readBytes((int)record.getCurrentRecordSize()));
        prmRec[0] = record;

        return true;
    }

    // Rereads the record body from the given position as raw trailing data
    private boolean parseFromPosition(IntPairCopyRecord[] prmRec, BinaryReader reader, long pos) {
        // Built from prmRec[0], which still holds the untyped record because no path above assigns
        // the slot before falling back, so header fields read so far are dropped.
        EmfRecord record = new EmfRecord(prmRec[0]);

        // Origin 0 seeks to the saved absolute position, undoing any header reads.
        reader.getStream().seek(pos, 0);

        long calcLimit = (2 * (record.getHandle() & 0xFFFFFFFFL) & 0xFFFFFFFFL);
        int size = 10;

        record.setFallback(true);
        long available = Math.max(0L, calcLimit - size);
        // Reads the smaller of ByteCount and 2*Handle minus 10, never below zero: Handle 30 with
        // ByteCount 64 reads 50 bytes, Handle 30 with ByteCount 20 reads 20.
        record.setTrailingData(reader.readBytes(MathUtils.minInt((int) Math.min(available, (long) Integer.MAX_VALUE), (record.getOffset() & 0xFFFF))));

        prmRec[0] = record;
        return true;
    }
}
