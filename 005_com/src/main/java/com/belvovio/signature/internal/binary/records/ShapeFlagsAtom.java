/*
 * Owned record of header type 1011 with a fixed 20-byte body of five 32-bit fields, read and
 * written in the same order. Two setters flip single bits in the flags field without touching its
 * other bits.
 */
package com.belvovio.signature.internal.binary.records;

import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.BinaryWriter;

public class ShapeFlagsAtom extends OwnedRecord {

	private long shapeId = 0;
	private int flags = 0;
	private int flagBits = 0;
	private long reserved = 0;
	private int padding;


    public ShapeFlagsAtom(RecordTree parent) {
        super(parent);
        this.getHeader().setType(1011);
    }

    @Override
	protected void readBody(BinaryReader reader) {
        // The unsigned fields are held as longs; the writer masks them back to their low 32 bits.
        this.shapeId = reader.readUInt32();
        this.flags = reader.readInt32();
        this.flagBits = reader.readInt32();
        this.reserved = reader.readUInt32();
        this.padding = reader.readInt32();
    }

    @Override
	public void writeBody(BinaryWriter writer) {
        writer.writeUInt32(this.shapeId & 0xFFFFFFFFL);
        writer.writeInt32(this.flags);
        writer.writeInt32(this.flagBits);
        writer.writeUInt32(this.reserved & 0xFFFFFFFFL);
        writer.writeInt32(this.padding);
    }

    @Override
	public int getBodySize() {
        return 20;
    }
	
	public final long getShapeId(){ return shapeId; }		
	public final void setShapeId(long value){ shapeId = value; }
	/**
	 * Sets or clears only bit 0x2; for example, flags 0x6 with false becomes 0x4.
	 */
	public final void setFlagBit2(boolean value){
		if(value)
			flags |= 0x0000_0002;
		else
			flags &= ~0x0000_0002;
	}
	/**
	 * Sets or clears only bit 0x4, leaving bit 0x2 and the rest unchanged.
	 */
	public final void setFlagBit4(boolean value){
		if(value)
			flags |= 0x0000_0004;
		else
			flags &= ~0x0000_0004;
	}
	public final int getFlagBits(){ return flagBits; }		
	public final void setFlagBits(int value){ flagBits = value; }		
	public final long getReserved(){ return reserved; }
	public final void setReserved(long value){ reserved = value; }
	
}
