/*
 * Record of header type 1025, version 1, with a fixed 80-byte body. The body holds a layout id, a
 * master id, two 16-bit flag words, 64 reserved bytes and a timing value. The constructor sets
 * defaults such as layout id 0x1000000 (16777216) and master id Integer.MAX_VALUE.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class SlideInfoAtom extends RecordBase {

	private long layoutId;
	private int masterId;
	private short flags1;
	private short flags2;
	private byte[] reserved;
	private int timing;

    public SlideInfoAtom()
    {
        this.getHeader().setType(1025);
        this.getHeader().setVersion((byte) 1);
        this.layoutId = 0x1_000_000;
        this.masterId = Integer.MAX_VALUE;
        this.flags1 = 0;
        this.flags2 = 0;
        this.timing = 1;
        this.reserved = new byte[64];
    }

    @Override
	protected void readBody(BinaryReader reader)
    {
        this.layoutId = reader.readUInt32();
        this.masterId = reader.readInt32();
        this.flags1 = reader.readInt16();
        this.flags2 = reader.readInt16();
        this.reserved = reader.readBytes(64);
        this.timing = reader.readInt32();
    }

    @Override
	public void writeBody(BinaryWriter writer)
    {
        writer.writeUInt32(this.layoutId & 0xFFFFFFFFL);
        writer.writeInt32(this.masterId);
        writer.writeInt16(this.flags1);
        writer.writeInt16(this.flags2);

        // Copying into a fresh 64-byte buffer keeps the output at exactly 64 bytes. The reserved
        // array must hold at least 64 bytes, or arraycopy throws.
        byte[] tmp = new byte[64];
        System.arraycopy(this.reserved, 0, tmp, 0, 64);
        writer.writeBytes(tmp);

        writer.writeInt32(this.timing);
    }

    @Override
	public int getBodySize()
    {
        // 4 + 4 + 2 + 2 + 64 + 4 bytes, matching readBody and writeBody.
        return 80;
    }
}
