/*
 * Reads and writes a fixed binary layout. It holds a marker int that must be 0x2000001, a version
 * and a document type, a reserved zero, and then up to three optional blocks, each led by an
 * unsigned 32-bit value that says whether the block follows. After those come a -1 marker, a
 * 16-byte class id, a UTF-16LE user name with its char count, an index and three 64-bit values. A
 * version of 0 ends the layout after the first block, in both read and write. read throws
 * PptFormatException on any marker or length mismatch; write emits the same fields in the same
 * order from the current state.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.ClassIdentifier;

public final class CurrentUserAtom {
    private int headerVersion;
    /**
     * Only this initializer sets the field, so getHeaderVersion always returns 0x2000001, the
     * value read requires as the first int and write emits first.
     */
    private int docVersion = 0x2000001;
    private int documentType;
    private MonikerPart masterBlock;
    private MonikerPart secondBlock;
    private MonikerPart thirdBlock;
    /**
     * Nothing assigns this field, so write always emits -1 at the spot where read requires the
     * ClsidIndicator value -1.
     */
    private int encryptionType = -1;
    /**
     * The field is never reassigned: setClsid calls copyTo on the given value with this instance,
     * and it needs a non-null argument.
     */
    private ClassIdentifier clsid = new ClassIdentifier();
    private String userName;
    private long currentEditOffset;
    private long gotoOffset;
    private long recordLength;
    private int userEditIndex;

    public CurrentUserAtom() {
    }

    /**
     * Parses at once, advancing the reader past the record; a PptFormatException from read leaves
     * the object partly filled and escapes the constructor.
     */
    public CurrentUserAtom(BinaryReader reader) {
        read(reader);
    }

    public int getHeaderVersion() {
        return this.docVersion;
    }

    /**
     * Returns the value read stores from the second int; 0 drops everything after the first block,
     * and 9 enables the raw third-block check.
     */
    public int getDocVersion() {
        return this.headerVersion;
    }

    public void setDocVersion(int value) {
        this.headerVersion = value;
    }

    public int getDocumentType() {
        return this.documentType;
    }

    public void setDocumentType(int value) {
        this.documentType = value;
    }

    /**
     * Returns 0 when there is no master block; write uses this one value both as the number it
     * writes and to decide whether to write the block.
     */
    public long getLastEditOffset() {
        return (this.masterBlock != null) ? this.masterBlock.getOffset() : 0L;
    }

    public MonikerPart getMasterBlock() {
        return masterBlock;
    }

    public long getSecondOffset() {
        return (this.secondBlock != null) ? this.secondBlock.getOffset() : 0L;
    }

    public MonikerPart getSecondBlock() {
        return secondBlock;
    }

    public final void setSecondBlock(MonikerPart value) {
        secondBlock = value;
    }

    public long getThirdOffset() {
        return (this.thirdBlock != null) ? this.thirdBlock.getOffset() : 0L;
    }

    public MonikerPart getThirdBlock() {
        return thirdBlock;
    }

    public final void setThirdBlock(MonikerPart value) {
        thirdBlock = value;
    }

    public int getEncryptionType() {
        return encryptionType;
    }

    public ClassIdentifier getClsid() {
        return clsid;
    }

    public void setClsid(ClassIdentifier value) {
        value.copyTo(this.clsid);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        userName = value;
    }

    public long getCurrentEditOffset() {
        return currentEditOffset;
    }

    public void setCurrentEditOffset(long value) {
        currentEditOffset = value;
    }

    public long getGotoOffset() {
        return gotoOffset;
    }

    public void setGotoOffset(long value) {
        gotoOffset = value;
    }

    public long getRecordLength() {
        return recordLength;
    }

    public void setRecordLength(long value) {
        this.recordLength = value;
    }

    /**
     * The reader must sit at the record start; fields are consumed strictly in order, and the only
     * seek is the 16-byte peek in isMasterBlockPresent.
     */
    public void read(BinaryReader reader) {
        if (reader.readInt() != 0x2000001) {
            throw new PptFormatException("Wrong Version field value in OLEStream.");
        }

        setDocVersion(reader.readInt());
        setDocumentType(reader.readInt());

        if (reader.readInt() != 0) {
            throw new PptFormatException("Wrong Reserved1 field value in OLEStream.");
        } else {
            // The unsigned value itself is discarded: only whether it is nonzero matters, and
            // write emits the block's own offset in its place.
            if ((reader.readUInt32() & 0xFFFFFFFFL) != 0) {
                masterBlock = new MonikerPart(reader);
            }

            // With version 0 the second and third blocks, class id, user name and trailing values
            // keep their defaults.
            if (getDocVersion() == 0) {
                return;
            }

            long secondOffset = reader.readUInt32();
            if ((secondOffset & 0xFFFFFFFFL) != 0) {
                secondBlock = new MonikerPart(reader);
            }

            long thirdOffset = reader.readUInt32();
            if ((thirdOffset & 0xFFFFFFFFL) != 0) {
                // Picks between readBlock, which takes a raw class id plus payload, and the usual
                // MonikerPart parse.
                if (isMasterBlockPresent(reader, secondOffset, thirdOffset)) {
                    thirdBlock = readBlock(reader);
                } else {
                    thirdBlock = new MonikerPart(reader);
                }
            }


            if (reader.readInt() != -1) {
                throw new PptFormatException("Wrong ClsidIndicator field value in OLEStream.");
            } else {
                setClsid(new ClassIdentifier(reader.readBytes(16)));
                int userNameLength = reader.readInt();
                // The length counts UTF-16 chars, so 5 needs 10 bytes left, and with 8 left it
                // throws; the 2L keeps a huge count such as 0x40000000 from wrapping to a negative
                // int product.
                if (userNameLength < 0
                        || userNameLength * 2L > reader.getStream().getLength() - reader.getStream().getPosition()) {
                    throw new PptFormatException("Wrong UserName length field value in OLEStream.");
                }
                // A zero length leaves userName null, and write then emits 0 for it.
                if (userNameLength != 0) {
                    setUserName(Encoding.getLittleEndianUnicode().getString(reader.readBytes(userNameLength * 2)));
                }

                // userEditIndex has no accessor; it is only carried from read to write.
                userEditIndex = reader.readInt();
                setCurrentEditOffset(reader.readInt64());
                setGotoOffset(reader.readInt64());
                setRecordLength(reader.readInt64());
            }
        }
    }

    public void write(BinaryWriter writer) {
        writer.writeInt(getHeaderVersion());
        writer.writeInt(getDocVersion());
        writer.writeInt(getDocumentType());

        writer.writeInt(0);

        // A present master block whose offset is 0 is not written, which matches read skipping the
        // block when this value is 0.
        writer.writeUInt32(getLastEditOffset());
        if ((getLastEditOffset() & 0xFFFFFFFFL) != 0) {
            getMasterBlock().write(writer);
        }

        // This is the same version-0 cutoff as read, so the written layout stops at the point a
        // reader would stop.
        if (getDocVersion() == 0) {
            return;
        }

        writer.writeUInt32(getSecondOffset());
        if ((getSecondOffset() & 0xFFFFFFFFL) != 0) {
            getSecondBlock().write(writer);
        }

        // Unlike the first two blocks, the third is written whenever it is non-null, whatever its
        // offset.
        writer.writeUInt32(getThirdOffset());

        if (getThirdBlock() != null) {
            getThirdBlock().write(writer);
        }

        writer.writeInt(getEncryptionType());
        writer.writeBytes(getClsid().getBytes());

        if (getUserName() != null) {
            // This writes the char count, then two UTF-16LE bytes per char, matching read's length
            // times 2 check; "Ann" gives 3 and then 6 bytes.
            writer.writeInt(getUserName().length());
            writer.writeBytes(Encoding.getLittleEndianUnicode().getBytes(getUserName()));
        } else {
            writer.writeInt(0);
        }

        writer.writeInt(userEditIndex);
        writer.writeInt64(getCurrentEditOffset());
        writer.writeInt64(getGotoOffset());
        writer.writeInt64(getRecordLength());
    }

    /**
     * Returns true only when the second offset is nonzero, the version is 9, the third offset is
     * not below the stream length and the next 16 bytes are not a known class id. With a stream
     * length of 200 and a third offset of 150 it returns false, and a normal MonikerPart is read.
     */
    private boolean isMasterBlockPresent(BinaryReader reader, long secondOffset, long thirdOffset) {
        if ((secondOffset & 0xFFFFFFFFL) == 0) {
            return false;
        }

        if (getDocVersion() != 9) {
            return false;
        }

        if ((thirdOffset & 0xFFFFFFFFL) < reader.getStream().getLength()) {
            return false;
        }

        // This is a peek: restoring the position lets whichever reader runs next start at these
        // same 16 bytes.
        ClassIdentifier clsid = new ClassIdentifier(reader.readBytes(16));
        // step back over the 16 bytes just read
        reader.getStream().seek(-16L, 1);
        if (OleStreamUtils.isKnownClsid(clsid.copy())) {
            return false;
        }

        return true;
    }

    /**
     * The payload is everything after the 16-byte class id except the last 52 bytes, the fixed
     * tail read expects next (4+16+4+4+3×8). With a stream length of 300 and a start at 100, the
     * class id ends at 116, the buffer takes 300-116-52 = 132 bytes, and 52 are left.
     */
    private MonikerPart readBlock(BinaryReader reader) {
        ClassIdentifier clsid = new ClassIdentifier(reader.readBytes(16));
        byte[] buffer = reader.readBytes((int) (reader.getStream().getLength() - reader.getStream().getPosition() - 4 * 13L));
        return new MonikerPart(new RawBlipRecord(clsid.copy(), buffer));
    }
}
