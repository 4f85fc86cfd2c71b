/*
 * Record of header type 1007, version 2, whose own 16-byte part is written ahead of the body of
 * the FlagsRecord2 base class. That part holds a stop count, eight single-byte stop values and an
 * angle. getBodySize adds the base size to those 16 bytes.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class GradientFillAtom extends FlagsRecord2 {

	private int stopCount;
	private final int[] stopValues = new int[8];
	private long angle;


    public GradientFillAtom() {
        this.getHeader().setType(1007);
        this.getHeader().setVersion((byte)2);
        this.stopCount = 0x10;

        for (int i = 0; i < this.stopValues.length; i++)
            this.stopValues[i] = 0;
    }

	@Override
	protected void readBody(BinaryReader reader) {
        this.stopCount = reader.readInt32();
        for (int i = 0; i < 8; i++) {
        	// Bytes are masked to 0..255 on read; on write only the low 8 bits are kept, so a
        	// stored 300 comes back as 44.
        	this.stopValues[i] = (reader.readByte() & 0xFF);
        }

        this.angle = reader.readUInt32();

        super.readBody(reader);
    }

    @Override
	public void writeBody(BinaryWriter writer) {
        // The count is read as a signed int but written as unsigned 32 bits; both are the same
        // four bytes.
        writer.writeUInt32(this.stopCount & 0xFFFFFFFFL);

        for (int i = 0; i < 8; i++) {
            writer.writeByte((byte)this.stopValues[i]);
        }

        writer.writeUInt32(this.angle);

        super.writeBody(writer);
    }

    @Override
	public int getBodySize() {
        // 4 (count) + 8 (stop values) + 4 (angle) bytes come ahead of the base body.
        return 16 + super.getBodySize();
    }

    public final int getStopCount(){ return stopCount; }		
	public final void setStopCount(int value){ stopCount = value; }		
	public final int[] getStopValues(){ return stopValues; }		
	public final long getAngle(){ return angle; }		
	public final void setAngle(long value){ angle = value; }
    /**
     * Sets the value field inherited from the base record.
     */
    public final void setValue(long value){ this.value = value; }

}
