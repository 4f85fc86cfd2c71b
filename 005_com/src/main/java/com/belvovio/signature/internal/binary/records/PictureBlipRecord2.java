/*
 * Reads and writes a record body made of a 32-bit size, a zero-terminated little-endian UTF-16
 * file name and an optional 24-byte digest part. That part is a 16-byte ClassIdentifier plus two
 * unsigned 32-bit values. The size is computed from the current name and digest, and readBody uses
 * the same rule to decide whether a digest follows the name. writeBody writes the computed size,
 * not the value that readBody stored.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.vendor.office.slides.collections.Generic.List;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.vendor.office.slides.impl.helpers.ArrayHelperExt;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.ClassIdentifier;
import com.belvovio.signature.internal.vendor.office.slides.ms.System.Nullable;

public final class PictureBlipRecord2 extends OleRecordBase {
    private String fileName;
    /**
     * Set only by readBody; getRecordSize and writeBody ignore it and recompute the size.
     */
    private long recordSize;

    // Optional part
    private Nullable<ClassIdentifier> digest = new Nullable<ClassIdentifier>();
    /**
     * The digest part is written only when digest and both of these hold values; all three start
     * empty, so a new record has none.
     */
    private Nullable<Long> digestOffset = new Nullable<Long>();
    private Nullable<Long> digestLength = new Nullable<Long>();

    @Override
    public ClassIdentifier getClassIdentifier() {
        // Returns the class identifier held by OleStreamUtils rather than one owned by this
        // record.
        return OleStreamUtils.classId;
    }

    public final long getRecordSize() {
        // The +1 counts the single zero byte written after the name, e.g. "a.png" gives 10 + 1 =
        // 11, or 35 when the digest part is present.
        long result = (long) (Encoding.getLittleEndianUnicode().getBytes(getFileName()).length + 1) & 0xFFFFFFFFL;
        if (digest.hasValue() && digestOffset.hasValue() && digestLength.hasValue()) {
            result += (long) 24 & 0xFFFFFFFFL;
        }
        return result;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String value) {
        fileName = value;
    }

    @Override
    public long getSize() {
        return this.getRecordSize();
    }

    public PictureBlipRecord2() {
    }

    @Override
    public void readBody(BinaryReader binaryReader) {
        // recordSize is read before the name because the digest test below compares it with the
        // name's encoded length.
        recordSize = binaryReader.readUInt32();
        setFileName(readFileName(binaryReader));
        // The digest is read only when the stored size equals the name's UTF-16 byte count + 1 + 24.
        if ((recordSize & 0xFFFFFFFFL) == (long) (Encoding.getLittleEndianUnicode().getBytes(getFileName()).length + 1 + 24)) {
            digest = new Nullable<ClassIdentifier>(new ClassIdentifier(binaryReader.readBytes(16))
            );
            digestOffset = new Nullable<Long>(binaryReader.readUInt32());
            digestLength = new Nullable<Long>(binaryReader.readUInt32());
        }
    }

    // reads UTF-16 code units up to a terminating zero byte
    private String readFileName(BinaryReader binaryReader) {
        // The first code unit is stored without a check; reading then stops at the next zero byte
        // found where a code unit would start, which is consumed but not stored.
        List<Byte> buf = new List<Byte>();
        byte b = binaryReader.readByte();
        do {
            buf.addItem(b);
            buf.addItem(binaryReader.readByte());
            b = binaryReader.readByte();
        } while ((b & 0xff) != 0);
        // The collected bytes hold only the code units, without the terminator, so decoding yields
        // the name alone.
        return Encoding.getLittleEndianUnicode().getString(ArrayHelperExt.listToByteArray(buf));
    }

    @Override
    public void writeBody(BinaryWriter binaryWriter) {
        binaryWriter.writeUInt32(this.getRecordSize());
        binaryWriter.writeBytes(Encoding.getLittleEndianUnicode().getBytes(getFileName()));
        // One zero byte ends the name, matching readFileName, which stops at a zero byte where a
        // code unit would begin.
        binaryWriter.writeByte((byte) 0);
        if (digest.hasValue() && digestOffset.hasValue() && digestLength.hasValue()) {
            // Written in the order readBody reads them: 16 identifier bytes, then offset, then
            // length.
            binaryWriter.writeBytes(digest.getValue().getBytes());
            binaryWriter.writeUInt32(digestOffset.getValue().longValue());
            binaryWriter.writeUInt32(digestLength.getValue().longValue());
        }
    }

    @Override
    public String getName() {
        return this.getFileName();
    }
}
