/*
 * Abstract base whose protected constructors forward a parent record or an int type to RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public abstract class ShapeRecordBase2 extends RecordBase {
    protected ShapeRecordBase2(RecordBase parent)
	{
		super(parent);
	}
	
	protected ShapeRecordBase2(int type)
	{
		super(type);
	}
}
