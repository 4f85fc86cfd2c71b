/*
 * Abstract base whose public constructors forward a parent record or a type id to RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class ShapeRecordBase3 extends RecordBase {
    public ShapeRecordBase3(RecordBase parent)
	{
		super(parent);
	}
	
	public ShapeRecordBase3(int typeId)
	{
		super(typeId);
	}
}
