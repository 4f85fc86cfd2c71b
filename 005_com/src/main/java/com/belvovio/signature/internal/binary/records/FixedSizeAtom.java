/*
 * Owned record of header type 4007 with a fixed 12-byte body of two signed 32-bit fields and one
 * unsigned 32-bit field. readBody and writeBody use the same order.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class FixedSizeAtom extends OwnedRecord {

	private int widthFlags;
	private int heightFlags;
	/**
	 * Kept as a long so that the unsigned 32-bit value read from the file stays non-negative.
	 */
	private long timestamp;


    public FixedSizeAtom(RecordTree parent) {
        super(parent);
        this.getHeader().setType(4007);
    }

    @Override
	public void writeBody(BinaryWriter writer) {
        writer.writeInt32(this.widthFlags);
        writer.writeInt32(this.heightFlags);
        writer.writeUInt32(this.timestamp);
    }

    @Override
	public int getBodySize() {
        return 12;
    }

    @Override
	protected void readBody(BinaryReader reader) {
        this.widthFlags = reader.readInt32();
        this.heightFlags = reader.readInt32();
        this.timestamp = reader.readUInt32();
    }
}
